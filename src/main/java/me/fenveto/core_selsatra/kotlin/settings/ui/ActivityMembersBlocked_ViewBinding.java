/*
 * Wires the ivAction1 tap to the activity's onIvConfirm and removes that wiring on unbind; the
 * target and the view are held only between construction and unbind.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.fenveto.core_selsatra.R;

/**
 * Binds the delete action (@OnClick onIvConfirm) and removes it again on unbind.
 */
public class ActivityMembersBlocked_ViewBinding implements Unbinder {
    private ActivityMembersBlocked target;

    private View viewIvAction1;

    public ActivityMembersBlocked_ViewBinding(final ActivityMembersBlocked target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.ivAction1, "method 'onIvConfirm'");
        viewIvAction1 = view;
        // Butter Knife's debouncing listener ignores taps until its posted reset runs, so a double
        // tap confirms once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewIvAction1.setOnClickListener(null);
        viewIvAction1 = null;
    }
}

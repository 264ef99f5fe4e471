/*
 * Ties the public profile activity's ivAction view to ivActionOnClick. The constructor finds the
 * view under the given root and attaches a debounced click listener; unbind removes it and clears
 * both references.
 */
package me.fenveto.core_selsatra.kotlin.members.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.fenveto.core_selsatra.R;

/**
 * Binds the toolbar more icon's click (@OnClick ivAction) and removes it again on unbind.
 */
public class ActivityProfilePublic_ViewBinding implements Unbinder {
    private ActivityProfilePublic target;

    private View viewIvAction;

    public ActivityProfilePublic_ViewBinding(final ActivityProfilePublic target, View source) {
        this.target = target;

        // Throws if ivAction is not in the layout, and names the method in the message.
        View view = Utils.findRequiredView(source, R.id.ivAction, "method 'ivActionOnClick'");
        viewIvAction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivActionOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewIvAction.setOnClickListener(null);
        viewIvAction = null;
    }
}

/*
 * Ties the note list activity's ivAction1 view to ivSearchViewClicked. The constructor looks the
 * view up under the given root and sets a debounced click listener; unbind takes the listener off
 * and drops the target and view references.
 */
package me.fenveto.core_selsatra.kotlin.members.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.fenveto.core_selsatra.R;

/**
 * Binds the toolbar search icon's click (@OnClick ivAction1) and removes it again on unbind.
 */
public class ActivityNoteList_ViewBinding implements Unbinder {
    private ActivityNoteList target;

    private View viewIvAction1;

    public ActivityNoteList_ViewBinding(final ActivityNoteList target, View source) {
        this.target = target;

        // Throws if ivAction1 is missing from the layout, and names the method in the message.
        View view = Utils.findRequiredView(source, R.id.ivAction1, "method 'ivSearchViewClicked'");
        viewIvAction1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivSearchViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Unbinding twice throws rather than silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewIvAction1.setOnClickListener(null);
        viewIvAction1 = null;
    }
}

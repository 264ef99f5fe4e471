/*
 * Looks up ivAction1 in the given source and routes its clicks through a DebouncingOnClickListener
 * to ActivityDiscussionList.ivSearchViewClicked, keeping the view so unbind can detach the
 * listener. unbind nulls target before anything else, so a second call throws.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.fenveto.core_selsatra.R;

/**
 * Sets the click methods of the target on their views, and takes them off again on unbind.
 */
public class ActivityDiscussionList_ViewBinding implements Unbinder {
    private ActivityDiscussionList target;

    private View viewIvAction1;

    public ActivityDiscussionList_ViewBinding(final ActivityDiscussionList target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws when ivAction1 is absent from source; the text names the method
        // for that error.
        view = Utils.findRequiredView(source, R.id.ivAction1, "method 'ivSearchViewClicked'");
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        viewIvAction1.setOnClickListener(null);
        viewIvAction1 = null;
    }
}

/*
 * On construction it looks up the search icon and the add-post icon inside source and makes each
 * tap call a method on the target. unbind reverses this. The object is one-shot: after unbind it
 * cannot be used again.
 */
package me.fenveto.core_selsatra.kotlin.forum.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.fenveto.core_selsatra.R;

/**
 * Sets the click methods of the target on their views, and takes them off again on unbind.
 */
public class ActivityPostsList_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private ActivityPostsList target;

    private View viewIvAction1;
    private View viewIvAction2;

    public ActivityPostsList_ViewBinding(final ActivityPostsList target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if source has no view with this id; the quoted text names the
        // method in that error.
        view = Utils.findRequiredView(source, R.id.ivAction1, "method 'ivSearchViewClicked'");
        viewIvAction1 = view;
        // The debouncing listener ignores a second tap until the main thread has handled the
        // first, so a double tap fires once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivSearchViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivAction2, "method 'onClickAddPost'");
        viewIvAction2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAddPost();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind fails here, before it can reach the views that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // Removing each listener drops the anonymous class holding target, so the view no longer
        // keeps it reachable.
        viewIvAction1.setOnClickListener(null);
        viewIvAction1 = null;
        viewIvAction2.setOnClickListener(null);
        viewIvAction2 = null;
    }
}

/*
 * Connects the QR hub tab's search icon to FragmentQrTab.ivSearchViewClicked through a debouncing
 * listener, and keeps the view until unbind clears the listener and both references.
 */
package me.fenveto.core_selsatra.kotlin.qr.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.fenveto.core_selsatra.R;

/**
 * Binds the search bar's click (@OnClick ivSearchViewClicked) and removes it again on unbind.
 */
public class FragmentQrTab_ViewBinding implements Unbinder {
    private FragmentQrTab target;

    private View viewIvSearchViewClicked;

    public FragmentQrTab_ViewBinding(final FragmentQrTab target, View source) {
        this.target = target;

        // findRequiredView throws if the layout has no ivSearchViewClicked; the string names the
        // target method in that error.
        View view = Utils.findRequiredView(source, R.id.ivSearchViewClicked, "method 'ivSearchViewClicked'");
        viewIvSearchViewClicked = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivSearchViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Unbinding a second time throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewIvSearchViewClicked.setOnClickListener(null);
        viewIvSearchViewClicked = null;
    }
}

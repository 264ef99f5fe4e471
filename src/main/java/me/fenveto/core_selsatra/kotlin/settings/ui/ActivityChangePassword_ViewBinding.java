/*
 * Connects the password screen's views to its handlers. The constructor finds three required
 * views, attaches a debounced click listener to one and a text watcher to each of the other two,
 * and keeps each view and watcher in a field. unbind uses those fields to detach exactly the
 * listeners that were attached and then drops every reference; a second unbind throws.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.fenveto.core_selsatra.R;

/**
 * Binds the done action (@OnClick onViewClicked) and the two fields' text changes (@OnTextChanged),
 * and removes them again on unbind.
 */
public class ActivityChangePassword_ViewBinding implements Unbinder {
    /**
     * target is null only after unbind, which is how a repeated unbind is detected.
     */
    private ActivityChangePassword target;

    private View viewIvAction1;

    private View viewEtNewPassword;

    /**
     * Kept so that unbind can remove this very watcher; removeTextChangedListener needs the same
     * instance.
     */
    private TextWatcher viewEtNewPasswordTextWatcher;

    private View viewEtConfPassword;

    private TextWatcher viewEtConfPasswordTextWatcher;

    public ActivityChangePassword_ViewBinding(final ActivityChangePassword target, View source) {
        this.target = target;

        // findRequiredView throws if the id is not found in source, naming the handler in its
        // message, so a layout without these views fails at construction.
        View view = Utils.findRequiredView(source, R.id.ivAction1, "method 'onViewClicked'");
        viewIvAction1 = view;
        // Debouncing drops rapid repeat clicks, so a double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.etNewPassword, "method 'onTextChangedNewPassword'");
        viewEtNewPassword = view;
        // Only onTextChanged is forwarded, and the handler receives none of its arguments.
        viewEtNewPasswordTextWatcher = new Watcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChangedNewPassword();
            }
        };
        ((TextView) view).addTextChangedListener(viewEtNewPasswordTextWatcher);
        view = Utils.findRequiredView(source, R.id.etConfPassword, "method 'onTextChangedConfPassword'");
        viewEtConfPassword = view;
        viewEtConfPasswordTextWatcher = new Watcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChangedConfPassword();
            }
        };
        ((TextView) view).addTextChangedListener(viewEtConfPasswordTextWatcher);
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Listeners are removed before the fields are nulled, because the fields are the only
        // references left to them.
        viewIvAction1.setOnClickListener(null);
        viewIvAction1 = null;
        ((TextView) viewEtNewPassword).removeTextChangedListener(viewEtNewPasswordTextWatcher);
        viewEtNewPasswordTextWatcher = null;
        viewEtNewPassword = null;
        ((TextView) viewEtConfPassword).removeTextChangedListener(viewEtConfPasswordTextWatcher);
        viewEtConfPasswordTextWatcher = null;
        viewEtConfPassword = null;
    }

    /** A TextWatcher that acts only on onTextChanged. */
    private abstract static class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        }

        @Override
        public void afterTextChanged(Editable p0) {
        }
    }
}

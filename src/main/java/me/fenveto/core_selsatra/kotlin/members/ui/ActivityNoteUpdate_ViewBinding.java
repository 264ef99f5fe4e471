/*
 * Ties two views of the note edit activity to its methods: a click on ivAction calls
 * ivActionOnClick, and each text change in etNote calls etNoteOnTextChanged. The constructor finds
 * both views under the given root. unbind detaches the click listener and the text watcher and
 * drops every held reference.
 */
package me.fenveto.core_selsatra.kotlin.members.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.fenveto.core_selsatra.R;

/**
 * Binds the done action (@OnClick ivActionOnClick) and the note's text changes (@OnTextChanged),
 * and removes them again on unbind.
 */
public class ActivityNoteUpdate_ViewBinding implements Unbinder {
    private ActivityNoteUpdate target;

    private View viewIvAction;

    private View viewEtNote;

    /**
     * Kept so that unbind can remove this same watcher instance from etNote.
     */
    private TextWatcher viewEtNoteTextWatcher;

    public ActivityNoteUpdate_ViewBinding(final ActivityNoteUpdate target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.ivAction, "method 'ivActionOnClick'");
        viewIvAction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivActionOnClick();
            }
        });
        // Reuses the local view variable for the second lookup; findRequiredView throws if etNote
        // is missing.
        view = Utils.findRequiredView(source, R.id.etNote, "method 'etNoteOnTextChanged'");
        viewEtNote = view;
        viewEtNoteTextWatcher = new TextWatcher() {
            // Runs on every change, also for text set from code, with no debounce; the change
            // details are not passed on.
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.etNoteOnTextChanged();
            }

            // The before and after hooks stay empty, so only onTextChanged reaches the activity.
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(viewEtNoteTextWatcher);
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewIvAction.setOnClickListener(null);
        viewIvAction = null;
        ((TextView) viewEtNote).removeTextChangedListener(viewEtNoteTextWatcher);
        viewEtNoteTextWatcher = null;
        viewEtNote = null;
    }
}

// Stand-in for MaterialSearchView (br.com.mauker.materialsearchview): the library is not served.
// A search bar (text field + voice button) that is hidden until opened; it reports typed text,
// submits (keyboard search action or setQuery(q, true)), opening/closing and voice clicks.
package br.com.mauker.materialsearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class MaterialSearchView extends FrameLayout {
    private final EditText input;
    private boolean open;
    private OnQueryTextListener queryListener;
    private SearchViewListener viewListener;
    private OnVoiceClickedListener voiceListener;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        input.setSingleLine();
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (queryListener != null) queryListener.onQueryTextChange(s.toString());
            }
            @Override public void afterTextChanged(Editable s) { }
        });
        input.setOnEditorActionListener((v, actionId, event) -> {
            submit();
            return true;
        });
        ImageView voice = new ImageView(context);
        voice.setImageResource(android.R.drawable.ic_btn_speak_now);
        voice.setOnClickListener(v -> {
            if (voiceListener != null) voiceListener.onVoiceClicked();
        });
        LinearLayout bar = new LinearLayout(context);
        bar.addView(input, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(voice);
        addView(bar);
        setVisibility(GONE);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) { queryListener = listener; }

    public void setSearchViewListener(SearchViewListener listener) { viewListener = listener; }

    public void setOnVoiceClickedListener(OnVoiceClickedListener listener) { voiceListener = listener; }

    /** Puts the text in the field; with submit it is also passed to onQueryTextSubmit. */
    public void setQuery(CharSequence query, boolean submit) {
        input.setText(query);
        input.setSelection(input.length());
        if (submit) submit();
    }

    // The listener's "handled" result is not used: there is no default search action here.
    private void submit() {
        if (queryListener != null) queryListener.onQueryTextSubmit(input.getText().toString());
    }

    public void openSearch() {
        if (open) return;
        open = true;
        setVisibility(VISIBLE);
        input.requestFocus();
        if (viewListener != null) viewListener.onSearchViewOpened();
    }

    /** Empties the field (reported as a text change), hides the bar and reports the close. */
    public void closeSearch() {
        if (!open) return;
        open = false;
        input.setText("");
        clearFocus();
        setVisibility(GONE);
        if (viewListener != null) viewListener.onSearchViewClosed();
    }

    public boolean isOpen() { return open; }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewOpened();

        void onSearchViewClosed();
    }

    public interface OnVoiceClickedListener {
        void onVoiceClicked();
    }
}

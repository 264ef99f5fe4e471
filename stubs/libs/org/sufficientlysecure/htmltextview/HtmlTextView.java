// Stand-in for html-textview's HtmlTextView (org.sufficientlysecure.htmltextview): the library is not
// served. Renders HTML with the platform's Html parser (through HtmlCompat); a tap on an <a> link
// goes to the OnClickATagListener, and opens the href as a URL unless the listener handled it.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

public class HtmlTextView extends AppCompatTextView {
    private OnClickATagListener aTagListener;

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html) {
        setHtml(html, null);
    }

    public void setHtml(String html, @Nullable Html.ImageGetter imageGetter) {
        SpannableStringBuilder text = new SpannableStringBuilder(
                HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, null));
        for (URLSpan link : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(link), end = text.getSpanEnd(link);
            String shown = text.subSequence(start, end).toString();
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (aTagListener == null || !aTagListener.onClick(widget, shown, link.getURL())) link.onClick(widget);
                }
            }, start, end, text.getSpanFlags(link));
            text.removeSpan(link);
        }
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnClickATagListener(OnClickATagListener listener) {
        aTagListener = listener;
    }

    public interface OnClickATagListener {
        /** Returns true when the tap was handled, so the href is not opened. */
        boolean onClick(View widget, @Nullable String spannedText, @Nullable String href);
    }
}

// Stand-in for link_builder's Link (com.klinker.android.link_builder): the served 1.6.1 and 2.0.5
// do not match the app's calls (onClickListener property, setters that chain). A text or pattern
// to turn into a clickable span, with its colour, underline and click listener.
package com.klinker.android.link_builder;

import java.util.regex.Pattern;

public class Link {
    final Pattern pattern;
    boolean underlined = true;
    private int textColor;
    private OnClickListener onClickListener;

    public Link(String text) {
        this(Pattern.compile(Pattern.quote(text)));
    }

    public Link(Pattern pattern) {
        this.pattern = pattern;
    }

    /** 0 means not set: the TextView's link colour is used. */
    public int getTextColor() { return textColor; }

    public Link setTextColor(int color) {
        textColor = color;
        return this;
    }

    public Link setUnderlined(boolean underlined) {
        this.underlined = underlined;
        return this;
    }

    public OnClickListener getOnClickListener() { return onClickListener; }

    public Link setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
        return this;
    }

    public interface OnClickListener {
        void onClick(String clickedText);
    }
}

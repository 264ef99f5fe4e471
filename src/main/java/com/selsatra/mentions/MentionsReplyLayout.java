package com.selsatra.mentions;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The reply of {@link Mentions} as a Java getter and setter, so that Kotlin callers can write both
 * {@code setReply(model)} and {@code reply = model}.
 */
public abstract class MentionsReplyLayout extends LinearLayout {

    public MentionsReplyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract MentionsModelReply getReply();

    public abstract void setReply(MentionsModelReply reply);
}

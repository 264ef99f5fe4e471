// Stand-in for link_builder's LinkBuilder (com.klinker.android.link_builder): the served versions do
// not match the app's calls. Puts a clickable span on every match of each Link in the TextView's
// text (keeping the spans already there) and makes the links tappable.
package com.klinker.android.link_builder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class LinkBuilder {
    private final TextView view;
    private final List<Link> links = new ArrayList<>();

    private LinkBuilder(TextView view) {
        this.view = view;
    }

    public static LinkBuilder on(TextView view) {
        return new LinkBuilder(view);
    }

    public LinkBuilder addLink(Link link) {
        links.add(link);
        return this;
    }

    public void build() {
        SpannableStringBuilder text = new SpannableStringBuilder(view.getText());
        for (Link link : links) {
            Matcher m = link.pattern.matcher(text);
            while (m.find()) {
                if (m.end() == m.start()) continue;
                String match = m.group();
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (link.getOnClickListener() != null) link.getOnClickListener().onClick(match);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        if (link.getTextColor() != 0) ds.setColor(link.getTextColor());
                        ds.setUnderlineText(link.underlined);
                    }
                }, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        view.setText(text);
        // Plain LinkMovementMethod gives no pressed highlight, unlike link_builder, whose own
        // touch movement method shades a link while it is held.
        if (!(view.getMovementMethod() instanceof LinkMovementMethod)) view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}

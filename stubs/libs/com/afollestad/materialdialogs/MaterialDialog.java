// Stand-in for material-dialogs 0.9.x's MaterialDialog (com.afollestad.materialdialogs): the served
// 0.9.6.0 needs the old support library. A Dialog built from the Builder's title, content, custom
// view (inflated from its layout) and positive/negative buttons; a button press calls its callback
// with the DialogAction and then dismisses the dialog.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public class MaterialDialog extends Dialog {
    private final View customView;

    private MaterialDialog(Builder b) {
        super(b.context);
        Context c = b.context;
        int pad = Math.round(24 * c.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 3);
        if (b.title != null) {
            TextView title = new TextView(c);
            title.setText(b.title);
            title.setTextSize(20);
            // A colour of 0 is skipped here and the theme's colour stays, while material-dialogs
            // applies whatever colour was set, 0 (transparent) included; the same holds for the
            // content and button colours.
            if (b.titleColor != 0) title.setTextColor(b.titleColor);
            root.addView(title);
        }
        if (b.content != null) {
            TextView content = new TextView(c);
            content.setText(b.content);
            if (b.contentColor != 0) content.setTextColor(b.contentColor);
            root.addView(content);
        }
        if (b.customViewRes != 0) {
            customView = LayoutInflater.from(c).inflate(b.customViewRes, root, false);
            if (b.customViewScroll) {
                ScrollView scroll = new ScrollView(c);
                scroll.addView(customView);
                root.addView(scroll);
            } else {
                root.addView(customView);
            }
        } else {
            customView = null;
        }
        LinearLayout buttons = new LinearLayout(c);
        buttons.setGravity(Gravity.END);
        addButton(buttons, b.negativeText, b.negativeColor, b.onNegative, DialogAction.NEGATIVE);
        addButton(buttons, b.positiveText, b.positiveColor, b.onPositive, DialogAction.POSITIVE);
        root.addView(buttons);
        setContentView(root);
        setCancelable(b.cancelable);
    }

    private void addButton(LinearLayout bar, CharSequence text, int color, SingleButtonCallback callback, DialogAction action) {
        if (text == null) return;
        Button button = new Button(getContext(), null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        if (color != 0) button.setTextColor(color);
        button.setOnClickListener(v -> {
            if (callback != null) callback.onClick(this, action);
            dismiss();
        });
        bar.addView(button);
    }

    @Nullable
    public View getCustomView() {
        return customView;
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title, content, positiveText, negativeText;
        private int titleColor, contentColor, positiveColor, negativeColor, customViewRes;
        private boolean customViewScroll, cancelable = true;
        private SingleButtonCallback onPositive, onNegative;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int title) { return title(context.getText(title)); }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder titleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder content(int content) {
            this.content = context.getText(content);
            return this;
        }

        public Builder contentColor(int color) {
            contentColor = color;
            return this;
        }

        public Builder contentColorRes(int colorRes) { return contentColor(ContextCompat.getColor(context, colorRes)); }

        public Builder positiveText(int text) {
            positiveText = context.getText(text);
            return this;
        }

        public Builder negativeText(int text) {
            negativeText = context.getText(text);
            return this;
        }

        public Builder positiveColor(int color) {
            positiveColor = color;
            return this;
        }

        public Builder negativeColor(int color) {
            negativeColor = color;
            return this;
        }

        /** No caller gives the dialog a neutral button, so this colour has nothing to paint. */
        public Builder neutralColor(int color) {
            // The colour is dropped in this stub, whereas material-dialogs keeps it for the
            // neutral button's text.
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            customViewRes = layoutRes;
            customViewScroll = wrapInScrollView;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}

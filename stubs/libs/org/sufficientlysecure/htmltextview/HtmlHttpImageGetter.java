// Stand-in for html-textview's HtmlHttpImageGetter (org.sufficientlysecure.htmltextview): the library
// is not served. Fetches each <img> source on a background thread and shows it in the TextView,
// scaled down to the view's width.
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class HtmlHttpImageGetter implements Html.ImageGetter {
    private final TextView view;

    public HtmlHttpImageGetter(TextView view) {
        this.view = view;
    }

    @Override
    public Drawable getDrawable(String source) {
        LoadedDrawable drawable = new LoadedDrawable();
        new Thread(() -> {
            try (InputStream in = new URL(source).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) view.post(() -> drawable.show(new BitmapDrawable(view.getResources(), bitmap)));
            } catch (IOException e) {
                Log.w("HtmlHttpImageGetter", "image not loaded: " + source, e);
            }
        }).start();
        return drawable;
    }

    /** Empty until its image arrives; then sized and the text laid out again. */
    private class LoadedDrawable extends Drawable {
        private Drawable image;

        void show(Drawable loaded) {
            int w = loaded.getIntrinsicWidth(), h = loaded.getIntrinsicHeight();
            int max = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
            if (max > 0 && w > max) {
                h = h * max / w;
                w = max;
            }
            loaded.setBounds(0, 0, w, h);
            setBounds(0, 0, w, h);
            image = loaded;
            view.setText(view.getText());
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (image != null) image.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) { }

        @Override
        public void setColorFilter(ColorFilter colorFilter) { }

        @Override
        public int getOpacity() { return PixelFormat.TRANSLUCENT; }
    }
}

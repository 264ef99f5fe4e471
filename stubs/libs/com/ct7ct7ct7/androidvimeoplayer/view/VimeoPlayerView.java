// Stand-in for android-vimeo-player's VimeoPlayerView (com.ct7ct7ct7.androidvimeoplayer.view): the
// library is not served, and a video player has nothing to play on this host. Plain stand-in: it
// names the video and whether it plays, and has a full-screen button.
package com.ct7ct7ct7.androidvimeoplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

public class VimeoPlayerView extends FrameLayout implements LifecycleObserver {
    private final TextView label;
    private final ImageView fullscreen;
    int videoId;

    public VimeoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        fullscreen = new ImageView(context);
        fullscreen.setImageResource(android.R.drawable.ic_menu_view);
        addView(fullscreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void initialize(boolean hideControlsOnStart, int videoId) {
        this.videoId = videoId;
        fullscreen.setVisibility(hideControlsOnStart ? GONE : VISIBLE);
        label.setText("Vimeo " + videoId);
    }

    public void play() {
        label.setText("Vimeo " + videoId + " \u25B6");
        fullscreen.setVisibility(VISIBLE);
    }

    public void setFullscreenClickListener(OnClickListener listener) {
        fullscreen.setOnClickListener(listener);
    }
}

// Stand-in for android-vimeo-player's VimeoPlayerActivity (com.ct7ct7ct7.androidvimeoplayer.view): the
// library is not served. Plain stand-in: a full-screen VimeoPlayerView playing the same video.
package com.ct7ct7ct7.androidvimeoplayer.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class VimeoPlayerActivity extends Activity {
    private static final String EXTRA_VIDEO_ID = "videoId";

    /** The orientation follows the device here, as with "REQUEST_ORIENTATION_AUTO". */
    public static Intent createIntent(Context context, String orientation, VimeoPlayerView view) {
        return new Intent(context, VimeoPlayerActivity.class).putExtra(EXTRA_VIDEO_ID, view.videoId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VimeoPlayerView player = new VimeoPlayerView(this, null);
        player.initialize(false, getIntent().getIntExtra(EXTRA_VIDEO_ID, 0));
        player.play();
        setContentView(player);
    }
}

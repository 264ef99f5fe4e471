/*
 * Binds podcast rows and a detail view to one shared ExoPlayer, keeping each view's play icon,
 * seek bar and time label in step with playback. player() and playerView() tint the icon and load
 * the podcast URL through initPlayer, which prepares the media again only when the URL changes,
 * then start or pause playback. play() seeks to the seek bar's percentage, starts playback and
 * launches task. task re-posts itself on the shared handler every second to refresh the time and
 * progress, and pause() cancels that loop. After release() the player is null, so later play and
 * pause calls leave playback untouched.
 */
package me.fenveto.core_selsatra.kotlin.news.utils

import android.content.Context
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._utils.HelperDate
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelPodcast

class HolderPlayer(context: Context) {

    /**
     * Created once per instance and shared by every view bound through this holder; release() sets
     * it to null.
     */
    private var player: ExoPlayer? = ExoPlayer.Builder(context).build()
    /**
     * Last URL handed to the player, so binding the same podcast again neither resets nor
     * re-prepares it.
     */
    private var dataUrl: String = ""
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Latest scheduled tick, kept so pause() and play() can remove it from the handler before a
     * new one is posted.
     */
    private var run: Runnable = Runnable {}

    /**
     * visible chooses the playing or paused state for this row; the click only calls clickButton,
     * so the caller decides which row becomes visible.
     */
    fun player(
        holder: View,
        visible: Boolean,
        model: ModelPodcast,
        clickButton: () -> Unit
    ) {
        holder.findViewById<TextView>(R.id.payerTitle).text = model.title
        val btnPlay = holder.findViewById<ImageView>(R.id.payerBtnPlay)
        btnPlay.setOnClickListenerFixDouble { clickButton() }
        if (visible) {
            holder.findViewById<SeekBar>(R.id.payerProgress).secondaryProgress = 100
            holder.findViewById<View>(R.id.playerView).visibility = View.VISIBLE
            holder.findViewById<ImageView>(R.id.payerBtnPlay)
                .setImageResource(R.drawable.other_pause_foreground)
            // The media must be set before play() seeks and starts it.
            initPlayer(model.upload.url)
            play(
                holder.findViewById(R.id.payerProgress),
                holder.findViewById(R.id.payerBtnPlay),
                holder.findViewById(R.id.payerTrackTime)
            )
            // Attached after play(), and each tick attaches it again after its own progress
            // update.
            setProgressListener(
                holder.findViewById(R.id.payerProgress),
                holder.findViewById(R.id.payerBtnPlay),
                holder.findViewById(R.id.payerTrackTime)
            )
        } else {
            // Stops the tick loop as well as the player, so a hidden row's labels stop updating.
            pause()
            holder.findViewById<ImageView>(R.id.payerBtnPlay)
                .setImageResource(R.drawable.other_play_foreground)
        }
        holder.findViewById<ImageView>(R.id.payerBtnPlay).setColorFilter(
            UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonIconTint),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    fun playerView(holder: View, model: ModelPodcast) {
        holder.findViewById<SeekBar>(R.id.payerProgressView).secondaryProgress = 100
        holder.findViewById<ImageView>(R.id.payerBtnPlayView)
            .setImageResource(R.drawable.other_play_foreground)
        initPlayer(model.upload.url)
        holder.findViewById<ImageView>(R.id.payerBtnPlayView).setColorFilter(
            UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonIconTint),
            PorterDuff.Mode.SRC_ATOP
        )
        // Toggles on the player's current state, not on the icon shown.
        holder.findViewById<ImageView>(R.id.payerBtnPlayView).setOnClickListenerFixDouble {
            player?.let { exoPlayer ->
                if (!exoPlayer.isPlaying) {
                    holder.findViewById<SeekBar>(R.id.payerProgressView).secondaryProgress = 100
                    holder.findViewById<ImageView>(R.id.payerBtnPlayView)
                        .setImageResource(R.drawable.other_pause_foreground)
                    initPlayer(model.upload.url)
                    play(
                        holder.findViewById(R.id.payerProgressView),
                        holder.findViewById(R.id.payerBtnPlayView),
                        holder.findViewById(R.id.payerTrackTimeView)
                    )
                } else {
                    pause()
                    holder.findViewById<ImageView>(R.id.payerBtnPlayView)
                        .setImageResource(R.drawable.other_play_foreground)
                }
            }
        }
    }

    private fun setProgressListener(
        progress: SeekBar,
        payerBtnPlay: ImageView,
        payerTrackTime: TextView
    ) {
        // Only the end of a drag acts: playback restarts from the percentage where the thumb was
        // dropped.
        progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {}
            override fun onStartTrackingTouch(p0: SeekBar?) {}
            override fun onStopTrackingTouch(p0: SeekBar?) {
                if (player != null) {
                    payerBtnPlay.setImageResource(R.drawable.other_pause_foreground)
                    p0?.let { play(it, payerBtnPlay, payerTrackTime) }
                }
            }
        })
    }

    /**
     * Unchanged URLs are skipped, so playback keeps its position when a view is bound again.
     */
    private fun initPlayer(url: String) {
        if (dataUrl != url) {
            dataUrl = url
            if (player != null) {
                player?.let { audioExpertPlayer ->
                    val mediaItem = MediaItem.fromUri(url)
                    audioExpertPlayer.setMediaItem(mediaItem)
                    audioExpertPlayer.prepare()
                }
            }
        }
    }

    private fun pause() {
        handler.removeCallbacks(run)
        player?.pause()
    }

    private fun play(payerProgress: SeekBar, payerBtnPlayView: ImageView, payerTrackTime: TextView) {
        // The seek, the start and the first tick run 10 ms later on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            handler.removeCallbacks(run)
            if (player != null) {
                // Percentage to position: with a 200000 ms duration and progress 25, it seeks to
                // (200000 / 100) * 25 = 50000 ms.
                player?.let { it.seekTo((it.duration / 100) * payerProgress.progress) }
            }
            player?.play()
            // milisInt is the current position and milisLong is the duration, both in
            // milliseconds.
            task { milisInt, milisLong ->
                payerTrackTime.text = HelperDate.milliSecondsToTimer(milisInt)
                // The listener is removed while progress is set from code, then attached again
                // below.
                payerProgress.setOnSeekBarChangeListener(null)
                // Position 50000 of 200000 ms gives 0.25 * 100 = 25.
                payerProgress.progress = (milisInt.toFloat() / milisLong * 100).toInt()
                setProgressListener(payerProgress, payerBtnPlayView, payerTrackTime)
            }
        }, 10)
    }

    // Reports position and duration to the callback, then repeats every second.
    private val task: ((Long, Long) -> Unit) -> Unit by lazy {
        { callback ->
            player?.let {
                // Once the player is null, this block is skipped and no further tick is posted, so
                // the loop ends.
                callback.invoke(it.currentPosition, it.duration)
                run = Runnable { task(callback) }
                handler.postDelayed(run, 1000)
            }
        }
    }

    /**
     * Frees the player's resources; the holder cannot play again afterwards.
     */
    fun release() {
        player?.release()
        player = null
    }

}

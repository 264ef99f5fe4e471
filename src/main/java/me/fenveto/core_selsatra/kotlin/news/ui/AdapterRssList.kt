/*
 * Binds RSS items and tracks at most one playing item. play and pause change that item, redraw
 * every row so that only the playing one shows the pause icon, and then tell the fragment, cast to
 * ViewRssList.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.base.BaseFragment
import me.fenveto.core_selsatra.kotlin._base.BaseAdapterFragment
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._utils.HelperDate
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelPodcast

/** RSS items: a tap opens the item, its button plays or pauses its audio in the screen's player. */
class AdapterRssList(layoutRes: Int, fragment: BaseFragment) : BaseAdapterFragment(layoutRes, fragment) {

    /**
     * Matched by id, so a reloaded copy of the same item still shows as playing.
     */
    private var playing: ModelPodcast? = null

    override fun onBindViewHolder(view: View, model: Any, position: Int) {
        model as ModelPodcast
        view.findViewById<TextView>(R.id.tvRssTitle).text = model.title
        // model.date holds seconds and is formatted like "Mar 5, 09:30 PM".
        view.findViewById<TextView>(R.id.tvRssDate).text = HelperDate.dateFromSeconds("MMM d, hh:mm a", model.date)
        BaseGlide.loadImage(context, model.picture).into(view.findViewById(R.id.imRssIcon))
        view.setOnClickListenerFixDouble { it.context.startActivity(Intent(it.context, ActivityRssView::class.java).putExtra("RSS_ID", model.id)) }
        view.findViewById<ImageView>(R.id.ivRssPlay).apply {
            // An item without an audio url shows no play button.
            visibility = if (model.upload.url.isEmpty()) View.GONE else View.VISIBLE
            setImageResource(if (playing?.id == model.id) R.drawable.other_pause_foreground else R.drawable.other_play_foreground)
            // Tapping the playing item pauses it; tapping any other item starts that one in its
            // place.
            setOnClickListenerFixDouble { if (playing?.id == model.id) pause() else play(model) }
        }
    }

    override fun onNexPage(page: Int) = (presenter as PresenterRssList).updateListPage(page)

    /** [model] plays (another one playing stops). */
    fun play(model: ModelPodcast) {
        playing = model
        notifyDataSetChanged()
        (fragment as ViewRssList).play(model)
    }

    fun pause() {
        // When nothing is playing, the fragment is not called.
        val model = playing ?: return
        playing = null
        notifyDataSetChanged()
        (fragment as ViewRssList).pause(model)
    }
}

/*
 * Binds speaker rows in a paged list. Each ModelEventSpeaker gets its logo loaded through
 * BaseGlide, its name colored from the shared color config, and its name and title set. A tap on
 * the row logs an analytics event with the chapterIds given to the constructor, then opens that
 * speaker's screen. Page requests are forwarded to the presenter.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import android.view.View
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout

import de.hdodenhof.circleimageview.CircleImageView

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.base.BaseActivity
import me.fenveto.core_selsatra.kotlin._base.BaseAdapterActivity
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._intents.IntentEvents
import me.fenveto.core_selsatra.kotlin._intents.viewSpeaker
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventSpeaker

/**
 * chapterIds is passed unchanged to the analytics call on every row tap.
 */
class AdapterSpeakers(
    @LayoutRes layout: Int, activity: BaseActivity, val chapterIds: String
) : BaseAdapterActivity(layout, activity, false) {

    override fun onBindViewHolder(holder: View, model: Any, position: Int) {
        // Models of any other type are left unbound, so the row keeps whatever its views already
        // showed.
        if (model is ModelEventSpeaker) {
            BaseGlide.loadUser(holder.context, model.logo)
                .into(holder.findViewById<CircleImageView>(R.id.ivSpeakerLogo))

            holder.findViewById<TextView>(R.id.tvSpeakerName)
                .setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.usernameCategoryTitle))
            holder.findViewById<TextView>(R.id.tvSpeakerName).text = model.name
            holder.findViewById<TextView>(R.id.tvSpeakerTitle).text = model.title
            holder.findViewById<ConstraintLayout>(R.id.itemBlock)
                    .setOnClickListener {
                        AnalyticsEvents.get().eventEventOpenSpeakerProfile(
                                "Speakers",
                                model.name, chapterIds)
                        // The activity is started from the tapped view's own context, keyed by the
                        // speaker's id.
                        it.context.startActivity(IntentEvents.viewSpeaker(it.context, model.id))
                    }
        }
    }

    /**
     * The cast throws ClassCastException if the presenter is not a PresenterEventSpeakerList.
     */
    override fun onNexPage(page: Int) {
        (presenter as PresenterEventSpeakerList).updateListPage(page)
    }
}

/*
 * Binds two kinds of rows in a list that can also hold banners: agenda entries and a speaker's
 * past-agenda summary. getItemViewType remaps the base type 1 to 99 for ModelPastAgenda, and
 * onCreateViewHolder inflates a separate layout for 99. Agenda rows get a day header by comparing
 * their formatted date with the previous item's. Their actions are handed to
 * JavaFragmentAgendaList, whose callback updates or removes the item depending on the presenter's
 * isMy flag. Paging is forwarded to the presenter, which is cast to CommonPresenterAgendaList on
 * bind and to PresenterAgendaList on paging, so it must satisfy both casts.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.selsatra.gen_models.isExtended
import com.selsatra.module.utils._base.BaseAdapterViewHolder
import com.selsatra.timeZoneGMT.TimeZoneGMT

import java.util.Locale

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.base.BaseFragment
import me.fenveto.core_selsatra.feature.utils.JavaFragmentAgendaList
import me.fenveto.core_selsatra.kotlin._base.BaseAdapterBannerFragment
import me.fenveto.core_selsatra.kotlin._intents.IntentEvents
import me.fenveto.core_selsatra.kotlin._intents.viewAgenda
import me.fenveto.core_selsatra.kotlin._intents.viewSpeakerPastAgenda
import me.fenveto.core_selsatra.kotlin._interfaces.CommonPresenterAgendaList
import me.fenveto.core_selsatra.kotlin._utils.HelperDate
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelBanner
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgenda
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelPastAgenda

class AdapterAgendaList(val eventTitle: String, layoutId: Int, fragment: BaseFragment) : BaseAdapterBannerFragment(layoutId, fragment) {

    override fun onBindViewHolder(holder: View, model: Any, position: Int) {
        if (model is ModelAgenda) {
            val commonPresenterAgendaList = presenter as CommonPresenterAgendaList
            if (commonPresenterAgendaList.isList || commonPresenterAgendaList.isSpeakerPastAgenda) {
                time(holder.findViewById<TextView>(R.id.tvAgendaDate), model, position)
            }
            // The callback gets the changed agenda, or null when there is nothing to apply.
            JavaFragmentAgendaList(holder, model, commonPresenterAgendaList).init { modelAgenda ->
                if (modelAgenda != null) {
                    // Outside the "my" list the row is refreshed in place; inside it the changed
                    // item is dropped from the list.
                    if (!commonPresenterAgendaList.isMy) {
                        updateItem(modelAgenda)
                    } else {
                        removeItem(modelAgenda)
                        // Only a banner (or nothing) left: show the empty state
                        if (itemCount == 0 || (items[0] is ModelBanner && itemCount == 1)) (fragment as FragmentAgendaList).setAdapterItems(emptyList())
                    }
                }
            }
            // A tap opens agenda details only when model.isExtended() is true; otherwise the click
            // does nothing.
            holder.findViewById<ConstraintLayout>(R.id.block).setOnClickListener {
                if (model.isExtended())
                    it.context.startActivity(IntentEvents.viewAgenda(it.context, model.id))
            }
        } else if (model is ModelPastAgenda) {
            // The icon is tinted with the configured buttonIconTint; a null config passes null to
            // parseColorConfig.
            holder.findViewById<ImageView>(R.id.ivIcon).setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonIconTint))
            holder.findViewById<TextView>(R.id.tvCount).text = model.count
            holder.findViewById<ConstraintLayout>(R.id.blockPast).setOnClickListener {
                it.context.startActivity(IntentEvents.viewSpeakerPastAgenda(it.context, model.speakerId))
            }
        }
    }

    // Shows the date header only on the first item of each day
    fun time(tvAgendaDate: TextView, model: ModelAgenda, position: Int) {
        // This stays true when the previous item is not a ModelAgenda, such as a banner, so the
        // first agenda after a banner shows its header.
        var isShowTitle = true
        val itemData = HelperDate.dateFromSeconds("MMMM d, yyyy", model.from, TimeZoneGMT.getUtc(model.timezoneUtc)).toUpperCase(Locale.ROOT)
        tvAgendaDate.text = itemData
        // Position 0 always shows the header; later rows start hidden and are shown again only on
        // a date change.
        tvAgendaDate.visibility = if (position == 0) View.VISIBLE else View.GONE
        if (position != 0) {
            val lastItem = items[position - 1]
            if (lastItem is ModelAgenda) {
                // The previous item is formatted with this item's timezone, so both strings come
                // from one zone and format. For example, two items starting on the same day give
                // equal strings, and the second row hides its header.
                val lastItemData = HelperDate.dateFromSeconds("MMMM d, yyyy", lastItem.from, TimeZoneGMT.getUtc(model.timezoneUtc)).toUpperCase(Locale.ROOT)
                isShowTitle = lastItemData != itemData
            }
            if (isShowTitle) tvAgendaDate.visibility = View.VISIBLE
        }
    }

    /**
     * Paging is passed straight to the presenter as a page number.
     */
    override fun onNexPage(page: Int) {
        (presenter as PresenterAgendaList).updateListPage(page)
    }

    // View type 99 is the "past agenda" item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every type other than 99 falls back to the base adapter's layout handling.
        return if (viewType == 99) BaseAdapterViewHolder(R.layout.item_events_speaker_past_agenda, parent)
        else super.onCreateViewHolder(parent, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        val viewType = super.getItemViewType(position)
        // Only base type 1 is remapped: a ModelPastAgenda at type 1 becomes 99, while a
        // ModelAgenda stays at 1.
        if (viewType == 1 && items[position] is ModelPastAgenda)
            return 99
        return viewType
    }

}

/*
 * Binds rows of an events list inside a fragment and asks the presenter for further pages. Each
 * Event row gets a month header, category, title, event time in the event's own time zone, an
 * optional local-time line, a public location, a description with links, an image and a tap
 * target. Views that may be hidden are reset first and then shown again only when there is data,
 * so a bound view never keeps state from an earlier item. Tags and paging both need the presenter
 * to be a PresenterEventsList.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selsatra.images.GladeListener
import com.selsatra.links.setListenerClick
import com.selsatra.links.setListenerDeepLink
import com.selsatra.links.setLinksText
import com.selsatra.module.utils._base.RxBus
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble

import java.util.Locale
import java.util.TimeZone

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.base.BaseFragment
import me.fenveto.core_selsatra.data.local.models.events.events.Event
import me.fenveto.core_selsatra.kotlin._base.BaseAdapterBannerFragment
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._extensions.openDeepLink
import me.fenveto.core_selsatra.kotlin._intents.IntentEvents
import me.fenveto.core_selsatra.kotlin._intents.viewEvent
import me.fenveto.core_selsatra.kotlin._utils.HelperDate
import me.fenveto.core_selsatra.kotlin._utils.HelperUtils
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.events.utils.onBindButtons
import me.fenveto.core_selsatra.kotlin.events.utils.onBindSponsor
import me.fenveto.core_selsatra.kotlin.events.utils.onBindTags

import org.sufficientlysecure.htmltextview.HtmlTextView

/**
 * List adapter for Event rows; rxBus is kept as a public property but is not read in this class.
 */
class AdapterEventsList(layoutRes: Int, fragment: BaseFragment, val rxBus: RxBus) : BaseAdapterBannerFragment(layoutRes, fragment) {

    override fun onBindViewHolder(holder: View, model: Any, position: Int) {
        when (model) {
            is Event -> {
                // The row background uses the configured navigationBarTint colour, and the config
                // may be null.
                holder.findViewById<View>(R.id.vEventsBg).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))

                // The month header depends on the previous item in items, so it is decided here
                // from the position and not from the model alone.
                time(holder.findViewById(R.id.tvDate), model, position)

                val sponsorFirstText = ""
                // The pin-to-top flag is passed on as the string "1" or "0".
                onBindSponsor(holder, sponsorFirstText, if (model.isPinToTop) "1" else "0")
                // The cast throws if the presenter is any other type.
                onBindTags(holder, model.tags, presenter as PresenterEventsList)
                onBindButtons(holder, model)
                holder.findViewById<TextView>(R.id.tvEventsCategory).text = model.category.categoryName
                // An empty category name hides the label so it leaves no blank space.
                holder.findViewById<TextView>(R.id.tvEventsCategory).visibility = when(model.category.categoryName.isEmpty()) {
                    true -> View.GONE
                    false -> View.VISIBLE
                }

                holder.findViewById<TextView>(R.id.tvEventsTitle).text = model.eventTitle.trim()
                // The title is trimmed before the check, so a title made only of spaces is hidden.
                holder.findViewById<TextView>(R.id.tvEventsTitle).visibility = when(model.eventTitle.trim().isEmpty()) {
                    true -> View.GONE
                    false -> View.VISIBLE
                }
                // The event's own time zone is used, and a non-empty eventTimezoneCheck label is
                // added in parentheses after the range.
                val dateEventFormat = HelperDate.getDateEventFormat(model.eventStart, model.eventEnd, model.eventTimeZone.getTimezoneUtc())
                val date = dateEventFormat + (if (model.eventTimezoneCheck.isEmpty()) "" else " (${model.eventTimezoneCheck})")
                // Passing null instead of the event's zone gives the unlabelled local range, which
                // is compared with dateEventFormat below.
                val dateLocalFormat = HelperDate.getDateEventFormat(model.eventStart, model.eventEnd, null)
                val dateLocal = (HelperDate.getDateEventFormat(model.eventStart, model.eventEnd, null)) + (if (TimeZone.getDefault().displayName.isEmpty()) sponsorFirstText else " (${TimeZone.getDefault().displayName})")

                holder.findViewById<TextView>(R.id.tvEventsDate).text = "Event time: $date"
                // Hidden first because the view may have shown a local time for an earlier item.
                holder.findViewById<TextView>(R.id.tvEventsDateLocal).visibility = View.GONE
                // Both unlabelled strings are compared, so if the event's zone and the device zone
                // give the same text, only the event line shows even when showLocalTime() is true.
                if (model.showLocalTime() && dateLocalFormat != dateEventFormat) {
                    holder.findViewById<TextView>(R.id.tvEventsDateLocal).visibility = View.VISIBLE
                    holder.findViewById<TextView>(R.id.tvEventsDateLocal).text = "The local time: $dateLocal"
                }

                // Both location views are reset here and are shown again only when an address
                // yields a non-empty location.
                holder.findViewById<ImageView>(R.id.ivEventsLocation).visibility = View.GONE
                holder.findViewById<TextView>(R.id.tvEventsLocation).visibility = View.GONE

                if (model.eventAddress != null) {
                    // City, state and country are joined into one public location, and if the
                    // trimmed result is empty the pin and the text both stay hidden.
                    val publicLocation = HelperUtils.getPublicLocation(model.eventAddress!!.addressCity, model.eventAddress!!.addressState, model.eventAddress!!.addressCountry).trim()
                    holder.findViewById<ImageView>(R.id.ivEventsLocation).visibility = when (publicLocation.isEmpty()) {
                        true -> View.GONE
                        false -> View.VISIBLE
                    }
                    holder.findViewById<TextView>(R.id.tvEventsLocation).visibility = when (publicLocation.isEmpty()) {
                        true -> View.GONE
                        false -> View.VISIBLE
                    }
                    holder.findViewById<TextView>(R.id.tvEventsLocation).text = publicLocation
                }

                holder.findViewById<HtmlTextView>(R.id.tvDescHtml).visibility = when(model.eventDescription.isEmpty()) {
                    true -> View.GONE
                    false -> View.VISIBLE
                }
                // Deep links in the description open through openDeepLink, and any other tap is
                // passed on to clClick, so tapping the text opens the event just as the card does.
                holder.findViewById<HtmlTextView>(R.id.tvDescHtml).setLinksText(model.eventDescription, 330)
                        .setListenerDeepLink { uri, context -> context.openDeepLink(uri) }
                        .setListenerClick { holder.findViewById<ConstraintLayout>(R.id.clClick).performClick() }

                holder.findViewById<ImageView>(R.id.ivEventsImageData).visibility = when(model.eventImage.isEmpty()) {
                    true -> View.GONE
                    false -> View.VISIBLE
                }
                // The old picture is cleared and the view is tagged with this item's image URL
                // before the async load starts.
                holder.findViewById<ImageView>(R.id.ivEventsImageData).setImageResource(0)
                holder.findViewById<ImageView>(R.id.ivEventsImageData).setTag(R.id.ivEventsImageData, model.eventImage)
                BaseGlide.loadResize(holder.context, model.eventImage)
                        .listener(object : GladeListener {
                            override fun onResourceReady(drawable: Drawable) {
                                // A late result for an earlier item is dropped: if the view was
                                // bound to event A and then to B, A's callback sees tag B and
                                // returns.
                                if (holder.findViewById<ImageView>(R.id.ivEventsImageData).getTag(R.id.ivEventsImageData) != model.eventImage) return
                                holder.findViewById<ImageView>(R.id.ivEventsImageData).setImageDrawable(drawable)
                            }

                            // After a failed load the image is hidden, but only if the view still
                            // belongs to this item.
                            override fun onLoadFailed() {
                                if (holder.findViewById<ImageView>(R.id.ivEventsImageData).getTag(R.id.ivEventsImageData) != model.eventImage) return
                                holder.findViewById<ImageView>(R.id.ivEventsImageData).visibility = View.GONE
                            }
                        }).submit()
                // Tapping the card starts the event detail screen for this eventId.
                holder.findViewById<ConstraintLayout>(R.id.clClick).setOnClickListenerFixDouble {
                    it.context.startActivity(IntentEvents.viewEvent(it.context, model.eventId))
                }
            }
        }
    }

    /**
     * Passes the requested page number to the presenter, which fetches it.
     */
    override fun onNexPage(page: Int) {
        (presenter as PresenterEventsList).updateListPage(page)
    }

    // Shows the month header only for the first item or when the month differs from the previous item
    fun time(textView: TextView, model: Event, position: Int) {
        // The header text is the start month and year, uppercased with Locale.ROOT; the previous
        // item goes through the same steps, so the two are compared in the same form.
        val date = HelperDate.dateFromSeconds("MMMM yyyy", model.eventStart).uppercase(Locale.ROOT)
        textView.text = date

        textView.visibility = when(position == 0) { true -> View.VISIBLE; false -> View.GONE }
        // Position 0 has no previous item and always shows its header.
        if (position == 0) return

        // For example, if three events fall in month A, month A and month B, only positions 0 and
        // 2 show a header.
        val modelLast = items[position - 1]

        // If the previous item is not an Event, the header is always shown.
        when (modelLast) {
            is Event -> {
                val dateLast = HelperDate.dateFromSeconds("MMMM yyyy", modelLast.eventStart).uppercase(Locale.ROOT)

                if (dateLast != date) { textView.visibility = View.VISIBLE }
            }
            else -> textView.visibility = View.VISIBLE
        }
    }
}

/*
 * Binds one poll entry of the news feed onto a row view of AdapterNews. It decides which text and
 * media blocks show, loads the entry's image asynchronously, and fills the author header and the
 * sponsor or pin badge. It also styles the share button from the colour config. Voting is handed
 * to JavaExtensionsAdapterNewsPoll, whose callback submits the answer through whichever presenter
 * type the adapter holds. The presenter's result then goes to callBackItem, which posts
 * RxBusUpdateNewsList and updates or removes the item in this adapter.
 */
package me.fenveto.core_selsatra.kotlin.news.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selsatra.gen_models.isDisplay
import com.selsatra.gen_models.isVote
import com.selsatra.gen_models.isUserHidden
import com.selsatra.images.GladeListener
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.feature.utils.JavaExtensionsAdapterNewsPoll
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._intents.IntentSelect
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.chat.base.CHAT_IS_SHOW
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.news.base.RxBusUpdateNewsList
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeed
import me.fenveto.core_selsatra.kotlin.news.ui.AdapterNews
import me.fenveto.core_selsatra.kotlin.news.ui.AdapterNewsFragment
import me.fenveto.core_selsatra.kotlin.news.ui.FragmentNewsList
import me.fenveto.core_selsatra.kotlin.news.ui.PresenterNewsList
import me.fenveto.core_selsatra.kotlin.news.ui.PresenterNewsView
import me.fenveto.core_selsatra.kotlin.news.ui.PresenterPollView

import mehdi.sakout.fancybuttons.FancyButton

import org.sufficientlysecure.htmltextview.HtmlTextView

internal fun AdapterNews.onBindViewPoll(holder: View, model: ModelNewsFeed) {

    // Rows are recycled, so media blocks left visible by an earlier entry are hidden first; the
    // image block is then set again from newsImage below.
    holder.findViewById<ConstraintLayout>(R.id.clNewsImage)?.visibility = View.GONE
    holder.findViewById<ConstraintLayout>(R.id.clNewsYouTube)?.visibility = View.GONE
    holder.findViewById<ConstraintLayout>(R.id.clNewsVimeo)?.visibility = View.GONE
    // An empty newsText hides the HTML body entirely instead of leaving an empty view in the row.
    holder.findViewById<HtmlTextView>(R.id.tvNewsHtml).visibility = if (model.newsText.isEmpty()) {
        View.GONE
    } else {
        View.VISIBLE
    }
    holder.findViewById<ConstraintLayout>(R.id.clNewsImage).visibility = if (model.newsImage.isNotEmpty()) {
        View.VISIBLE
    } else {
        View.GONE
    }

    // Clearing the image and tagging the view with this entry's URL lets the Glide callbacks below
    // tell whether the row has since been rebound to another entry.
    with(holder.findViewById<ImageView>(R.id.ivNewsImageData)) {
        setImageResource(0)
        setTag(R.id.ivNewsImageData, model.newsImage)
    }

    // ivNewsImageInfo keeps this loading placeholder on success; only a failed load swaps it for
    // news_default_image.
    with(holder.findViewById<ImageView>(R.id.ivNewsImageInfo)) {
        setImageResource(R.drawable.forum_default_load)
    }

    BaseGlide.loadResize(holder.context, model.newsImage).listener(object : GladeListener {
        override fun onResourceReady(drawable: Drawable) {
            // If the tag no longer equals this URL, the row now shows another entry and the late
            // result is dropped.
            if (holder.findViewById<ImageView>(R.id.ivNewsImageData).getTag(R.id.ivNewsImageData) != model.newsImage) return
            holder.findViewById<ImageView>(R.id.ivNewsImageData).setImageDrawable(drawable)
        }

        override fun onLoadFailed() {
            if (holder.findViewById<ImageView>(R.id.ivNewsImageData).getTag(R.id.ivNewsImageData) != model.newsImage) return
            holder.findViewById<ImageView>(R.id.ivNewsImageInfo).setImageResource(R.drawable.news_default_image)
        }
    }).submit()
    // A voted poll whose results are not displayed is hidden
    holder.visibility = if (model.poll.isDisplay() || !model.poll.isVote()) View.VISIBLE else View.GONE

    // The header takes model.poll.date as its timestamp, along with the user's hidden flag.
    onBindUser(holder, model.user.id, model.user.logo,
            model.user.visibleUsername, model.user.secondProfileRow,
            model.poll.date, model.user.isUserHidden())
    onBindSponsor(holder, model.sponsoredBy, model.pinToTop)

    // The share button shows only when CHAT_IS_SHOW is true; its icon, normal text and disabled
    // text all take the config's textButtonTint.
    holder.findViewById<FancyButton>(R.id.btnButtonShare).visibility = if (CHAT_IS_SHOW) View.VISIBLE else View.GONE
    holder.findViewById<FancyButton>(R.id.btnButtonShare).iconImageObject.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.textButtonTint))
    holder.findViewById<FancyButton>(R.id.btnButtonShare).setDisableTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.textButtonTint))
    holder.findViewById<FancyButton>(R.id.btnButtonShare).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.textButtonTint))
    holder.findViewById<FancyButton>(R.id.btnButtonShare).setOnClickListenerFixDouble {
        AnalyticsEvents.get().eventNewsFeedClickShareNewsPost(model.newsTitle, model.chapterId)
        // The shared target is the entry id with thread_menu_id appended as a query, e.g. id "42"
        // and threadMenuId "7" give "42?thread_menu_id=7".
        it.context.startActivity(IntentSelect.share(it.context, "thread", model.id + "?thread_menu_id=" + model.threadMenuId))
    }

    // Refreshes the list after a vote: updates the item, or removes it when results are not displayed
    val callBackItem = { visible: Boolean, item: Any? ->
        if (item != null) {
            // The bus event is posted only when the presenter returned an item, and before the
            // local change; a null item changes nothing.
            rxBus.post(RxBusUpdateNewsList())
            if (visible) {
                this.updateItem(item)
            } else {
                this.removeItem(item)
                // When removing the last item empties a fragment-backed adapter, the owning
                // FragmentNewsList is also handed an empty list.
                if (this.itemCount == 0 && this is AdapterNewsFragment)
                    (this.fragment as FragmentNewsList).setAdapterItems(listOf())
            }
        }
    }

    // The first callback argument is ignored; ids, isDisplay and answer go on to submitPoll.
    // Presenter types are tried in the order PresenterPollView, PresenterNewsList,
    // PresenterNewsView, and any other presenter submits nothing. isDisplay later decides in
    // callBackItem whether the row is updated or removed.
    JavaExtensionsAdapterNewsPoll(holder, model).init(presenter, this) { _, ids, isDisplay, answer ->
        if (presenter is PresenterPollView) {
            (presenter as PresenterPollView).submitPoll(model, model.poll.id, answer, ids, isDisplay) {
                callBackItem(isDisplay, it)
            }
        } else if (presenter is PresenterNewsList) {
            (presenter as PresenterNewsList).submitPoll(model, model.poll.id, answer, ids, isDisplay) {
                callBackItem(isDisplay, it)
            }
        } else if (presenter is PresenterNewsView) {
            (presenter as PresenterNewsView).submitPoll(model, model.poll.id, answer, ids, isDisplay) {
                callBackItem(isDisplay, it)
            }
        }
    }

}

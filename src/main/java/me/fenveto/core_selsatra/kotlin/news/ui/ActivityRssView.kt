/*
 * Displays a single RSS or podcast entry. The presenter is built from the "RSS_ID" intent extra.
 * onCreateView creates the HolderPlayer and colours the toolbar from the config colours.
 * setRssView then fills the title, HTML body, date, picture and web-link button from a
 * ModelPodcast, and hands the player view to the player. setRssView relies on onCreateView having
 * created the player first, because while player is null the player call is skipped. onDestroy
 * releases the player.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.links.openUrl
import com.selsatra.links.setLinksText
import com.selsatra.links.setListenerDeepLink
import com.google.android.material.button.MaterialButton
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._extensions.openDeepLink
import me.fenveto.core_selsatra.kotlin._utils.HelperDate
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelPodcast
import me.fenveto.core_selsatra.kotlin.news.utils.HolderPlayer
import org.sufficientlysecure.htmltextview.HtmlTextView

class ActivityRssView: BaseActivityKt(R.layout.activity_news_rss_view), ViewRssView {

    /**
     * Nullable, so the playerView call in setRssView and the release call in onDestroy are both
     * skipped through ?. until onCreateView assigns it.
     */
    private var player: HolderPlayer? = null

    @InjectPresenter
    lateinit var presenter: PresenterRssView

    @ProvidePresenter
    override fun providePresenter(): PresenterRssView {
        // A missing "RSS_ID" extra becomes an empty string, so the presenter always receives a
        // non-null id.
        return PresenterRssView(intent.getStringExtra("RSS_ID") ?: "")
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        player = HolderPlayer(context)

        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        findViewById<TextView>(R.id.toolbarTitle).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        // The back arrow is set here before the next line tints it, so the tint applies to this
        // drawable; navigationIcon is read with ?. in case it is null.
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.common_bar_arrow_back)
        findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
    }

    override fun setRssView(podcast: ModelPodcast) {
        findViewById<TextView>(R.id.toolbarTitle).text = podcast.title
        val tvText = findViewById<HtmlTextView>(R.id.tvRssText)
        // Links found in the HTML body are routed through openDeepLink, using the context that the
        // listener receives.
        tvText.setLinksText(podcast.text, 999999999).setListenerDeepLink { uri, context ->
            context.openDeepLink(uri)
        }
        // The pattern gives a short month, the day, and a 12-hour time with an AM/PM marker.
        findViewById<TextView>(R.id.tvRssDate).text =
            HelperDate.dateFromSeconds("MMM d, hh:mm a", podcast.date)
        findViewById<TextView>(R.id.tvRssTitle).text = podcast.title
        // isBlank treats both an empty and a whitespace-only picture as absent. The image load
        // below still runs with that value while the block is hidden.
        findViewById<ConstraintLayout>(R.id.clRssIconBlockView).visibility =
            if(podcast.picture.isBlank()) View.GONE else View.VISIBLE
        BaseGlide.loadImage(this, podcast.picture).into(findViewById<ImageView>(R.id.imRssIconView))
        // The button is visible only for a non-blank link. Its click opens podcast.link with the
        // clicked view's context.
        findViewById<MaterialButton>(R.id.btnWebView).visibility =
            if (podcast.link.isBlank()) View.GONE else View.VISIBLE
        findViewById<MaterialButton>(R.id.btnWebView).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonSecondary))
        findViewById<MaterialButton>(R.id.btnWebView).backgroundTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonSecondaryBackground))
        findViewById<MaterialButton>(R.id.btnWebView).strokeColor = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonSecondaryBackground))
        findViewById<MaterialButton>(R.id.btnWebView).setOnClickListener { v ->
            podcast.link.openUrl(v.context)
        }
        // The player gets the whole podcast along with the playerView from the layout.
        player?.playerView(findViewById(R.id.playerView), podcast)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player after the base class has finished its own teardown.
        player?.release()
    }
}

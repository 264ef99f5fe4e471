/*
 * Shows a partner's public profile screen. The partner id comes from an intent extra. onCreateView
 * colours the toolbar, the pull-to-refresh spinner and the info labels from the config, and wires
 * refresh to getModel(false). Each onUpdateView call fills the logo, link, contact rows,
 * description, sales list and map, and hides every block whose trimmed text is empty. A map URL
 * containing ".pdf" goes to downloadPdfFile only for data not marked as coming from the database.
 * The progress bar stays visible until successPdf or failurePdf, and pdfClose runs when the
 * activity is destroyed.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.links.openUrl
import com.selsatra.links.setLinksText
import com.selsatra.links.setListenerDeepLink
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble

import es.voghdev.pdfviewpager.library.RemotePDFViewPager

import kotlinx.android.synthetic.main.activity_events_partner_public.*
import kotlinx.android.synthetic.main.view_events_partner_public_event_item.view.*

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._extensions.openDeepLink
import me.fenveto.core_selsatra.kotlin._intents.IntentCommon
import me.fenveto.core_selsatra.kotlin._intents.IntentEvents
import me.fenveto.core_selsatra.kotlin._intents.viewImage
import me.fenveto.core_selsatra.kotlin._interfaces.ModelByIdEventPartner
import me.fenveto.core_selsatra.kotlin._interfaces.ShowPdfView
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventPartner
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventPartnerSale

class ActivityPartnerPublic : BaseActivityKt(R.layout.activity_events_partner_public), ViewPartnerPublic, ModelByIdEventPartner, ShowPdfView  {

    /**
     * The presenter binder assigns this from providePresenter, so it must not be read before
     * binding has happened.
     */
    @InjectPresenter
    lateinit var presenter: PresenterPartnerPublic
    @ProvidePresenter
    override fun providePresenter(): PresenterPartnerPublic
            = PresenterPartnerPublic()

    /**
     * Returns null when the activity was started without this extra.
     */
    override fun getModelId(): String? = this.intent?.getStringExtra("EVENTS_PARTNER_DATA_ID")

    override fun onCreateView(savedInstanceState: Bundle?) {

        toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        toolbar.setNavigationOnClickListener {
            this.onBackPressed()
        }
        toolbar.navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        swipe.setColorSchemeColors(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.tabbarTextActive))
        swipe.setOnRefreshListener {
            // The refresh spinner is switched off again in onUpdateView.
            getModel(false)
        }

        infoNameVal.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
        infoTitleVal.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
        infoLocationVal.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
    }

    private fun initFiles(eventPartner: ModelEventPartner) {
        // With no drawlerMenu colour in the config, the parser still handles the null value, so
        // the files views below are always set up.
        tvFilesTitle2.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
        // Uploads emptiness controls three views: the header, the separator and the count row. The
        // count text is still set, so an empty list shows "0" in a hidden view.
        tvFilesTitle.visibility = if (eventPartner.uploads.isEmpty()) View.GONE else View.VISIBLE
        vLineFilesBig1.visibility = if (eventPartner.uploads.isEmpty()) View.GONE else View.VISIBLE
        clFiles.visibility = if (eventPartner.uploads.isEmpty()) View.GONE else View.VISIBLE
        tvFilesCount.text = String.format("%s", eventPartner.uploads.size)
        // Passes the partner id and the whole uploads list on to the resources screen.
        clFiles.setOnClickListener {
            startActivity(IntentEvents.stListAgendaResources(it.context, eventPartner.id, eventPartner.uploads))
        }
    }

    /**
     * Can run for cached data (isDb true) and for fresh data. Analytics logging and the PDF
     * download happen only when isDb is false, so a cached render neither logs nor downloads.
     */
    override fun onUpdateView(model: ModelEventPartner, isDb: Boolean) {

        initFiles(model)
        // Keeps the presenter's copy of the partner in step with what is on screen.
        presenter.user = model

        swipe.isRefreshing = false

        toolbarTitle.text = model.name
        if (!isDb) AnalyticsEvents.get().eventEventClickExhibitorProfile(model.name,
                this.intent.getStringExtra("EVENTS_PARTNER_PROFILE_CHAPTER_ID") ?: "")

        BaseGlide.loadResize(ivPartnerLogo.context, model.logo)
                .into(ivPartnerLogo)

        tvPartnerLocation.text = model.location.trim()
        // Visibility depends on the trimmed text, so a location made only of spaces hides the row.
        tvPartnerLocation.visibility = if (tvPartnerLocation.text.toString().count() == 0) View.GONE else View.VISIBLE

        imPartnerLink.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.link))
        tvLink.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.link))
        tvLink.setLinkTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.link))
        tvLink.text = model.siteUrl.trim()
        tvLinkBlock.visibility = if (tvLink.text.toString().count() == 0) View.GONE else View.VISIBLE
        tvLink.setOnClickListenerFixDouble {
            // Opens the same trimmed URL that is displayed.
            model.siteUrl.trim().openUrl(it.context)
        }

        infoNameVal.text = model.contactName.trim()
        infoNameBlock.visibility = if (infoNameVal.text.toString().count() == 0) View.GONE else View.VISIBLE

        infoTitleVal.text = model.contactTitle.trim()
        infoTitleBlock.visibility = if (infoTitleVal.text.toString().count() == 0) View.GONE else View.VISIBLE

        infoPhoneVal.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.link))
        infoPhoneVal.text = model.contactPhone.trim()
        infoPhoneBlock.visibility = if (infoPhoneVal.text.toString().count() == 0) View.GONE else View.VISIBLE
        // The tap handler cleans the raw contactPhone, not the trimmed text on screen. For
        // example, "(555) 123-4567" becomes "5551234567".
        infoPhoneBlock.setOnClickListenerFixDouble {
            // Strip brackets, dashes and whitespace before opening the number
            "[()\\-\\s]".toRegex().replace(model.contactPhone, "").openUrl(it.context)
        }

        infoEmailVal.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.link))
        infoEmailVal.text = model.contactEmail.trim()
        infoEmailBlock.visibility = if (infoEmailVal.text.toString().count() == 0) View.GONE else View.VISIBLE
        infoEmailBlock.setOnClickListenerFixDouble {
            model.contactEmail.trim().openUrl(it.context)
        }

        // City and state are trimmed and blanks are dropped before joining. " Austin " and "TX"
        // give "Austin, TX". An empty city with "TX" gives "TX". Two blanks give "", which hides
        // the row.
        infoLocationVal.text = arrayListOf(model.contactCity, model.contactState)
                .map { it.trim() }
                .filter { it.count() > 0 }
                .joinToString(", ")
                .trim()
        infoLocationBlock.visibility = if (infoLocationVal.text.toString().count() == 0) View.GONE else View.VISIBLE

        // The whole contact card hides only when all five values are empty. One non-empty value
        // keeps it visible.
        includeInfo.visibility = if (infoNameVal.text.toString().count() == 0
                && infoTitleVal.text.toString().count() == 0
                && infoPhoneVal.text.toString().count() == 0
                && infoEmailVal.text.toString().count() == 0
                && infoLocationVal.text.toString().count() == 0) View.GONE else View.VISIBLE


        // Renders the description with clickable links and sends deep links to openDeepLink.
        tvPartnerDesc.setLinksText(model.description)
                .setListenerDeepLink { uri, context -> context.openDeepLink(uri) }

        infoDescBlock.visibility = if (model.description.trim().count() == 0) View.GONE else View.VISIBLE

        saleBlock.visibility = if (model.sales.isEmpty()) View.GONE else View.VISIBLE
        // Clearing first stops repeated onUpdateView calls, such as after a refresh, from stacking
        // duplicate sale rows.
        saleLiner.removeAllViews()
        model.sales.forEach { item ->
            saleLiner.addView(getSaleView(item))
        }

        if (model.map.isNotEmpty()) {
            // Any map string that contains ".pdf" anywhere is treated as a PDF. Its views stay
            // hidden until successPdf shows them.
            if (model.map.contains(".pdf")) {
                locationLineBlock.visibility = View.GONE
                locationImage.visibility = View.GONE
                pdfView.visibility = View.GONE
                if (!isDb) downloadPdfFile(model.map)
            } else {
                locationLineBlock.visibility = View.VISIBLE
                locationImage.visibility = View.VISIBLE
                pdfView.visibility = View.GONE
                // A non-PDF map is loaded as an image, and tapping it opens that image in the
                // image viewer.
                BaseGlide.loadResize(this, model.map)
                        .into(locationImage)
                locationImage.setOnClickListenerFixDouble {
                    it.context.startActivity(IntentCommon.viewImage(it.context, model.map))
                }
            }
        } else {
            // With no map, only the outer location block is hidden; the image and PDF views keep
            // their visibility from earlier.
            locationLineBlock.visibility = View.GONE
        }
    }

    override fun stateProgressBar(state: Boolean) {
        // The tint is read from the config on every call, so the bar follows the current
        // navigation icon colour.
        progressBar.indeterminateTintList = ColorStateList
                .valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        progressBar.visibility = if(state) View.VISIBLE else View.GONE
    }

    override fun getRemotePDFViewPager(url: String): RemotePDFViewPager {
        // Shows the progress bar before loading starts and passes this activity as the pager's
        // listener.
        stateProgressBar(true)
        return RemotePDFViewPager(this, url, this)
    }

    override fun successPdf(view: View) {
        stateProgressBar(false)
        locationLineBlock.visibility = View.VISIBLE
        pdfView.visibility = View.VISIBLE
        // Removes any earlier PDF view so the container holds only the latest one.
        pdfView.removeAllViewsInLayout()
        pdfView.addView(view)
    }

    override fun failurePdf() {
        // On failure only the progress bar is hidden, and the location block stays as it was.
        stateProgressBar(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls pdfClose after the base teardown so the PDF resources are released along with the
        // screen.
        pdfClose()
    }

    private fun getSaleView(model: ModelEventPartnerSale): View {
        // Inflating without a parent leaves the row's layout params unset until addView gives it
        // those of saleLiner.
        val view = LayoutInflater.from(this)
                .inflate(R.layout.view_events_partner_public_event_item, null)

        view.tvExhibitorGiveaway.text = model.name

        BaseGlide.loadImage(this, model.image)
                .into(view.ivExhibitorGiveaway)
        // Each sale row opens its own image when tapped.
        view.ivExhibitorGiveaway.setOnClickListener {
            it.context.startActivity(IntentCommon.stViewImage(it.context, model.image))
        }

        return view
    }

    override fun getThreadMenuId(): String = ""
}

/*
 * Shows a speaker's profile screen. The presenter is built from the speaker and event ids in the
 * launching intent. onCreateView styles the toolbar, refresh control and update button with
 * configured colors. onUpdateView fills the profile, and the first call also adds the speaker's
 * agenda list fragment. Pull-to-refresh asks for the model again through getModel(false), and the
 * update button posts an event on rxBusRoot.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import android.os.Bundle
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.links.openUrl
import com.selsatra.links.setLinksText
import com.selsatra.links.setListenerDeepLink
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble
import com.google.android.material.appbar.AppBarLayout
import kotlinx.android.synthetic.main.activity_speaker_public.*
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._extensions.openDeepLink
import me.fenveto.core_selsatra.kotlin._interfaces.ModelByIdSpeaker
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.events.base.RxBusEventsSpeakerUpdateAgendaList
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelSpeaker

class ActivitySpeakerView : BaseActivityKt(R.layout.activity_speaker_public), ViewSpeakerView, ModelByIdSpeaker {

    @InjectPresenter
    lateinit var presenter: PresenterSpeakerView

    @ProvidePresenter
    override fun providePresenter(): PresenterSpeakerView {
        // A missing extra becomes "0" here, but getModelId falls back to "" for the same extra, so
        // the two can differ when the intent has no id.
        val speakerId = intent.getStringExtra("SPEAKER_ID") ?: "0"
        val eventId = intent.getStringExtra("EVENT_ID") ?: "0"

        return PresenterSpeakerView(speakerId, eventId)
    }

    override fun getThreadMenuId() = ""
    override fun isHideKeyboard() = false

    override fun onCreateView(savedInstanceState: Bundle?) {

        toolbar.setBackgroundColor(
                UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint)
        )

        toolbarTitle.text = getString(R.string.events_public_agenda_speaker)
        toolbarTitle.setTextColor(
                UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle)
        )

        toolbar.setNavigationIcon(R.drawable.common_bar_arrow_back)
        toolbar.navigationIcon?.setTint(
                UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))

        toolbar.setNavigationOnClickListener { onBackPressed() }

        swipe_root.setColorSchemeColors(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.tabbarTextActive))
        // Each pull calls getModel with false. onUpdateView clears the spinner when data arrives.
        swipe_root.setOnRefreshListener { getModel(false) }
        // Pull-to-refresh is only allowed while the app bar is fully expanded
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            swipe_root.isEnabled = verticalOffset == 0
        })

        // The button starts hidden, so its listener only matters once something makes it visible.
        imButtonUpdate.visibility = View.INVISIBLE
        imButtonUpdate.setColorFilter(
                UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.textButtonTint)
        )
        imButtonUpdate.setOnClickListenerFixDouble {
            rxBusRoot.post(RxBusEventsSpeakerUpdateAgendaList())
        }
    }

    /**
     * Returns "" rather than "0" when the extra is absent.
     */
    override fun getModelId(): String = intent.getStringExtra("SPEAKER_ID") ?: ""
    override fun onUpdateView(model: ModelSpeaker, isDb: Boolean) {

        // The spinner is cleared on every update, including ones that were not started by a pull.
        this.swipe_root.isRefreshing = false

        if (presenter.model == null) {
            mNavigator.addFragment(this, R.id.fragment, FragmentAgendaSpeakerList.get(model.id))
        }

        presenter.model = model

        imLink.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.link))
        tvSpeakerWebsite.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.link))
        tvSpeakerWebsite.setLinkTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.link))
        tvSpeakerCompany.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.companyPositionLarge))
        tvSpeakerTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.companyPositionLarge))

        tvSpeakerName.text = model.name
        tvSpeakerCompany.text = model.company
        tvSpeakerTitle.text = model.title
        tvSpeakerWebsite.text = model.website

        // Each update replaces these listeners, so they always open the links of the latest model.
        clSpeakerWebsite.setOnClickListener { view -> model.website.openUrl(view.context) }
        layoutSpeakerLinkedIn.setOnClickListener{ view -> model.linkedIn.openUrl(view.context) }
        layoutSpeakerTwitter.setOnClickListener{ view -> model.twitterUrl.openUrl(view.context) }
        tvSpeakerBio.setLinksText(model.bio).setListenerDeepLink { uri, context ->
            context.openDeepLink(uri)
        }

        // A blank title stays INVISIBLE and keeps its space. A blank bio or blank social links use
        // GONE and collapse.
        tvSpeakerTitle.visibility = if (model.title.isBlank()) View.INVISIBLE else View.VISIBLE
        clSpeakerWebsite.visibility = if (model.website.isNotBlank()) View.VISIBLE else View.INVISIBLE
        lSpeakerBio.visibility = if (model.bio.isNotBlank()) View.VISIBLE else View.GONE
        layoutSpeakerLinkedIn.visibility = if (model.linkedIn.isNotBlank()) View.VISIBLE else View.GONE
        layoutSpeakerTwitter.visibility = if (model.twitterUrl.isNotBlank()) View.VISIBLE else View.GONE
        // The contacts block stays visible while either LinkedIn or Twitter is set, even if the
        // other is hidden.
        lSpeakerContacts.visibility = if (model.linkedIn.isNotBlank() || model.twitterUrl.isNotBlank()) View.VISIBLE else View.GONE

        BaseGlide.loadUser(this, model.logo).into(ivSpeakerLogo)
    }
}

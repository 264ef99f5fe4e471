/*
 * Fills the General tab of one event from an EventView, with two presenters keyed by the event id
 * in the arguments. EventsPublicGeneralPresenter handles the banner, the schedule and follow taps
 * and the refresh state; EventsPublicGeneralUsersPresenter handles the attendee preview. The model
 * can arrive before the view exists: get stores it, and onCreateView replays it through
 * setEventView. Each later call rebuilds the action, speaker and partner rows from scratch. Row
 * taps start the matching IntentEvents screens with the event's chapter id, and a map URL adds the
 * map fragment once.
 */
package me.fenveto.core_selsatra.feature.events.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.links.openUrl
import com.selsatra.links.setLinksText
import com.selsatra.links.setListenerDeepLink
import kotlinx.android.synthetic.main.fragment_events_general.view.*
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.data.local.models.events.eventView.EventView
import me.fenveto.core_selsatra.feature.events.presenters.EventsPublicGeneralPresenter
import me.fenveto.core_selsatra.feature.events.presenters.EventsPublicGeneralUsersPresenter
import me.fenveto.core_selsatra.kotlin._base.BaseAdapterBanner
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._base.initView
import me.fenveto.core_selsatra.kotlin._extensions.onBindView
import me.fenveto.core_selsatra.kotlin._extensions.openDeepLink
import me.fenveto.core_selsatra.kotlin._intents.IntentEvents
import me.fenveto.core_selsatra.kotlin._utils.HelperDate
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelBanner
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventUser
import me.fenveto.core_selsatra.kotlin.events.ui.ViewEventPublicGeneral
import me.fenveto.core_selsatra.kotlin.events.ui.ViewEventPublicGeneralUsers

/**
 * The event's General tab: banner, image, dates, address, description, my-schedule and follow
 * toggles, the event's actions (link and file lists, links), speakers, partner groups, the
 * attendee preview and the map.
 */
class EventsPublicGeneralFragment : BaseFragmentKt(R.layout.fragment_events_general), ViewEventPublicGeneral, ViewEventPublicGeneralUsers {

    /**
     * Set by the presenter binder from providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: EventsPublicGeneralPresenter

    /**
     * Set by the presenter binder from provideUsersPresenter; it also supplies the attendee total
     * shown in setAdapterItems.
     */
    @InjectPresenter
    lateinit var usersPresenter: EventsPublicGeneralUsersPresenter

    /**
     * The last model given, kept so onCreateView can show a model that arrived before the view. It
     * is a plain field, so it is lost when the fragment is recreated from its arguments.
     */
    private var eventView: EventView? = null

    @ProvidePresenter
    override fun providePresenter() = EventsPublicGeneralPresenter()

    /**
     * A missing id argument becomes orEmpty's value.
     */
    @ProvidePresenter
    fun provideUsersPresenter() = EventsPublicGeneralUsersPresenter(requireArguments().getString("EVENTS_EVENT_ID").orEmpty())

    override fun onCreateView(savedInstanceState: Bundle?) {
        // eventId must be set before updateBanner, which belongs to the same presenter.
        presenter.eventId = requireArguments().getString("EVENTS_EVENT_ID")
        presenter.updateBanner()
        // Shows a model stored by get or by an earlier setEventView call.
        eventView?.let { setEventView(it, true) }
    }

    fun setEventView(model: EventView, isDb: Boolean) {
        eventView = model
        // Before the view exists, the model is only stored for onCreateView.
        if (contentView == null) return
        initView {
            BaseGlide.loadImage(context, model.eventImage).into(ivEventImage)
            tvEventTitle.text = model.eventTitle
            tvEventDate.text = HelperDate.getDateEventFormat(model.eventStart, model.eventEnd, model.eventTimeZone?.getTimezoneUtc())
            tvEventAddress.text = model.fullAddress
            // Links in the description open through openDeepLink.
            tvEventDescription.setLinksText(model.eventDescription).setListenerDeepLink { uri, context -> context.openDeepLink(uri) }
            changeStateBtnSchedule(model.isSchedule)
            changeStateBtnFollow(model.isFollow)
            btnSchedule.setOnClickListener { presenter.sendSchedule(model) }
            btnFollow.setOnClickListener { presenter.sendFollow(model) }
            // The register row is hidden when the event has no register link.
            tvRegister.visibility = if (model.eventRegisterLink.isEmpty()) View.GONE else View.VISIBLE
            tvRegister.setOnClickListener { model.eventRegisterLink.openUrl(it.context) }
            // Cleared first so that repeated calls do not stack duplicate rows.
            llActions.removeAllViews()
            model.actions.forEach { action ->
                llActions.addView(row(action.actionName.ifEmpty { action.buttonTitle }) {
                    // linkList and fileList open in-app lists for that action; any other type
                    // opens actionValue as a URL.
                    when (action.actionType) {
                        "linkList" -> startActivity(IntentEvents.stListEventLinks(it.context, action.actionId, action.actionName, model.eventChapterId))
                        "fileList" -> startActivity(IntentEvents.stListEventFiles(it.context, action.actionId, action.actionName, model.eventChapterId))
                        else -> action.actionValue.openUrl(it.context)
                    }
                })
            }
            llSpeakers.removeAllViews()
            // All speakers share one row with their names joined by ", ", so two speakers show as
            // "A, B"; the tap opens the full speaker list.
            if (model.speakers.isNotEmpty()) llSpeakers.addView(row(model.speakers.joinToString { it.speakerName }) {
                startActivity(IntentEvents.stListEventSpeaker(it.context, model.eventId, model.eventChapterId))
            })
            llPartners.removeAllViews()
            model.partnerGroups.forEach { group ->
                llPartners.addView(row(group.groupName) { startActivity(IntentEvents.stListPartner(it.context, group.groupId, group.groupName, model.eventChapterId)) })
            }
            tvAttendees.setOnClickListener { startActivity(IntentEvents.stListEventUsers(it.context, model.eventId, model.eventTitle, model.eventChapterId)) }
            // The map is added only when no fragment is in flMap yet, so later models neither
            // replace it nor remove it.
            if (model.eventMap.isNotEmpty() && childFragmentManager.findFragmentById(R.id.flMap) == null)
                childFragmentManager.beginTransaction().replace(R.id.flMap, EventsPublicGeneralMapFragment.newInstance(model.eventMap)).commit()
        }
    }

    /**
     * A plain tappable text row with 12 px of padding above and below.
     */
    private fun row(text: String, click: (View) -> Unit) = TextView(context).apply { this.text = text; setPadding(0, 12, 0, 12); setOnClickListener(click) }

    override fun stateRefreshingView(state: Boolean) {
        // The refresh state is handed on to the main presenter, not drawn here.
        presenter.setRefreshing(state)
    }

    /**
     * Replaces any earlier banner with a newly inflated item_banner.
     */
    override fun setBanner(banner: ModelBanner) = initView {
        flBanner.removeAllViews()
        flBanner.addView(LayoutInflater.from(context).inflate(R.layout.item_banner, flBanner, false).also { BaseAdapterBanner.onBindView(it, banner) })
    }

    override fun changeStateBtnSchedule(state: Boolean) = initView {
        // While the event is in the schedule, the button offers to remove it.
        btnSchedule.setText(if (state) R.string.events_btn_schedule_del else R.string.events_btn_schedule)
    }

    override fun changeStateBtnFollow(state: Boolean) = initView {
        btnFollow.setText(if (state) R.string.events_btn_unfollow else R.string.events_btn_follow)
    }

    /** The first attendees, and the total on the header (a tap opens them all). */
    override fun setAdapterItems(items: List<ModelEventUser>) = initView {
        // Shows the larger of the presenter's total and the rows received, so a total of 0 with 3
        // rows reads 3.
        tvAttendees.text = getString(R.string.events_general_attendees, maxOf(usersPresenter.totalUserCount, items.size))
        llAttendees.removeAllViews()
        // Shows at most 5 names; tapping one of them does nothing.
        items.take(5).forEach { llAttendees.addView(row(it.visibleUsername) {}) }
    }

    companion object {
        @JvmStatic
        fun get(model: EventView) = EventsPublicGeneralFragment().apply {
            eventView = model
            arguments = bundleOf("EVENTS_EVENT_ID" to model.eventId)
        }
    }
}

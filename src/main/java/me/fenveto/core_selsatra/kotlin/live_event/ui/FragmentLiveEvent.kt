/*
 * Shows a live-event screen with two lists: a full-width list of the event's live items, filled
 * once from a model, and a filterable list of agenda sessions that the presenter reloads.
 * newInstance stores a menu title and an optional event id in the arguments. onCreateView styles
 * the toolbar and passes that id to the presenter, and onViewCreated colors the controls and
 * attaches the top adapter. When initLiveEvent receives a model, it wires the buttons, the bottom
 * list and the filter, then calls updateList; sessions come back through setAdapterItems or
 * addAdapterItems. Swipe-to-refresh and the progress state share the swipe view's refreshing flag.
 */
package me.fenveto.core_selsatra.kotlin.live_event.ui

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.links.components.DeepLinking

import io.erva.celladapter.x.CellAdapter

import kotlinx.android.synthetic.main.fragment_live_event.*
import kotlinx.android.synthetic.main.fragment_live_event.view.*

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._intents.IntentEvents
import me.fenveto.core_selsatra.kotlin._intents.IntentOpenDeepLink
import me.fenveto.core_selsatra.kotlin._intents.view
import me.fenveto.core_selsatra.kotlin._intents.viewAgenda
import me.fenveto.core_selsatra.kotlin._intents.viewNotMyAgenda
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgenda
import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ModelLiveEventList
import me.fenveto.core_selsatra.kotlin.other.utils.diffutil.DeviceUtils

class FragmentLiveEvent : BaseFragmentKt(R.layout.fragment_live_event), ViewLiveEvent {

    @InjectPresenter
    lateinit var presenter: PresenterLiveEvent

    /**
     * topAdapter holds agenda session cells for recyclerView; bottomAdapter holds the selected
     * event's live items for bottomLiveEventsRecyclerView.
     */
    private val topAdapter = CellAdapter()
    private val bottomAdapter = CellAdapter()


    @ProvidePresenter
    override fun providePresenter(): PresenterLiveEvent {
        return PresenterLiveEvent()
    }

    companion object {

        /**
         * These argument keys must match the ones read in onCreateView; selectEvent may be null,
         * and that null then reaches presenter.setSelectEvent.
         */
        fun newInstance(nameMenu: String, selectEvent: String?): FragmentLiveEvent {
            val args = bundleOf("LIVE_EVENT_NAME_MENU" to nameMenu,
                                "LIVE_EVENT_ID_MENU" to selectEvent)

            val fragment = FragmentLiveEvent()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        initView {
            // ModelConfigColor.configColor may be null, and then the safe-call chain passes null
            // into UtilsColor.parseColorConfig for every color here.
            toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarTint))
            toolbarTitle.text = arguments?.getString("LIVE_EVENT_NAME_MENU")
            toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navbarTitle))

            toolbar.setNavigationIcon(R.drawable.common_bar_menu_white)
            toolbar.navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarIconTint))
            toolbar.setNavigationOnClickListener {
                openMenuMain()
            }

            ivAction1.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarIconTint))

            // Hands the optional event id stored by newInstance to the presenter.
            presenter.setSelectEvent(arguments?.getString("LIVE_EVENT_ID_MENU"))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        allSessionsButton.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.link))
        filterChips.setColorList(ModelConfigColor.configColor?.chipsSelectedBackground,
                                 ModelConfigColor.configColor?.chipsNormalBackground,
                                 UtilsColor.parseColorConfig(ModelConfigColor.configColor?.chipTextSelected),
                                 UtilsColor.parseColorConfig(ModelConfigColor.configColor?.chipTextNormal))
        // The top adapter is attached before any data arrives, so setAdapterItems can fill it
        // later; the bottom adapter waits for initLiveEvent because its click handler needs that
        // model's chapterId and eventMap.
        initTopAdapter()
        swipe.setOnRefreshListener {
            presenter.updateList()
        }
    }

    /**
     * While loading, the action icon is hidden and the swipe spinner is shown; when loading ends,
     * the reverse.
     */
    override fun stateProgressBar(state: Boolean) {
        ivAction1.isVisible = !state
        stateRefreshingView(state)
    }

    override fun initLiveEvent(model: ModelLiveEventList) {
        // Both click listeners capture model.id, so they open screens for this model's event until
        // initLiveEvent runs again.
        allSessionsButton.isVisible = true
        allSessionsButton.setOnClickListener {
            startActivity(IntentEvents.viewNotMyAgenda(requireActivity(), model.id))
        }
        ivAction1.setOnClickListener {
            startActivity(IntentEvents.view(requireActivity(), model.id))
        }

        initBottomAdapter(model)

        filterChips.initFilter(null, presenter)

        // Loads sessions only after the filter has been given the presenter.
        presenter.updateList()
    }

    private fun initTopAdapter() {
        topAdapter.cell(CellTopLiveEvent::class) {
            item(CellTopLiveEvent.Model::class)
            listener(object : CellTopLiveEvent.OnAgendaClickListener {
                override fun onAgendaClicked(item: CellTopLiveEvent.Model) {
                    requireActivity().startActivity(IntentEvents.viewAgenda(requireActivity(), item.modelAgenda.id))
                }
            })
        }
        recyclerView.adapter = topAdapter
    }

    private fun initBottomAdapter(model: ModelLiveEventList) {
        bottomAdapter.cell(CellBottomLiveEvent::class) {
            item(CellBottomLiveEvent.Model::class)
            listener(object : CellBottomLiveEvent.OnLiveEventClickListener {
                override fun onItemClicked(item: CellBottomLiveEvent.Model) {
                    // The analytics event pairs the tapped item's title and position with the
                    // chapterId of the model captured when this adapter was set up.
                    AnalyticsEvents.get().eventLiveEventsClickTitle(item.liveEvent.title, item.liveEvent.position, model.chapterId)
                    val intent = IntentOpenDeepLink.getIntent(requireActivity(), DeepLinking.getUri(item.liveEvent.url),
                                                              item.liveEvent.title, model.eventMap)
                    // The deep-link intent can be null, and then the tap only logs the analytics
                    // event.
                    if (intent != null) {
                        startActivity(intent)
                    }
                }
            })
        }
        val manager = GridLayoutManager(requireContext(), 2)
        // Every item spans the full row
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 2
            }
        }
        bottomLiveEventsRecyclerView.layoutManager = manager
        bottomLiveEventsRecyclerView.adapter = bottomAdapter
        // Clearing before adding means repeated initLiveEvent calls replace the items instead of
        // appending them; notifyDataSetChanged then redraws the whole list.
        bottomAdapter.clear()
        bottomAdapter.addItems(model.live.map { CellBottomLiveEvent.Model(it) })
        bottomAdapter.notifyDataSetChanged()
    }

    override fun setAdapterItems(items: List<Any>)
    {
        // Only ModelAgenda entries are wrapped as cells, and entries of other types are dropped.
        val newList = items.filterIsInstance<ModelAgenda>().map { CellTopLiveEvent.Model(it) }
        DeviceUtils.setItemsToAdapter(newList, topAdapter)
        // The empty message depends on the filter: one text when the upcoming filter is on,
        // another for no active sessions.
        noFound.setText(if (filterChips.isuUpcomingFilterEnable()) getString(R.string.there_are_no_sessions)
                        else getString(R.string.currently_no_active_sessions_live_event))
        // Visibility is tested on the raw items before filtering.
        noFound.isVisible = items.isEmpty()
    }

    override fun addAdapterItems(items: List<Any>)
    {
        // Unwraps the agenda models already shown, appends the new items and rebuilds every cell.
        // For example, 10 shown plus 5 new gives 15 cells. Duplicates are kept.
        val newList = mutableListOf<Any>().apply { addAll(topAdapter.items.filterIsInstance<CellTopLiveEvent.Model>().map { it.modelAgenda }) }.apply { addAll(items) }
        val cellItems = newList.filterIsInstance<ModelAgenda>().map { CellTopLiveEvent.Model(it) }
        DeviceUtils.setItemsToAdapter(cellItems, topAdapter)
    }

    /**
     * changeFilter, enableAll and disableAll do nothing in this view.
     */
    override fun changeFilter(type: String, list: ArrayList<String>) {}
    override fun stateRefreshingView(state: Boolean) {swipe.isRefreshing = state}

    override fun enableAll() {}
    override fun disableAll() {}

}

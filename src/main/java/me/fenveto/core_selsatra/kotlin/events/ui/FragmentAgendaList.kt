/*
 * Shows an event's agenda as a scrolling list, with the presenter loading, searching and filtering
 * and this fragment applying what it gets back to the RecyclerView, swipe-refresh spinner and
 * filter chips. The factory in the companion stores the event data as arguments, and
 * providePresenter reads them back when the MVP library asks for a presenter. onCreateView sets up
 * the adapter and colours, then onViewCreated wires the listeners and starts the first load. Text
 * and voice search are wired only when the list is not "my agenda"; a voice result comes back
 * through onResult and is fed into the search view.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import br.com.mauker.materialsearchview.MaterialSearchView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.module.utils._extensions.getViewContent

import kotlinx.android.synthetic.main.fragment_agenda_list.view.*

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._base.initView
import me.fenveto.core_selsatra.kotlin._extensions.openSearchCustom
import me.fenveto.core_selsatra.kotlin._extensions.searchMaterialSearchView
import me.fenveto.core_selsatra.kotlin._extensions.getIntentSpeech
import me.fenveto.core_selsatra.kotlin._extensions.setOnQueryTextListener
import me.fenveto.core_selsatra.kotlin._extensions.setDividerItemDecoration
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

class FragmentAgendaList : BaseFragmentKt(R.layout.fragment_agenda_list), ViewAgendaList {

    @InjectPresenter
    lateinit var presenter: PresenterAgendaList

    /**
     * Looked up in the activity's content in onViewCreated; until then it is null, so the safe
     * calls in closeSearch and ivSearchViewClicked do nothing.
     */
    private var searchView: MaterialSearchView? = null

    @ProvidePresenter
    override fun providePresenter (): PresenterAgendaList {
        // Without any arguments bundle the fallback below gives an empty id, but a bundle missing
        // only the id key gives "0", so the two cases reach the presenter with different ids.
        arguments?.let {
            return PresenterAgendaList(
                it.getString ("EVENTS_EVENT_ID") ?: "0",
                it.getString ("EVENTS_EVENT_TITLE") ?: "",
                it.getBoolean ("EVENTS_EVENT_AGENDA_IS_MY", false),
                it.getInt ("EVENTS_EVENT_START", 0),
                it.getInt ("EVENTS_EVENT_END", 0)
            )
        }
        return PresenterAgendaList("", "", false, 0, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The search icon lives in the activity's toolbar, not in this fragment's layout, so it is
        // found through the activity and may be absent.
        activity?.findViewById<View>(com.selsatra.elfa.R.id.ivAction1)?.setOnClickListener { ivSearchViewClicked() }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener { presenter.updateList() }
        searchView = requireActivity().getViewContent().searchMaterialSearchView()
        // In "my agenda" mode neither query nor voice listener is set, so search does nothing
        // there.
        if(!presenter.isMyAgenda())  {
            searchView?.setOnQueryTextListener { s ->
                activity?.runOnUiThread {
                    presenter.updateSearch(s)
                    UIUtil.hideKeyboard(activity)
                }
            }
            // 42 is the request code of the voice search result
            searchView?.setOnVoiceClickedListener {
                mNavigator.startActivityForResultFragment(this, this.searchView!!.getIntentSpeech(), 42)
            }
        }
        // The first load starts only after the refresh and search listeners are in place.
        presenter.updateList()
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent) {
        // Only a successful voice result in search mode is handled here; every other request is
        // passed on to the superclass.
        if (requestCode == 42 && resultCode == Activity.RESULT_OK && !presenter.isMyAgenda()) {
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (result != null && result.isNotEmpty()) {
                // Only the first recognition hypothesis is used; setQuery with submit set to true
                // fires the query listener, so a spoken phrase runs presenter.updateSearch just as
                // typed text would.
                if (result[0].isNotEmpty()) {
                    searchView?.setQuery(result[0], true)
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        initView {
            recyclerView.layoutManager = LinearLayoutManager(context)
            // The adapter gets the event title from the presenter, so the presenter must already
            // exist when this runs.
            recyclerView.adapter = AdapterAgendaList(presenter.getEventTitle(), R.layout.item_events_agenda, this@FragmentAgendaList)
            recyclerView.setDividerItemDecoration()
            swipe.setColorSchemeColors(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.tabbarTextActive))
            if(!presenter.isMyAgenda()) {
                filterChips.setColorList(ModelConfigColor.getConfigColor()?.chipsSelectedBackground,
                    ModelConfigColor.getConfigColor()?.chipsNormalBackground,
                    UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.chipTextSelected),
                    UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.chipTextNormal)
                )
                // Chip colours are set and the track check runs only outside "my agenda" mode.
                presenter.checkTracksListIsEmpty()
            }
        }
    }

    override fun initSearch() {

    }

    override fun closeSearch() {
        searchView?.closeSearch()
    }

    override fun ivSearchViewClicked() {
        searchView?.openSearchCustom()
    }

    /**
     * This and the other list methods cast the adapter to BaseAdapter, so they depend on the
     * adapter set in onCreateView being one.
     */
    override fun updateItem(model: Any) {
        (requireView().recyclerView.adapter as BaseAdapter).updateItem(model)
    }

    override fun initFilterChips(isTracksAvailable: Boolean) {
        requireView().filterChips.initFilter(presenter, isTracksAvailable)
    }

    override fun stateRefreshingView(state: Boolean) {
        requireView().swipe.isRefreshing = state
    }

    override fun setAdapterItems(items: List<Any>) {
        // An empty list shows the no-results view; after any replacement the list scrolls back to
        // the top.
        requireView().noFound.setVisibilityNoFound(items.isEmpty())
        (requireView().recyclerView.adapter as BaseAdapter).setItems(items)
        requireView().recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Appending does not touch the no-results view or the scroll position.
     */
    override fun addAdapterItems(items: List<Any>) {
        (requireView().recyclerView.adapter as BaseAdapter).addItems(items)
    }

    override fun changeFilter(type: String, list: ArrayList<String>) {
        requireView().filterChips.changeFilter(type, list)
    }

    override fun enableAll() {
        requireView().filterChips.enableAll()
    }

    override fun disableAll() {
        requireView().filterChips.disableAll()
    }

    companion object {

        /**
         * The keys written here must match the ones providePresenter reads; for example, get("7",
         * "Day 1", false, 0, 0) makes a presenter with id "7".
         */
        @JvmStatic
        fun get(eventId: String, eventTitle: String, isMyAgenda: Boolean, eventStart: Int, eventEnd: Int): FragmentAgendaList {
            return FragmentAgendaList().apply {
                arguments = Bundle().apply {
                    putString ("EVENTS_EVENT_ID", eventId)
                    putString ("EVENTS_EVENT_TITLE", eventTitle)
                    putBoolean ("EVENTS_EVENT_AGENDA_IS_MY", isMyAgenda)
                    putInt ("EVENTS_EVENT_START", eventStart)
                    putInt ("EVENTS_EVENT_END", eventEnd)
                }
            }
        }
    }



}

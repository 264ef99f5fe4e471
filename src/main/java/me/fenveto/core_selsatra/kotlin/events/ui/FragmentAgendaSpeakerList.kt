/*
 * Lists a speaker's agenda sessions in a RecyclerView with pull to refresh. get packs the speaker
 * id and type into the arguments, and providePresenter reads them back for
 * PresenterAgendaSpeakerList. The presenter pushes rows through setAdapterItems, addAdapterItems
 * and updateItem; the filter and search members of ViewAgendaList do nothing here, since the
 * filter chips are hidden.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import kotlinx.android.synthetic.main.fragment_agenda_list.view.*
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._base.initView

/** A speaker's sessions: upcoming, or past ([get] with "past"). */
class FragmentAgendaSpeakerList : BaseFragmentKt(R.layout.fragment_agenda_list), ViewAgendaList {

    @InjectPresenter
    lateinit var presenter: PresenterAgendaSpeakerList

    @ProvidePresenter
    override fun providePresenter() = PresenterAgendaSpeakerList(requireArguments().getString("SPEAKER_ID").orEmpty(), requireArguments().getString("SPEAKER_AGENDA_TYPE").orEmpty())

    override fun onCreateView(savedInstanceState: Bundle?) = initView {
        filterChips.visibility = View.GONE
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = AdapterAgendaList("", R.layout.item_events_agenda, this@FragmentAgendaSpeakerList)
        // A pull reloads from page 1.
        swipe.setOnRefreshListener { presenter.updateList() }
    }

    override fun stateRefreshingView(state: Boolean) {
        // requireView throws IllegalStateException if this runs while the fragment has no view.
        requireView().swipe.isRefreshing = state
    }

    override fun setAdapterItems(items: List<Any>) {
        // The empty placeholder depends only on the replacing call, so an empty first page shows
        // it.
        requireView().noFound.setVisibilityNoFound(items.isEmpty())
        (requireView().recyclerView.adapter as BaseAdapter).setItems(items)
    }

    /**
     * Later pages append without touching the empty placeholder.
     */
    override fun addAdapterItems(items: List<Any>) {
        (requireView().recyclerView.adapter as BaseAdapter).addItems(items)
    }

    override fun updateItem(model: Any) {
        (requireView().recyclerView.adapter as BaseAdapter).updateItem(model)
    }

    /**
     * The search and filter callbacks are deliberately empty, because this list has neither.
     */
    override fun initSearch() {}
    override fun closeSearch() {}
    override fun ivSearchViewClicked() {}
    override fun initFilterChips(isTracksAvailable: Boolean) {}
    override fun changeFilter(type: String, list: ArrayList<String>) {}
    override fun enableAll() {}
    override fun disableAll() {}

    companion object {
        /**
         * The type defaults to "future"; passing "past" gives the past sessions.
         */
        fun get(speakerId: String, type: String = "future") = FragmentAgendaSpeakerList().apply {
            arguments = bundleOf("SPEAKER_ID" to speakerId, "SPEAKER_AGENDA_TYPE" to type)
        }
    }
}

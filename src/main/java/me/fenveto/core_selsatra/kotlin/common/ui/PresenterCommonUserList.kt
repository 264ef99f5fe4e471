/*
 * Loads the people tied to a post or an event one page at a time and hands them to the view as
 * IMember rows. updateListPage picks the data source, wraps each result in MemberRow or
 * EventUserRow, replaces the list on page 1 and appends to it after that. The search text is kept
 * between calls, so later pages use the same filter until updateSearch changes it and reloads from
 * page 1.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.ThreadSchedulers
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._interfaces.IMember
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventUser
import io.reactivex.Single
import retrofit2.HttpException

/** The members of [modelId] by [query]: who liked the post (TYPE_NEWS) or attend the event (TYPE_EVENT), page by page, with search. */
@InjectViewState
@AutoInjectAppComponent
class PresenterCommonUserList(private val modelId: String, val query: String, val type: String) : BasePresenterKt<ViewCommonUserList>() {

    /**
     * Null until updateSearch sets it; it is sent unchanged with every page request.
     */
    private var search: String? = null

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    /**
     * Each attach reloads from page 1.
     */
    override fun onViewAttach() = updateList()

    fun updateList() = updateListPage(1)

    fun updateSearch(query: String?) {
        search = query
        updateList()
    }

    fun updateListPage(page: Int) {
        viewState.stateRefreshingView(true)
        // The choice rests on [query], not [type]: only QUERY_TYPE_EVENT reads event attendees,
        // and any other value reads the likes of a post.
        val rows: Single<List<IMember>> = if (query == ActivityCommonUserList.QUERY_TYPE_EVENT)
            dataManager.events.getEventUsers(modelId, search, page).map { list -> list.map { EventUserRow(it) } }
        else dataManager.news.getListLikes(modelId, search, page).map { list -> list.map { MemberRow(it) } }
        // doFinally hides the refresh on success and on error. An HttpException is dropped
        // quietly; any other error is posted on the bus as RxBusShowMessageError.
        addToUndisposable(rows
            .compose(ThreadSchedulers.singleSchedulers())
            .doFinally { viewState.stateRefreshingView(false) }
            .subscribe({ if (page == 1) viewState.setAdapterItems(it) else viewState.addAdapterItems(it) },
                { if (it !is HttpException) mRxBus.post(RxBusShowMessageError(it)) }))
    }

    /** A member as a row of the list. */
    private class MemberRow(private val member: ModelMember) : IMember {
        override fun getId() = member.id
        override fun getAvatar() = member.logo
        override fun getName() = member.visibleUsername
        override fun getUserName() = member.visibleUsername
        /**
         * The profile rows shift by one: row one shows the member's second row, and row two shows
         * the third.
         */
        override fun getOneProfileRow() = member.secondProfileRow
        override fun getTwoProfileRow() = member.thirdProfileRow
        override fun getAddressProfileRow() = member.locationProfileRow
        override fun isGuest() = member.isGuest
    }

    /** An attendee of an event as a row of the list. */
    private class EventUserRow(private val user: ModelEventUser) : IMember {
        override fun getId() = user.id
        override fun getAvatar() = user.logo
        override fun getName() = user.visibleUsername
        override fun getUserName() = user.visibleUsername
        override fun getOneProfileRow() = user.secondProfileRow
        /**
         * Attendees carry only one extra profile row, so row two and the address stay null and no
         * attendee counts as a guest.
         */
        override fun getTwoProfileRow(): String? = null
        override fun getAddressProfileRow(): String? = null
        override fun isGuest() = false
    }
}

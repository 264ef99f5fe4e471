/*
 * Adapts the generic picker screen and its presenter to each picker type, keyed by the presenter's
 * type string. On the activity side it derives the adapter mode (click, check or radio), the title
 * and whether search is offered. On the presenter side it loads rows from the data manager's
 * services or from fixed lists. Before the result leaves, it writes the picked titles into params
 * and, for chapter pickers, refills the shared chapter filter lists in StaticVariable. updateList
 * keeps one loading subscription in listLoad and switches the view's refreshing state around it.
 */
package me.fenveto.core_selsatra.kotlin.common.utils

import com.selsatra.base.BaseModel
import com.selsatra.gen_models.ExI
import com.selsatra.gen_models.isHiddenSubgroup
import com.selsatra.gen_models.isMember
import com.selsatra.module.utils._base.ThreadSchedulers
import io.reactivex.Single
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCommonSelect
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.common.ui.ADAPTER_COMMON_SELECT_TYPE_CHECK
import me.fenveto.core_selsatra.kotlin.common.ui.ADAPTER_COMMON_SELECT_TYPE_CLICK
import me.fenveto.core_selsatra.kotlin.common.ui.ADAPTER_COMMON_SELECT_TYPE_RADIO
import me.fenveto.core_selsatra.kotlin.common.ui.ActivityCommonSelect
import me.fenveto.core_selsatra.kotlin.common.ui.FiltersList
import me.fenveto.core_selsatra.kotlin.common.ui.PresenterCommonSelect
import me.fenveto.core_selsatra.kotlin.events.data_events.getCategories
import me.fenveto.core_selsatra.kotlin.events.data_events.getTracks
import me.fenveto.core_selsatra.kotlin.settings.ui.ActivityNotification
import retrofit2.HttpException

/** Distances (miles) offered by the near-me filter. */
private val NEAR_ME_MILES = listOf("5", "10", "25", "50", "100")

/**
 * True for every member type, since each name begins with ADAPTER_COMMON_USER (for example
 * ADAPTER_COMMON_USER_NOTE). isSearch uses it, so all member types get the search icon.
 */
private val PresenterCommonSelect.isUsers get() = type.startsWith("ADAPTER_COMMON_USER")

fun ActivityCommonSelect.getType(): String = presenter.type

/**
 * Only the notes type picks a member with a single click. The listed multi-select types get
 * checkboxes, and every other type, such as ADAPTER_COMMON_NEAR_ME, gets radio buttons.
 */
fun ActivityCommonSelect.getTypeAdapter(): Int = when (getType()) {
    "ADAPTER_COMMON_USER_NOTE" -> ADAPTER_COMMON_SELECT_TYPE_CLICK
    "ADAPTER_COMMON_USER", "ADAPTER_COMMON_USER_NOT_BLOCK", "ADAPTER_COMMON_CHAPTER", "ADAPTER_COMMON_CHAPTER_CATEGORY",
    "ADAPTER_COMMON_AGENDA_TRACK" -> ADAPTER_COMMON_SELECT_TYPE_CHECK
    else -> ADAPTER_COMMON_SELECT_TYPE_RADIO
}

/**
 * A non-empty custom title set on the presenter wins. Otherwise the title string is chosen by
 * type, with the users title as the fallback for every type not listed.
 */
fun ActivityCommonSelect.getTypeTitle(): String = presenter.customTitle.ifEmpty {
    getString(when (getType()) {
        "ADAPTER_COMMON_CHAPTER", "ADAPTER_COMMON_CHAPTER_VALUE", "ADAPTER_COMMON_CHAPTER_CATEGORY" -> R.string.common_select_title_chapters
        "ADAPTER_COMMON_NEAR_ME" -> R.string.common_select_title_near_me
        "ADAPTER_COMMON_FORUM_CATEGORY", "ADAPTER_COMMON_EVENT_CATEGORY" -> R.string.common_select_title_category
        "ADAPTER_COMMON_AGENDA_TRACK" -> R.string.common_select_title_track
        "ADAPTER_COMMON_NOTIFICATION_SETTINGS" -> R.string.common_select_title_value
        "ADAPTER_ADAPTER_HL_COMMUNITY" -> R.string.common_select_title_community
        else -> R.string.common_select_title_users
    })
}

/** Lists the server searches (members, forum categories, communities) have a search icon. */
fun ActivityCommonSelect.isSearch(): Boolean = presenter.isCustomSearchable || presenter.isUsers ||
        getType() == "ADAPTER_COMMON_FORUM_CATEGORY" || getType() == "ADAPTER_ADAPTER_HL_COMMUNITY"

/**
 * Before the result goes out: the picked rows' titles go to params["title"] (a form shows them), and
 * picked chapters become the chapter filter's.
 */
fun PresenterCommonSelect.beforeSelect(items: List<Any>) {
    // Members contribute their visible username. Every other row is cast to ModelCommonSelect, so
    // any other kind of row throws. Two rows titled A and B give "A, B".
    params.put("title", items.joinToString(", ") { (it as? ModelMember)?.visibleUsername ?: (it as ModelCommonSelect).modelTitle })
    // The id comes from BaseModel when the row is one, otherwise from ExI.getModelId. A row that
    // yields neither gets "0".
    val ids = items.map { (it as? BaseModel)?.modelId ?: ExI.getModelId(it) ?: "0" }
    // Only the two chapter types replace the contents of a shared filter list with the picked ids;
    // other types leave those lists as they are.
    when (type) {
        "ADAPTER_COMMON_CHAPTER" -> StaticVariable.FILTER_CHAPTER_ITEMS.apply { clear(); addAll(ids) }
        "ADAPTER_COMMON_CHAPTER_CATEGORY" -> StaticVariable.FILTER_CHAPTER_CATEGORY_ITEMS.apply { clear(); addAll(ids) }
    }
}

/** Page [page] of the rows of the picker's type: page 1 replaces the rows, later pages add to them; the services show a failure. */
fun PresenterCommonSelect.updateList(page: Int) {
    // Each type chooses its source. Member types query the server with filters, chapters, search
    // and an optional near_me query part. Forum categories and joined communities are mapped to
    // ModelCommonSelect rows. Tracks and event categories load only page 1 and answer later pages
    // with an empty list. Every remaining type is built locally on page 1: the mile distances, the
    // notification values, or the current member's chapters without hidden subgroups.
    val single: Single<out List<Any>> = when (type) {
        "ADAPTER_COMMON_USER", "ADAPTER_COMMON_USER_NOT_BLOCK", "ADAPTER_COMMON_USER_NOT_BLOCK_RADIO", "ADAPTER_COMMON_USER_NOTE" ->
            dataManager.members.getListMembers(filters, chapters, search, page, false,
                filters[FiltersList.FILTER_MEMBERS_LIST_NEAR_ME]?.let { "&near_me=$it" })
        "ADAPTER_COMMON_FORUM_CATEGORY" -> dataManager.forum.getListCategoryPosts(search ?: "", listOf(), page, null)
            .map { list -> list.map { ModelCommonSelect(it.id, it.name) } }
        "ADAPTER_ADAPTER_HL_COMMUNITY" -> dataManager.hl.getCommunities(search ?: "", page)
            .map { list -> list.filter { it.isMember() }.map { ModelCommonSelect(it.id, it.communityName) } }
        "ADAPTER_COMMON_AGENDA_TRACK" -> if (page > 1) Single.just(listOf()) else dataManager.events.getTracks(params.optString("eventId"))
            .map { list -> list.map { ModelCommonSelect(it, it) } }
        "ADAPTER_COMMON_EVENT_CATEGORY" -> if (page > 1) Single.just(listOf()) else dataManager.events.getCategories()
        else -> Single.just(if (page > 1) listOf() else when (type) {
            "ADAPTER_COMMON_NEAR_ME" -> NEAR_ME_MILES.map { ModelCommonSelect(it, mContext.getString(R.string.common_select_near_me_miles, it)) }
            "ADAPTER_COMMON_NOTIFICATION_SETTINGS" -> ActivityNotification.SETTINGS_NOTIFICATION_SELECT_VALUES.map { ModelCommonSelect(it.value, it.name) }
            else -> ModelMember.me?.chapters.orEmpty().filterNot { it.isHiddenSubgroup() }.map { ModelCommonSelect(it.id, it.name) }
        })
    }
    // a new first page (another query or filter) replaces the one still loading, which would show over it
    if (page == 1) listLoad?.dispose()
    // Refreshing turns on for every page. doFinally turns it off when the request succeeds, fails
    // or is disposed.
    viewState.stateRefreshingView(true)
    // Only the newest subscription is kept in listLoad, so a later page never cancels an earlier
    // one, while a first page does. Failures that are not HttpException are posted on the bus as
    // an error message.
    listLoad = single.compose(ThreadSchedulers.singleSchedulers())
        .doFinally { viewState.stateRefreshingView(false) }
        .subscribe({ items ->
            if (page == 1) viewState.setAdapterItems(items) else viewState.addAdapterItems(items)
            // For the NOT_BLOCK types, each row is cast to ModelMember. Rows whose member id the
            // preferences report as banned are then disabled in the adapter.
            if (type.contains("NOT_BLOCK")) viewState.addDisable(items.map { (it as ModelMember).id }.filter { preferences.memberIsBan(it) })
        }, { if (it !is HttpException) mRxBus.post(RxBusShowMessageError(it)) }).also { addToUndisposable(it) }
}

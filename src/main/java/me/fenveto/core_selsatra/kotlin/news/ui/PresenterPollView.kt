/*
 * Loads one poll and shows it as a one-item list, with the refresh indicator on while the request
 * runs.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.ThreadSchedulers
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable

/** The poll [pollId] on its own screen (opened from a link, [deeplinkClicked]); a poll that can't be loaded closes it. */
@InjectViewState
@AutoInjectAppComponent
class PresenterPollView(
    val pollId: String,
    val enableAllComment: Boolean,
    val enableLikesButton: Boolean,
    val displayViews: Boolean,
    val displayLikes: Boolean,
    val displayCommentsCount: Boolean,
    val deeplinkClicked: Boolean
) : BasePresenterKt<ViewPollView>(), NewsActions {

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    /**
     * Every attach loads the poll again.
     */
    override fun onViewAttach() = updateList()

    /**
     * Wraps the single poll in listOf because the view takes a list of adapter items.
     */
    fun updateList() {
        viewState.stateRefreshingView(true)
        // A failed load goes back through onBackClicked rather than posting an error message.
        addToUndisposable(dataManager.news.getPoll(pollId).compose(ThreadSchedulers.singleSchedulers())
            .doFinally { viewState.stateRefreshingView(false) }
            .subscribe({ viewState.setAdapterItems(listOf(it)) }, { viewState.onBackClicked() }))
    }

    override fun isList() = false

    override fun isPublic() = false
}

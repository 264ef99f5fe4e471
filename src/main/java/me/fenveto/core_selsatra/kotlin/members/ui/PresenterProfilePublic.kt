/*
 * Drives a member's profile screen. It loads the member identified by userId, first showing any
 * locally stored copy when asked, then fetching from the server with bookmark and notes counts
 * added before the view is updated. It also toggles the follow status and the block status of the
 * member held in `user`. Each request runs through ThreadSchedulers, switches the view's progress
 * bar, reports errors or success on rxBus, and registers its disposable with addToUndisposable.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.gen_models.createOrUpdate
import com.selsatra.gen_models.findByUserIdByType
import com.selsatra.module.utils._base.ThreadSchedulers

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.BaseSharedPreferences
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.chat.base.RxBusChatBlockUser
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageSuccess
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.members.data_members.changeFavorite
import me.fenveto.core_selsatra.kotlin.members.data_members.getUserBookmarksCount
import me.fenveto.core_selsatra.kotlin.members.data_members.getUserNotesCount

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

@InjectViewState
@AutoInjectAppComponent
class PresenterProfilePublic(
        val preview: Boolean,
        val profileExpand: String?,
        val userId: String?,
        var user: ModelMember? = null) : BasePresenterKt<ViewProfilePublic>(), KoinComponent {

    /**
     * Resolved lazily through Koin; holds the local ban flags read by isUserBlockedDb.
     */
    private val preferences: BaseSharedPreferences by inject<BaseSharedPreferences>()

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    fun isUserBlockedDb(): Boolean =
            preferences.memberIsBan(user!!.id)

    override fun onViewAttach() {}

    /**
     * With db true, a stored copy is shown first: your own profile comes from TYPE_ME entries and
     * anyone else's from TYPE_BY_ID entries. If no copy exists, the progress bar is shown instead.
     * The network request follows in every case.
     */
    fun getModel(db: Boolean) {
        userId?.let { userId ->
            if (db) {
                if (userId == ModelCacheSecurity.userId) {
                    ModelMember.findByUserIdByType(userId, "TYPE_ME").firstOrNull()?.let {
                        viewState.onUpdateView(it, true)
                    }?: viewState.stateProgressBar(true)
                } else {
                    ModelMember.findByUserIdByType(userId, "TYPE_BY_ID").firstOrNull()?.let {
                        viewState.onUpdateView(it, true)
                    }?: viewState.stateProgressBar(true)
                }
            } else {
                viewState.stateProgressBar(true)
            }

            val members = mDataManager.members
            // The expand argument passes "public" or "private" through unchanged, turns any other
            // non-null value into "public", and keeps null as null; for example "full" becomes
            // "public".
            val single = members.getUser(userId, if (profileExpand == "public" || profileExpand == "private")
                profileExpand
            else
                if ( profileExpand != null) "public" else null)
                    .flatMap { user ->
                        members.getUserBookmarksCount(user)
                    }
                    .flatMap { user ->
                        members.getUserNotesCount(user)
                    }
                    .compose(ThreadSchedulers.singleSchedulers())

            val disposable = single.subscribe({
                // Passes false to mark this update as server data, unlike the stored copies above,
                // which pass true.
                viewState.onUpdateView(it, false)
                viewState.stateProgressBar(false)

            }, {
                viewState.stateProgressBar(false)
                // An HttpException only hides the progress bar, with no error message posted.
                if (it !is HttpException) rxBus.post(RxBusShowMessageError(it))
            })
            addToUndisposable(disposable)

        }
    }

    fun changeFavorite() {
        user?.let { model ->
            viewState.changeStateBtnFavorite("disable")
            viewState.stateProgressBar(true)
            // The status is flipped before the request, so the request carries the new value; "0"
            // becomes "1", and any other value, including "1", becomes "0".
            model.followStatus = if (model.followStatus == "0")"1" else "0"

            val single = mDataManager.members.changeFavorite(model.id, model.followStatus)
                    .compose(ThreadSchedulers.singleSchedulers())
                    .doFinally {
                        viewState.stateProgressBar(false)
                    }

            val disposable = single.subscribe({
                // Shows the new status on the button, then saves the updated model locally.
                viewState.changeStateBtnFavorite(model.followStatus)
                model.createOrUpdate()
            }, {
                rxBus.post(RxBusShowMessageError(it))
            })

            addToUndisposable(disposable)
        }
    }

    /**
     * Chooses between unblocking and blocking from the locally stored ban flag, not from a server
     * answer.
     */
    fun updateUserBlock(){
        if (isUserBlockedDb()) {
            deleteUserBlock()
        } else {
            addUserBlock()
        }
    }

    private fun deleteUserBlock() {
        user?.let {
            viewState.stateProgressBar(true)
            val single = mDataManager.common
                    .deleteUserBlock(it.id)
                    .compose(ThreadSchedulers.singleSchedulers())
                    .doFinally { viewState.stateProgressBar(false) }

            val disposable = single.subscribe({
                // Posted on rxBus so other subscribers, such as chat screens, learn that the block
                // list changed.
                rxBus.post(RxBusChatBlockUser())
                rxBus.post(RxBusShowMessageSuccess(R.string.common_update_successfully))
            }, {
                rxBus.post(RxBusShowMessageError(it))
            })

            addToUndisposable(disposable)

        }
    }

    private fun addUserBlock() {
        user?.let {
            viewState.stateProgressBar(true)
            val single = mDataManager.common
                    .addUserBlock(it.id)
                    .compose(ThreadSchedulers.singleSchedulers())
                    .doFinally { viewState.stateProgressBar(false) }

            val disposable = single.subscribe({
                // Sends the same pair of events as deleteUserBlock, so subscribers cannot tell a
                // block from an unblock by the event alone.
                rxBus.post(RxBusChatBlockUser())
                rxBus.post(RxBusShowMessageSuccess(R.string.common_update_successfully))
            }, {
                rxBus.post(RxBusShowMessageError(it))
            })
            addToUndisposable(disposable)
        }
    }
}

/*
 * Keeps a flag for whether another member's card is saved, and saves the card on request.
 * addCardToMyCards shows refreshing and asks the QR service to add the card. On success it sets
 * the flag, posts a list-refresh event on the root bus and posts a success message on the app bus.
 * doFinally ends refreshing whether the call succeeds or fails, and failures are only logged.
 */
package me.fenveto.core_selsatra.kotlin.qr.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.ThreadSchedulers
import com.selsatra.timber.Timber
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageSuccess
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.qr.base.RxBusUpdateCardsList

/** Another member's QR card ([userId]); [isAdd] once the card is among the saved cards. */
@InjectViewState
@AutoInjectAppComponent
class PresenterMemberQrCard(val userId: String) : BasePresenterKt<ViewMemberQrCard>() {

    var isAdd = false

    override fun inject() { StaticVariable.STATIC_APP_COMPONENT.inject(this) }

    override fun onViewAttach() {}

    /** A member whose card is saved comes with the time it was saved (user_card). */
    fun setMember(model: ModelMember) {
        // The flag only turns on here: a later member with an empty saved time leaves an earlier
        // true in place.
        isAdd = isAdd || model.userCard.time.isNotEmpty()
        viewState.stateRefreshingView(false)
    }

    fun addCardToMyCards() {
        viewState.stateRefreshingView(true)
        addToUndisposable(mDataManager.qr.addCard(userId)
            .compose(ThreadSchedulers.singleSchedulers())
            .doFinally { viewState.stateRefreshingView(false) }
            .subscribe({
                isAdd = true
                rxBusRoot.post(RxBusUpdateCardsList())
                mRxBus.post(RxBusShowMessageSuccess(R.string.qr_hub_update_successfully))
            }, { Timber.e(it) }))
    }
}

/*
 * Fetches schedule agendas between from and to for the calendar page and passes them to the view.
 * Nothing loads on attach, so the view must call updateList with a range. On failure the view gets
 * an empty list, and the error, converted by ErrorsUtils.getError, is posted on the bus.
 */
package me.fenveto.core_selsatra.kotlin.schedule.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.errorsUtils.ErrorsUtils
import com.selsatra.module.utils._base.ThreadSchedulers

import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError

@InjectViewState
@AutoInjectAppComponent
class PresenterScheduleCalendar : BasePresenterKt<ViewScheduleCalendar>() {

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {

    }

    fun updateList(from: Int, to: Int) {
        // The page is fixed at 1 and the flag at false, so each call replaces the whole set
        // through setItems.
        val disposable = mDataManager.schedule.allScheduleAgendas(from, to, 1, false)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe( {
                    viewState.setItems(it)
                }, {
                    viewState.setItems(emptyList())
                    mRxBus.post(RxBusShowMessageError(ErrorsUtils.getError(it)))
                })
        addToUndisposable(disposable)
    }
}

/*
 * Loads the push settings when a view attaches and keeps the server's rows in list. updateSettings
 * later sends list back to store the user's edits. A swipe indicator covers loading and the
 * refreshing view covers saving. Failures of either are only logged, while a successful save posts
 * a success message. Choices from the shared select screen are forwarded to the view as a value
 * and a display name.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.RxBusSubscribe
import com.selsatra.module.utils._base.ThreadSchedulers
import com.selsatra.timber.Timber
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusModelSelectCommon
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageSuccess
import me.fenveto.core_selsatra.kotlin.settings.data_settings.ModelPushSetting

/**
 * The push-notification settings: [list] holds the rows as the user edits them (switches and
 * choices) until updateSettings stores them on the server.
 */
@InjectViewState
@AutoInjectAppComponent
class PresenterNotification(var list: List<ModelPushSetting>) : BasePresenterKt<ViewNotification>() {

    override fun inject() { StaticVariable.STATIC_APP_COMPONENT.inject(this) }

    override fun onViewAttach() = updateList()

    /** A value chosen in the select screen for the setting named in its params. */
    @SubscribeRxBus
    fun subscribeSelect() = RxBusSubscribe(RxBusModelSelectCommon::class.java) { rx ->
        val setting = list.firstOrNull { it.id == rx.params["settingId"] }
        if (rx.type == "ADAPTER_COMMON_NOTIFICATION_SETTINGS" && setting != null) {
            // Only the first chosen id is used, and first() throws if ids is empty.
            val value = rx.ids.first()
            // The title is the name of the option holding this value, or the raw value when no
            // option has it; for example, value 3 with no option valued 3 shows 3.
            viewState.updateSelect(setting.id, value, setting.settingValues.firstOrNull { it.value == value }?.name ?: value)
        }
    }

    fun updateList() {
        viewState.stateRefreshingSwipe(true)
        addToUndisposable(mDataManager.settings.getPushSettings()
            .compose(ThreadSchedulers.singleSchedulers())
            .doFinally { viewState.stateRefreshingSwipe(false) }
            .subscribe({ list = it; viewState.setAdapterItems(it) }, { Timber.e(it) }))
    }

    fun updateSettings() {
        viewState.stateRefreshingView(true)
        addToUndisposable(mDataManager.settings.updatePushSettings(list)
            .compose(ThreadSchedulers.singleSchedulers())
            .doFinally { viewState.stateRefreshingView(false) }
            .subscribe({ mRxBus.post(RxBusShowMessageSuccess(R.string.common_update_successfully)) }, { Timber.e(it) }))
    }
}

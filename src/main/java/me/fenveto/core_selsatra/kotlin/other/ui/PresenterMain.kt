/*
 * Handles the main screen's requests: a "what's new" dialog for the current app version, an event
 * to open the main menu, and a web view URL with extra parameters. Preferences come from Koin, and
 * inject hands the presenter to the app component. Both network chains run through
 * ThreadSchedulers.singleSchedulers, keep their disposables via addToUndisposable, and post any
 * failure as RxBusShowMessageError.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.ThreadSchedulers
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.BaseSharedPreferences
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._extensions.getVersion
import me.fenveto.core_selsatra.kotlin.common.base.RxBusOpenMenuMain
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.other.data_other.whatNewDialog
import me.fenveto.core_selsatra.kotlin.other.data_other.webViewUrl
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@AutoInjectAppComponent
@InjectViewState
class PresenterMain : BasePresenterKt<ViewMain>(), KoinComponent {

    /**
     * Koin resolves this lazily, on first access inside showWhatNewDialog's subscriber.
     */
    private val preferences: BaseSharedPreferences by inject<BaseSharedPreferences>()

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {

    }

    fun showWhatNewDialog() {
        mDataManager.other.whatNewDialog(context.getVersion())
                .compose(ThreadSchedulers.singleSchedulers())
                .filter { it.isNotEmpty() }
                .subscribe({
                    val first = it.first()
                    // The stored version is always updated to the first entry's versionName, but
                    // the dialog opens only if a version was already stored and it differs. So
                    // with nothing stored, "2.1" is saved and no dialog opens. With "2.0" stored,
                    // "2.1" is saved and the dialog opens. With "2.1" stored, nothing changes.
                    if (preferences.versionWhatNewDialog.isNotEmpty() && preferences.versionWhatNewDialog != first.versionName) {
                        preferences.versionWhatNewDialog = first.versionName
                        viewState.openInfoDialog(first)
                    } else preferences.versionWhatNewDialog = first.versionName
                }, {
                    rxBus.post(RxBusShowMessageError(it))
                })
                .also { addToUndisposable(it) }
    }

    fun openMenuMain() {
        mRxBus.post(RxBusOpenMenuMain())
    }

    /**
     * Progress is hidden on both outcomes, and isExternalNative and title go to the view
     * unchanged.
     */
    fun buildUrlAdditionalParams(url: String, isExternalNative: Boolean, title: String) {
        viewState.showActivityProgress()
        mDataManager.other.webViewUrl(url)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe({
                    viewState.hideActivityProgress()
                    viewState.setUrlAdditionalParams(it, isExternalNative, title)
                }, {
                    viewState.hideActivityProgress()
                    rxBus.post(RxBusShowMessageError(it))
                }).also { addToUndisposable(it) }
    }
}

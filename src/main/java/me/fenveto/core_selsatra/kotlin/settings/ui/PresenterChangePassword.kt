/*
 * Sends a new password to the server while the view shows progress. doFinally turns the progress
 * off after success and failure alike. Success then calls the view's success, and a failure is
 * only logged.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui

import com.arellomobile.mvp.InjectViewState
import com.google.android.material.textfield.TextInputEditText
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.ThreadSchedulers
import com.selsatra.timber.Timber
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable

@InjectViewState
@AutoInjectAppComponent
class PresenterChangePassword : BasePresenterKt<ViewChangePassword>() {

    override fun inject() { StaticVariable.STATIC_APP_COMPONENT.inject(this) }

    override fun onViewAttach() {}

    /** The field's trimmed text becomes the password of the next sign-in; a refusal is shown by its server message. */
    fun changePassword(et: TextInputEditText) {
        viewState.stateProgressBar(true)
        // The text is trimmed before sending, and no length or emptiness check is made here.
        addToUndisposable(mDataManager.settings.changePassword(et.text.toString().trim())
            .compose(ThreadSchedulers.singleSchedulers())
            .doFinally { viewState.stateProgressBar(false) }
            .subscribe({ viewState.success() }, { Timber.e(it) }))
    }
}

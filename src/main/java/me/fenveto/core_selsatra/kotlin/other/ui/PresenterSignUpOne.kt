/*
 * Drives the first sign-up step. validate hands the login and password input fields to the data
 * layer's validate check and shows the progress bar while it runs. When the check emits false, it
 * moves the view on with success.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.ThreadSchedulers
import com.selsatra.timber.Timber
import com.google.android.material.textfield.TextInputEditText
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.other.data_other.validate

@InjectViewState
@AutoInjectAppComponent
class PresenterSignUpOne : BasePresenterKt<ViewSignUpOne>() {

    override fun inject() { StaticVariable.STATIC_APP_COMPONENT.inject(this) }
    override fun onViewAttach() { }

    fun validate(login: TextInputEditText, passw: TextInputEditText) {
        viewState.stateProgressBar(true)
        // Only a false result counts as success. A true result leaves the view on this step, and
        // an error is only logged; in both cases the progress bar is still hidden by doFinally.
        val disposable = mDataManager.other.validate(login, passw)
                .compose(ThreadSchedulers.singleSchedulers())
                .doFinally { viewState.stateProgressBar(false) }
                .subscribe(
                        { if (!it) viewState.success() },
                        { Timber.e(it) }
                )
        addToUndisposable(disposable)
    }

}

/*
 * Runs a password reset screen. The user types an email, the click handler checks it and passes it
 * to PresenterRestorePassword, and the presenter answers through the ViewRestorePassword
 * callbacks. stateProgressBar switches the busy state. success posts a message on rxBus and closes
 * the screen. showError shows one kind of error under the email field and sends every other one to
 * rxBus. Colors for the toolbar, button and progress bar are read from ModelConfigColor each time
 * they are applied.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View

import butterknife.OnClick

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.button.MaterialButton

import kotlinx.android.synthetic.main.activity_other_login_restore_password.*

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageSuccess
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

class ActivityRestorePassword : BaseActivityKt(R.layout.activity_other_login_restore_password), ViewRestorePassword {

    /**
     * Set by the generated binder from providePresenter. As a lateinit, reading it before the MVP
     * delegate binds it throws.
     */
    @InjectPresenter
    lateinit var presenter: PresenterRestorePassword

    @ProvidePresenter
    override fun providePresenter(): PresenterRestorePassword {
        return PresenterRestorePassword()
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        toolbarTitle.setText(R.string.other_restore_password_title)
        toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))

        // btnRestore is an included layout, and the MaterialButton inside it has the id btnMain.
        // stateProgressBar and the click handler use that same id.
        btnRestore.findViewById<MaterialButton>(R.id.btnMain).setBackgroundTintList(ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonMainBackground)))
        btnRestore.findViewById<MaterialButton>(R.id.btnMain).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonMain))
        btnRestore.findViewById<MaterialButton>(R.id.btnMain).setStrokeColor(ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonMainBackground)))
        btnRestore.findViewById<MaterialButton>(R.id.btnMain).setText(R.string.other_restore_password_button)
    }

    override fun stateProgressBar(state: Boolean) {
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint)))

        // INVISIBLE keeps the bar's space in the layout, so the button does not move. Disabling
        // btnMain while busy blocks a second request.
        progressBar.setVisibility(if (state) View.VISIBLE else View.INVISIBLE)
        btnMain.isEnabled = !state
    }

    override fun success() {
        rxBus.post(RxBusShowMessageSuccess(R.string.other_restore_password_success))
        etEmail.text?.clear()
        finish()
    }

    override fun showError(error: String) {
        // A substring match on the message text picks the target. Text containing this phrase is
        // shown inline on the email field, and any other text goes to rxBus.
        if (error.contains("Email doesn't exist")) {
            inputLayoutEmail.setError(error)
        } else {
            rxBus.post(RxBusShowMessageError(error))
        }
    }

    @OnClick(R.id.btnMain)
    fun onViewClicked(view: View) {
        // Trimming turns input made only of spaces into an empty string, so it gets the inline
        // error and never reaches the presenter.
        val email = etEmail.text.toString().trim()
        if ("" == email) {
            inputLayoutEmail.setError(getString(R.string.other_restore_password_email_empty))
        } else {
            presenter.restorePassword(email)
        }
    }
}

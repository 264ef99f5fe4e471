/*
 * Screen for changing the password. The toolbar's done action checks the two text fields and, only
 * when both pass, hands the new-password field to PresenterChangePassword. The ViewChangePassword
 * overrides are how results come back: stateProgressBar swaps the done icon for a spinner, and
 * success posts a message on the bus and clears both fields. Colors are read from the config color
 * model each time they are applied.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View

import butterknife.OnClick
import butterknife.OnTextChanged

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import kotlinx.android.synthetic.main.activity_settings_change_password.*

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageSuccess
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor.Companion.getConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor.parseColorConfig

class ActivityChangePassword : BaseActivityKt(R.layout.activity_settings_change_password), ViewChangePassword {

    @InjectPresenter
    lateinit var presenter: PresenterChangePassword

    @ProvidePresenter
    override fun providePresenter(): PresenterChangePassword {
        return PresenterChangePassword()
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        // When getConfigColor returns null, the null-safe access passes null into
        // parseColorConfig.
        toolbar.setBackgroundColor(parseColorConfig(getConfigColor()?.navigationBarTint))
        toolbarTitle.setText(R.string.settings_title_change_password)
        toolbarTitle.setTextColor(parseColorConfig(getConfigColor()?.navbarTitle))

        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.navigationIcon?.setTint(parseColorConfig(getConfigColor()?.navigationBarIconTint))
        // The done icon stays visible except while stateProgressBar reports work in progress.
        ivAction1.visibility = View.VISIBLE
        ivAction1.setImageResource(R.drawable.common_bar_done)

        ivAction1.setColorFilter(parseColorConfig(getConfigColor()?.navigationBarIconTint))
    }

    @OnTextChanged(R.id.etNewPassword)
    fun onTextChangedNewPassword() {
        // Clearing the error on every edit removes the message left by the last submit attempt.
        inputLayoutNewPassword.setError(null)
    }

    @OnTextChanged(R.id.etConfPassword)
    fun onTextChangedConfPassword() {
        inputLayoutConfPassword.setError(null)
    }

    @OnClick(R.id.ivAction1)
    fun onViewClicked() {
        // Both values are trimmed, so input made only of spaces counts as empty.
        val newPassword = etNewPassword.text.toString().trim()
        val confirmationPassword = etConfPassword.text.toString().trim()

        var hasError = false

        // Both checks always run, so each field can show its own error on the same tap.
        if (newPassword.isEmpty()) {
            inputLayoutNewPassword.setError(getString(R.string.settings_New_Password_empty))
            hasError = true
        }

        if (confirmationPassword.isEmpty()) {
            inputLayoutConfPassword.setError(getString(R.string.settings_Confirm_Password_empty))
            hasError = true
        } else if (confirmationPassword != newPassword) {
            inputLayoutConfPassword.setError(getString(R.string.settings_confirmation_does_not_match))
            hasError = true
        }


        if (!hasError) {
            // The EditText itself is passed, not the trimmed newPassword value checked above.
            presenter.changePassword(etNewPassword)
        }
    }

    override fun stateProgressBar(state: Boolean) {
        // The spinner tint is set again on each call, so it follows the current config color.
        progressBar.indeterminateTintList = ColorStateList.valueOf(parseColorConfig(getConfigColor()?.navigationBarIconTint))
        progressBar.visibility = if (state) View.VISIBLE else View.GONE
        // Hiding the done icon while loading keeps it from being tapped again for a second
        // request.
        ivAction1.visibility = if (state) View.GONE else View.VISIBLE
    }

    override fun success() {
        rxBus.post(RxBusShowMessageSuccess(R.string.settings_change_password_success))
        // Clearing the text triggers the text-changed handlers, which also reset any shown errors.
        etNewPassword.text?.clear()
        etConfPassword.text?.clear()
    }
}

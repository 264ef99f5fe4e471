/*
 * Builds the sign-up form at run time from the field list the presenter delivers, keeping that
 * list in items as the copy the edits write into. Text fields write their text into their model as
 * it changes. List fields are read-only and open a select screen instead. updateModel, matched by
 * field, copies a new value and keys into the kept item and its view. The main button sends the
 * prepared items to registration, and stateProgressBar disables it during a request. success posts
 * a message on the bus, opens the login screen with the presenter's login and password, and closes
 * this screen.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.textfield.TextInputLayout
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble
import kotlinx.android.synthetic.main.activity_other_login_sign_up_second.*
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._intents.IntentOther
import me.fenveto.core_selsatra.kotlin._intents.IntentSettings
import me.fenveto.core_selsatra.kotlin._intents.pageLogin
import me.fenveto.core_selsatra.kotlin._intents.updateLineSelect
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageSuccess
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberUpdateLine1
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigLogin
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

/**
 * Sign-up, step 2: the registration fields the server asks for, under the e-mail and password of
 * step 1 (extras COMMON_LOGIN_LOGIN, COMMON_LOGIN_PASS). List fields are chosen in the list
 * select screen. Once signed up, the login screen opens with the new account filled in.
 */
class ActivitySignUpSecond : BaseActivityKt(R.layout.activity_other_login_sign_up_second), ViewSignUpSecond {

    @InjectPresenter
    lateinit var presenter: PresenterSignUpSecond

    /**
     * Moxy calls this only when it has no presenter kept for this screen. Missing extras become
     * empty strings.
     */
    @ProvidePresenter
    override fun providePresenter() =
        PresenterSignUpSecond(intent.getStringExtra("COMMON_LOGIN_LOGIN") ?: "", intent.getStringExtra("COMMON_LOGIN_PASS") ?: "")

    private var items: List<ModelMemberUpdateLine1> = listOf()

    override fun onCreateView(savedInstanceState: Bundle?) {
        val configColor = ModelConfigColor.getConfigColor()
        toolbar.setBackgroundColor(UtilsColor.parseColorConfig(configColor?.navigationBarTint))
        toolbarTitle.text = ModelConfigLogin.getConfigLogin()?.signupButton
        toolbarTitle.setTextColor(UtilsColor.parseColorConfig(configColor?.navbarTitle))
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.navigationIcon?.setTint(UtilsColor.parseColorConfig(configColor?.navigationBarIconTint))
        btnMain.backgroundTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(configColor?.buttonMainBackground))
        btnMain.setTextColor(UtilsColor.parseColorConfig(configColor?.buttonMain))
        btnMain.text = ModelConfigLogin.getConfigLogin()?.signupButton
        btnMain.setOnClickListenerFixDouble { presenter.registration(presenter.preparationModel(items)) }
        // Fields are requested only on a fresh start. When the screen is recreated with saved
        // state, the request is not sent again.
        if (savedInstanceState == null) presenter.getRegistrationFields()
    }

    override fun setItems(items: List<ModelMemberUpdateLine1>) {
        this.items = items
        // Removing the old views first keeps a second setItems from stacking duplicate fields.
        llFields.removeAllViews()
        items.forEach { model ->
            val field = layoutInflater.inflate(R.layout.view_other_sign_up_field, llFields, false) as TextInputLayout
            // The field key becomes the view tag, which updateModel uses to find this view again.
            field.tag = model.field
            field.hint = model.title
            field.editText!!.setText(model.value)
            // Only the type list makes the field read-only and opens the select screen on click.
            // Every other type is edited as text, which updates model.value after each change.
            if (model.type == "list") {
                field.editText!!.isFocusable = false
                field.editText!!.setOnClickListenerFixDouble { startActivity(IntentSettings.updateLineSelect(this, model)) }
            } else field.editText!!.doAfterTextChanged { model.value = it.toString() }
            llFields.addView(field)
        }
    }

    override fun updateModel(model: ModelMemberUpdateLine1) {
        // If no item has that field, items stays unchanged, and the view lookup below likewise
        // does nothing when no tag matches.
        items.firstOrNull { it.field == model.field }?.apply { value = model.value; keys = model.keys }
        llFields.findViewWithTag<TextInputLayout>(model.field)?.editText?.setText(model.value)
    }

    override fun stateProgressBar(state: Boolean) {
        // INVISIBLE keeps the bar's space, so the layout does not shift. The button is disabled
        // while progress shows, which blocks a second submit.
        progressBar.visibility = if (state) View.VISIBLE else View.INVISIBLE
        btnMain.isEnabled = !state
    }

    override fun success(message: String) {
        // An empty server message falls back to the local success string.
        rxBus.post(if (message.isEmpty()) RxBusShowMessageSuccess(R.string.other_sign_up_success) else RxBusShowMessageSuccess(message))
        startActivity(IntentOther.pageLogin(this, presenter.login, presenter.passw))
        finish()
    }
}

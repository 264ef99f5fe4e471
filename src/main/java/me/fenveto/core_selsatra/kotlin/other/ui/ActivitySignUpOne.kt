/*
 * Runs the first sign-up step. It styles the screen from the login, color and core configs, and
 * checks that both fields are filled before handing them to PresenterSignUpOne. On success it
 * opens the second step with the entered values. The agreement text from config is shown with its
 * placeholder filled and its anchor tags removed, and LinkBuilder then makes the anchor texts
 * clickable again so they open the privacy and terms URLs. Field errors are set on click and
 * cleared on each edit, and stateProgressBar disables the button while the presenter is busy.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View

import butterknife.OnClick
import butterknife.OnTextChanged

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.links.openUrl
import com.selsatra.timber.Timber
import com.google.android.material.button.MaterialButton
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.LinkBuilder

import kotlinx.android.synthetic.main.activity_other_login_sign_up_one.*

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._extensions.Conf
import me.fenveto.core_selsatra.kotlin._extensions.isDebug
import me.fenveto.core_selsatra.kotlin._intents.IntentOther
import me.fenveto.core_selsatra.kotlin._intents.pageSignUpSecond
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigCore
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigLogin
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

class ActivitySignUpOne : BaseActivityKt(R.layout.activity_other_login_sign_up_one), ViewSignUpOne {

    @InjectPresenter
    lateinit var presenter: PresenterSignUpOne

    @ProvidePresenter
    override fun providePresenter(): PresenterSignUpOne {
        return PresenterSignUpOne()
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        val configLogin = ModelConfigLogin.getConfigLogin()

        // If the login config is null, everything below is skipped. The toolbar then keeps only
        // its background color and gets no title or back handler.
        configLogin?.let {
            toolbarTitle.text = it.signupButton
            toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
            toolbar.setNavigationOnClickListener { onBackPressed() }
            toolbar.navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))

            btnSubmit.findViewById<MaterialButton>(R.id.btnMain).setBackgroundTintList(ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonMainBackground)))
            btnSubmit.findViewById<MaterialButton>(R.id.btnMain).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonMain))
            btnSubmit.findViewById<MaterialButton>(R.id.btnMain).setStrokeColor(ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonMainBackground)))
            btnSubmit.findViewById<MaterialButton>(R.id.btnMain).text = it.signupButton

            etUserName.hint = it.emailTitle
            etPassword.hint = it.passwordTitle

            // An empty message hides the view with GONE, so it takes up no space.
            tvSignupMessage.visibility = if (0 == it.signupMessage.length)
                View.GONE
            else
                View.VISIBLE
            tvSignupMessage.text = it.signupMessage

            // Prefill test credentials in debug builds
            if (this.isDebug()) {
                etUserName.setText(Conf.getConf(resources, "config->credentials->login"))
                etPassword.setText(Conf.getConf(resources, "config->credentials->password"))
            }

            Timber.e(it.licenseTextSignup)
            // Example: "Tap {%login.signup_button%} to accept the <a
            // href='{%core.privacy_policy%}'>Privacy Policy</a>" with signupButton "Join" becomes
            // "Tap Join to accept the Privacy Policy".
            val text = it.licenseTextSignup
                    .replace("{%login.signup_button%}", it.signupButton)
                    .replace("<a href='{%core.privacy_policy%}'>", "")
                    .replace("<a href='{%core.terms_of_use%}'>", "")
                    .replace("</a>", "")
                    .replace(System.lineSeparator(), "")
            tvAgreeTerms.text = text

            // The link texts are cut from the raw license text, and LinkBuilder styles the
            // matching text in the plain version already shown. Without the core config the
            // agreement stays plain text.
            ModelConfigCore.getConfigCore()?.let { cconf ->
                val link1 = Link(getLinkText(it.licenseTextSignup, "<a href='{%core.privacy_policy%}'>"))
                        .setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.link))
                        .setUnderlined(false)
                        .setOnClickListener { cconf.privacyPolicy.openUrl(this) }
                val link2 = Link(getLinkText(it.licenseTextSignup, "<a href='{%core.terms_of_use%}'>"))
                        .setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.link))
                        .setUnderlined(false)
                        .setOnClickListener { cconf.termsOfUse.openUrl(this) }

                LinkBuilder.on(tvAgreeTerms).addLink(link1).build()
                LinkBuilder.on(tvAgreeTerms).addLink(link2).build()
            }
        }
    }

    // Returns the text between the given opening tag and the following "</a>", or "" if absent
    private fun getLinkText(text: String, key: String): String {
        val ind1 = text.indexOf(key)
        // Trace with text "a<a href='X'>B</a>" and key "<a href='X'>" (12 chars): ind1 is 1, the
        // search for "</a>" from 13 finds 14, and substring(13, 14) returns "B". A key that ends
        // the text returns "".
        if (ind1 >= 0 && ind1 + key.length < text.length) {
            val ind2 = text.indexOf("</a>", ind1 + key.length)
            if (ind2 > 0) {
                return text.substring(ind1 + key.length, ind2)
            }
        }
        return ""
    }

    override fun stateProgressBar(state: Boolean) {
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint)))

        progressBar.visibility = if (state) View.VISIBLE else View.INVISIBLE
        // btnMain resolves to the button inside btnSubmit, and it stays disabled while a request
        // runs.
        btnMain.isEnabled = !state
    }

    @OnTextChanged(R.id.etUserName)
    fun onTextChangedEmail() {
        // Clears the field's error as soon as the user edits it.
        inputLayoutUserName.setError(null)
    }

    @OnTextChanged(R.id.etPassword)
    fun onTextChangedPassword() {
        inputLayoutPassword.setError(null)
    }

    @OnClick(R.id.btnMain)
    fun onViewClicked() {
        // Both fields are checked before deciding, so both errors can show at once. Input is not
        // trimmed here, so spaces count as filled.
        var error = false
        // validate etUserName
        if (0 == etUserName.text.toString().length) {
            inputLayoutUserName.error = getString(R.string.other_sign_up_username_empty)
            error = true
        }
        if (0 == etPassword.text.toString().length) {
            inputLayoutPassword.error = getString(R.string.other_sign_up_password_empty)
            error = true
        }

        // The presenter receives the EditText views themselves, not their strings.
        if (!error) presenter.validate(etUserName, etPassword)
    }

    override fun success() {
        // The fields are read at the moment success is called. This screen is not finished, so it
        // stays on the back stack beneath the second step.
        startActivity(IntentOther.pageSignUpSecond(this,
                etUserName.text.toString(),
                etPassword.text.toString()))
    }

}

/*
 * Shows a login screen whose texts, colours and forgot-username and forgot-password links come
 * from the login, colour and core configs, and sends the entered credentials to PresenterLogin.
 * onCreateView styles the views and fills the fields from debug config and intent extras. It also
 * turns the privacy-policy and terms-of-use anchors in the licence text into clickable phrases. A
 * button click checks both fields before calling presenter.login. The ViewLogin methods
 * stateProgressBar, showError and success update the screen, and the last two log the outcome to
 * analytics.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.View

import butterknife.OnClick

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.gen_models.isForgotPasswordEnabled
import com.selsatra.gen_models.isForgotUsernameEnabled
import com.selsatra.links.openUrl
import com.selsatra.links.setColorPoint
import com.selsatra.links.setListenerDeepLink
import com.selsatra.links.setLinksText
import com.google.android.material.button.MaterialButton
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.LinkBuilder

import kotlinx.android.synthetic.main.activity_other_login.*

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._base.InitLogout
import me.fenveto.core_selsatra.kotlin._extensions.Conf
import me.fenveto.core_selsatra.kotlin._extensions.isDebug
import me.fenveto.core_selsatra.kotlin._extensions.openDeepLink
import me.fenveto.core_selsatra.kotlin._intents.IntentOpenDeepLink
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigCore
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigLogin
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

class ActivityLogin : BaseActivityKt(R.layout.activity_other_login), ViewLogin {

    @InjectPresenter
    lateinit var presenter: PresenterLogin

    @ProvidePresenter
    override fun providePresenter(): PresenterLogin {
        return PresenterLogin()
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        // This runs before the config check, so it happens even when no login config exists.
        InitLogout.run()
        // Without a login config the method returns here, and every later styling, text and link
        // step is skipped.
        val configLogin = ModelConfigLogin.getConfigLogin()?: return
        tvForgotUsername.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.textButtonTint))
        tvForgotPassword.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.textButtonTint))
        toolbarTitle.text = configLogin.loginButtonName
        toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))

        // btnSubmit is an included layout, and the MaterialButton inside it has the id btnMain,
        // which @OnClick and stateProgressBar also use.
        btnSubmit.findViewById<MaterialButton>(R.id.btnMain).backgroundTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonMainBackground))
        btnSubmit.findViewById<MaterialButton>(R.id.btnMain).strokeColor = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonMainBackground))
        btnSubmit.findViewById<MaterialButton>(R.id.btnMain).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonMain))
        btnSubmit.findViewById<MaterialButton>(R.id.btnMain).text = configLogin.loginButtonName

        tvAuthMessage.text = configLogin.authMessage

        etUserName.hint = configLogin.loginFieldTitle
        etPassword.hint = configLogin.passwordFieldTitle

        // Debug builds prefill the credentials from Conf, and any intent extras set below override
        // them because they run afterwards.
        if(this.isDebug()) {
            etUserName.setText(Conf.getConf(resources, "config->credentials->login"))
            etPassword.setText(Conf.getConf(resources, "config->credentials->password"))
        }

        intent.getStringExtra("COMMON_LOGIN_LOGIN")?.let { etUserName.setText(it) }
        intent.getStringExtra("COMMON_LOGIN_PASS")?.let { etPassword.setText(it) }

        tvForgotUsername.text = configLogin.forgotUsernameTitle
        // When the feature is off, the link is hidden and the layout named llForgotPasswordBlock
        // is centred.
        when(configLogin.isForgotUsernameEnabled()) {
            false -> {
                llForgotPasswordBlock.gravity = Gravity.CENTER
                tvForgotUsername.visibility = View.GONE
            }
            true -> {
                tvForgotUsername.visibility = View.VISIBLE
                // The lambda turns a url into an IntentOpenDeepLink intent and starts it only when
                // getIntent returns one.
                tvForgotUsername.setOnClickListener { openUrl(configLogin.forgotUsernameUrl, this) { url -> IntentOpenDeepLink.getIntent(this, url)?.let { startActivity(it) } } }
            }
        }

        tvForgotPassword.text = configLogin.forgotPasswordTitle

        when(configLogin.isForgotPasswordEnabled()) {
            false -> {
                llForgotUsernameBlock.gravity = Gravity.CENTER
                tvForgotPassword.visibility = View.GONE
            }
            true -> {
                tvForgotPassword.visibility = View.VISIBLE
                tvForgotPassword.setOnClickListener { openUrl(configLogin.forgotPasswordUrl, this) { url -> IntentOpenDeepLink.getIntent(this, url)?.let { startActivity(it) } } }
            }
        }

        // This step fills in the button name, strips the anchor tags and removes line separators,
        // leaving plain text. For example, "Tap {%login.login_button_name%} to accept <a
        // href='{%core.terms_of_use%}'>Terms</a>" with the name "Sign in" becomes "Tap Sign in to
        // accept Terms". The "Terms" phrase is what getLinkText extracts for LinkBuilder to find.
        val formattedString = configLogin.licenseText?.replace("{%login.login_button_name%}", configLogin.loginButtonName?: "")
                ?.replace("<a href='{%core.privacy_policy%}'>", "")
                ?.replace("<a href='{%core.terms_of_use%}'>","")
                ?.replace("</a>","")
                ?.replace(System.lineSeparator(), "")

        tvAgreeTerms.text = formattedString

        val configCore = ModelConfigCore.getConfigCore()

        // The links are attached only when a core config exists, because the privacy and terms
        // URLs come from it.
        configCore?.let{config ->

            val one = Link(getLinkText(configLogin.licenseText?: "", "<a href='{%core.privacy_policy%}'>"))
                    .setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.link))
                    .setUnderlined(false)
                    .setOnClickListener {openUrl(config.privacyPolicy, this)}

            val two = Link(getLinkText(configLogin.licenseText?: "", "<a href='{%core.terms_of_use%}'>"))
                    .setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.link))
                    .setUnderlined(false)
                    .setOnClickListener {openUrl(config.termsOfUse, this)}

            // Each Link marks the phrase taken from the raw licence text inside the formatted text
            // that tvAgreeTerms already shows.
            LinkBuilder.on(tvAgreeTerms).addLink(one).build()
            LinkBuilder.on(tvAgreeTerms).addLink(two).build()
        }
    }

    // Returns the text between the given opening tag and the following "</a>", or "" if absent
    private fun getLinkText(text: String, key: String): String {

        // For "Read <a href='{%core.terms_of_use%}'>Terms</a>", the key is found at index 5 and
        // the result is the substring from just after the tag up to "</a>", which is "Terms".
        val keyIndex = text.indexOf(key)

        // The key must be present and must not end the text, otherwise nothing can follow it.
        if (keyIndex < 0 || keyIndex + key.length >= text.length)
            return ""

        // indexOf returns -1 when no closing tag follows, and takeIf turns that into an empty
        // result.
        val indexEndTag = text.indexOf("</a>", keyIndex + key.length).takeIf { it > 0 } ?: return ""
        return text.substring(keyIndex + key.length, indexEndTag)
    }

    @OnClick(R.id.btnMain)
    fun onViewClicked(v: View) {
        // The username is checked first, so with both fields empty only the username error shows.
        // Each error is cleared once its field passes.
        if(etUserName.text.toString().isEmpty()) {
            inputLayoutUserName.error = getString(R.string.other_login_username_empty)
            return
        }
        inputLayoutUserName.error = null
        if(etPassword.text.toString().isEmpty()) {
            inputLayoutPassword.error = getString(R.string.other_login_password_empty)
            return
        }
        inputLayoutPassword.error = null
        presenter.login(etUserName.text.toString(), etPassword.text.toString())
    }

    /**
     * Every error is logged as "Error". Only a message containing the incorrect-credentials phrase
     * marks both inputs. Any other message is shown in tvError with its links opened as deep
     * links.
     */
    override fun showError(error: String) {
        AnalyticsEvents.get().eventAppLaunchLoginFinish("Error")
        if(error.contains("Incorrect login or password"))  {
            inputLayoutUserName.error = getString(R.string.other_login_incorrect_username_email)
            inputLayoutPassword.error = getString(R.string.other_login_incorrect_password)
        } else {
            tvError.visibility = View.VISIBLE
            tvError.setLinksText(error).setListenerDeepLink { uri, context -> context.openDeepLink(uri) }.setColorPoint("#f1d3d5")
        }
    }

    /**
     * The button is disabled while loading so a second login cannot be submitted. INVISIBLE keeps
     * the progress bar's layout space.
     */
    override fun stateProgressBar(state: Boolean) {
        progressBar.indeterminateTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        progressBar.visibility = if(state) View.VISIBLE else View.INVISIBLE
        btnMain.isEnabled = !state
    }

    /**
     * ActivityMain is started on top, and this activity is not finished here.
     */
    override fun success() {
        AnalyticsEvents.get().eventAppLaunchLoginFinish("Success")
        startActivity(Intent(this, ActivityMain::class.java))
    }
}

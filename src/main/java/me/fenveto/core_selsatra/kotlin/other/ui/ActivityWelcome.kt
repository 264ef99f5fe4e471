/*
 * Shows the welcome screen with a login button, an optional sign-up link and an optional second
 * button. Colors come from ModelConfigColor, texts and flags from ModelConfigLogin.configLogin,
 * and images from WelcomeScreenResources. When no login config exists, the config-driven setup is
 * skipped and the buttons keep their layout defaults. The login click picks one of three flows:
 * the native login page, the OAuth URL opened through openUrl, or ActivityWebViewOauth. The second
 * button opens SelsatraXActivity with the configured URL.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import android.content.Intent
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.OnClick
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.gen_models.isPoweredBy
import com.selsatra.gen_models.isWaEnable
import com.selsatra.links.openUrl
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._extensions.Conf
import me.fenveto.core_selsatra.kotlin._extensions.ContextStatic
import me.fenveto.core_selsatra.kotlin._intents.IntentOpenDeepLink
import me.fenveto.core_selsatra.kotlin._intents.IntentOther
import me.fenveto.core_selsatra.kotlin._intents.pageLogin
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.selsatra_x.ui.SelsatraXActivity
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigLogin
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.other.utils.WelcomeScreenResources

class ActivityWelcome : BaseActivityKt(R.layout.activity_other_login_welcome), ViewWelcome {

    @InjectPresenter
    lateinit var presenter: PresenterWelcome

    @ProvidePresenter
    override fun providePresenter() = PresenterWelcome()

    override fun onCreateView(savedInstanceState: Bundle?) {
        val clWelcomeBg = findViewById<ConstraintLayout>(R.id.clWelcomeBg)
        val ivLogoFullScreen = findViewById<ImageView>(R.id.ivLogoFullScreen)
        val tvSignUp = findViewById<TextView>(R.id.tvSignUp)
        val btnLogin = findViewById<Button>(R.id.btnLogin)
        val btnSelsatraX = findViewById<Button>(R.id.btnSelsatraX)
        val ivLogo = findViewById<ImageView>(R.id.ivLogo)
        val ivPoweredBy = findViewById<ImageView>(R.id.ivPoweredBy)

        clWelcomeBg.setBackgroundColor(
                UtilsColor.parseColorConfig(ModelConfigColor.configColor?.welcomeBackground)
        )
        // The layout's full-screen image is replaced only when a drawable has been loaded.
        if (WelcomeScreenResources.fullScreenLogoDrawable != null)
            ivLogoFullScreen.setImageDrawable(WelcomeScreenResources.fullScreenLogoDrawable)

        tvSignUp.setTextColor(
                UtilsColor.parseColorConfig(ModelConfigColor.configColor?.buttonSignUp)
        )
        // The or keeps the existing paint flags and adds the underline.
        tvSignUp.paintFlags = tvSignUp.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Without a login config this whole block is skipped. The buttons then keep their layout
        // texts and colors, and the sign-up text gets no click handler.
        ModelConfigLogin.configLogin?.let { configLogin ->
            btnLogin.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.buttonLogin))
            btnLogin.text = configLogin.loginSSButton
            tvSignUp.text = configLogin.signupSSButton
            // MULTIPLY tints the existing background drawable with the configured color, which
            // keeps the drawable's shape.
            btnLogin.background.setColorFilter(PorterDuffColorFilter(
                    UtilsColor.parseColorConfig(ModelConfigColor.configColor?.buttonLoginBackground),
                    PorterDuff.Mode.MULTIPLY)
            )
            btnSelsatraX.visibility = if (configLogin.isWaEnable)
                View.VISIBLE else View.GONE
            btnSelsatraX.setTextColor(UtilsColor.parseColorConfig(configLogin.waButtonTxt))
            btnSelsatraX.text = configLogin.waButtonName
            btnSelsatraX.background.setColorFilter(PorterDuffColorFilter(
                    UtilsColor.parseColorConfig(configLogin.waButtonBg),
                    PorterDuff.Mode.MULTIPLY)
            )
            // A loaded small logo wins. If there is none and wpFullLogoX3 is null or empty, the
            // bundled logo is used; otherwise ivLogo keeps the layout's image.
            if (WelcomeScreenResources.smallLogoDrawable != null)
                ivLogo.setImageDrawable(WelcomeScreenResources.smallLogoDrawable)
            else if (ModelConfigLogin.configLogin?.wpFullLogoX3.isNullOrEmpty())
                ivLogo.setImageResource(R.drawable.other_logo_selsatra)
            // Only an exactly empty registrationUrl hides sign-up. Any other value, whitespace
            // included, shows it, and a click opens that URL through openUrl. Deep links go to
            // IntentOpenDeepLink, and a null intent is ignored.
            if (configLogin.registrationUrl == "")
                tvSignUp.visibility = View.GONE
            else {
                tvSignUp.visibility = View.VISIBLE
                tvSignUp.setOnClickListenerFixDouble {
                    configLogin.registrationUrl.openUrl(it.context, openDeepLink = {
                        IntentOpenDeepLink.getIntent(this, it)?.let { startActivity(it) }
                    })
                }
            }
        }
        // A null config counts as not powered-by. INVISIBLE keeps the image's space in the layout.
        ivPoweredBy.visibility = if (ModelConfigLogin.configLogin?.isPoweredBy == true) View.VISIBLE else View.INVISIBLE
    }

    @OnClick(R.id.btnLogin)
    fun onBtnLogin(){
        // Logged before branching, so every login click is counted whichever flow follows.
        AnalyticsEvents.get().eventAppLaunchLoginStart()
        // Only the exact string "1" selects the external path. A null config makes the comparison
        // null != "1", which is true, so the native login page opens.
        if (ModelConfigLogin.configLogin?.externalLogin != "1"){
            startActivity(IntentOther.pageLogin(this))
        } else {
            // A missing SSO flag counts as false. With SSO on, the same device-id OAuth URL that
            // ActivityWebViewOauth builds is passed to openUrl with inApp = false, and deep links
            // it returns are started through IntentOpenDeepLink. With SSO off, the in-app WebView
            // screen opens.
            val isSSO = ModelConfigLogin.configLogin?.isOauth2SsoEnabled ?: false
            if (isSSO) {
                val android_id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                val url = Conf.getConf(resources, "url", ContextStatic.isDebug(this))
                "${url}oauth?device-id=${android_id}".openUrl(this, inApp = false, openDeepLink = {
                    IntentOpenDeepLink.getIntent(this, it)?.let { startActivity(it) } })
            } else
                startActivity(Intent(this, ActivityWebViewOauth::class.java))
        }
    }

    @OnClick(R.id.btnSelsatraX)
    fun onBtnSelsatraX(){
        // Without a login config the click does nothing. waUrl is passed under "URL_SELSATRA_X"
        // even when it is null.
        ModelConfigLogin.configLogin?.let {
            startActivity(Intent(this, SelsatraXActivity::class.java).putExtra(
                    "URL_SELSATRA_X", it.waUrl
            ))
        }
    }
}

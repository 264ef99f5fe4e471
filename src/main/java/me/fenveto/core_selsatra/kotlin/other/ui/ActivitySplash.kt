/*
 * Shows a splash screen whose colors and logos come from the login and color config, and chooses
 * where the app goes next. The two welcome-screen logos are fetched in the background, and the
 * login result arrives through checkUser. Navigation waits until both logos have settled and the
 * login result is known, in whichever order those happen. The shared fields isUserLoggedIn,
 * fullScreenLogoLoaded and smallLogoLoaded hold that state. In non-debug builds an immediate Play
 * in-app update may run first, and its result is handled in onActivityResult.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.gen_models.isPoweredBy
import com.selsatra.images.GladeListener
import com.selsatra.links.components.DeepLinking
import com.selsatra.module.utils._extensions.getColorRes
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.android.synthetic.main.activity_other_splash.*
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._base.InitBeforeLogin
import me.fenveto.core_selsatra.kotlin._base.InitLinks
import me.fenveto.core_selsatra.kotlin._extensions.getVersionDebug
import me.fenveto.core_selsatra.kotlin._extensions.isDebug
import me.fenveto.core_selsatra.kotlin._intents.IntentOpenDeepLink
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigLogin
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.other.utils.WelcomeScreenResources

class ActivitySplash : BaseActivityKt(R.layout.activity_other_splash), ViewSplash {

    companion object {
        /**
         * Marks the update flow when it is started, so onActivityResult can recognize its result
         * by this code.
         */
        private const val SUPPORT_UPDATE_REQUEST_CODE = 78882
    }

    /**
     * Stays null until a login result is recorded; while it is null, logo callbacks that finish do
     * not navigate.
     */
    private var isUserLoggedIn: Boolean? = null
    /**
     * Each flag becomes true once its logo has loaded or failed, or as soon as no URL is
     * configured for it, so a missing or broken image never blocks navigation.
     */
    private var fullScreenLogoLoaded = false
    private var smallLogoLoaded = false

    @InjectPresenter
    lateinit var presenter: PresenterSplash
    @ProvidePresenter
    override fun providePresenter(): PresenterSplash = PresenterSplash()

    override fun onCreateView(savedInstanceState: Bundle?) {
        InitBeforeLogin.run(this)
        tvVersion.text = context.getVersionDebug()
        tvVersion.visibility = View.VISIBLE

        uploadWelcomeData()

        // An absent or empty configured color falls back to the bundled resource color; otherwise
        // the config string is parsed.
        if (ModelConfigColor.getConfigColor()?.splashScreenBackground.isNullOrEmpty()) {
            clSplashBg.setBackgroundColor(context.getColorRes(R.color.colorSplashScreenBackground))
        } else {
            clSplashBg.setBackgroundColor(UtilsColor.parseColorConfig(
                    ModelConfigColor.getConfigColor()?.splashScreenBackground))
        }

        // Each logo view uses the configured URL when one is present, and the bundled drawable
        // otherwise.
        if (!ModelConfigLogin.getConfigLogin()?.fullLogoX3.isNullOrEmpty()) {
            BaseGlide.load(context, ModelConfigLogin.getConfigLogin()?.fullLogoX3)
                    .into(ivLogoFullScreen)
        } else {
            BaseGlide.load(context,
                    AppCompatResources.getDrawable(context, R.drawable.other_full_logo_selsatra))
                    .into(ivLogoFullScreen)
        }
        if (!ModelConfigLogin.getConfigLogin()?.logoX3.isNullOrEmpty()) {
            BaseGlide.load(context, ModelConfigLogin.getConfigLogin()?.logoX3)
                    .into(ivLogo)
        } else {
            BaseGlide.load(context,
                    AppCompatResources.getDrawable(context, R.drawable.other_logo_selsatra))
                    .into(ivLogo)
        }


        // The configured navigationBarTint value is applied to the status bar color, with a
        // resource color as the fallback.
        if (ModelConfigColor.getConfigColor()?.navigationBarTint.isNullOrEmpty()) {
            window.statusBarColor = context.getColorRes(R.color.colorNavigationBarTint)
        } else {
            window.statusBarColor = UtilsColor.parseColorConfig(
                    ModelConfigColor.getConfigColor()?.navigationBarTint)
        }

        // INVISIBLE rather than GONE keeps the view's space in the layout, so the rest of the
        // layout does not shift.
        ivPoweredBy.visibility = if (ModelConfigLogin.getConfigLogin()?.isPoweredBy() == true) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    /**
     * Both branches follow one pattern: set this logo's flag, then navigate only if the other flag
     * is set and a login result exists. For example, if the small logo finishes first, nothing
     * happens; when the full logo finishes later and isUserLoggedIn is true, startActivity(true)
     * runs.
     */
    private fun uploadWelcomeData() {
        if (!ModelConfigLogin.getConfigLogin()?.wpFullLogoX3.isNullOrEmpty()) {
            BaseGlide
                .load(context, ModelConfigLogin.getConfigLogin()?.wpFullLogoX3)
                .listener(object : GladeListener {
                    // A failed load still counts as finished, so the splash does not wait forever.
                    override fun onLoadFailed() {
                        fullScreenLogoLoaded = true
                        if (smallLogoLoaded) {
                            isUserLoggedIn?.let { startActivity(it) }
                        }
                    }

                    override fun onResourceReady(drawable: Drawable) {
                        fullScreenLogoLoaded = true
                        // The drawable is handed to WelcomeScreenResources for later use.
                        WelcomeScreenResources.setFullScreenLogoDrawable(drawable)
                        if (smallLogoLoaded) {
                            isUserLoggedIn?.let { startActivity(it) }
                        }
                    }
                })
                .submit()
        } else {
            // With no URL configured there is nothing to fetch, so this logo counts as done right
            // away.
            fullScreenLogoLoaded = true
            if (smallLogoLoaded) {
                isUserLoggedIn?.let { startActivity(it) }
            }
        }
        if (!ModelConfigLogin.getConfigLogin()?.wpLogoX3.isNullOrEmpty()) {
            BaseGlide
                .load(context, ModelConfigLogin.getConfigLogin()?.wpLogoX3)
                .listener(object : GladeListener {
                    override fun onLoadFailed() {
                        smallLogoLoaded = true
                        if (fullScreenLogoLoaded) {
                            isUserLoggedIn?.let { startActivity(it) }
                        }
                    }

                    override fun onResourceReady(drawable: Drawable) {
                        smallLogoLoaded = true
                        WelcomeScreenResources.setSmallLogoDrawable(drawable)
                        if (fullScreenLogoLoaded) {
                            isUserLoggedIn?.let { startActivity(it) }
                        }
                    }
                })
                .submit()
        } else {
            smallLogoLoaded = true
            if (fullScreenLogoLoaded) {
                isUserLoggedIn?.let { startActivity(it) }
            }
        }
    }

    /**
     * The launch event is logged on every call; debug builds skip the update check entirely.
     */
    override fun checkUser(isLogin: Boolean) {
        AnalyticsEvents.get().eventAppLaunch()
        if (this.isDebug()) {
            setUserCheckingResult(isLogin)
        } else {
            val appUpdateManager = AppUpdateManagerFactory.create(context)
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                ) {
                    // On this path setUserCheckingResult is not called; navigation instead happens
                    // in onActivityResult once the update flow returns.
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo,
                        this,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                        SUPPORT_UPDATE_REQUEST_CODE)
                } else {
                    setUserCheckingResult(isLogin)
                }
            }.addOnFailureListener {
                // If the update info cannot be fetched, the update check is skipped and the user
                // is routed as normal.
                setUserCheckingResult(isLogin)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Whatever the update outcome, navigation goes ahead, with a non-OK result only adding an
        // error message. The login state is read again from ModelCacheSecurity, and the logo flags
        // are not checked here.
        if (requestCode == SUPPORT_UPDATE_REQUEST_CODE) {
            if (resultCode != Activity.RESULT_OK) {
                rxBus.post(RxBusShowMessageError(R.string.other_update_flow_failed))
            }
            startActivity(ModelCacheSecurity.isUserLogin())
        }
    }

    private fun startActivity(isLogin: Boolean) {
        InitLinks.run(this)
        // Logged-in users go to ActivityMain; everyone else goes to ActivityWelcome.
        val cls = if (isLogin) ActivityMain::class.java else ActivityWelcome::class.java
        val deepLinkIntent = IntentOpenDeepLink.getIntent(context, DeepLinking.getUri(intent))
        // When the launching intent carries a usable deep link, the target screen is started with
        // clearing after a 100 ms delay, and the deep link activity is started on top of it.
        // Otherwise the target is opened with the whole stack cleared.
        if (deepLinkIntent != null) {
            Handler(Looper.getMainLooper()).postDelayed({
                mNavigator.startActivityClear(this@ActivitySplash, Intent(this@ActivitySplash, cls))
                this@ActivitySplash.startActivity(deepLinkIntent)
            }, 100)
        } else {
            mNavigator.startActivityClearStack(this, Intent(this, cls))
        }
    }


    /**
     * Stores the result so that a logo callback finishing later can navigate with it; navigation
     * happens here only if both logos have already settled.
     */
    fun setUserCheckingResult(isLogin: Boolean) {
        isUserLoggedIn = isLogin
        if (fullScreenLogoLoaded && smallLogoLoaded) {
            startActivity(isLogin)
        }
    }
}

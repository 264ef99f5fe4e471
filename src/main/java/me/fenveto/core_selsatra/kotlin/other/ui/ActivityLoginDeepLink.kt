/*
 * Screen that waits for its presenter to report the result of a deep-link login through the
 * ViewLoginDeepLink callbacks. It builds no views of its own. Success logs analytics and opens the
 * main screen on a cleared back stack, while error logs analytics and closes this screen.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import android.content.Intent
import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents

class ActivityLoginDeepLink : BaseActivityKt(R.layout.activity_other_login_deeplink), ViewLoginDeepLink {

    @InjectPresenter
    lateinit var presenter: PresenterLoginDeepLink

    @ProvidePresenter
    override fun providePresenter() = PresenterLoginDeepLink()

    /**
     * Back press is swallowed, so the user cannot leave until success or error is called.
     */
    override fun onBackPressed() {}

    override fun onCreateView(savedInstanceState: Bundle?) {}

    override fun success() {
        AnalyticsEvents.get().eventAppLaunchLoginFinish("Success")
        mNavigator.startActivityClearStack(this, Intent(this, ActivityMain::class.java))
    }

    override fun error() {
        AnalyticsEvents.get().eventAppLaunchLoginFinish("Error")
        finish()
    }
}

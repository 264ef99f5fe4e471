/*
 * newInstance stores the account name and the menu title in the arguments. onCreateView colours
 * the toolbar from the config colours, opens the main menu from its navigation icon, and loads the
 * account's twitter.com page in a web view with JavaScript on.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import android.os.Bundle
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import kotlinx.android.synthetic.main.fragment_news_twitter.view.*
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._base.initView
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

/** The Twitter timeline of the menu item's account, in a web view. */
class FragmentTwitter : BaseFragmentKt(R.layout.fragment_news_twitter) {

    /**
     * This screen uses no presenter.
     */
    override fun providePresenter() {}

    override fun onCreateView(savedInstanceState: Bundle?) {
        initView {
            toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
            toolbarTitle.text = arguments?.getString(TWITTER_NAME_MENU)
            toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
            toolbar.setNavigationIcon(R.drawable.common_bar_menu_white)
            toolbar.navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
            toolbar.setNavigationOnClickListener { openMenuMain() }
            webView.settings.javaScriptEnabled = true
            // With a WebViewClient set, links load inside the web view instead of being handed to
            // a browser.
            webView.webViewClient = WebViewClient()
            // With no username argument, the string template puts "null" into the url.
            webView.loadUrl("https://twitter.com/${arguments?.getString(TWITTER_USERNAME)}")
        }
    }

    companion object {
        private const val TWITTER_USERNAME = "TWITTER_USERNAME"
        private const val TWITTER_NAME_MENU = "TWITTER_NAME_MENU"

        fun newInstance(username: String, nameMenu: String) =
            FragmentTwitter().apply { arguments = bundleOf(TWITTER_USERNAME to username, TWITTER_NAME_MENU to nameMenu) }
    }
}

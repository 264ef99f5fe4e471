/*
 * Shows a two-page pager whose swiping is locked, switching between a login page and a community
 * list by code alone. The login page receives the logo string stored in the fragment arguments.
 * Which page is shown depends on ModelHlTokenList.isUserLoginHL(): page 1 when the user is logged
 * in, otherwise page 0. The toolbar and tabs are colored from ModelConfigColor and then hidden.
 * updateLogin repeats the same page choice after a short delay on the main thread.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.module.utils._base.SwipeLockableViewPager
import com.google.android.material.tabs.TabLayout
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._base.BasePagerAdapterDelay
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelHlTokenList

class FragmentStartHL : BaseFragmentKt(R.layout.common_layout_tab_lock), ViewStartHL {

    companion object {
        private const val HL_LOGO_KEY = "HL_LOGO_KEY"

        /**
         * Puts the logo into the arguments Bundle rather than a field, so onCreateView can read it
         * back under HL_LOGO_KEY when the fragment is recreated.
         */
        fun getInstance(hlLogo : String) : FragmentStartHL {
            return FragmentStartHL().apply {
                arguments = Bundle().apply {
                    putString(HL_LOGO_KEY, hlLogo)
                }
            }
        }
    }

    @InjectPresenter
    lateinit var presenter : PresenterStartHL

    @ProvidePresenter
    override fun providePresenter(): PresenterStartHL = PresenterStartHL()

    override fun onCreateView(savedInstanceState: Bundle?) {
        initView {
            // Each color comes from ModelConfigColor.configColor, which may be null; the safe call
            // then passes null to parseColorConfig.
            findViewById<TextView>(R.id.toolbarTitle).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navbarTitle))
            findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarTint))
            findViewById<TabLayout>(R.id.tabLayout).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarTint))
            findViewById<TabLayout>(R.id.tabLayout).setSelectedTabIndicatorColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navbarTitle))
            findViewById<TabLayout>(R.id.tabLayout).setTabTextColors(ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navbarTitle)))
            // The styling above still applies, but these views stay hidden unless their visibility
            // is changed back.
            findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
            findViewById<TabLayout>(R.id.tabLayout).visibility = View.GONE


            val adapter = BasePagerAdapterDelay(childFragmentManager)
            // Falls back to an empty logo string when the arguments or the key are missing.
            // Insertion order fixes the page indexes: login is 0 and the community list is 1.
            adapter.addFragment(FragmentLoginHL.getInstance(arguments?.getString(HL_LOGO_KEY, "") ?: ""), "")
            adapter.addFragment(FragmentCommunityList(), "")

            // The callback picks the starting page; for example, a logged-in user lands on index
            // 1.
            adapter.setViewPager(findViewById<SwipeLockableViewPager>(R.id.vp)) {
                findViewById<SwipeLockableViewPager>(R.id.vp)
                    .setCurrentItem(if(ModelHlTokenList.isUserLoginHL()) 1 else 0)
            }
        }
    }

    /**
     * Posts to the main looper with a 100 ms delay before choosing the page again from the current
     * login state.
     */
    override fun updateLogin() {
        Handler(Looper.getMainLooper()).postDelayed({
            initView {
                findViewById<SwipeLockableViewPager>(R.id.vp)
                    .setCurrentItem(if(ModelHlTokenList.isUserLoginHL()) 1 else 0)
            }
        }, 100)
    }

}

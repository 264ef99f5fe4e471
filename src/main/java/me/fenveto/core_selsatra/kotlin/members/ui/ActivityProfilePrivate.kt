/*
 * Hosts the current user's private profile. It colours the toolbar from ModelConfigColor and
 * titles it "my profile". It then places a FragmentProfilePrivate into the body container through
 * mNavigator. A QR action icon is set up with a click handler, but it stays hidden. No presenter
 * is used.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._intents.IntentMembers
import me.fenveto.core_selsatra.kotlin._intents.viewQr
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

class ActivityProfilePrivate : BaseActivityKt(R.layout.activity_profile_private) {

    override fun onCreateView(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        findViewById<TextView>(R.id.toolbarTitle).setText(R.string.menu_my_profile)
        findViewById<TextView>(R.id.toolbarTitle).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setTint(UtilsColor.parseColorConfig(
            ModelConfigColor.getConfigColor()?.navigationBarIconTint
        ))
        findViewById<ImageView>(R.id.ivAction).setImageResource(R.drawable.common_bar_qr)
        // The QR icon and its click listener are prepared but set to GONE here, so the icon
        // appears only if something later makes it visible.
        findViewById<ImageView>(R.id.ivAction).visibility = View.GONE
        findViewById<ImageView>(R.id.ivAction).setOnClickListener {
            startActivity(IntentMembers.viewQr(it.context))
        }

        val fpp = FragmentProfilePrivate()
        val bun = Bundle()
        // The flag travels in the fragment's arguments, set before replaceFragment so it is
        // present once the fragment is attached.
        bun.putBoolean("MEMBERS_FRAGMENT_ACTIVITY", true)
        fpp.arguments = bun
        // The container id comes from com.selsatra.elfa.R, not from this module's R.
        mNavigator.replaceFragment(this, com.selsatra.elfa.R.id.body, fpp)
    }

    /**
     * The return type Nothing? allows only null, so this activity never supplies a presenter.
     */
    override fun providePresenter(): Nothing? = null
}

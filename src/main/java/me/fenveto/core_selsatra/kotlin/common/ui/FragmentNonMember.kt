/*
 * Shows a static screen for users who are not members: a toolbar titled from the fragment
 * arguments and a body of configured HTML text whose links open as deep links. All toolbar colours
 * come from the configuration colours and are applied in onViewCreated, the only callback here
 * that builds the view. The title must be supplied through newInstance, since onViewCreated reads
 * it with requireArguments.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.selsatra.links.setLinksText
import com.selsatra.links.setListenerDeepLink
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._extensions.openDeepLink
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigAppCore
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import org.sufficientlysecure.htmltextview.HtmlTextView

class FragmentNonMember: BaseFragmentKt(R.layout.fragment_common_non_member) {

    companion object {

        /**
         * The title is stored under the same key that onViewCreated reads, so creating the
         * fragment any other way leaves no title and makes requireArguments fail.
         */
        fun newInstance(title: String): FragmentNonMember {
            val mainPaidContentFragment = FragmentNonMember()
            mainPaidContentFragment.arguments = bundleOf(
                    "COMMON_TITLE_NON_MEMBER" to title
            )
            return mainPaidContentFragment
        }
    }


    override fun providePresenter() {


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<Toolbar>(R.id.toolbar)
                .setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        requireView().findViewById<TextView>(R.id.toolbarTitle).text = requireArguments().getString("COMMON_TITLE_NON_MEMBER")
        requireView().findViewById<TextView>(R.id.toolbarTitle)
                .setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.common_bar_menu_white)

        // The tint is set after setNavigationIcon because it applies to the drawable that call
        // installs; the safe call skips tinting if no icon is present.
        requireView().findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            openMenuMain()
        }

        // The body text comes from the app configuration, and each link tapped in it is routed to
        // openDeepLink with the tapping view's context.
        requireView().findViewById<HtmlTextView>(R.id.tvNonMemberDetail)
            .setLinksText(ModelConfigAppCore.getTextBlockScreen())
            .setListenerDeepLink { uri, context -> context.openDeepLink(uri) }
    }


    override fun onCreateView(savedInstanceState: Bundle?) {

    }
}

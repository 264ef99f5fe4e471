/*
 * Builds a settings screen whose colours, visible rows and links come from app configuration
 * models, and routes each tap to another screen, a stored toggle or the presenter. `newInstance`
 * puts the menu title into the arguments, and `onCreateView` reads it back while wiring every row.
 * The toggles keep two kinds of state. Location is stored on the presenter's member record through
 * `hideLocation`, while chat and QR rotation go to the `ModelSettingsLocal` model, each saved as
 * "1" or "0" with `createOrUpdate`. Logout and account deletion go through confirmation dialogs to
 * the presenter, which reaches back through the `ViewSettingsMenu` callbacks `stateRefreshingView`
 * and `openWelcomeActivity`.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.afollestad.materialdialogs.MaterialDialog
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.gen_models.createOrUpdate
import com.selsatra.gen_models.isDisableNearMe
import com.selsatra.gen_models.isHideLocation
import com.selsatra.gen_models.isRotateQr
import com.selsatra.gen_models.isShowChat
import com.selsatra.links.openUrl
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble
import kotlinx.android.synthetic.main.fragment_settings_menu.view.*
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.base.BaseActivity
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._base.initView
import me.fenveto.core_selsatra.kotlin._base.InitAfterLogin
import me.fenveto.core_selsatra.kotlin._base.getLastLocation
import me.fenveto.core_selsatra.kotlin._extensions.setColorButton
import me.fenveto.core_selsatra.kotlin._intents.IntentOther
import me.fenveto.core_selsatra.kotlin._intents.IntentSettings
import me.fenveto.core_selsatra.kotlin._intents.changePassword
import me.fenveto.core_selsatra.kotlin._intents.changePushSettings
import me.fenveto.core_selsatra.kotlin._intents.integration
import me.fenveto.core_selsatra.kotlin._intents.welcome
import me.fenveto.core_selsatra.kotlin._intents.whatNew
import me.fenveto.core_selsatra.kotlin.chat.base.CHAT_IS_SHOW
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelSettingsLocal
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigAppCore
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigCore
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigUser
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.qr.base.QR_IS_SHOW

/**
 * Hosts the settings menu and implements `ViewSettingsMenu`, so the presenter's view callbacks
 * land here.
 */
class FragmentSettingsMenu : BaseFragmentKt(R.layout.fragment_settings_menu), ViewSettingsMenu {

    @InjectPresenter lateinit var presenter: PresenterSettingsMenu
    /**
     * `getMe()!!` throws when no current member exists, so this screen may only be created after a
     * member is signed in.
     */
    @ProvidePresenter override fun providePresenter() = PresenterSettingsMenu(ModelMember.getMe()!!)

    override fun onCreateView(savedInstanceState: Bundle?) {
        initView {
            toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
            // Reads the title under the same key that `newInstance` writes, and it is null when
            // the fragment was built without those arguments.
            toolbarTitle.text = arguments?.getString("SETTINGS_NAME_MENU")
            toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))

            toolbar.setNavigationIcon(R.drawable.common_bar_menu_white)
            toolbar.navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
            toolbar.setNavigationOnClickListener { openMenuMain() }

            tvAvailableSearch.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
            tvChangePassword.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
            tvChatShow.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
            tvNotificationSettings.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
            tvQrRotate.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
            tvBlockedMembers.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
            tvContactUs.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
            tvPrivacyPolicy.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
            tvTermsUse.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
            tvWhatNew.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))

            UtilsColor.setSwitchColorStateList(listOf(switchLocation, switchChatShow, switchQrRotate))

            // The switch shows the inverse of the stored flag, so checked means the location is
            // not hidden.
            switchLocation.isChecked = !presenter.user.isHideLocation()
            val model = ModelSettingsLocal.getModel()
            switchChatShow.isChecked = model.isShowChat()
            switchQrRotate.isChecked = model.isRotateQr()

            // This skips the check animation, so each switch shows its stored state at once
            // instead of animating away from its layout default.
            switchLocation.jumpDrawablesToCurrentState()
            switchChatShow.jumpDrawablesToCurrentState()
            switchQrRotate.jumpDrawablesToCurrentState()

            // If the core config is null, these four rows keep their layout visibility and get no
            // click listeners.
            ModelConfigCore.getConfigCore()?.run {
                val contactUs = this.contactUsUrl
                val privacyPolice = this.privacyPolicy
                val termsUse = this.termsOfUse

                // Privacy and terms rows hide only on an exactly empty string, while the contact
                // row also hides when the URL is only whitespace.
                layoutPrivacyPolicy.visibility = if (privacyPolice.isEmpty()) View.GONE else View.VISIBLE
                layoutPrivacyPolicy.setOnClickListenerFixDouble { privacyPolice.openUrl(context) }
                layoutTermsUse.visibility = if (termsUse.isEmpty()) View.GONE else View.VISIBLE
                layoutTermsUse.setOnClickListenerFixDouble { termsUse.openUrl(context) }
                layoutContactUs.visibility = if (contactUs.trim().isEmpty()) View.GONE else View.VISIBLE
                layoutContactUs.setOnClickListenerFixDouble { contactUs.openUrl(context) }
                layoutChangePassword.visibility = if (ModelConfigAppCore.isChangePassword()) View.VISIBLE else View.GONE
                layoutChangePassword.setOnClickListenerFixDouble { activity?.startActivity(IntentSettings.changePassword(context)) }
            }

            // This runs before the other rows are wired, and it inserts its items at the top of
            // the container.
            initIntegrateProfile(layoutContainerSettings)

            layoutNotificationSettings.setOnClickListenerFixDouble {
                activity?.startActivity(IntentSettings.changePushSettings(context))
            }

            // Blocked members and the chat toggle below depend on the same `CHAT_IS_SHOW` flag, so
            // they appear or hide together.
            layoutBlockedMembers.visibility = if (CHAT_IS_SHOW) View.VISIBLE else View.GONE
            layoutBlockedMembers.setOnClickListenerFixDouble {
                activity?.startActivity(IntentSettings.stMembersBlocked(context))
            }

            layoutQrRotate.visibility = if (QR_IS_SHOW) View.VISIBLE else View.GONE
            // A tap on the whole row flips the switch first, and the saved value is then read from
            // the new state. For example, checked→unchecked stores "0". The model is fetched again
            // on every tap, so no stale copy is kept across clicks.
            layoutQrRotate.setOnClickListenerFixDouble {
                switchQrRotate.isChecked = !switchQrRotate.isChecked
                val settings = ModelSettingsLocal.getModel()
                settings.rotateQr =
                    if (switchQrRotate.isChecked) "1" else "0"
                settings.createOrUpdate()
            }

            layoutChatShow.visibility = if (CHAT_IS_SHOW) View.VISIBLE else View.GONE
            layoutChatShow.setOnClickListenerFixDouble {
                switchChatShow.isChecked = !switchChatShow.isChecked
                val settings = ModelSettingsLocal.getModel()
                settings.showChat =
                    if (switchChatShow.isChecked) "1" else "0"
                settings.createOrUpdate()
            }

            // With no user config, the row's visibility is left as the layout defines it.
            ModelConfigUser.getConfigUser()?.apply {
                layoutAvailableSearch.visibility = if (this.isDisableNearMe()) View.GONE else View.VISIBLE
            }

            // Turning location off calls the presenter and stores "1" at once. Turning it on
            // stores "0` first and then asks for the last location. The callback's boolean sets
            // the switch, and on false the record is put back to "1". Between the store and the
            // callback, the member record reads as visible while the switch still shows unchecked.
            layoutAvailableSearch.setOnClickListenerFixDouble {
                if (switchLocation.isChecked) {
                    presenter.disableStatusLocation()
                    switchLocation.isChecked = false
                    val user = presenter.user
                    user.hideLocation = "1"
                    user.createOrUpdate()
                } else {
                    val user = presenter.user
                    user.hideLocation = "0"
                    user.createOrUpdate()
                    // The cast assumes this fragment is hosted by a `BaseActivity`, and a
                    // different host throws `ClassCastException` here.
                    InitAfterLogin.getLastLocation(requireActivity() as BaseActivity, presenter.user) {
                        switchLocation.isChecked = it
                        if (!it) {
                            val member = presenter.user
                            member.hideLocation = "1"
                            member.createOrUpdate()
                        }
                    }
                }
            }

            // The dialog is not cancelable, so only OK, which logs out, or Cancel, which
            // dismisses, can close it.
            layoutLogout.setOnClickListenerFixDouble {
                MaterialDialog.Builder(context)
                    .title(R.string.settings_are_you_sure)
                    .titleColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
                    .positiveText(R.string.common_dialog_action_ok)
                    .negativeText(R.string.common_dialog_action_cancel)
                    .onPositive { _, _ -> presenter.logout() }
                    .onNegative { dialog, _ -> dialog.dismiss() }
                    .cancelable(false)
                    .setColorButton(context)
                    .show()
            }

            // This uses the same non-cancelable pattern as logout, but adds explanatory content
            // and a delete action that calls `presenter.deleteAccount()`.
            layoutDeleteAccount.setOnClickListenerFixDouble {
                MaterialDialog.Builder(context)
                    .title(R.string.settings_delete_account_title)
                    .titleColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
                    .content(R.string.settings_delete_account_content)
                    .contentColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
                    .positiveText(R.string.common_dialog_action_delete)
                    .negativeText(R.string.common_dialog_action_cancel)
                    .onPositive { _, _ -> presenter.deleteAccount() }
                    .onNegative { dialog, _ -> dialog.dismiss() }
                    .cancelable(false)
                    .setColorButton(context)
                    .show()
            }

            // The "what's new" row is shown only when the app core config enables it.
            layoutWhatNew.visibility = if (ModelConfigAppCore.isEnableWhatsNew()) View.VISIBLE else View.GONE
            layoutWhatNew.setOnClickListenerFixDouble { activity?.startActivity(IntentSettings.whatNew(context)) }
        }
    }

    /**
     * `view!!` throws if this is called after the view is destroyed. The tint is applied again on
     * every call before the visibility is switched.
     */
    override fun stateRefreshingView(state: Boolean) {
        val progressBar = view!!.progressBar
        progressBar.indeterminateTintList =
                ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        view!!.progressBar.visibility = if (state) View.VISIBLE else View.GONE
    }

    /**
     * This is the screen opened once the presenter finishes an action that leaves the signed-in
     * area.
     */
    override fun openWelcomeActivity() {
        activity?.startActivity(IntentOther.welcome(requireContext()))
    }

    private fun initIntegrateProfile(container: LinearLayout) = listOf(
            ModelConfigAppCore.updateLine1Name,
            ModelConfigAppCore.updateLine2Name
    ).filter {
        it.isNotEmpty()
    }.forEachIndexed { index, name ->
        LayoutInflater.from(requireContext()).inflate(R.layout.view_settings_item, null).apply {
            val layout = findViewById<ConstraintLayout>(R.id.clSettingsItem)
            val tvItemName = findViewById<TextView>(R.id.tvSettingsItem)
            // The divider id comes from another module's R class, so the item layout must contain
            // a view with that id.
            val divider = findViewById<View>(com.selsatra.elfa.R.id.divider)
            tvItemName.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
            tvItemName.text = name
            divider.visibility = View.VISIBLE

            layout.setOnClickListener {
                activity?.startActivity(IntentSettings.integration(
                        requireActivity(),
                        name,
                        if (name == ModelConfigAppCore.updateLine1Name) "LINE_1_TYPE_KEY" else "LINE_2_TYPE_KEY"
                ))
            }
            // Adding at `index` rather than appending keeps these rows ahead of the container's
            // existing children.
            container.addView(this, index)
        }
    }

    companion object {
        /**
         * This is the only place the title argument is set, under the key that `onCreateView`
         * reads.
         */
        fun newInstance(nameMenu: String) = FragmentSettingsMenu().also {
            it.arguments = bundleOf("SETTINGS_NAME_MENU" to nameMenu)
        }
    }
}

/*
 * Main screen built around a navigation drawer. Creation logs analytics and runs post-login setup.
 * It also opens the drawer on bus events and colours the drawer from config. Depending on config,
 * it opens a startup deep link, a timed popup or a what's-new dialog. The activity observes the
 * process lifecycle, so chat listening follows the whole app moving to the foreground or
 * background. Back presses are handled in order: first the drawer, then the search view, then a
 * two-press exit confirmation.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.gen_models.createOrUpdate
import com.selsatra.gen_models.isMember
import com.selsatra.links.components.DeepLinking
import com.selsatra.links.openUrl
import com.selsatra.module.utils._extensions.keyboardListener
import com.selsatra.module.utils._extensions.getViewContent
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import java.util.concurrent.TimeUnit
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.base.BaseFragment
import me.fenveto.core_selsatra.feature.utils.InitAfterLoginChat
import me.fenveto.core_selsatra.kotlin._base.BaseActivityFile
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._base.InitAfterLogin
import me.fenveto.core_selsatra.kotlin._extensions.searchMaterialSearchView
import me.fenveto.core_selsatra.kotlin._intents.IntentOpenDeepLink
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.common.base.RxBusOpenMenuMain
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelPopUp
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigAppCore
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.other.data_other.ModelWhatNewDialog
import me.fenveto.core_selsatra.kotlin.other.utils.openUrlAdditionalParams
import me.fenveto.core_selsatra.kotlin.other.utils.setMenu

class ActivityMain : BaseActivityFile(R.layout.main_other_activity), ViewMain, LifecycleObserver {

    /**
     * Set in onCreateView; onBackPressed reads it, and its visibility decides whether a back press
     * exits.
     */
    private lateinit var info: Snackbar
    @InjectPresenter lateinit var presenter: PresenterMain
    /**
     * Gates chat listening on app start; the shown code only ever sets it to true.
     */
    private var isFirstLogin: Boolean = false

    @ProvidePresenter
    override fun providePresenter() = PresenterMain()

    override fun onCreateView(savedInstanceState: Bundle?) {
        AnalyticsEvents.get().eventViewAppMainPage()
        // Must be set before the observer is added below, because addObserver on an
        // already-started process delivers ON_START at once.
        isFirstLogin = true
        InitAfterLogin.run(this)
        // The menu button of the menu's screens (openMenuMain) opens the drawer.
        presenter.addToUndisposable(rxBus.filteredFlowable(RxBusOpenMenuMain::class.java).subscribe { openMenu() })
        // Process-level ON_START and ON_STOP fire when the whole app enters or leaves the
        // foreground, not when this activity does; the observer is removed in onDestroy.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        info = Snackbar.make(findViewById<NavigationView>(R.id.navView), this.getString(R.string.other_warning_exit_app), Snackbar.LENGTH_SHORT)
        keyboardListener()
        // With no current member, the menu is built as for a non-member.
        setMenu(ModelMember.getMe()?.isMember() ?: false, ModelConfigAppCore.configMenuItems)
        ModelPopUp.getModel()?.let {
            // A popup shows if it was never shown, or once its timeout in minutes has passed.
            // Example: showedTime "1000000" with showTimeout "5" gives 1000000 + 300000, so it
            // shows again after 1300000 ms. If it was shown before but showTimeout is empty, it
            // never shows again.
            if ((it.showedTime.isEmpty())
                    || (it.showedTime.isNotEmpty()
                            && it.showTimeout.isNotEmpty()
                            && it.showedTime.toLong() + TimeUnit.MINUTES.toMillis(it.showTimeout.toLong()) < System.currentTimeMillis())) {
                openInfoDialog(it)
            }
        }
        if (ModelConfigAppCore.getStartupUrl().isNotEmpty()) {
            // A URL that yields no intent is skipped quietly.
            val intent = IntentOpenDeepLink.getIntent(this, DeepLinking.getUri(ModelConfigAppCore.getStartupUrl()))
            if (intent != null) {
                startActivity(intent)
            }
        }
        if (ModelConfigAppCore.isEnableWhatsNew()) {
            presenter.showWhatNewDialog()
        }
        // ColorStateList takes the first state set that matches. Checked items get
        // drawlerMenuActive, and all others fall through to drawlerMenu.
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
        val colors = intArrayOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenuActive),
                UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
        val csl = ColorStateList(states, colors)
        findViewById<NavigationView>(R.id.navView).itemIconTintList = csl
        findViewById<NavigationView>(R.id.navView).itemTextColor = csl
        findViewById<DrawerLayout>(R.id.drawerLayout).addDrawerListener(object: DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            // Logged on every full open, including opens started by openMenu.
            override fun onDrawerOpened(drawerView: View) { AnalyticsEvents.get().eventNavigationMenuClick() }
            override fun onDrawerClosed(drawerView: View) {}
            override fun onDrawerStateChanged(newState: Int) {}
        })
    }

    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(Gravity.START)) {
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(Gravity.START)
        } else {
            val searchView = getViewContent().searchMaterialSearchView()
            // The first press shows the warning. A second press while the short snackbar is still
            // visible finishes every activity in the task.
            if (searchView.isOpen) searchView.closeSearch() else { if (info.isShown) finishAffinity() else info.show() }
        }
    }

    fun replace(fragment: BaseFragment, tag: String) {
        // The replacement runs 350 ms later on the calling thread's looper, not at once.
        Handler().postDelayed({ mNavigator.replaceFragmentTagNotCopy(this, com.selsatra.elfa.R.id.container, fragment, tag) }, 350)
    }

    fun openMenu() = findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.START)

    override fun onDestroy() {
        // Removed before super so the process lifecycle stops calling back into a destroyed
        // activity.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        super.onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegroundStart() {
        // Starts chat listening with this activity each time the app comes to the foreground after
        // onCreateView.
        if (isFirstLogin) InitAfterLoginChat.initListenChats(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppForegroundStop() {
        // Stops chat listening whenever the app goes to the background, whatever the value of
        // isFirstLogin.
        InitAfterLoginChat.stop()
    }

    /**
     * One dialog serves two models, chosen by safe casts: a ModelWhatNewDialog or a ModelPopUp.
     * Only the popup can be cancelled by back or by tapping outside; the what's-new dialog closes
     * only through its button.
     */
    override fun openInfoDialog(model: Any) {
        val modelVersion = model as? ModelWhatNewDialog
        val modelPopUp = model as? ModelPopUp
        val dialog = MaterialDialog.Builder(this).customView(R.layout.dialog_what_new, true).cancelable(modelPopUp != null).show()
        dialog.customView?.findViewById<ImageView?>(R.id.ivWhatNewLogo)?.apply {
            val icon = modelPopUp?.icon
            // Only a popup with an icon URL loads an image through Glide; every other case shows
            // the launcher icon.
            if (icon.isNullOrEmpty()) setImageResource(R.mipmap.ic_launcher) else BaseGlide.loadImage(context, icon).into(this)
        }
        val description: TextView? = dialog.customView?.findViewById(R.id.tvWhatNewVersion)
        // A version dialog shows the label plus versionName; otherwise the popup's description is
        // used.
        description?.text = modelVersion?.let { "${context.getString(R.string.other_what_new_version)}  ${modelVersion.versionName}" } ?: modelPopUp?.description
        dialog.customView?.findViewById<LinearLayout?>(com.selsatra.elfa.R.id.versionInfo)?.removeAllViews()
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Adds one row per setting value, and a row with a blank description hides its description
        // view.
        modelVersion?.settingValues?.forEach { modelVersionDialog ->
            dialog.customView?.findViewById<LinearLayout?>(com.selsatra.elfa.R.id.versionInfo)?.apply {
                // Inflating with a null root drops the layout params of the XML root, so addView
                // applies the LinearLayout defaults.
                val dialogView = inflater.inflate(R.layout.view_other_what_new_version, null)
                dialogView.findViewById<TextView>(R.id.tvVersionTitle).text = modelVersionDialog.versionItemTitle
                if (modelVersionDialog.versionItemDescription.isNotBlank()) {
                    dialogView.findViewById<TextView>(R.id.tvVersionDescription).text = modelVersionDialog.versionItemDescription
                } else {
                    dialogView.findViewById<TextView>(R.id.tvVersionDescription).visibility = View.GONE
                }
                addView(dialogView)
            }
        }
        val button = dialog.customView?.findViewById<Button?>(R.id.button)

        // Popup only: title, an underlined skip link in the config link colour, and a centred
        // description. Skip cancels without saving showedTime, so the popup can appear again on
        // the next creation.
        modelPopUp?.let {
            dialog.customView?.findViewById<TextView?>(R.id.textView5)?.apply {
                text = modelPopUp.title
            }
            dialog.customView?.findViewById<TextView?>(R.id.skipButton)?.apply {
                setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.link))
                this.paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                visibility = View.VISIBLE
            }?.setOnClickListener {
                dialog.cancel()
            }
            button?.text = modelPopUp.buttonName
            description?.gravity = Gravity.CENTER_HORIZONTAL
        }
        val buttonColor = button?.background
        // MULTIPLY blends the config colour into the existing button background rather than
        // replacing it.
        buttonColor?.colorFilter = PorterDuffColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonMainBackground), PorterDuff.Mode.MULTIPLY)
        button?.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonMain))
        // For a popup, the button opens buttonURL and saves the current time as showedTime, which
        // starts the timeout check above; for a version dialog it only closes.
        button?.setOnClickListener {
            modelPopUp?.let {
                modelPopUp.buttonURL.openUrl(this)
                modelPopUp.apply { showedTime = System.currentTimeMillis().toString() }.createOrUpdate()
            }
            dialog.cancel()
        }
    }

    override fun setUrlAdditionalParams(url: String, isExternalNative: Boolean, title: String) {
        openUrlAdditionalParams(url, isExternalNative, title)
    }

    override fun showActivityProgress() {
        // The loading overlay appears with its progress bar hidden.
        findViewById<View>(R.id.viewCommonLoading).findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        findViewById<View>(R.id.viewCommonLoading).visibility = View.VISIBLE
    }

    override fun hideActivityProgress() {
        findViewById<View>(R.id.viewCommonLoading).visibility = View.GONE
    }

}

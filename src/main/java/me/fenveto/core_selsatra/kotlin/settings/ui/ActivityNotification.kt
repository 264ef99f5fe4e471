/*
 * Shows notification settings as a vertical list of rows built from setting models, and keeps the
 * user's choices in those models until the done icon calls the presenter. setAdapterItems rebuilds
 * the list with a toggle row for type "1" and a picker row for type "2". Toggle rows write "1" or
 * "0" straight into their model. Picker rows start a select screen after storing their choices and
 * text field in companion fields. updateSelect looks up a setting by id in presenter.list, stores
 * the value, and shows the title in whichever field the last picker tap stored. The presenter
 * switches progress and pull-to-refresh states through the two stateRefreshing methods.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.textfield.TextInputEditText
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._intents.IntentSelect
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.settings.data_settings.ModelPushSetting
import me.fenveto.core_selsatra.kotlin.settings.data_settings.ModelPushSettingItem

class ActivityNotification : BaseActivityKt(R.layout.activity_settings_notification), ViewNotification {

    /**
     * The two var fields are static, so every instance shares them, and only a picker tap sets
     * them; the text-field reference is set back to null in onDestroy.
     */
    companion object {
        /**
         * Compared as strings against settingType; a setting whose type is neither code gets no
         * row at all.
         */
        const val SETTINGS_NOTIFICATION_TYPE_SWITCH = "1"
        const val SETTINGS_NOTIFICATION_TYPE_SELECT = "2"
        var SETTINGS_NOTIFICATION_SELECT_EDIT_TEXT: TextInputEditText? = null
        var SETTINGS_NOTIFICATION_SELECT_VALUES: List<ModelPushSettingItem> = listOf(   )
    }

    @InjectPresenter
    lateinit var presenter: PresenterNotification

    @ProvidePresenter
    override fun providePresenter() = PresenterNotification(listOf())

    override fun onCreateView(savedInstanceState: Bundle?) {


        findViewById<TextView>(R.id.toolbarTitle).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))

        findViewById<TextView>(R.id.toolbarTitle).setText(R.string.settings_notification_title)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener{ onBackPressed() }
        findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))


        findViewById<SwipeRefreshLayout>(R.id.swipe)
                .setColorSchemeColors(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.tabbarTextActive))
        // Pulling down asks the presenter to reload; the spinner itself is driven only through
        // stateRefreshingSwipe.
        findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener { presenter.updateList() }

        findViewById<ImageView>(R.id.ivAction1).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivAction1).setImageResource(R.drawable.common_bar_done)
        findViewById<ImageView>(R.id.ivAction1).setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        // Row taps only change models in place and never call the presenter; this tap is where
        // presenter.updateSettings is asked to act on them.
        findViewById<ImageView>(R.id.ivAction1).setOnClickListener { presenter.updateSettings() }
    }

    /**
     * While state is true the progress bar shows, the done icon is hidden and swipe is disabled,
     * so neither a save nor a refresh can be started from the screen until it is set back to
     * false.
     */
    override fun stateRefreshingView(state: Boolean){
        findViewById<ProgressBar>(R.id.progressBar).setIndeterminateTintList(ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint)))
        findViewById<ProgressBar>(R.id.progressBar).visibility = if(state) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.ivAction1).visibility = if(state) View.GONE else View.VISIBLE
        findViewById<SwipeRefreshLayout>(R.id.swipe).isEnabled = !state
    }

    override fun stateRefreshingSwipe(state: Boolean){
        findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = state
    }

    override fun onDestroy() {
        SETTINGS_NOTIFICATION_SELECT_EDIT_TEXT = null
        super.onDestroy()
    }

    override fun setAdapterItems(items: List<ModelPushSetting>) {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        findViewById<LinearLayout>(R.id.linearLayout).removeAllViews()

        for(modelPushSetting in items) {
            if(modelPushSetting.settingType == SETTINGS_NOTIFICATION_TYPE_SWITCH) {
                findViewById<LinearLayout>(R.id.linearLayout).addView(getSwitchItem(modelPushSetting))

            }else if(modelPushSetting.settingType == SETTINGS_NOTIFICATION_TYPE_SELECT) {
                findViewById<LinearLayout>(R.id.linearLayout).addView(getSwitchSelect(modelPushSetting))
            }
        }
    }

    /**
     * Only the first setting with a matching id is changed; with no match nothing happens. If no
     * picker was tapped yet, or the screen was destroyed, the value is still written but no title
     * is shown.
     */
    override fun updateSelect(settingId: String, value: String, title: String) {
        for (setting in presenter.list) {
            if (setting.id == settingId) {
                setting.userSettingValue = value
                SETTINGS_NOTIFICATION_SELECT_EDIT_TEXT?.setText(title)
                break
            }
        }
    }

    fun getSwitchItem(model: ModelPushSetting): View {
        val view = layoutInflater.inflate(R.layout.view_settings_notification_checkbox,null)

        view.findViewById<TextView>(R.id.textView).setTextColor(UtilsColor
                .parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))

        view.findViewById<TextView>(R.id.textView).text = model.settingName
        // Only the string "1" shows as on; "0", null or any other value shows as off.
        view.findViewById<Switch>(R.id.switchItem).isChecked = model.userSettingValue == "1"
        // Skips the toggle animation so the initial state appears at once.
        view.findViewById<Switch>(R.id.switchItem).jumpDrawablesToCurrentState()
        UtilsColor.setSwitchColorStateList(view.findViewById<Switch>(R.id.switchItem))

        // Tapping the row body flips the switch and writes the new state back, e.g. an off switch
        // becomes on and the model value becomes "1".
        view.findViewById<ConstraintLayout>(R.id.body).setOnClickListener {
            view.findViewById<Switch>(R.id.switchItem).isChecked = !view.findViewById<Switch>(R.id.switchItem).isChecked
            model.userSettingValue = if(view.findViewById<Switch>(R.id.switchItem).isChecked) "1" else "0"
        }

        return view
    }

    fun getSwitchSelect(model: ModelPushSetting): View {
        val view = layoutInflater.inflate(R.layout.view_settings_notification_select,null)

        view.findViewById<TextInputEditText>(R.id.textInputEditText).hint = model.settingName

        // Shows the name of the option whose value equals the saved value; with no match the field
        // stays empty and only the hint shows.
        val settingValueName = model.settingValues.firstOrNull { it.value == model.userSettingValue }
        if(settingValueName != null)
            view.findViewById<TextInputEditText>(R.id.textInputEditText).setText(settingValueName.name)

        view.findViewById<TextInputEditText>(R.id.textInputEditText)
                .setOnClickListener {
                    // Stored before the select screen starts; the last tapped picker row
                    // overwrites whatever an earlier tap stored.
                    SETTINGS_NOTIFICATION_SELECT_VALUES = model.settingValues
                    SETTINGS_NOTIFICATION_SELECT_EDIT_TEXT = view.findViewById(R.id.textInputEditText)
                    startActivity(IntentSelect.view(it.context,
                            "ADAPTER_COMMON_NOTIFICATION_SETTINGS",
                            model.userSettingValue,
                            hashMapOf("settingId" to model.id)))
                }
        return view
    }

}

/*
 * Binds each what's-new model into a card. The version label is a localized prefix plus the
 * version name, tinted with the configured menu color, and each change of that version is inflated
 * as a title and description row under it. Reaching a further page is passed to the what's-new
 * presenter, which appends that page to the list.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.base.BaseActivity
import me.fenveto.core_selsatra.databinding.ItemWhatNewBinding
import me.fenveto.core_selsatra.kotlin._base.BaseAdapterActivity
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.other.data_other.ModelWhatNewDialog

/** One card per app version: its name over a title and description per change. */
class AdapterWhatNew(layoutId: Int, activity: BaseActivity) : BaseAdapterActivity(layoutId, activity) {

    override fun onBindViewHolder(holder: View, model: Any, position: Int) {
        // Items that are not what's-new models are skipped and left as they were bound.
        if (model !is ModelWhatNewDialog) return
        val binding = ItemWhatNewBinding.bind(holder)
        binding.tvVersionName.text = "${context.getString(R.string.other_what_new_version)} ${model.versionName}"
        binding.tvVersionName.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
        binding.dividerVersionName.visibility = if (model.settingValues.isEmpty()) View.GONE else View.VISIBLE
        // Holders are reused, so the rows of the previously bound version are cleared before this
        // version's rows are added.
        binding.versionInfo.removeAllViews()
        model.settingValues.forEach {
            LayoutInflater.from(context).inflate(R.layout.view_other_what_new_version, binding.versionInfo, false).apply {
                findViewById<TextView>(R.id.tvVersionTitle).text = it.versionItemTitle
                findViewById<TextView>(R.id.tvVersionDescription).text = it.versionItemDescription
                binding.versionInfo.addView(this)
            }
        }
    }

    /**
     * The cast throws if the adapter's presenter is not a PresenterWhatNew.
     */
    override fun onNexPage(page: Int) {
        (presenter as PresenterWhatNew).updateListPage(page)
    }
}

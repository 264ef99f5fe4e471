/*
 * Two confirmation dialogs built with MaterialDialog.Builder. Both use the configured drawlerMenu
 * color for the title, are styled by setColorButton, and are non-cancelable, so only a button
 * closes them. getDialogJoin runs a caller's action on confirm, while getDialogJoinCannot only
 * informs.
 */
package me.fenveto.core_selsatra.kotlin.hl.utils

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._extensions.setColorButton
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

/**
 * text is a string resource id used as the title. listener runs only from the positive button and
 * never on cancel.
 */
fun Context.getDialogJoin(
        text: Int,
        listener: () -> Unit) {

    MaterialDialog.Builder(this)
            .title(text)
            .titleColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
            .positiveText(R.string.hl_dialog_action_join)
            .negativeText(R.string.common_dialog_action_cancel)
            .onPositive { _, _ ->
                listener.invoke()
            }
            .onNegative { dialog, _ ->
                dialog.dismiss()
            }
            .cancelable(false)
            .setColorButton(this)
            .show()
}

/**
 * This dialog has a single OK button, and nothing runs beyond dismissing it.
 */
fun Context.getDialogJoinCannot() {

    MaterialDialog.Builder(this)
            .title(R.string.hl_dialog_join_only_view)
            .titleColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
            .positiveText(R.string.common_dialog_action_ok)
            .onPositive { dialog, _ ->
                dialog.dismiss()
            }
            .cancelable(false)
            .setColorButton(this)
            .show()
}

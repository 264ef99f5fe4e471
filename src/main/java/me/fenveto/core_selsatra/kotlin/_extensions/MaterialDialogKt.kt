package me.fenveto.core_selsatra.kotlin._extensions

import android.content.Context
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

/** The dialog's buttons take the configured button colour (the plain text colour when none is set). */
fun MaterialDialog.Builder.setColorButton(context: Context): MaterialDialog.Builder {
    val color = UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.textButtonTint)
        .takeIf { it != 0 } ?: ContextCompat.getColor(context, R.color.textTextNormal)
    return positiveColor(color).negativeColor(color).neutralColor(color)
}

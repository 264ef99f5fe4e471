package me.fenveto.core_selsatra.kotlin.common.base

import android.content.Context
import androidx.annotation.StringRes
import com.selsatra.errorsUtils.ErrorsUtils

/**
 * A message for the user, given as a text, a string resource or an error (shown with the server's
 * "message" when it has one). The screen in front shows it (BaseActivity).
 */
abstract class RxBusShowMessage(private val text: String?, @StringRes private val res: Int, private val error: Throwable?) {
    fun getText(context: Context): String = text ?: error?.let { ErrorsUtils.getError(it) } ?: context.getString(res)
}

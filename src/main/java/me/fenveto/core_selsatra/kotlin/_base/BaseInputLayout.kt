package me.fenveto.core_selsatra.kotlin._base

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/** The app's text field frame: a TextInputLayout that shows its error under the field. */
class BaseInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextInputLayout(context, attrs)

package me.fenveto.core_selsatra.kotlin._base

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/**
 * The app's text field frame: a TextInputLayout that shows its error under the field. Without a
 * label of its own, it labels the field with the hint the code set on the field once it was built
 * (TextInputLayout takes the field's hint only when the field is added).
 */
class BaseInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextInputLayout(context, attrs) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isHintEnabled && hint.isNullOrEmpty()) {
            isHintEnabled = false
            isHintEnabled = true
        }
    }
}

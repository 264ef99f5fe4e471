/*
 * An informational message built from a string resource or a text; it never carries an error.
 */
package me.fenveto.core_selsatra.kotlin.common.base

import androidx.annotation.StringRes

class RxBusShowMessageInfo private constructor(text: String?, res: Int) : RxBusShowMessage(text, res, null) {
    constructor(@StringRes res: Int) : this(null, res)
    constructor(text: String) : this(text, 0)
}

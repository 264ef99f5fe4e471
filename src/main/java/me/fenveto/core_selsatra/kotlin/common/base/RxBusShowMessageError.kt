/*
 * An error message for the user, built from a throwable, a string resource or a text; each public
 * constructor fills just one of them.
 */
package me.fenveto.core_selsatra.kotlin.common.base

import androidx.annotation.StringRes

class RxBusShowMessageError private constructor(text: String?, res: Int, error: Throwable?) : RxBusShowMessage(text, res, error) {
    constructor(error: Throwable) : this(null, 0, error)
    constructor(@StringRes res: Int) : this(null, res, null)
    constructor(text: String) : this(text, 0, null)
}

package me.fenveto.core_selsatra.kotlin._base

import androidx.annotation.LayoutRes

/** A screen that hosts fragments in its layout (the main screen, the QR scanner). */
abstract class BaseActivityFile(@LayoutRes layoutRes: Int) : BaseActivityKt(layoutRes)

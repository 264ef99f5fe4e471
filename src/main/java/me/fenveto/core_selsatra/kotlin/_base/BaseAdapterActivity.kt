package me.fenveto.core_selsatra.kotlin._base

import android.content.Context
import androidx.annotation.LayoutRes
import me.fenveto.core_selsatra.base.BaseActivity
import me.fenveto.core_selsatra.base.BasePresenter

/** A BaseAdapter of a screen: its context and presenter are the screen's. */
abstract class BaseAdapterActivity(@LayoutRes layoutRes: Int, val activity: BaseActivity, pagination: Boolean = true) :
    BaseAdapter(layoutRes, pagination) {

    override val context: Context get() = activity

    override val presenter: BasePresenter<*>? get() = activity.presenter
}

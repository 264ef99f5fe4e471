package me.fenveto.core_selsatra.kotlin._base

import android.content.Context
import androidx.annotation.LayoutRes
import me.fenveto.core_selsatra.base.BaseFragment
import me.fenveto.core_selsatra.base.BasePresenter

/** A BaseAdapter of a fragment: its context and presenter are the fragment's. */
abstract class BaseAdapterFragment(@LayoutRes layoutRes: Int, val fragment: BaseFragment, pagination: Boolean = true) :
    BaseAdapter(layoutRes, pagination) {

    override val context: Context get() = fragment.requireContext()

    override val presenter: BasePresenter<*>? get() = fragment.presenter
}

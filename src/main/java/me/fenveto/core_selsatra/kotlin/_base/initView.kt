package me.fenveto.core_selsatra.kotlin._base

import android.view.View
import androidx.fragment.app.Fragment

/** Runs [block] on the fragment's root view, already inside onCreateView(savedInstanceState). */
@JvmName("initViewOf")
fun Fragment.initView(block: View.() -> Unit) = initView(this, block)

fun initView(fragment: Fragment, block: View.() -> Unit) {
    ((fragment as? BaseFragmentKt)?.contentView ?: fragment.requireView()).block()
}

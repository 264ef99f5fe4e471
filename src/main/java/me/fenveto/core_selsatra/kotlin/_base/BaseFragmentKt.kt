package me.fenveto.core_selsatra.kotlin._base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import butterknife.ButterKnife
import me.fenveto.core_selsatra.base.BaseFragment
import me.fenveto.core_selsatra.kotlin.common.base.RxBusOpenMenuMain

/**
 * A fragment with the layout [layoutRes]: onCreateView(savedInstanceState) runs as soon as the
 * layout is inflated and bound (initView reaches it there); once the view is in place each method
 * marked @ActionBar(id) gets its view, from this layout or else from the host screen.
 */
abstract class BaseFragmentKt(@LayoutRes private val layoutRes: Int) : BaseFragment() {

    /** Marks `fun x(view: ImageView)`: the base calls it with the view [id]. */
    @Target(AnnotationTarget.FUNCTION)
    annotation class ActionBar(val id: Int)

    internal var contentView: View? = null

    val mContext: Context get() = requireContext()

    /** The fragment's presenter for Moxy (@ProvidePresenter), or anything for one without. */
    abstract fun providePresenter(): Any?

    abstract fun onCreateView(savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutRes, container, false).also {
            contentView = it
            ButterKnife.bind(this, it)
            onCreateView(savedInstanceState)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindActionBar(BaseFragmentKt::class.java) { view.findViewById(it) ?: activity?.findViewById(it) }
    }

    /** Runs [block] on the fragment's root view (see the top-level initView). */
    fun initView(block: View.() -> Unit) = initView(this, block)

    /** The main screen opens its drawer menu. */
    fun openMenuMain() = rxBus.post(RxBusOpenMenuMain())
}

package me.fenveto.core_selsatra.kotlin._base

import android.os.Bundle
import android.view.OrientationEventListener
import android.view.View
import androidx.annotation.LayoutRes
import butterknife.ButterKnife
import me.fenveto.core_selsatra.base.BaseActivity

/**
 * A screen with the layout [layoutRes]: onCreateView(savedInstanceState) runs once the layout is
 * set and ButterKnife has bound it; then each method marked @ActionBar(id) gets its view. The tab
 * screens pass [hideKeyboard] false: touches in their pages leave the keyboard open.
 */
abstract class BaseActivityKt(@LayoutRes private val layoutRes: Int, private val hideKeyboard: Boolean = true) : BaseActivity() {

    /** The screen's presenter for Moxy (@ProvidePresenter), or anything for a screen without one. */
    abstract fun providePresenter(): Any?

    abstract fun onCreateView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutRes)
        ButterKnife.bind(this)
        onCreateView(savedInstanceState)
        bindActionBar(BaseActivityKt::class.java) { findViewById(it) }
    }

    override fun isHideKeyboard(): Boolean = hideKeyboard

    /** Hears the device turn while the screen is in front (getOrientationListener makes one). */
    var orientationEventListener: OrientationEventListener? = null

    override fun onResume() {
        super.onResume()
        orientationEventListener?.enable()
    }

    override fun onPause() {
        orientationEventListener?.disable()
        super.onPause()
    }
}

/** Calls each method marked @ActionBar(id) below the base class [base] with the view [find] gives for its id. */
internal fun Any.bindActionBar(base: Class<*>, find: (Int) -> View?) {
    generateSequence<Class<*>>(javaClass) { it.superclass }.takeWhile { it != base }.flatMap { it.declaredMethods.asSequence() }
        .forEach { method -> method.getAnnotation(BaseFragmentKt.ActionBar::class.java)?.let { find(it.id)?.let { view -> method.invoke(this, view) } } }
}

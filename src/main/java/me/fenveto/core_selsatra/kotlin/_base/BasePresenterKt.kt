package me.fenveto.core_selsatra.kotlin._base

import com.selsatra.module.utils._base.RxBusSubscribe
import me.fenveto.core_selsatra.base.BaseMvpView
import me.fenveto.core_selsatra.base.BasePresenter

/**
 * A presenter whose methods marked @SubscribeRxBus (returning an RxBusSubscribe) are subscribed to
 * rxBus when the first view attaches, before onViewAttach; they end with the presenter.
 */
abstract class BasePresenterKt<V : BaseMvpView> : BasePresenter<V>() {

    @Target(AnnotationTarget.FUNCTION)
    annotation class SubscribeRxBus

    abstract fun onViewAttach()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        generateSequence<Class<*>>(javaClass) { it.superclass }.takeWhile { it != BasePresenterKt::class.java }.flatMap { it.declaredMethods.asSequence() }
            .filter { it.isAnnotationPresent(SubscribeRxBus::class.java) }.distinctBy { it.name }
            .forEach { addToUndisposable((it.apply { isAccessible = true }.invoke(this) as RxBusSubscribe<*>).subscribe(mRxBus)) }
        onViewAttach()
    }
}

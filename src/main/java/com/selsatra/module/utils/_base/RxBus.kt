package com.selsatra.module.utils._base

import com.selsatra.timber.Timber
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor

/**
 * Event bus: every posted object reaches, on the posting thread, the subscribers of its class.
 * Events posted while nobody listens are dropped.
 */
open class RxBus {
    private val bus = PublishProcessor.create<Any>().toSerialized()

    fun post(event: Any) = bus.onNext(event)

    fun <T> filteredFlowable(clazz: Class<T>): Flowable<T> = bus.ofType(clazz)
}

/** The application-wide bus, a second instance apart from the screens' [RxBus]. */
class BaseRxBusRoot : RxBus()

/** A subscription by event class, returned by presenter methods that the base presenter subscribes. */
class RxBusSubscribe<T>(val clazz: Class<T>, val action: (T) -> Unit) {

    /** The caller disposes the result; a failing action is logged and ends the subscription. */
    fun subscribe(rxBus: RxBus): Disposable = rxBus.filteredFlowable(clazz).subscribe({ action(it) }, { Timber.e(it) })
}

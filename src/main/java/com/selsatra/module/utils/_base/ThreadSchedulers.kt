package com.selsatra.module.utils._base

import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object ThreadSchedulers {

    /** Work runs on the io pool; the result is delivered on the Android main thread. */
    @JvmStatic
    fun <T> singleSchedulers(): SingleTransformer<T, T> =
        SingleTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
}

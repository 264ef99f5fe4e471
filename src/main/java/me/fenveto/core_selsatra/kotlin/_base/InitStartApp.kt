package me.fenveto.core_selsatra.kotlin._base

import android.content.Context
import com.selsatra.timber.Timber
import io.reactivex.plugins.RxJavaPlugins
import io.realm.Realm
import me.fenveto.core_selsatra.kotlin.App

/** Process-wide setup that App.onCreate runs before anything else uses the app. */
object InitStartApp {
    fun run(context: Context, app: App) {
        // An answer that arrives after its screen has gone (its subscription disposed) is only logged.
        RxJavaPlugins.setErrorHandler { Timber.e(it) }
        // the message cache of the chats (in memory here: stubs/libs/io/realm)
        Realm.init(context)
    }
}

/*
 * Sets up the application process: it publishes itself and a Dagger component through
 * StaticVariable, tracks whether the app is in the foreground, and forces an English locale.
 * onCreate stores the singletons first, then registers with ProcessLifecycleOwner so that onStart
 * and onStop flip a companion flag. After that it runs the startup hooks, initialises the main and
 * migration databases, and starts Koin last. The companion exposes the flag as read-only and keeps
 * deprecated static accessors for Java callers, each of which reads or writes StaticVariable.
 */
package me.fenveto.core_selsatra.kotlin

import android.app.Application
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.selsatra.gen_models.SelsatraModelsRoom
import java.util.Locale
import kotlin.jvm.JvmStatic
import me.fenveto.core.AppComponent
import me.fenveto.core.DaggerAppComponent
import me.fenveto.core_selsatra.kotlin._base.BaseAppModule
import me.fenveto.core_selsatra.kotlin._base.InitStartApp
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._di.moduleSharedPreferences
import me.fenveto.core_selsatra.kotlin._migrations.migrations_1_2
import me.fenveto.core_selsatra.kotlin._migrations.migrations_2_3
import me.fenveto.core_selsatra.kotlin.common.ui.FiltersList
import me.fenveto.core_selsatra.kotlin.other.utils.LocaleEN
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.component.KoinComponent
import org.koin.core.context.startKoin

/**
 * Only DefaultLifecycleObserver supplies the onStart and onStop callbacks used here.
 */
class App : Application(), LifecycleObserver, KoinComponent, DefaultLifecycleObserver {

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
        // ProcessLifecycleOwner reports a stop for the whole process once no activity is started,
        // not for a single screen.
        app_in_background = true
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
        app_in_background = false
    }

    override fun onCreate() {
        super<Application>.onCreate()
        // Assigned first so that any later startup step reading STATIC_APP finds this instance.
        StaticVariable.STATIC_APP = this

        // Built before the rest of startup so that getAppComponent and STATIC_APP_COMPONENT hold a
        // value by the time other code runs.
        StaticVariable.STATIC_APP_COMPONENT = DaggerAppComponent.builder()
                .baseAppModule(BaseAppModule(this))
                .build()

        // Until this registration delivers its first onStart, the flag keeps its initial value of
        // true.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        InitStartApp.run(applicationContext, this)

        FiltersList(this)

        // The main database is initialised first, then a separate migration database that receives
        // the 1→2 and 2→3 migrations in order.
        SelsatraModelsRoom.initDb(applicationContext, "db-v2", "DB_ENCRYPTION_KEY_PLACEHOLDER")
        SelsatraModelsRoom.initDbMigration(
            applicationContext,
            "db-migration-v2",
            "DB_ENCRYPTION_KEY_PLACEHOLDER", migrations_1_2, migrations_2_3)

        // Koin starts last, so any lookup of moduleSharedPreferences through Koin earlier in
        // onCreate would fail.
        startKoin {
            androidLogger()
            androidContext(this@App)
            modules(moduleSharedPreferences)
        }
    }

    override fun attachBaseContext(base: Context?) {
        // Applied before super attaches the context, so the application's resources resolve in
        // English; a null base skips this step.
        base?.let { LocaleEN.updateLocale(it, Locale.ENGLISH) }
        super.attachBaseContext(base)
    }

    companion object {
        /**
         * Starts true, so isAppInBackground reports background until the first onStart arrives.
         */
        private var app_in_background = true

        /**
         * Read-only from outside; only onStart and onStop write the backing field.
         */
        val isAppInBackground: Boolean
            get() = app_in_background

        //OLD STYLE FOR JAVA
        @JvmStatic
        @Deprecated(message = "Use in old java", replaceWith = ReplaceWith("STATIC_APP_COMPONENT",
                "me.fenveto.core_selsatra.kotlin._base.StaticVariable.Companion.STATIC_APP_COMPONENT"))
        /**
         * Returns whatever onCreate stored in StaticVariable.
         */
        fun getAppComponent(): AppComponent {
            return StaticVariable.STATIC_APP_COMPONENT
        }
        @JvmStatic
        @Deprecated(message = "Use in old java", replaceWith = ReplaceWith("STATIC_APP_IS_RESTORE",
                "me.fenveto.core_selsatra.kotlin._base.StaticVariable.Companion.STATIC_APP_IS_RESTORE"))
        /**
         * Returns the raw int flag; setIsRestoreApp below only ever writes 1 to it.
         */
        fun isRestoreApp(): Int {
            return StaticVariable.STATIC_APP_IS_RESTORE
        }


        @JvmStatic
        @Deprecated(message = "Use in old java", replaceWith = ReplaceWith("STATIC_APP_IS_RESTORE = 1",
                "me.fenveto.core_selsatra.kotlin._base.StaticVariable.Companion.STATIC_APP_IS_RESTORE"))
        fun setIsRestoreApp() {
            StaticVariable.STATIC_APP_IS_RESTORE = 1
        }
        @JvmStatic
        @Deprecated(message = "Use in old java", replaceWith = ReplaceWith("STATIC_APP",
                "me.fenveto.core_selsatra.kotlin._base.StaticVariable.Companion.STATIC_APP"))
        fun getApp(): App {
            return StaticVariable.STATIC_APP
        }
    }
}

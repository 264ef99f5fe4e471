/*
 * Opens the main and migration Room databases by name and key, passing the migration one its
 * 1-to-2 and 2-to-3 steps, then builds the Dagger component around the test application.
 */
package me.fenveto.core_selsatra.kotlin._base

import com.selsatra.gen_models.SelsatraModelsRoom
import me.fenveto.core.DaggerAppComponent
import me.fenveto.core_selsatra.kotlin._migrations.migrations_1_2
import me.fenveto.core_selsatra.kotlin._migrations.migrations_2_3
import org.robolectric.RuntimeEnvironment

/** What App.onCreate sets up that the base layer needs: databases and component. */
fun setUpAppBase() {
    val app = RuntimeEnvironment.getApplication()
    SelsatraModelsRoom.initDb(app, "db-v2", "DB_ENCRYPTION_KEY_PLACEHOLDER")
    SelsatraModelsRoom.initDbMigration(app, "db-migration-v2", "DB_ENCRYPTION_KEY_PLACEHOLDER", migrations_1_2, migrations_2_3)
    // Stored last in the static field, so code reading STATIC_APP_COMPONENT works only after this
    // function has run.
    StaticVariable.STATIC_APP_COMPONENT = DaggerAppComponent.builder().baseAppModule(BaseAppModule(app)).build()
}

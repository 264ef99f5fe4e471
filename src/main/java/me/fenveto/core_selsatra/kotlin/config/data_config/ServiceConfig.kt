/*
 * Downloads remote settings through ApiConfig and stores each settings module in its own local
 * table. The first request returns a base URL, which is kept in urlConfig. Each later request is
 * chained with flatMap, so it starts only after the previous step has stored its result. The chips
 * step rewrites the user settings saved just before it, so it must come after the user step. Any
 * failed request or parse ends the chain with an error and skips the modules after it.
 */
package me.fenveto.core_selsatra.kotlin.config.data_config

import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.autogen.annotations.AutoInjectServiceClass
import com.selsatra.gen_models.clearTable
import com.selsatra.gen_models.createOrUpdate
import com.selsatra.module.utils._base.RxBus
import io.reactivex.Single
import javax.inject.Inject
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCommonSelect
import org.json.JSONObject

@AutoInjectAppComponent
@AutoInjectServiceClass(entity = ApiConfig::class)
class ServiceConfig(internal val api: ApiConfig) {
    init {
        // Fills the @Inject fields from the shared app component while the object is being built,
        // so rxBus is set before any method can read it.
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    @Inject lateinit var rxBus: RxBus

    /**
     * Stays empty until the first step of getConfig succeeds, and every later request URL is built
     * from it.
     */
    private var urlConfig: String = ""

    // Resolves the settings base URL, then loads each settings module in turn, replacing its cached table.
    fun getConfig(): Single<ModelConfigColor?> {
        val configInfoObservable = api.getConfigInfo()
        // This step yields Unit and matters only for setting urlConfig; a missing "url" key throws
        // JSONException, which fails the whole Single.
        val configInfoSingle = configInfoObservable.map { response -> urlConfig = JSONObject(response.string()).getString("url") }

        // The table is cleared even when the body is null, in which case nothing is written and
        // the module is left empty.
        val configAppCoreSingle = configInfoSingle.flatMap { api.getConfigAppCore("$urlConfig/settings?module=app-core").map { response -> response.body().apply { ModelConfigAppCore.clearTable(); this?.createOrUpdate() }; Unit } }
        val configLoginSingle = configAppCoreSingle.flatMap { api.getConfigLogin("$urlConfig/settings?module=login").map { response -> response.body().apply { ModelConfigLogin.clearTable(); this?.createOrUpdate() }; Unit } }
        val configUserSingle = configLoginSingle.flatMap { api.getConfigUser("$urlConfig/settings?module=user").map { response -> response.body().apply { ModelConfigUser.clearTable(); this?.createOrUpdate() }; Unit } }
        val configChipsSingle = configUserSingle.flatMap { api.getChipsListObject().map { response ->
            val configUser = ModelConfigUser.configUser
            // Reads the stored user settings before clearing the table and writes them back
            // afterwards; if none were stored, the table stays empty.
            ModelConfigUser.clearTable()
            configUser?.chipsList = ModelCommonSelect.parseResponseBody("source", "search", response.body()).map { ModelCustomFilter(it.id, it.modelTitle) }
            configUser?.createOrUpdate()
            Unit
        } }
        val configBackCoreSingle = configChipsSingle.flatMap { api.getConfigBackCore("$urlConfig/settings?module=back-core").map { response -> response.body().apply { ModelConfigBackCore.clearTable(); this?.createOrUpdate() }; Unit } }
        val configCoreSingle = configBackCoreSingle.flatMap { api.getConfigCore("$urlConfig/settings?module=core").map { response -> response.body().apply { ModelConfigCore.clearTable(); this?.createOrUpdate() }; Unit } }
        val configMessageSingle = configCoreSingle.flatMap { api.getConfigMessage("$urlConfig/settings?module=messages").map { response -> response.body().apply { ModelConfigMessage.clearTable(); this?.createOrUpdate() }; Unit } }
        val configEventSingle = configMessageSingle.flatMap { api.getConfigEvent("$urlConfig/settings?module=event").map { response -> response.body().apply { ModelConfigEvent.clearTable(); this?.createOrUpdate() }; Unit } }
        // There is no trailing Unit here, so the possibly null styles body that apply returns
        // becomes the Single's value.
        val configColorSingle = configEventSingle.flatMap { api.getConfigColor("$urlConfig/settings?module=styles").map { response -> response.body().apply { ModelConfigColor.clearTable(); this?.createOrUpdate() } } }

        return configColorSingle
    }
}

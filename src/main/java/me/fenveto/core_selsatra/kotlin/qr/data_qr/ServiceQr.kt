/*
 * Wraps ApiQr's saved-card calls for presenters. Each request passes through checkErrorA or
 * checkErrorB with the injected RxBus, and the card list and export map are taken out of the
 * response body.
 */
package me.fenveto.core_selsatra.kotlin.qr.data_qr

import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.autogen.annotations.AutoInjectServiceClass
import com.selsatra.module.utils._base.RxBus
import io.reactivex.Single
import javax.inject.Inject
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._extensions.checkErrorA
import me.fenveto.core_selsatra.kotlin._extensions.checkErrorB
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember

@AutoInjectAppComponent
@AutoInjectServiceClass(entity = ApiQr::class)
class ServiceQr(private val api: ApiQr) {

    @Inject
    lateinit var rxBus: RxBus

    init {
        // rxBus must be injected here, before any method below reads it.
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    /**
     * Pages hold 20 cards; a missing body becomes an empty list.
     */
    fun getCards(search: String?, page: Int): Single<List<ModelMember>> =
        api.getCards(search, page, 20).checkErrorA(rxBus).map { it.body() ?: listOf() }

    fun addCard(userId: String) = api.addCard(userId).checkErrorB(rxBus)

    fun deleteCards(ids: List<String>) = api.deleteCards(ids).checkErrorB(rxBus)

    fun clearCards() = api.clearCards().checkErrorB(rxBus)

    fun exportCards(): Single<Map<String, String>> = api.exportCards().checkErrorB(rxBus).map { it.body()!! }
}

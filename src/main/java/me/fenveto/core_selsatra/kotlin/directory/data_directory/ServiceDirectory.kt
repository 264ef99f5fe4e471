/*
 * Wraps the directory API calls. Each response passes through checkErrorB with the injected RxBus
 * before its body is unwrapped. The list call fixes the page size at 20 and turns a missing body
 * into an empty list.
 */
package me.fenveto.core_selsatra.kotlin.directory.data_directory

import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.autogen.annotations.AutoInjectServiceClass
import com.selsatra.module.utils._base.RxBus
import io.reactivex.Single
import javax.inject.Inject
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._extensions.checkErrorB

@AutoInjectAppComponent
@AutoInjectServiceClass(entity = ApiDirectory::class)
class ServiceDirectory(private val api: ApiDirectory) {

    @Inject
    lateinit var rxBus: RxBus

    init {
        // Injection runs in the constructor, so rxBus is set before either call passes it to
        // checkErrorB.
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    /** One page (20) of the entries of [categoryId] that match [search] and carry one of [chips] (all when empty). */
    fun getListDirectory(categoryId: String, chips: List<String>, search: String?, page: Int): Single<List<ModelDirectory>> =
        api.getListDirectory(categoryId, chips, search, page, 20).checkErrorB(rxBus, false).map { it.body() ?: emptyList() }

    /**
     * The body is asserted non-null. A response without one that reaches map fails the Single with
     * a NullPointerException.
     */
    fun getDirectory(directoryId: String): Single<ModelDirectory> =
        api.getDirectory(directoryId).checkErrorB(rxBus, false).map { it.body()!! }
}

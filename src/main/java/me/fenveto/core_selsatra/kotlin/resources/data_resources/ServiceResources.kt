/*
 * Wraps the resource endpoints: each request goes through checkErrorA or checkErrorB with the
 * injected bus, and then its body is unwrapped. The two list calls fetch 20 items per page, and a
 * missing list body becomes an empty list.
 */
package me.fenveto.core_selsatra.kotlin.resources.data_resources

import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.autogen.annotations.AutoInjectServiceClass
import com.selsatra.module.utils._base.RxBus
import io.reactivex.Single
import javax.inject.Inject
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._extensions.checkErrorA
import me.fenveto.core_selsatra.kotlin._extensions.checkErrorB

/** Resource categories and the files and links of a category. */
@AutoInjectAppComponent
@AutoInjectServiceClass(entity = ApiResources::class)
class ServiceResources(private val api: ApiResources) {

    /**
     * Set by the app component in init, not through the constructor argument.
     */
    @Inject
    lateinit var rxBus: RxBus

    /**
     * The bus is injected during construction, so it is set before any request method can use it.
     */
    init {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    fun getCategories(search: String?, chapters: List<String>, page: Int): Single<List<ModelCategoryResource>> =
        api.getCategories(search, chapters, page, 20).checkErrorA(rxBus).map { it.body().orEmpty() }

    /** A category the user may not open fails with its HTTP error, shown by the caller. */
    fun getCategory(id: String): Single<ModelCategoryResource> = api.getCategory(id).checkErrorB(rxBus, false).map { it.body()!! }

    fun getResources(categoryId: String, search: String?, chapters: List<String>, page: Int): Single<List<ModelResource>> =
        api.getResources(categoryId, search, chapters, page, 20).checkErrorA(rxBus).map { it.body().orEmpty() }
}

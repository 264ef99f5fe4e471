/*
 * Wraps ApiMembers calls in Rx Singles that go through checkErrorA or checkErrorB with the
 * injected RxBus, then stores the returned ModelMember rows locally, tagged "TYPE_LIST", "TYPE_ME"
 * or "TYPE_BY_ID". Member lists come either from the typed list call or from a hand-built endpoint
 * when custom filters are given. Fetching the current user is chained with a pop-up fetch that
 * replaces the stored pop-up. The init block fills the injected fields during construction, before
 * any method can run.
 */
package me.fenveto.core_selsatra.kotlin.members.data_members

import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.autogen.annotations.AutoInjectServiceClass
import com.selsatra.gen_models.ExJ
import com.selsatra.gen_models.clearTable
import com.selsatra.gen_models.createOrUpdate
import com.selsatra.gen_models.deleteByType
import com.selsatra.module.utils._base.RxBus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Single
import me.fenveto.core_selsatra.data.local.db.DbHelper
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._extensions.checkErrorA
import me.fenveto.core_selsatra.kotlin._extensions.checkErrorB
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelPopUp
import retrofit2.Response
import java.net.URLEncoder
import javax.inject.Inject

@AutoInjectServiceClass(entity = ApiMembers::class)
@AutoInjectAppComponent
class ServiceMembers(val api: ApiMembers) {

    @Inject
    lateinit var dbHelper: DbHelper

    @Inject
    lateinit var rxBus: RxBus

    init {
        // Fills the lateinit dbHelper and rxBus fields, which every network method below passes to
        // its error check.
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    @JvmOverloads
    fun getListMembers(filters: HashMap<String, String>, chapters: List<String>,
                       search: String?, page: Int, update: Boolean = true,
                       customFilters: String? = null): Single<List<ModelMember>> {
        // Only the presence of the "follow" key matters; its value is ignored and the literal
        // "follow" is sent as the filter.
        val follow: String? = try {
            if (filters.containsKey("follow")) "follow" else null
        } catch (ex: kotlin.UninitializedPropertyAccessException) {
            null
        }

        // A null or empty customFilters falls back to the typed getListMembers call.
        val customRequest = !customFilters.isNullOrEmpty()

        val singleResponse = when {
            customRequest -> {
                var chapterIds = ""
                // Each chapter becomes its own repeated parameter, so chapters ["3","7"] give
                // "&chapter_id[]=3&chapter_id[]=7".
                for (item in chapters) chapterIds += "&chapter_id[]=" + item
                // search is URL-encoded, but customFilters is appended as is, with no encoding or
                // separator added; page size is 20 in both branches.
                val endPoint = "api/users?${if (search.isNullOrEmpty()) "" else "&search=" +
                        URLEncoder.encode(search, "UTF-8")}${if (follow.isNullOrEmpty()) "" else "&filter=" +
                        follow}${chapterIds}${customFilters}&page=$page&per-page=20"
                api.getListMembersChips(endPoint)
            }
            else -> api.getListMembers(search, follow, chapters, page, 20)
        }.checkErrorA(rxBus)


        return singleResponse.map { response ->
            if (response.body() != null) {
                // Deleting the old TYPE_LIST rows first leaves the cache holding only this
                // response; a null body returns an empty list and leaves the cache untouched.
                if (update) {
                    ModelMember.deleteByType("TYPE_LIST")
                    response.body()!!.map { it.type = "TYPE_LIST";it }.toList().createOrUpdate()
                }
                response.body()!!
            } else {
                emptyList<ModelMember>()
            }
        }
    }

    @JvmOverloads
    fun getUser(userId: String? = null, expand: String? = null): Single<ModelMember?> {
        // A null id or the cached own id goes to the "me" endpoint.
        val single = if (userId == null || userId == ModelCacheSecurity.getUserId()) {
            getUserMe(expand).checkErrorB(rxBus).map { response ->
                if (response.body() != null) {
                    response.body()!!.type = "TYPE_ME"
                    response.body()!!.createOrUpdate()
                    // An absent full name is stored under "userName" as an empty string.
                    FirebaseCrashlytics.getInstance().setUserId(response.body()!!.id)
                    FirebaseCrashlytics.getInstance().setCustomKey("userName",
                            ExJ.getFullName(response.body()!!) ?: "")
                    response.body()!!
                } else {
                    null
                }
            }.flatMap {
                // The pop-up result is only stored; the value emitted downstream is still the
                // member from the previous step.
                api.popUp().map { response ->
                    // Keep the showed time of the previously stored pop-up
                    val lastTimeModel = ModelPopUp.getModel()
                    val timeShowed = lastTimeModel?.showedTime ?: ""
                    ModelPopUp.clearTable()
                    if (response.body() != null) {
                        response.body()!!.showedTime = timeShowed
                        response.body()!!.createOrUpdate()
                    }
                    it
                }
            }
        } else {
            // Another user's profile is cached as TYPE_BY_ID, separately from the TYPE_ME row.
            api.getUser(userId).checkErrorB(rxBus).map { response ->
                if (response.body() != null) {
                    response.body()!!.type = "TYPE_BY_ID"
                    response.body()!!.createOrUpdate()
                    response.body()!!
                } else {
                    null
                }
            }
        }
        return single
    }

    private fun getUserMe(expand: String?): Single<Response<ModelMember>> {

        return when {
            // With no expand value, the no-argument variant is called.
            expand == null -> api.getUserMe()
            else -> api.getUserMe(expand)
        }
    }

    /**
     * Note calls only pass through checkErrorB; nothing is written to the local store.
     */
    fun createNote(userId: String, note: String) = api.createNote(userId, note).checkErrorB(rxBus)

    fun updateNote(userId: String, note: String) = api.updateNote(userId, note).checkErrorB(rxBus)

}

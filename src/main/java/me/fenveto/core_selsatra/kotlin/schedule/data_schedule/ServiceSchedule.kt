package me.fenveto.core_selsatra.kotlin.schedule.data_schedule

import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.autogen.annotations.AutoInjectServiceClass
import com.selsatra.gen_models.clearTable
import com.selsatra.gen_models.createOrUpdate
import com.selsatra.module.utils._base.RxBus
import io.reactivex.Single
import javax.inject.Inject
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._extensions.checkErrorB

/** My schedule: the events the user scheduled and their sessions, and the sessions of a date range. */
@AutoInjectAppComponent
@AutoInjectServiceClass(entity = ApiSchedule::class)
class ServiceSchedule(private val api: ApiSchedule) {

    @Inject
    lateinit var rxBus: RxBus

    init {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    /** With [update] the stored schedule is replaced by this page. */
    fun listSchedule(search: String?, page: Int, update: Boolean): Single<List<ModelSchedule>> =
        api.listSchedule(search, page, 20).checkErrorB(rxBus, false).map { response ->
            response.body().orEmpty().also { if (update) { ModelSchedule.clearTable(); it.createOrUpdate() } }
        }

    fun allScheduleAgendas(from: Int, to: Int, page: Int, update: Boolean): Single<List<ModelCalendarAgenda>> =
        api.allScheduleAgendas(from, to, page, 100).checkErrorB(rxBus, false).map { it.body().orEmpty() }
}

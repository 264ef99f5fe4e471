package me.fenveto.core_selsatra.kotlin.events.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import io.reactivex.Single
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPostUpload

/** The files of a session or a partner ([agendaId] is its id), handed over by the opening screen. */
@InjectViewState
@AutoInjectAppComponent
class PresenterAgendaResource(val agendaId: String, private val uploads: List<ModelPostUpload>) : BasePresenterKt<ViewAgendaResource>() {

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {
        updateList()
    }

    fun updateList() {
        updateListPage(1)
    }

    /** All files come at once: later pages add nothing. */
    fun updateListPage(page: Int) {
        loadPage(page, Single.just(if (page == 1) uploads else listOf()))
    }
}

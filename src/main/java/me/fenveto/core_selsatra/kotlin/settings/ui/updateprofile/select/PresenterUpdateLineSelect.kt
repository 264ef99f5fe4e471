/*
 * Presenter for the list-field picker. Each time a view attaches it fetches page 1 of model.source
 * from the settings data manager, maps each entry to a ModelCommonSelect and sends the result to
 * the view; updateListPage appends later pages. select rebuilds the field from the chosen rows.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui.updateprofile.select

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.ThreadSchedulers
import com.selsatra.timber.Timber
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusModelSelectList
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCommonSelect
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberUpdateLine1
import org.json.JSONArray

/**
 * The choices of a list field ([model]): the values its source serves, page by page; the chosen
 * ones go back to the field's screen as RxBusModelSelectList (keys as a JSON array, their names
 * joined by the field's delimiter as the value).
 */
@InjectViewState
@AutoInjectAppComponent
class PresenterUpdateLineSelect(val model: ModelMemberUpdateLine1) : BasePresenterKt<ViewUpdateLineSelect>() {

    override fun inject() { StaticVariable.STATIC_APP_COMPONENT.inject(this) }

    /**
     * Every attach reloads page 1, so a recreated screen gets a fresh list.
     */
    override fun onViewAttach() = updateList()

    /**
     * Each served entry yields its "id" and "title" values; page is passed to the source
     * unchanged.
     */
    private fun getSource(page: Int) = mDataManager.settings.getSource(model.source, page).map { list -> list.map { ModelCommonSelect(it.getValue("id"), it.getValue("title")) } }

    fun updateList() {
        // The spinner is turned on before subscribing. doFinally turns it off on success and on
        // error alike; an error is only logged, so the rows stay as they were.
        viewState.stateRefreshingView(true)
        addToUndisposable(getSource(1)
            .compose(ThreadSchedulers.singleSchedulers())
            .doFinally { viewState.stateRefreshingView(false) }
            .subscribe({ viewState.setAdapterItems(it) }, { Timber.e(it) }))
    }

    fun updateListPage(page: Int) {
        addToUndisposable(getSource(page)
            .compose(ThreadSchedulers.singleSchedulers())
            .subscribe({ viewState.addAdapterItems(it) }, { Timber.e(it) }))
    }

    fun select(items: List<Any>) {
        // Only ModelCommonSelect rows count; any other items the adapter returns are dropped.
        val chosen = items.filterIsInstance<ModelCommonSelect>()
        // The arguments are positional, in the constructor's order; only the value (the joined
        // titles) and the keys (the ids) change. With no delimiter ", " is used: with string ids,
        // rows "3" "Red" and "5" "Blue" give value "Red, Blue" and keys ["3","5"]. Choosing
        // nothing gives "" and "[]".
        mRxBus.post(RxBusModelSelectList(ModelMemberUpdateLine1(model.field, chosen.joinToString(model.delimiter.ifEmpty { ", " }) { it.modelTitle },
            model.type, model.title, model.section, model.required, model.source, model.amount, model.strict,
            JSONArray(chosen.map { it.id }).toString(), model.delimiter)))
    }
}

/*
 * Loads one RSS item each time a view attaches and passes it to setRssView.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.ThreadSchedulers
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable

/** One RSS item [rssId]. */
@InjectViewState
@AutoInjectAppComponent
class PresenterRssView(private val rssId: String) : BasePresenterKt<ViewRssView>() {

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {
        // No refresh indicator is shown, and a failed load is ignored, so the view keeps whatever
        // it showed before.
        addToUndisposable(dataManager.news.getRss(rssId).compose(ThreadSchedulers.singleSchedulers())
            .subscribe({ viewState.setRssView(it) }, {}))
    }
}

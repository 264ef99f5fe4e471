package me.fenveto.core_selsatra.kotlin.news.ui

import androidx.fragment.app.Fragment
import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.RxBusSubscribe
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusModelSelectCommon
import me.fenveto.core_selsatra.kotlin.news.base.RxBusNewsUpdateView
import me.fenveto.core_selsatra.kotlin.news.base.RxBusUpdateNewsValidate

/**
 * A post form's state (the video form's and the image form's): the post being edited ([newsId]), its
 * [chapter] and, for an image post, the picked [image] file or the post's current [imageUrl].
 */
@InjectViewState
@AutoInjectAppComponent
class PresenterUpdateNewsVideo : BasePresenterKt<ViewUpdateNewsVideo>() {

    var chapter: String? = null
    var newsId: String? = null
    var image: String? = null
    var imageUrl: String? = null

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    /** The screen hands the post to edit to its forms on the app-wide bus. */
    override fun onViewAttach() =
        addToUndisposable(RxBusSubscribe(RxBusNewsUpdateView::class.java) { viewState.onUpdateView(it.model, it.isDb) }.subscribe(rxBusRoot))

    /** Done reaches both forms: only the one on screen (the pager resumes only its current page) checks its fields. */
    @SubscribeRxBus
    fun subscribeValidate() = RxBusSubscribe(RxBusUpdateNewsValidate::class.java) {
        if (attachedViews.any { (it as? Fragment)?.isResumed == true }) viewState.validate()
    }

    @SubscribeRxBus
    fun subscribeChapter() = RxBusSubscribe(RxBusModelSelectCommon::class.java) {
        if (it.type != "ADAPTER_COMMON_CHAPTER_VALUE") return@RxBusSubscribe
        chapter = it.ids.firstOrNull()
        viewState.updateSelectGroups(it.params["title"] ?: "")
    }
}

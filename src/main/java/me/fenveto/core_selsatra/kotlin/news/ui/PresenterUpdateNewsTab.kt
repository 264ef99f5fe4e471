package me.fenveto.core_selsatra.kotlin.news.ui

import android.graphics.BitmapFactory
import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.images.Images
import com.selsatra.module.utils._base.RxBusSubscribe
import com.selsatra.module.utils._base.ThreadSchedulers
import io.reactivex.Single
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.news.base.RxBusNewsGetView
import me.fenveto.core_selsatra.kotlin.news.base.RxBusNewsUpdate
import me.fenveto.core_selsatra.kotlin.news.base.RxBusUpdateNewsList
import retrofit2.HttpException

/**
 * Writing a post in the menu thread [threadMenuId], or editing the post [newsId]: the form in front
 * ([editTab] when editing: 0 image, 1 video) hands over its checked request, saved here with its image.
 */
@InjectViewState
@AutoInjectAppComponent
class PresenterUpdateNewsTab(private val threadMenuId: String?, val newsId: String?) : BasePresenterKt<ViewUpdateNewsTab>() {

    var editTab = 0

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {}

    @SubscribeRxBus
    fun subscribeGetView() = RxBusSubscribe(RxBusNewsGetView::class.java) { viewState.getView() }

    @SubscribeRxBus
    fun subscribeUpdate() = RxBusSubscribe(RxBusNewsUpdate::class.java) { event ->
        val request = event.request
        val image = request.image?.let { path ->
            Images.getMultipartBodyFile(mContext, path, BitmapFactory.decodeResource(mContext.resources, R.drawable.news_default_image))
                .map { listOf(it.file, it.thumb) }
        } ?: Single.just(listOf())
        viewState.stateProgressBar(true)
        addToUndisposable(image.flatMap { dataManager.news.updateNews(threadMenuId, request, it) }
            .compose(ThreadSchedulers.singleSchedulers())
            .doFinally { viewState.stateProgressBar(false) }
            .subscribe({
                viewState.updateSuccessfully(it)
                // a new post shows once the feeds load again (an edited one is replaced in its row)
                if (newsId == null) mRxBus.post(RxBusUpdateNewsList())
            }, { if (it !is HttpException) mRxBus.post(RxBusShowMessageError(it)) }))
    }
}

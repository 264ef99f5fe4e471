package me.fenveto.core_selsatra.kotlin.forum.ui

import com.arellomobile.mvp.InjectViewState
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.gen_models.findById
import com.selsatra.images.Images
import com.selsatra.links.components.MimeTypes
import com.selsatra.module.utils._base.RxBusSubscribe
import com.selsatra.module.utils._base.ThreadSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import me.fenveto.core_selsatra.base.BasePresenter
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.CheckPermission
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusModelSelectCommon
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.forum.base.RxBusUpdateItemsPresenterPostsList
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelCatPost

/**
 * A new forum post in the category [categoryId] (picked on the form), with its files uploaded first.
 */
@InjectViewState
@AutoInjectAppComponent
class ForumAddPostPresenter(var categoryId: String, var categoryTitle: String) : BasePresenterKt<ViewPostAdd>() {

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {}

    fun openFilePickerWithPermission() = CheckPermission.storageWR(mContext) { viewState.openFilePicker() }

    /** Sends nothing while the text or the category is missing (the form marks them). */
    fun confirmAdd(text: String, files: List<HashMap<String, Any>>) {
        if (text.isBlank() || categoryTitle.isBlank()) return
        viewState.stateProgressBar(true)
        addToUndisposable(postFields(categoryId, text, files).flatMap { dataManager.forum.addPost(it) }
            .compose(ThreadSchedulers.singleSchedulers())
            .doFinally { viewState.stateProgressBar(false) }
            .subscribe({
                rxBus.post(RxBusUpdateItemsPresenterPostsList())
                viewState.successAdd(it)
            }, { rxBus.post(RxBusShowMessageError(it)) }))
    }

    @SubscribeRxBus
    fun subscribeSelectCategory() = selectCategory { id, title ->
        categoryId = id
        categoryTitle = title
        viewState.updateCategory()
    }
}

/** The category picked in the picker of the post forms, with its name as stored when listed. */
internal fun selectCategory(onSelect: (String, String) -> Unit) = RxBusSubscribe(RxBusModelSelectCommon::class.java) {
    if (it.type == "ADAPTER_COMMON_FORUM_CATEGORY") it.ids.firstOrNull()?.let { id -> onSelect(id, ModelCatPost.findById(id).firstOrNull()?.name.orEmpty()) }
}

/**
 * The body of a post form: category_id, forum_text and uploads, where a file the post has keeps its
 * upload_id and a picked one is uploaded first and given by its url and file_real_name.
 */
internal fun BasePresenter<*>.postFields(categoryId: String, text: String, files: List<HashMap<String, Any>>): Single<JsonObject> =
    Observable.fromIterable(files).concatMapSingle { file ->
        val path = file["path"].toString()
        file["uploadId"]?.let { Single.just(JsonObject().apply { addProperty("upload_id", it.toString()) }) }
            ?: Images.getMultipartBodyFile(mContext, path, MimeTypes.getIconUrlByExtensionBitmap(mContext, path))
                .flatMap { dataManager.common.uploadFileUrl(it.file, it.thumb) }
                .map { url -> JsonObject().apply { addProperty("url", url); addProperty("file_real_name", file["name"].toString()) } }
    }.toList().map { uploads ->
        JsonObject().apply {
            addProperty("category_id", categoryId)
            addProperty("forum_text", text)
            add("uploads", JsonArray().apply { uploads.forEach { add(it) } })
        }
    }

/*
 * confirmUpdate builds the body with postFields from ForumAddPostPresenter.kt, which keeps
 * existing files by upload_id and uploads new ones first. It then sends the body with editPost. On
 * success every posts list reloads through the bus, and the view gets the returned post. A new
 * category can come from the shared category picker at any time before sending.
 */
package me.fenveto.core_selsatra.kotlin.forum.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.ThreadSchedulers
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.CheckPermission
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.forum.base.RxBusUpdateItemsPresenterPostsList

/**
 * Edits the user's own post [postId]: text, category and files.
 */
@InjectViewState
@AutoInjectAppComponent
class PresenterForumEditPost(private val postId: String, var categoryId: String, var categoryTitle: String) : BasePresenterKt<ViewPostEdit>() {

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    /**
     * Nothing loads on attach; the category comes from the constructor and the text and files from
     * the view.
     */
    override fun onViewAttach() {}

    /**
     * The file picker opens only after storage read and write permission is granted.
     */
    fun openFilePickerWithPermission() = CheckPermission.storageWR(mContext) { viewState.openFilePicker() }

    /** Sends nothing while the text or the category is missing (the form marks them). */
    fun confirmUpdate(text: String, files: List<HashMap<String, Any>>) {
        // The title is checked, not the id. A picked category whose name was not stored gives an
        // empty title and also blocks sending.
        if (text.isBlank() || categoryTitle.isBlank()) return
        viewState.stateProgressBar(true)
        // Files are uploaded one at a time, in order, before the edit request. Any failed upload
        // fails the whole edit and shows its error.
        addToUndisposable(postFields(categoryId, text, files).flatMap { dataManager.forum.editPost(postId, it) }
            .compose(ThreadSchedulers.singleSchedulers())
            .doFinally { viewState.stateProgressBar(false) }
            .subscribe({
                // PresenterPostsList reloads from page 1 on this event.
                rxBus.post(RxBusUpdateItemsPresenterPostsList())
                viewState.successEdit(it)
            }, { rxBus.post(RxBusShowMessageError(it)) }))
    }

    @SubscribeRxBus
    fun subscribeSelectCategory() = selectCategory { id, title ->
        categoryId = id
        // Keeping the title matters because confirmUpdate checks it before sending.
        categoryTitle = title
        viewState.updateCategory()
    }
}

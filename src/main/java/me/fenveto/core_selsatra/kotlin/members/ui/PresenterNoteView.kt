/*
 * Handles a member's note screen: deleting the note and exporting it as a one-page PDF. Deleting
 * follows the same steps as PresenterNoteUpdate, except that it reports success through
 * viewState.success() and posts no item update. The export runs only inside the storage-permission
 * callback. It draws an inflated layout onto a PdfDocument page and then posts a success or error
 * message, depending on the result of savePDF.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import android.app.Activity
import android.graphics.pdf.PdfDocument
import android.view.View
import android.widget.TextView
import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.gen_models.createOrUpdate
import com.selsatra.module.utils._base.ThreadSchedulers
import com.selsatra.module.utils._extensions.dpToPx
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.CheckPermission
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._extensions.savePDF
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageSuccess
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.members.base.RxBusUpdateUserNotes
import me.fenveto.core_selsatra.kotlin.members.data_members.deleteNote

@InjectViewState
@AutoInjectAppComponent
class PresenterNoteView(
        var user: ModelMember? = null
) : BasePresenterKt<ViewNoteView>() {

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {}

    fun deleteNote() {
        user?.let { user ->
            viewState.stateProgressBar(true)
            val disposable = mDataManager.members
                    .deleteNote(user.id)
                    .compose(ThreadSchedulers.singleSchedulers())
                    .doFinally { viewState.stateProgressBar(false) }
                    .subscribe({
                        user.followNote = ""
                        user.createOrUpdate()
                        // Success goes straight to the view instead of through a message event on
                        // rxBus.
                        viewState.success()
                        rxBus.post(RxBusUpdateUserNotes())
                    }, {
                        rxBus.post(RxBusShowMessageError(it))
                    })
            addToUndisposable(disposable)
        }
    }

    // Renders the member's note into a single-page PDF once storage permission is granted
    fun savePdf(activity: Activity) {
        // The user is checked inside the callback, so if it is null when permission arrives, no
        // file is written and no message is posted.
        CheckPermission.storageWR(getContext()) {
            user?.let { user ->
                val width = 300.dpToPx()
                val height = 350.dpToPx()

                val pdf = PdfDocument()
                val pageInfo = PdfDocument.PageInfo.Builder(width, height, 1).create()
                val page = pdf.startPage(pageInfo)
                // The view is inflated with no parent, so it is given its size by hand below
                // rather than by a container.
                val content = activity.layoutInflater.inflate(R.layout.view_members_note_export_pdf, null)
                val title = activity.getString(R.string.profile_notes_export_pdf,
                        user.fname,
                        user.lname
                )

                with(content) {
                    (findViewById<View>(R.id.tvPdfTitle) as TextView).text = title
                    (findViewById<View>(R.id.tvPdfNote) as TextView).text = user.followNote
                    measure(width, height)
                    // The view needs layout before draw, otherwise it has no size and draws
                    // nothing onto the canvas.
                    layout(0, 0, width, height)
                    draw(page.canvas)
                }
                // The page has to be finished before the document is saved.
                pdf.finishPage(page)

                // Colons are removed because the title is also used as the file name. A null
                // result from savePDF selects the error branch.
                pdf.savePDF(activity, title.replace(":", ""))?.let {
                    rxBus.post(RxBusShowMessageSuccess(R.string.profile_notes_export_done))
                } ?: run {
                    rxBus.post(RxBusShowMessageError(R.string.common_failed_to_save_file))
                }

            }
        }
    }

}

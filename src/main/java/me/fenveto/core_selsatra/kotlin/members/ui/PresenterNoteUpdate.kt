/*
 * Sends create, update and delete requests for a member's note through the members data source,
 * and on success mirrors the result into the local ModelMember. Each request turns the view's
 * progress bar on first and off in doFinally, so it resets whether the call succeeds or fails. On
 * success the new note is written to user.followNote, saved with createOrUpdate, and three events
 * are posted: a success message, a notes refresh and an item update for the member id. Errors are
 * posted as an error message. Nothing happens while user is null.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.gen_models.createOrUpdate
import com.selsatra.module.utils._base.ThreadSchedulers
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageSuccess
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.members.base.RxBusUpdateUserNotes
import me.fenveto.core_selsatra.kotlin.members.data_members.deleteNote
import me.fenveto.core_selsatra.kotlin.qr.base.RxBusUpdateItem

/**
 * The user property must be set before any note method is called, because each method checks it
 * with a null-safe let and does nothing when it is null.
 */
@InjectViewState
@AutoInjectAppComponent
class PresenterNoteUpdate(
        var user: ModelMember? = null
) : BasePresenterKt<ViewNoteUpdate>() {

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    /**
     * Nothing is loaded when the view attaches, so the view state changes only through the note
     * methods.
     */
    override fun onViewAttach() {}

    fun createNote(note: String) {
        user?.let { user ->
            viewState.stateProgressBar(true)
            val disposable = mDataManager.members
                    .createNote(user.id, note)
                    .compose(ThreadSchedulers.singleSchedulers())
                    .doFinally { viewState.stateProgressBar(false) }
                    .subscribe({
                        // The local member is changed only after the server call succeeds, so the
                        // stored copy never holds a note that the server rejected.
                        user.followNote = note
                        user.createOrUpdate()
                        rxBus.post(RxBusShowMessageSuccess(R.string.members_note_success))
                        rxBus.post(RxBusUpdateUserNotes())
                        // The item update is posted on rxBusRoot rather than rxBus and carries the
                        // member id, so listeners can refresh that one member.
                        rxBusRoot.post(RxBusUpdateItem(user.id))
                    }, {
                        rxBus.post(RxBusShowMessageError(it))
                    })
            // The subscription is handed to the base presenter, not kept here.
            addToUndisposable(disposable)
        }
    }

    fun updateNote(note: String) {
        user?.let { user ->
            viewState.stateProgressBar(true)
            val disposable = mDataManager.members
                    .updateNote(user.id, note)
                    .compose(ThreadSchedulers.singleSchedulers())
                    .doFinally { viewState.stateProgressBar(false) }
                    .subscribe({
                        user.followNote = note
                        user.createOrUpdate()
                        rxBus.post(RxBusShowMessageSuccess(R.string.members_note_success))
                        rxBus.post(RxBusUpdateUserNotes())
                        rxBusRoot.post(RxBusUpdateItem(user.id))
                    }, {
                        rxBus.post(RxBusShowMessageError(it))
                    })
            addToUndisposable(disposable)
        }
    }

    fun deleteNote() {
        user?.let { user ->
            viewState.stateProgressBar(true)
            val disposable = mDataManager.members
                    .deleteNote(user.id)
                    .compose(ThreadSchedulers.singleSchedulers())
                    .doFinally { viewState.stateProgressBar(false) }
                    .subscribe({
                        // A deleted note is stored as an empty string, not null, so code that
                        // reads followNote afterwards sees "".
                        user.followNote = ""
                        user.createOrUpdate()
                        rxBus.post(RxBusShowMessageSuccess(R.string.members_note_success))
                        rxBus.post(RxBusUpdateUserNotes())
                        rxBusRoot.post(RxBusUpdateItem(user.id))
                    }, {
                        rxBus.post(RxBusShowMessageError(it))
                    })
            addToUndisposable(disposable)
        }
    }

}

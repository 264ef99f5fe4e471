/*
 * Shows a member's public note under a toolbar coloured from ModelConfigColor, with a bottom-sheet
 * menu to edit, share, export or delete it. The member id comes from the intent extra
 * "USERS_USER_ID" via getModelId. The view callbacks drive the screen: onUpdateView stores the
 * member on presenter.user, stateProgressBar swaps the spinner with the action icon, and success
 * reloads through getModel and posts a message on rxBus. The menu reads presenter.user, so it
 * expects onUpdateView to have run first.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar

import butterknife.OnClick

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.links.setLinksText
import com.selsatra.links.setListenerDeepLink
import com.google.android.material.bottomsheet.BottomSheetDialog

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._extensions.openDeepLink
import me.fenveto.core_selsatra.kotlin._intents.IntentMembers
import me.fenveto.core_selsatra.kotlin._intents.IntentSelect
import me.fenveto.core_selsatra.kotlin._interfaces.ModelByIdUser
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageSuccess
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

import org.sufficientlysecure.htmltextview.HtmlTextView

/**
 * Note view
 */
class ActivityNoteView : BaseActivityKt(R.layout.activity_note_view), ViewNoteView, ModelByIdUser {

    @InjectPresenter
    lateinit var presenter: PresenterNoteView

    /**
     * Creates the instance that the binder in ActivityNoteViewPresentersBinder assigns to the
     * lateinit presenter field.
     */
    @ProvidePresenter
    override fun providePresenter(): PresenterNoteView {
        return PresenterNoteView()
    }

    override fun getModelId(): String? {
        // The safe call on intent and getStringExtra both yield null when the extra is absent, so
        // the id can be null.
        return intent?.getStringExtra("USERS_USER_ID")
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        findViewById<TextView>(R.id.toolbarTitle).setText(R.string.members_public_note)
        findViewById<TextView>(R.id.toolbarTitle).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        findViewById<ImageView>(R.id.ivAction).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivAction).setImageResource(R.drawable.common_bar_more)
        findViewById<ImageView>(R.id.ivAction).setColorFilter(
                UtilsColor.parseColorConfig(
                        ModelConfigColor.getConfigColor()?.navigationBarIconTint
                )
        )
    }

    override fun onUpdateView(model: ModelMember, isDb: Boolean) {
        presenter.user = model
        findViewById<TextView>(R.id.tvNoteTitle).text = getString(R.string.members_note_about, model.userName)
        // An empty followNote is shown as the literal "N/A"; links in the note open through
        // openDeepLink with the view's context.
        findViewById<HtmlTextView>(R.id.tvNoteVal).setLinksText(if (model.followNote.isEmpty()) "N/A" else model.followNote).setListenerDeepLink { uri, context -> context.openDeepLink(uri) }
    }

    override fun stateProgressBar(state: Boolean) {
        findViewById<ProgressBar>(R.id.progressBar).indeterminateTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(
                ModelConfigColor.getConfigColor()?.navigationBarIconTint
        ))
        // The spinner and the action icon are shown in turn, never together. INVISIBLE rather than
        // GONE keeps their space, so the toolbar layout does not shift.
        findViewById<ProgressBar>(R.id.progressBar).visibility = if (state) View.VISIBLE else View.INVISIBLE
        findViewById<ImageView>(R.id.ivAction).visibility = if (state) View.INVISIBLE else View.VISIBLE
    }

    override fun success() {
        // Refreshes the member after a change, so onUpdateView can redraw the note before the
        // success message is posted.
        getModel()
        rxBus.post(RxBusShowMessageSuccess(R.string.common_update_successfully))
    }

    @OnClick(R.id.ivAction)
    fun ivActionOnClick() {
        // Inflated without a parent because the BottomSheetDialog becomes its container through
        // setContentView.
        val view = layoutInflater.inflate(R.layout.dialog_members_menu_note_view, null)
        val dialog = BottomSheetDialog(this)
        view.findViewById<AppCompatImageView>(R.id.imageView15)
                .backgroundTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.textButtonTint))
        dialog.setContentView(view)
        // Showing the sheet before wiring the listeners is harmless, because all of this runs on
        // the main thread before any tap can arrive.
        dialog.show()

        view.findViewById<TextView>(R.id.tvNoteEdit).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
        view.findViewById<TextView>(R.id.tvNoteEdit).setOnClickListener {
            // Uses !!, so it throws if no member has been set on presenter.user. The sheet is then
            // cancelled so it does not stay over the edit screen.
            startActivity(IntentMembers.stNoteUpdate(it.context, presenter.user!!.id))
            dialog.cancel()
        }

        // With no note text there is nothing to delete, so the delete row and its icon,
        // imageView16, are hidden.
        if (presenter.user!!.followNote.isEmpty()) {
            view.findViewById<TextView>(R.id.tvNoteDelete).visibility = View.GONE
            view.findViewById<AppCompatImageView>(R.id.imageView16).visibility = View.GONE
        }
        view.findViewById<TextView>(R.id.tvNoteShare).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
        view.findViewById<TextView>(R.id.tvNoteShare).setOnClickListener { v ->
            val note = presenter.user
            // If no member is loaded, nothing is shared, but the sheet is still cancelled below.
            note?.let {
                val context = v.context
                val sendPrivate = getString(
                        R.string.profile_notes_send_email,
                        note.fname, note.lname
                )
                val sendUrl = note.followNote
                val sendChooserExport = getString(
                        R.string.profile_notes_export_app,
                        note.fname, note.lname
                )
                // fname and lname fill two string templates, and those strings go to
                // IntentSelect.shareChooser with the raw note text.
                context.startActivity(IntentSelect.shareChooser(sendPrivate, sendUrl, sendChooserExport))
            }
            dialog.cancel()
        }
        view.findViewById<TextView>(R.id.tvNoteExport).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
        view.findViewById<TextView>(R.id.tvNoteExport).setOnClickListener {
            // The activity is passed in, and the sheet closes immediately without waiting for the
            // export.
            presenter.savePdf(this)
            dialog.cancel()
        }
        view.findViewById<TextView>(R.id.tvNoteDelete).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
        view.findViewById<TextView>(R.id.tvNoteDelete).setOnClickListener {
            presenter.deleteNote()
            dialog.cancel()
        }
        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener { dialog.cancel() }
    }

    override fun getThreadMenuId() = ""
}

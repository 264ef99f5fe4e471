/*
 * Edits the note attached to one member, who is identified by the USERS_USER_ID intent extra that
 * getModelId exposes. The presenter loads the member and hands it back through onUpdateView, which
 * stores it on the presenter and fills the text field. The done button then chooses delete, create
 * or update from the entered text and the stored note. stateProgressBar swaps the done icon for a
 * spinner while a request runs.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import butterknife.OnClick
import butterknife.OnTextChanged

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.textfield.TextInputEditText

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._base.BaseInputLayout
import me.fenveto.core_selsatra.kotlin._interfaces.ModelByIdUser
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

class ActivityNoteUpdate : BaseActivityKt(R.layout.activity_users_note), ViewNoteUpdate,
    ModelByIdUser {

    @InjectPresenter
    lateinit var presenter: PresenterNoteUpdate

    @ProvidePresenter
    override fun providePresenter(): PresenterNoteUpdate = PresenterNoteUpdate()

    override fun onCreateView(savedInstanceState: Bundle?) {

        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        findViewById<TextView>(R.id.toolbarTitle).setText(R.string.members_public_note)
        findViewById<TextView>(R.id.toolbarTitle).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener{onBackPressed()}
        findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))

        findViewById<ImageView>(R.id.ivAction).setImageResource(R.drawable.common_bar_done)
        findViewById<ImageView>(R.id.ivAction).setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        findViewById<ImageView>(R.id.ivAction).visibility = View.VISIBLE
    }

    override fun getModelId(): String? {
        // Returns null when the screen was started without the extra.
        return intent?.getStringExtra("USERS_USER_ID")
    }

    override fun onUpdateView(model: ModelMember, isDb: Boolean) {
        // ivActionOnClick reads presenter.user, so until this runs the done button does nothing.
        presenter.user = model
        findViewById<TextInputEditText>(R.id.etNote).setText(model.followNote)
    }

    /**
     * Typing clears the whitespace error that ivActionOnClick may have set.
     */
    @OnTextChanged(R.id.etNote)
    fun etNoteOnTextChanged() {findViewById<BaseInputLayout>(R.id.inputLayoutNote).error = null}

    @OnClick(R.id.ivAction)
    fun ivActionOnClick() {
        val note = findViewById<TextInputEditText>(R.id.etNote).text.toString()
        // A note made only of whitespace is rejected
        if (note.isNotEmpty() && note.trim().isEmpty()) {
            // Clearing the field means a second tap sends empty text, which deletes the note.
            findViewById<TextInputEditText>(R.id.etNote).setText("")
            findViewById<BaseInputLayout>(R.id.inputLayoutNote).error = getString(R.string.members_note_empty)
            return
        }
        presenter.user?.let {
            // Empty text deletes the note. Otherwise a member with no stored note gets createNote,
            // and a member with a note gets updateNote. For example, followNote "" with text "hi"
            // creates a note, while followNote "old" with text "hi" updates it.
            if (note == "") {
                presenter.deleteNote()
            } else {
                if (it.followNote.isEmpty()) {
                    presenter.createNote(note)
                } else {
                    presenter.updateNote(note)
                }
            }
        }
    }

    override fun stateProgressBar(state: Boolean) {
        // The spinner is re-tinted from the colour config on each call.
        findViewById<ProgressBar>(R.id.progressBar).indeterminateTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        // The spinner and the done icon are shown in turn, so the done button is hidden and cannot
        // be tapped while a request is running.
        findViewById<ProgressBar>(R.id.progressBar).visibility = if (state) View.VISIBLE else View.INVISIBLE
        findViewById<ImageView>(R.id.ivAction).visibility = if (state) View.INVISIBLE else View.VISIBLE
    }

    override fun getThreadMenuId(): String = ""

}

/*
 * Binds one profile row that holds favorite, message and note buttons. bindView reads the row's
 * Model and the global config objects to set colors, labels, icons and visibility. It then wires
 * each button's click to the matching listener method. Model pairs a member with a preview flag
 * and a favorite state string. Its DiffUtilable methods decide when a row counts as the same item
 * or as unchanged.
 */
package me.fenveto.core_selsatra.kotlin.common.ui.profileadapter

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.selsatra.gen_models.isEnableNotes
import com.selsatra.module.utils._extensions.getColorRes

import io.erva.celladapter.Layout
import io.erva.celladapter.x.Cell

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin.chat.base.CHAT_IS_SHOW
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigUser
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.other.utils.diffutil.DiffUtilable

import mehdi.sakout.fancybuttons.FancyButton

@Layout(layout = R.layout.view_profile_buttons)
class ProfileButtonsCell(view: View) : Cell<ProfileButtonsCell.Model, ProfileButtonsCell.OnProfileButtonsClickListener>(view) {

    /**
     * This runs on every bind. Any property a path does not set keeps the value from an earlier
     * bind of the reused view.
     */
    override fun bindView() {

        // Text, disabled-text and icon tints all come from the configured textButtonTint, parsed
        // through UtilsColor. When configColor is null, null is what reaches the parser.
        view.findViewById<FancyButton>(R.id.btnFavorite).setDisableTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.textButtonTint))
        view.findViewById<FancyButton>(R.id.btnFavorite).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.textButtonTint))
        view.findViewById<FancyButton>(R.id.btnMessage).setDisableTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.textButtonTint))
        view.findViewById<FancyButton>(R.id.btnMessage).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.textButtonTint))
        view.findViewById<FancyButton>(R.id.btnAddNote).setDisableTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.textButtonTint))
        view.findViewById<FancyButton>(R.id.btnAddNote).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.textButtonTint))
        view.findViewById<FancyButton>(R.id.btnAddNote).getIconImageObject().setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.textButtonTint))
        view.findViewById<FancyButton>(R.id.btnMessage).getIconImageObject().setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.textButtonTint))

        // When configUser is null, the note button keeps its current visibility. INVISIBLE rather
        // than GONE keeps the button's space in the layout.
        ModelConfigUser.configUser?.let {
            view.findViewById<FancyButton>(R.id.btnAddNote).visibility = if(it.isEnableNotes) View.VISIBLE else View.INVISIBLE
        }

        // Preview rows hide the whole include_buttons group and skip the note label and message
        // visibility updates.
        if (!item().isPreview) {
            view.findViewById<FancyButton>(R.id.btnAddNote).text = view.context.resources
                    .getString(if(item().model.followNote.isEmpty()) R.string.members_public_tab_note_add else R.string.members_public_tab_note_edit)
            // Example: guest "0" with CHAT_IS_SHOW true shows Message. guest "1", or chat hidden,
            // makes it invisible.
            view.findViewById<FancyButton>(R.id.btnMessage).visibility = if(item().model.guest == "0" && CHAT_IS_SHOW) View.VISIBLE else View.INVISIBLE
        } else view.findViewById<ConstraintLayout>(R.id.include_buttons).visibility = View.GONE
        // Example: "0" gives the accent icon, tinted text and the favorite_disable label. "1"
        // gives the plain icon in system gray with the favorite_enable label. Any other string
        // except "disable" leaves the button unchanged.
        when (item().favoriteState) {
            "0" -> {
                with(view.findViewById<FancyButton>(R.id.btnFavorite)) {
                    setEnabled(true)
                    setIconResource(R.drawable.members_favorites_accent)
                    setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.textButtonTint))
                    setDisableTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.textButtonTint))
                    getIconImageObject().setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.textButtonTint))
                    text = view.context.resources.getString(R.string.members_public_tab_favorite_disable)
                }
            }
            "1" -> {
                with(view.findViewById<FancyButton>(R.id.btnFavorite)) {
                    setEnabled(true)
                    setIconResource(R.drawable.members_favorites)
                    setTextColor(ContextCompat.getColor(view.context, R.color.colorSystemGray))
                    setDisableTextColor(ContextCompat.getColor(view.context, R.color.colorSystemGray))
                    getIconImageObject().setColorFilter(view.context.getColorRes(R.color.colorSystemGray))
                    text = view.context.resources.getString(R.string.members_public_tab_favorite_enable)
                }
            }
            "disable" -> {
                // Only disables the button and re-tints its icon; the label and icon image stay as
                // an earlier bind left them.
                with(view.findViewById<FancyButton>(R.id.btnFavorite)) {
                    setEnabled(false)
                    getIconImageObject().setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.textButtonTint))
                }
            }
        }
        // Listeners are reattached on each bind. If listener() returns null, the click does
        // nothing.
        view.findViewById<FancyButton>(R.id.btnAddNote).setOnClickListener {
            listener()?.btnAddNoteOnClick()
        }
        view.findViewById<FancyButton>(R.id.btnFavorite).setOnClickListener {
            listener()?.btnFavoriteOnClick()
        }
        view.findViewById<FancyButton>(R.id.btnMessage).setOnClickListener {
            listener()?.btnMessageOnClick()
        }

    }

    /**
     * favoriteState is matched against "0", "1" and "disable" in bindView.
     */
    data class Model(
            val model: ModelMember,
            val isPreview: Boolean,
            val favoriteState: String) : DiffUtilable {
        /**
         * Two rows are the same item when both are Model and share the member's userId, whatever
         * their other fields hold.
         */
        override fun areItemTheSameWith(diffUtilable: DiffUtilable): Boolean {

            return diffUtilable is Model
                    && diffUtilable.model.userId == this.model.userId
        }

        /**
         * Content equality adds isPreview, favoriteState, followNote and guest. Changes to other
         * member fields are not seen as a change here.
         */
        override fun areContentTheSameWith(diffUtilable: DiffUtilable): Boolean {
            return areItemTheSameWith(diffUtilable)
                    && (diffUtilable as Model).isPreview == this.isPreview
                    && diffUtilable.favoriteState == this.favoriteState
                    && diffUtilable.model.followNote == this.model.followNote
                    && diffUtilable.model.guest == this.model.guest
        }
    }

    /**
     * Receives the three button clicks; none of these methods is passed the row item.
     */
    interface OnProfileButtonsClickListener : Cell.Listener<Model> {

        fun btnAddNoteOnClick()
        fun btnFavoriteOnClick()
        fun btnMessageOnClick()

        /**
         * Only delegates to the Cell.Listener default, so whole-row clicks behave as the base
         * interface defines.
         */
        override fun onCellClicked(item: Model) {
            super.onCellClicked(item)
        }
    }
}

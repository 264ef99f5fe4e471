/*
 * Binds one profile card cell. The Model pairs a card type with the member. bindView maps the type
 * to an icon, a title and an optional value. A click on the card block hands the Model to the cell
 * listener.
 */
package me.fenveto.core_selsatra.kotlin.members.ui.profilecardsadapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import io.erva.celladapter.Layout
import io.erva.celladapter.x.Cell
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.members.ui.FragmentProfilePrivate

/** One card of the own profile (FragmentProfilePrivate.CARD_TYPE_*): icon, title and, for bookmarks and notes, their number. */
@Layout(layout = R.layout.cell_profile_card)
class CardCell(view: View) : Cell<CardCell.Model, Cell.Listener<CardCell.Model>>(view) {

    data class Model(val type: Int, val model: ModelMember)

    override fun bindView() {
        /**
         * Any type other than bookmarks, notes and member falls to the QR card, with no value.
         */
        val (icon, title, value) = when (item().type) {
            FragmentProfilePrivate.CARD_TYPE_BOOKMARKS -> Triple(R.drawable.members_card_bookmarks, R.string.members_title_bookmarks, item().model.bookmarksCount)
            FragmentProfilePrivate.CARD_TYPE_NOTES -> Triple(R.drawable.members_card_notes, R.string.members_title_note, item().model.notesCount)
            FragmentProfilePrivate.CARD_TYPE_MEMBER -> Triple(R.drawable.members_card_member, R.string.members_title_member_card, "")
            else -> Triple(R.drawable.common_bar_qr, R.string.members_qr, "")
        }
        view.findViewById<ImageView>(R.id.iconCard).apply {
            setImageResource(icon)
            // The icon is tinted with the configured button icon tint.
            setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonIconTint))
        }
        view.findViewById<TextView>(R.id.titleCard).setText(title)
        view.findViewById<TextView>(R.id.valueCard).apply {
            text = value
            // An empty value hides the line. The member and QR cards always pass an empty string,
            // while a bookmarks count of "3" is shown.
            visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
        }
        /**
         * listener() may be null, in which case the click does nothing.
         */
        view.findViewById<View>(R.id.blockCard).setOnClickListener { listener()?.onCellClicked(item()) }
    }
}

/*
 * Binds one contact row of a member profile list from a ModelMemberPublic entry and a flag that
 * says whether its section header is shown. The @Layout annotation names view_profile_contact as
 * the row layout. On each call, bindView fills in the section header, the title, an optional phone
 * value and an icon chosen by type. Model gives list updates the identity and content checks they
 * need through DiffUtilable. Taps anywhere on the contact layout go to the listener along with the
 * bound item.
 */
package me.fenveto.core_selsatra.kotlin.common.ui.profileadapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import io.erva.celladapter.Layout
import io.erva.celladapter.x.Cell

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberPublic
import me.fenveto.core_selsatra.kotlin.other.utils.diffutil.DiffUtilable

@Layout(layout = R.layout.view_profile_contact)
class ProfileContactCell(view: View) : Cell<ProfileContactCell.Model, Cell.Listener<ProfileContactCell.Model>>(view) {

    data class Model(val modelMemberPublic: ModelMemberPublic,
                     val isSectionVisible: Boolean) : DiffUtilable {

        override fun areItemTheSameWith(diffUtilable: DiffUtilable): Boolean {
            return if (diffUtilable is Model) {
                // Identity joins field and title with + into one key and also requires the same
                // isSectionVisible. Toggling the header therefore makes this row a different item
                // rather than a changed one.
                return diffUtilable.modelMemberPublic.field + diffUtilable.modelMemberPublic.title == modelMemberPublic.field + modelMemberPublic.title
                        && diffUtilable.isSectionVisible == isSectionVisible
            } else false
        }

        /**
         * Contents are judged by the identity keys plus the title, value, type and section that
         * the row displays.
         */
        override fun areContentTheSameWith(diffUtilable: DiffUtilable): Boolean = areItemTheSameWith(diffUtilable) &&
                diffUtilable is Model &&
                diffUtilable.modelMemberPublic.title == modelMemberPublic.title &&
                diffUtilable.modelMemberPublic.value == modelMemberPublic.value &&
                diffUtilable.modelMemberPublic.type == modelMemberPublic.type &&
                diffUtilable.modelMemberPublic.section == modelMemberPublic.section
    }

    override fun bindView() {

        /* Common Section */

        getView().findViewById<View>(R.id.view3).visibility = if (item().isSectionVisible) View.VISIBLE else View.GONE
        // The label needs both the flag and a non-empty section, while view3 above follows the
        // flag alone. A visible section with an empty name therefore shows view3 but no text.
        getView().findViewById<TextView>(R.id.textSection).visibility = if (item().isSectionVisible && item().modelMemberPublic.section.isNotEmpty()) View.VISIBLE else View.GONE
        getView().findViewById<TextView>(R.id.textSection).text = item().modelMemberPublic.section

        /* Contact Info Section */

        getView().findViewById<TextView>(R.id.tvTitle).text = item().modelMemberPublic.title
        // INVISIBLE rather than GONE keeps the title's space in the layout when the title is
        // empty, so the rest of the row does not shift.
        getView().findViewById<TextView>(R.id.tvTitle).visibility =
                if (item().modelMemberPublic.title.isEmpty()) View.INVISIBLE else View.VISIBLE
        getView().findViewById<TextView>(R.id.tvDescription).text = item().modelMemberPublic.value
        // The description is only shown for phone entries that have a value
        getView().findViewById<TextView>(R.id.tvDescription).visibility =
                if (item().modelMemberPublic.type == "phone" && !item().modelMemberPublic.value.isNullOrEmpty())
                    View.VISIBLE else View.GONE

        // The icon follows the exact, case-sensitive type string. Any type not listed, such as
        // "web" or "Phone", falls back to member_web_url.
        getView().findViewById<ImageView>(R.id.ivIcon).setImageResource(
                when (item().modelMemberPublic.type) {
                    "phone" -> R.drawable.events_action_button_phone_black
                    "email" -> R.drawable.members_email
                    "twitter" -> R.drawable.twitter
                    "facebook" -> R.drawable.facebook
                    "instagram" -> R.drawable.instagram
                    "linkedin" -> R.drawable.linked_in
                    else -> R.drawable.member_web_url
                }
        )
        // When no listener is attached, listener() yields null and the tap does nothing. When one
        // is attached, it receives the whole Model, not just the entry, and each bind replaces the
        // previous click handler.
        getView().findViewById<ConstraintLayout>(R.id.layoutContact).setOnClickListener { listener()?.onCellClicked(item()) }
    }
}

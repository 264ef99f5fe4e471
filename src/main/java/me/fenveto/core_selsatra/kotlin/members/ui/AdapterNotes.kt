/*
 * Binds note rows in an activity-hosted paged list, where each row shows the note author's avatar
 * and name, the note text and its last update time. Tapping a row opens the note view for that
 * author, and onNexPage asks the attached PresenterNoteList for the next page.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import de.hdodenhof.circleimageview.CircleImageView

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.base.BaseActivity
import me.fenveto.core_selsatra.kotlin._base.BaseAdapterActivity
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._intents.IntentMembers
import me.fenveto.core_selsatra.kotlin._intents.noteView
import me.fenveto.core_selsatra.kotlin._utils.HelperDate
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.members.data_members.ModelNote

class AdapterNotes(
    resId: Int,
    activity: BaseActivity
) : BaseAdapterActivity(resId, activity) {

    override fun onBindViewHolder(viewItem: View, model: Any, position: Int) {
        if(model is ModelNote) {
            BaseGlide.loadUser(viewItem.context, model.user.userLogo).into(viewItem.findViewById<CircleImageView>(R.id.ivUserLogo))
            viewItem.findViewById<TextView>(R.id.tvNoteText).text = model.noteText
            viewItem.findViewById<TextView>(R.id.tvUserName).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.usernameCategoryTitle))
            viewItem.findViewById<TextView>(R.id.tvUserName).text = model.user.visibleUsername
            // noteUpdated is formatted with the pattern "MMM d, hh:mm a", a 12-hour clock with an
            // AM/PM marker, so an update at 14:30 on March 5 reads "Mar 5, 02:30 PM".
            viewItem.findViewById<TextView>(R.id.tvDateCreate).text = HelperDate.dateFromSeconds("MMM d, hh:mm a", model.noteUpdated)

            viewItem.findViewById<ConstraintLayout>(R.id.itemBlock).setOnClickListener {
                // The intent is keyed by the author's user id, not by the note itself.
                it.context.startActivity(IntentMembers.noteView(it.context, model.user.id))
            }

        }
    }

    /**
     * The attached presenter must be a PresenterNoteList, otherwise this cast throws
     * ClassCastException.
     */
    override fun onNexPage(page: Int) {
        (presenter as PresenterNoteList).updateListPage(page)
    }
}

/*
 * Shows one public member field as a static row: an optional divider and section heading, a title,
 * and a description whose text depends on the field type. Dates are rewritten from yyyy-MM-dd into
 * the user's configured format. HTML values get tappable links that open through deep-link
 * handling. Any other value is shown as plain text. The Model uses the same field-plus-title
 * identity as the multi-value cell and compares only the value for content.
 */
package me.fenveto.core_selsatra.kotlin.common.ui.profileadapter

import android.view.View
import android.widget.TextView

import com.selsatra.links.setListenerDeepLink
import com.selsatra.links.setLinksText

import io.erva.celladapter.Layout
import io.erva.celladapter.x.Cell

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._utils.HelperDate
import me.fenveto.core_selsatra.kotlin._extensions.openDeepLink
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberPublic
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigUser
import me.fenveto.core_selsatra.kotlin.other.utils.diffutil.DiffUtilable

import org.sufficientlysecure.htmltextview.HtmlTextView

@Layout(layout = R.layout.view_profile_data)
class ProfileStringCell(view: View) :
    Cell<ProfileStringCell.Model, Cell.Listener<ProfileStringCell.Model>>(view) {

    override fun bindView() {
        view.findViewById<View>(R.id.line).visibility =
            if (item().isSectionVisible)
                View.VISIBLE
            else
                View.GONE

        view.findViewById<TextView>(R.id.textSection).visibility =
            if (item().isSectionVisible && item().modelMemberPublic.section!!.isNotEmpty())
                View.VISIBLE
            else
                View.GONE

        view.findViewById<TextView>(R.id.textSection).text = item().modelMemberPublic.section

        // The title is hidden for the "html" type, where the description carries the whole
        // content, and when the title is empty.
        view.findViewById<TextView>(R.id.textTitle).visibility =
            if (item().modelMemberPublic.title!!.isNotEmpty() && item().modelMemberPublic.type != "html")
                View.VISIBLE
            else
                View.GONE
        view.findViewById<TextView>(R.id.textTitle).text = item().modelMemberPublic.title
        // Without a user config or a date format, the raw value is shown as it is.
        if (item().modelMemberPublic.type == "date")
            view.findViewById<HtmlTextView>(R.id.tvDescription)
                .text = ModelConfigUser.getConfigUser()?.dateFormat?.let { dateFormat ->
                HelperDate.changeDateFormat(
                    "yyyy-MM-dd",
                    dateFormat,
                    item().modelMemberPublic.value
                )
            } ?: item().modelMemberPublic.value
        else {
            // Needed because a reused view would otherwise keep the previous item's description.
            if (item().modelMemberPublic.value == null)
                view.findViewById<HtmlTextView>(R.id.tvDescription).text = ""
            item().modelMemberPublic.value?.let { value ->
                if (item().modelMemberPublic.type == "html") {
                    val textView = view.findViewById<HtmlTextView>(R.id.tvDescription)

                    // setLinksText fills the view and returns the spanned text, and each link tap
                    // on it is passed with its context to openDeepLink.
                    val spanned = textView.setLinksText(value)
                    spanned.setListenerDeepLink { uri, mContext ->
                        mContext.openDeepLink(uri)
                    }
                } else
                    view.findViewById<HtmlTextView>(R.id.tvDescription).text = value
            }
        }
    }

    data class Model(
        val modelMemberPublic: ModelMemberPublic,
        val isSectionVisible: Boolean
    ) : DiffUtilable {
        /**
         * Identity is the field and title joined as one string, and section visibility must also
         * match.
         */
        override fun areItemTheSameWith(diffUtilable: DiffUtilable): Boolean {
            return diffUtilable is Model &&
                    diffUtilable.modelMemberPublic.field + diffUtilable.modelMemberPublic.title ==
                    modelMemberPublic.field + modelMemberPublic.title &&
                    diffUtilable.isSectionVisible == isSectionVisible
        }

        override fun areContentTheSameWith(diffUtilable: DiffUtilable): Boolean {
            // Type and section are not compared, so a change only to those does not count as new
            // content.
            return areItemTheSameWith(diffUtilable) &&
                    (diffUtilable as Model).modelMemberPublic.value == modelMemberPublic.value
        }
    }

}

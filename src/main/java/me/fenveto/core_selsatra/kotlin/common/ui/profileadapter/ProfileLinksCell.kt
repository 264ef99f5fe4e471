/*
 * Renders a list of public member links as one cell: a section heading taken from the first entry,
 * then one inflated view per entry with an icon chosen by its type. bindView rebuilds the whole
 * container on every bind, and each link view forwards its click to the cell's listener with that
 * entry. The Model's diff checks treat any two link models as the same item and compare only the
 * list for content.
 */
package me.fenveto.core_selsatra.kotlin.common.ui.profileadapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import io.erva.celladapter.Layout
import io.erva.celladapter.x.Cell

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberPublic
import me.fenveto.core_selsatra.kotlin.other.utils.diffutil.DiffUtilable

@Layout(layout = R.layout.view_profile_links)
class ProfileLinksCell(view: View) : Cell<ProfileLinksCell.Model, ProfileLinksCell.OnLinkClickListener>(view) {

    override fun bindView() {
        // Only the first entry's section is shown, so an empty list or a null section gives an
        // empty heading.
        view.findViewById<TextView>(R.id.textSection).text = item().linksList.firstOrNull()?.section ?: ""

        val layout = view.findViewById<LinearLayout>(R.id.container)
        // Cells are reused, so the previous item's link views must be cleared first, or old links
        // would stay next to the new ones.
        layout.removeAllViews()

        for (memberPublic in item().linksList) {
            layout.addView(createLinkView(memberPublic))
        }
    }

    private fun createLinkView(modelMemberPublic: ModelMemberPublic): View {
        // Inflated without a parent, so the view gets the container's default layout params when
        // addView attaches it.
        val linkView = LayoutInflater.from(view.context).inflate(R.layout.view_profile_link, null)

        val imageView = linkView.findViewById<ImageView>(R.id.image)
        // Any type not listed, including null, falls back to the web URL icon.
        imageView.setImageResource(
            when (modelMemberPublic.type) {
                "twitter" -> R.drawable.twitter
                "linkedin" -> R.drawable.linked_in
                "email" -> R.drawable.members_email
                "phone" -> R.drawable.events_action_button_phone_black
                "facebook" -> R.drawable.facebook
                "instagram" -> R.drawable.instagram
                else -> R.drawable.member_web_url
            }
        )

        linkView.setOnClickListener {
            // If no listener is set, the click does nothing.
            listener()?.onLinkClicked(modelMemberPublic)
        }

        return linkView
    }

    interface OnLinkClickListener : Listener<Model> {

        fun onLinkClicked(linkUrl: ModelMemberPublic)

    }

    data class Model(
        val linksList: List<ModelMemberPublic>
    ) : DiffUtilable {

        /**
         * Every Model matches every other Model, so the adapter sees at most one links item and
         * only the content check decides whether to rebind.
         */
        override fun areItemTheSameWith(diffUtilable: DiffUtilable): Boolean {
            return diffUtilable is Model
        }

        override fun areContentTheSameWith(diffUtilable: DiffUtilable): Boolean {
            // List equality compares entries in order, so reordering the same links still counts
            // as changed content.
            return areItemTheSameWith(diffUtilable) &&
                    (diffUtilable as Model).linksList == linksList
        }

    }

}

/*
 * Binds one directory entry into a list row built from R.layout.cell_directory and defines the
 * data class behind that row. The cell library calls bindView with the current item(). It first
 * paints the four text views in the configured companyPositionLarge color. It then fills the text,
 * loads the optional image, styles the sponsored block from the flag fields and hides every empty
 * line. The Model supplies the diff checks that decide whether a row is the same entry and whether
 * it must be rebound.
 */
package me.fenveto.core_selsatra.kotlin.directory.ui

import android.view.View
import android.widget.TextView

import io.erva.celladapter.Layout
import io.erva.celladapter.x.Cell

import kotlinx.android.synthetic.main.cell_directory.view.*

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.other.utils.diffutil.DiffUtilable

@Layout(layout = R.layout.cell_directory)
class CellDirectory(view: View): Cell<CellDirectory.Model, Cell.Listener<CellDirectory.Model>>(view) {

    override fun bindView() {
        with(view) {

            // The color is read from the current config on every bind, so a changed config takes
            // effect on the next bind; a missing config passes null to parseColorConfig.
            setCompanyPositionLargeTextColor(listOf(tvTitle, tvSubtitle, tvSubtitleSecond, tvDirectoryLocation))

            // A null field becomes empty text here; the matching view is hidden further down.
            tvTitle.text = item().title ?: ""
            tvSubtitle.text = item().subtitle ?: ""
            tvSubtitleSecond.text = item().subtitleSecond ?: ""
            tvDirectoryLocation.text = item().location ?: ""

            // Null and empty URLs both hide imgDirectory; otherwise the image is loaded into
            // imgDirectoryView and imgDirectory is shown.
            if (item().imageUrl.isNullOrEmpty()) {
                imgDirectory.visibility = View.GONE
            } else {
                BaseGlide.loadUser(context, item().imageUrl)
                        .into(imgDirectoryView)
                imgDirectory.visibility = View.VISIBLE
            }

            tvSponsored.text = item().customFlagName
            // One parsed color tints both the flag background and its arrow, so the two always
            // match.
            val parseColorConfig = UtilsColor.parseColorConfig(item().customFlagColor)
            clSponsored.setBackgroundColor(parseColorConfig)
            imSponsoredArrow.setColorFilter(parseColorConfig)

            // Each line is hidden when its field is null or empty; for the location, the whole
            // layoutLocation is hidden rather than only its text view.
            tvTitle.visibility = (if (item().title.isNullOrEmpty()) View.GONE else View.VISIBLE)
            tvSubtitle.visibility = (if (item().subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE)
            tvSubtitleSecond.visibility = (if (item().subtitleSecond.isNullOrEmpty()) View.GONE else View.VISIBLE)
            layoutLocation.visibility = (if (item().location.isNullOrEmpty()) View.GONE else View.VISIBLE)

            // customFlag is Boolean?, so null counts the same as false and hides the block;
            // imSponsored is hidden whatever the flag is.
            iSponsoredBlock.visibility = if (item().customFlag == true) View.VISIBLE else View.GONE
            imSponsored.visibility = View.GONE

            // When listener() returns null, a tap does nothing.
            root.setOnClickListener { listener()?.onCellClicked(item()) }

        }
    }

    private fun setCompanyPositionLargeTextColor(textViews: List<TextView>) {
        textViews.forEach {
            it.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.companyPositionLarge))
        }
    }

    data class Model(
        val id: String,
        val imageUrl: String?,

        val title: String?,
        val subtitle: String?,
        val subtitleSecond: String?,
        val location: String?,

        val customFlag: Boolean?,
        val customFlagColor: String?,
        val customFlagName: String?

    ) : DiffUtilable {
        /**
         * Two models count as the same entry only when id, title, subtitle and location all match;
         * null or any other DiffUtilable gives false. For example, the same id with a new title is
         * treated as a different entry, not as changed content.
         */
        override fun areItemTheSameWith(diffUtilable: DiffUtilable?): Boolean {
            val item = diffUtilable as? Model
            return item != null &&
                    item.title == title &&
                    item.subtitle == subtitle &&
                    item.location == location &&
                    item.id == id
        }
        /**
         * The cast cannot fail, because && stops before it unless areItemTheSameWith already
         * confirmed a Model. Subtitle and location are compared a second time; imageUrl, the second
         * subtitle and the custom flag fields are the new checks.
         */
        override fun areContentTheSameWith(diffUtilable: DiffUtilable?): Boolean =
            areItemTheSameWith(diffUtilable)
                    && (diffUtilable as Model).imageUrl == imageUrl
                    && diffUtilable.subtitle == subtitle
                    && diffUtilable.location == location
                    && diffUtilable.subtitleSecond == subtitleSecond
                    && diffUtilable.customFlag == customFlag
                    && diffUtilable.customFlagColor == customFlagColor
                    && diffUtilable.customFlagName == customFlagName

    }
}

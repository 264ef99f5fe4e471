/*
 * Binds a header row from R.layout.cell_directory_view for one directory entry. It handles text,
 * color and the sponsored flag the same way as the list cell, but it sets no click listener.
 * bindView reads item() from the cell library, loads the image only when imgUrl is non-empty, then
 * sets the text and visibility of the four text lines and styles the sponsored block. The Model
 * identifies a header by its image URL alone and relies on data-class equality for content.
 */
package me.fenveto.core_selsatra.kotlin.directory.ui

import android.view.View
import android.widget.TextView

import io.erva.celladapter.Layout
import io.erva.celladapter.x.Cell

import kotlinx.android.synthetic.main.cell_directory_view.view.*

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.other.utils.diffutil.DiffUtilable

@Layout(layout = R.layout.cell_directory_view)
class CellFullDirectoryHeader(view: View): Cell<CellFullDirectoryHeader.Model, Cell.Listener<CellFullDirectoryHeader.Model>>(view) {

    override fun bindView() {
        with(view) {

            // imgUrl is non-null, so only the empty string hides the image.
            if (item().imgUrl.isNotEmpty()) {
                BaseGlide.loadUser(context, item().imgUrl)
                        .into(imgDirectoryView)
                imgDirectory.visibility = View.VISIBLE
            } else {
                imgDirectory.visibility = View.GONE
            }

            setCompanyPositionLargeTextColor(listOf(tvTitle, tvSubtitle, tvSubtitleSecond, tvDirectoryLocation))

            tvTitle.text = item().title ?: ""
            tvSubtitle.text = item().subtitle ?: ""
            tvSubtitleSecond.text = item().subtitleSecond ?: ""
            tvDirectoryLocation.text = item().location ?: ""

            tvSponsored.text = item().customFlagName
            // The same parsed color goes to both the flag background and the arrow.
            val parseColorConfig = UtilsColor.parseColorConfig(item().customFlagColor)
            clSponsored.setBackgroundColor(parseColorConfig)
            imSponsoredArrow.setColorFilter(parseColorConfig)

            // A line whose field is null or empty is hidden; for the location, the whole
            // layoutLocation is hidden.
            tvTitle.visibility = (if (item().title.isNullOrEmpty()) View.GONE else View.VISIBLE)
            tvSubtitle.visibility = (if (item().subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE)
            tvSubtitleSecond.visibility = (if (item().subtitleSecond.isNullOrEmpty()) View.GONE else View.VISIBLE)
            layoutLocation.visibility = (if (item().location.isNullOrEmpty()) View.GONE else View.VISIBLE)

            // A null customFlag hides the block just as false does; imSponsored is hidden in every
            // case.
            iSponsoredBlock.visibility = if (item().customFlag == true) View.VISIBLE else View.GONE
            imSponsored.visibility = View.GONE

        }
    }

    private fun setCompanyPositionLargeTextColor(textViews: List<TextView>) {
        textViews.forEach {
            it.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.companyPositionLarge))
        }
    }

    data class Model(
        val imgUrl: String,

        val title: String?,
        val subtitle: String?,
        val subtitleSecond: String?,
        val location: String?,

        val customFlag: Boolean?,
        val customFlagColor: String?,
        val customFlagName: String?

    ): DiffUtilable {
        override fun areItemTheSameWith(diffUtilable: DiffUtilable?): Boolean {
            // Identity rests on imgUrl alone, so two headers that both have an empty imgUrl count
            // as the same entry; null or a non-Model gives false.
            return diffUtilable is Model && diffUtilable.imgUrl == imgUrl
        }
        /**
         * Content equality compares every field. A Model with the same imgUrl counts as
         * changed if its title, location or flag fields differ.
         */
        override fun areContentTheSameWith(diffUtilable: DiffUtilable?): Boolean = diffUtilable == this
    }
}

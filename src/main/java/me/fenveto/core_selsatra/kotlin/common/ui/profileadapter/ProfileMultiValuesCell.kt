/*
 * Shows one public member field as a collapsible row: an optional divider and section heading, a
 * title, and an HTML description that opens and closes when the title or arrow is tapped. bindView
 * sets the text and picks between a fixed mode and an expandable mode, then calls updateUI to
 * apply the expanded flag to the arrow and description. handleClick flips that flag and calls
 * updateUI again. The flag lives in the mutable Model, so it stays with the model instance across
 * rebinds.
 */
package me.fenveto.core_selsatra.kotlin.common.ui.profileadapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import io.erva.celladapter.Layout
import io.erva.celladapter.x.Cell

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberPublic
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.other.utils.diffutil.DiffUtilable

import org.sufficientlysecure.htmltextview.HtmlTextView

@Layout(layout = R.layout.view_profile_multi_value)
class ProfileMultiValuesCell(view: View) :
    Cell<ProfileMultiValuesCell.Model, Cell.Listener<ProfileMultiValuesCell.Model>>(view) {

    override fun bindView() {
        // The divider follows isSectionVisible alone, while the heading also needs a non-empty
        // section.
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
        view.findViewById<TextView>(R.id.textTitle).text = item().modelMemberPublic.title
        // A null value leaves the text unchanged, but updateUI hides the description in that case.
        item().modelMemberPublic.value?.let {
            view.findViewById<HtmlTextView>(R.id.tvDescription).text = it
        }

        // A missing amount or an amount of "1" means a single value, so the arrow is hidden and
        // the row is forced open. The empty listeners replace any handlers left by a reused view.
        // An amount such as "3" gives the expandable mode.
        if (item().modelMemberPublic.amount.isNullOrEmpty() || item().modelMemberPublic.amount.toInt() == 1) {
            view.findViewById<ImageView>(R.id.arrow).apply {
                visibility = View.INVISIBLE
            }.also {
                item().expanded = true
            }
            view.findViewById<TextView>(R.id.textTitle).setOnClickListener { }

            view.findViewById<ImageView>(R.id.arrow).setOnClickListener { }
        } else {
            view.findViewById<ImageView>(R.id.arrow).apply {
                visibility = View.VISIBLE
            }

            view.findViewById<TextView>(R.id.textTitle).setOnClickListener {
                handleClick(view)
            }

            view.findViewById<ImageView>(R.id.arrow).setOnClickListener {
                handleClick(view)
            }
        }

        updateUI(view)
    }

    private fun handleClick(view: View) {
        // With no value there is nothing to reveal, so the flag and the UI stay as they are.
        if (item().modelMemberPublic.value.isNullOrEmpty())
            return
        item().expanded = !item().expanded

        updateUI(view)
    }

    private fun updateUI(view: View) {
        // Expanded means 270 degrees with the configured tint; collapsed means 90 degrees with a
        // transparent filter.
        view.findViewById<ImageView>(R.id.arrow).rotation =
            if (item().expanded)
                270f
            else
                90f

        view.findViewById<ImageView>(R.id.arrow).setColorFilter(
            if (item().expanded)
                UtilsColor.parseColorConfig(
                    ModelConfigColor.getConfigColor()?.textButtonTint
                )
            else
                Color.TRANSPARENT
        )

        // The description shows only when there is a value and the row is expanded.
        view.findViewById<HtmlTextView>(R.id.tvDescription).visibility =
            if (item().modelMemberPublic.value.isNullOrEmpty() || !item().expanded)
                View.GONE
            else
                View.VISIBLE
    }

    data class Model(
        val modelMemberPublic: ModelMemberPublic,
        val isSectionVisible: Boolean,
        var expanded: Boolean = false
    ) : DiffUtilable {

        override fun areItemTheSameWith(diffUtilable: DiffUtilable): Boolean {
            // Identity is the field and title joined as one string, for example "phone" and "Work"
            // give "phoneWork". Section visibility must also match.
            return diffUtilable is Model &&
                    diffUtilable.modelMemberPublic.field + diffUtilable.modelMemberPublic.title ==
                    modelMemberPublic.field + modelMemberPublic.title &&
                    diffUtilable.isSectionVisible == isSectionVisible
        }

        override fun areContentTheSameWith(diffUtilable: DiffUtilable): Boolean {
            // Comparing expanded as well means a change to the toggle state counts as changed
            // content.
            return areItemTheSameWith(diffUtilable) &&
                    (diffUtilable as Model).modelMemberPublic.value == modelMemberPublic.value &&
                    diffUtilable.expanded == expanded
        }

    }

}

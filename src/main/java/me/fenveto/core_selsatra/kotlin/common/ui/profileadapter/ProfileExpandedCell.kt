/*
 * Binds one profile entry whose value holds a JSON array and turns each element into its own
 * inflated sub-row inside itemsLayout. bindView parses the value, builds one child per element
 * through createView and hides the whole root when the array is empty. Each child shows the
 * entry's section label and the element's "value" text. A tap on a child hands that element's
 * JSONObject to ProfileExpandCellClickListener.onItemClicked. Model tells list updates which rows
 * are the same entry and whether their contents changed.
 */
package me.fenveto.core_selsatra.kotlin.common.ui.profileadapter

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import io.erva.celladapter.Layout
import io.erva.celladapter.x.Cell

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberPublic
import me.fenveto.core_selsatra.kotlin.other.utils.diffutil.DiffUtilable

import org.json.JSONArray
import org.json.JSONObject

@Layout(layout = R.layout.view_profile_fbu_type)
class ProfileExpandedCell(view: View) : Cell<ProfileExpandedCell.Model, ProfileExpandedCell.ProfileExpandCellClickListener>(view) {

    data class Model(
            val model: ModelMemberPublic,
            val isSectionVisible: Boolean
            ) : DiffUtilable {

        override fun areItemTheSameWith(diffUtilable: DiffUtilable): Boolean {
            return when {
                diffUtilable is Model -> diffUtilable.model.type == model.type &&
                                         diffUtilable.model.title == model.title &&
                                         diffUtilable.model.value == model.value &&
                                         diffUtilable.isSectionVisible == isSectionVisible
                else -> false
            }
        }
        override fun areContentTheSameWith(diffUtilable: DiffUtilable): Boolean {
            // This is only reached for a Model, because areItemTheSameWith returns false for
            // anything else, so the cast below cannot fail. field is the one key checked beyond
            // identity.
            return if(areItemTheSameWith(diffUtilable)){
                (diffUtilable as Model).model.field == model.field
            } else  {
                false
            }
        }
    }

    override fun bindView() {

        val view = getView()

        // Cell views are reused across binds, so old children are cleared first. Without this,
        // each rebind would append another copy of the rows.
        view.findViewById<LinearLayout>(R.id.itemsLayout).removeAllViews()

        val sectionName: String = item().model.section
        // value must be JSON array text such as [{"value":"a"}], or org.json throws JSONException.
        // getJSONObject below also throws for elements that are not objects.
        val listData = JSONArray(item().model.value.toString())

        for (i in 0 until listData.length()) {
            view.findViewById<LinearLayout>(R.id.itemsLayout).addView(createView(sectionName, listData.getJSONObject(i)))
        }

        view.findViewById<View>(R.id.line).visibility = View.VISIBLE
        view.findViewById<ConstraintLayout>(R.id.root_layout).visibility = if (listData.length() > 0 ) View.VISIBLE else View.GONE
    }

    private fun createView(sectionName : String, jsonObject: JSONObject) : View {
        val itemRootView: View = LayoutInflater.from(getView().context).inflate(R.layout.view_profile_expanded, null)
        itemRootView.findViewById<View>(R.id.line).visibility = View.GONE
        itemRootView.findViewById<TextView>(R.id.textSection).apply {
            visibility = if(item().isSectionVisible && sectionName.isNotEmpty()) View.VISIBLE else View.GONE
            this.text = sectionName
        }

        // Only a String "value" is shown: {"value":"a"} gives "a", while {"value":5} or an object
        // with no "value" key gives an empty title.
        val text = if(jsonObject.has("value") && jsonObject["value"] is String) jsonObject.getString("value") else ""
        itemRootView.findViewById<TextView>(R.id.textTitle).text = text
        itemRootView.setOnClickListener {
            listener()?.onItemClicked(jsonObject)
        }
        return itemRootView
    }

    /**
     * This extends the base listener with a per-element callback. bindView attaches click handlers
     * only to the children, not to the row itself.
     */
    interface ProfileExpandCellClickListener : Cell.Listener<Model>{
        fun onItemClicked(jsonObject: JSONObject)
    }
}

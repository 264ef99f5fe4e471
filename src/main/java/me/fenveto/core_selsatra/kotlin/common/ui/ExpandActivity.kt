/*
 * Shows a read-only list of title/value rows from a JSON string passed in the launch intent.
 * createInstance stores the string under a private extra key, and onCreateView reads it back, so
 * the screen must be started through createInstance. onCreateView takes the top-level "value" as
 * the toolbar title and collects the "items" entries as pairs. It then colours the toolbar, title,
 * back icon and action icon from the colour config and passes the pairs to initAdapter, which
 * turns them into cells of the RecyclerView.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import android.content.Intent
import android.os.Bundle
import android.app.Activity

import androidx.recyclerview.widget.RecyclerView

import io.erva.celladapter.x.Cell
import io.erva.celladapter.x.CellAdapter

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberPublic
import me.fenveto.core_selsatra.kotlin.common.ui.profileadapter.ProfileStringCell
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.other.utils.diffutil.DeviceUtils

import org.json.JSONArray
import org.json.JSONObject

class ExpandActivity : BaseActivityKt(R.layout.activity_profile_public) {

    override fun providePresenter(): Nothing {
        TODO("Not yet implemented")
    }

    companion object {
        private const val JSON_STRING_VALUE_KEY = "JSON_STRING_VALUE_KEY"
        /**
         * Builds the launch intent; the string is read back by onCreateView under the same key.
         */
        fun createInstance(activity: Activity, jsonStringValue: String): Intent {
            return Intent(activity, ExpandActivity::class.java).apply {
                putExtra(JSON_STRING_VALUE_KEY, jsonStringValue)
            }
        }
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        val jsonStringValue = intent?.getStringExtra(JSON_STRING_VALUE_KEY) ?: ""
        val jsonObject = JSONObject(jsonStringValue)
        // The title is "" when "value" is absent or not a string, e.g. a number.
        val title: String = if (jsonObject.has("value") && jsonObject.get("value") is String)
            jsonObject.getString("value")
        else ""

        // Rows keep the array order. For
        // {"value":"Info","items":[{"title":"A","value":"1"},{"title":"B"}]} the title is "Info"
        // and the only row is ("A","1"), because the second entry has no "value".
        val items = mutableListOf<Pair<String, String>>()
        if (jsonObject.has("items") && jsonObject.get("items") is JSONArray) {
            val jsonArray = jsonObject.getJSONArray("items")
            for (i in 0 until jsonArray.length()) {
                // Entries that lack either "title" or "value" are skipped rather than added with a
                // blank field.
                if (jsonArray.getJSONObject(i).has("title")
                    && jsonArray.getJSONObject(i).has("value")) {
                    val key = jsonArray.getJSONObject(i).getString("title")
                    val value = jsonArray.getJSONObject(i).getString("value")
                    items.add(Pair(key, value))
                }
            }
        }

        // Every colour comes from ModelConfigColor.getConfigColor(), and a null config passes null
        // into parseColorConfig.
        findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).setBackgroundColor(
            UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        findViewById<android.widget.TextView>(R.id.toolbarTitle).text = title
        findViewById<android.widget.TextView>(R.id.toolbarTitle)
            .setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        // The toolbar's navigation button acts as the back button.
        findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
        findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
            .navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor
                .getConfigColor()?.navigationBarIconTint))

        findViewById<android.widget.ImageView>(R.id.ivAction)
            .setImageResource(R.drawable.common_bar_more)
        findViewById<android.widget.ImageView>(R.id.ivAction)
            .setColorFilter(UtilsColor.parseColorConfig(
                ModelConfigColor.getConfigColor()?.navigationBarIconTint))

        // A copy of the collected pairs is passed, so initAdapter gets a read-only list.
        initAdapter(items.toList())
    }

    /**
     * Создает адаптер и устанавливает его в recyclerView
     */
    private fun initAdapter(items: List<Pair<String, String>>) {
        // Only one cell type is registered, bound to ProfileStringCell.Model, so every row must be
        // wrapped in that model.
        val adapter = CellAdapter().apply {
            cell(ProfileStringCell::class) {
                item(ProfileStringCell.Model::class)
                listener(object : Cell.Listener<ProfileStringCell.Model> {
                })
            }
        }

        // The adapter is attached before its items are filled in by setItemsToAdapter below.
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        val itemsList = mutableListOf<ProfileStringCell.Model>()
        for (item in items) {
            // Each pair becomes a ModelMemberPublic with its type fixed to "string", so every row
            // is built the same way.
            val mmp = ModelMemberPublic().apply {
                title = item.first
                value = item.second
                type = "string"
            }
            itemsList.add(ProfileStringCell.Model(mmp, false))
        }

        DeviceUtils.setItemsToAdapter(itemsList, adapter)
    }

}

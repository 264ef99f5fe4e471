/*
 * Shows one directory's public profile as a scrollable list of cells. The caller builds the launch
 * intent with create, passing an id and a display name. onCreateView colours the toolbar from the
 * configured colours and registers the cell types, and each onResume asks the presenter for the
 * model by that id. The presenter side calls back stateProgressBar with the load state and
 * onUpdateView with the model. onUpdateView turns the model into one header cell plus field cells
 * and grouped link cells, and hands that list to the adapter; link and contact cells open their
 * value as a URL, with email values checked first.
 */
package me.fenveto.core_selsatra.kotlin.directory.ui

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.gen_models.isCustomFlag
import com.selsatra.links.openUrl
import io.erva.celladapter.x.Cell
import io.erva.celladapter.x.CellAdapter
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberPublic
import me.fenveto.core_selsatra.kotlin.common.data_common.isLinkType
import me.fenveto.core_selsatra.kotlin.common.data_common.isSectionVisible
import me.fenveto.core_selsatra.kotlin.common.data_common.valueNotEmpty
import me.fenveto.core_selsatra.kotlin.common.ui.ExpandActivity
import me.fenveto.core_selsatra.kotlin.common.ui.profileadapter.ProfileContactCell
import me.fenveto.core_selsatra.kotlin.common.ui.profileadapter.ProfileExpandedCell
import me.fenveto.core_selsatra.kotlin.common.ui.profileadapter.ProfileLinksCell
import me.fenveto.core_selsatra.kotlin.common.ui.profileadapter.ProfileMultiValuesCell
import me.fenveto.core_selsatra.kotlin.common.ui.profileadapter.ProfileStringCell
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.directory.data_directory.ModelDirectory
import me.fenveto.core_selsatra.kotlin.other.utils.diffutil.DeviceUtils
import me.fenveto.core_selsatra.kotlin.other.utils.diffutil.DiffUtilable
import org.json.JSONObject

class ActivityFullDirectory : BaseActivityKt(R.layout.activity_profile_public), ViewFullDirectory {

    @InjectPresenter
    lateinit var presenter: PresenterFullDirectory

    /**
     * A single adapter is shared by initAdapter, which registers the cell types, and onUpdateView,
     * which supplies the items, so it is attached to the recycler view before any items arrive.
     */
    private val adapter = CellAdapter()

    @ProvidePresenter
    override fun providePresenter() = PresenterFullDirectory()

    override fun onCreateView(savedInstanceState: Bundle?) {

        // Every colour on this screen comes from the configured colour set; the ?. means a missing
        // config passes null to parseColorConfig.
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint));

        findViewById<TextView>(R.id.toolbarTitle).text = intent?.getStringExtra(DIRECTORY_NAME_KEY)
        findViewById<TextView>(R.id.toolbarTitle).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle));
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint));

        findViewById<ImageView>(R.id.ivAction).setImageResource(R.drawable.common_bar_more)
        findViewById<ImageView>(R.id.ivAction).setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint));
        // The action icon is set and tinted but then hidden with GONE, so it takes no space in the
        // toolbar.
        findViewById<ImageView>(R.id.ivAction).visibility = View.GONE;

        initAdapter()
    }

    override fun onResume() {
        // This runs on every resume, so the model is requested again each time the screen comes
        // back to the front; without an id there is nothing to load and the screen closes.
        super.onResume()
        val directoryId = intent?.getStringExtra(DIRECTORY_ID_KEY)
        if (directoryId != null) {
            presenter.getModel(directoryId)
        } else {
            finish()
        }
    }

    private fun initAdapter() {
        // Each cell class is paired with the model class it renders, so the adapter picks the cell
        // from the type of each item in the list built by onUpdateView.
        adapter.cell(ProfileLinksCell::class)
        {
            item(modelClass = ProfileLinksCell.Model::class)

            listener(object : ProfileLinksCell.OnLinkClickListener {
                override fun onLinkClicked(modelMemberPublic: ModelMemberPublic) {
                    // Values of type email are opened only when they match the email pattern;
                    // every other type is opened whenever the value is non-null.
                    if (modelMemberPublic.type != "email" || modelMemberPublic.value.isValidEmail()) modelMemberPublic.value?.openUrl(this@ActivityFullDirectory)
                }
            })
        }

        adapter.cell(ProfileExpandedCell::class)
        {
            item(modelClass = ProfileExpandedCell.Model::class)
            listener(object : ProfileExpandedCell.ProfileExpandCellClickListener {
                override fun onItemClicked(jsonObject: JSONObject) {
                    startActivity(ExpandActivity.createInstance(this@ActivityFullDirectory, jsonObject.toString()))
                }
            })
        }


        adapter.cell(CellFullDirectoryHeader::class)
        {
            item(modelClass = CellFullDirectoryHeader.Model::class)
            // The header, string and multi-value cells get empty listeners, so taps on them do
            // nothing here.
            listener(object : Cell.Listener<CellFullDirectoryHeader.Model> {})
        }

        adapter.cell(ProfileStringCell::class)
        {
            item(modelClass = ProfileStringCell.Model::class)
            listener(object : Cell.Listener<ProfileStringCell.Model> {})
        }

        adapter.cell(ProfileMultiValuesCell::class)
        {
            item(modelClass = ProfileMultiValuesCell.Model::class)
            listener(object : Cell.Listener<ProfileMultiValuesCell.Model> {})
        }

        adapter.cell(ProfileContactCell::class)
        {
            item(modelClass = ProfileContactCell.Model::class)
            listener(object : Cell.Listener<ProfileContactCell.Model> {
                override fun onCellClicked(item: ProfileContactCell.Model) {
                    super.onCellClicked(item)
                    // This applies the same email rule as the link cell, after the default click
                    // handling has run.
                    if (item.modelMemberPublic.type != "email" || item.modelMemberPublic.value.isValidEmail())
                        item.modelMemberPublic.value?.openUrl(this@ActivityFullDirectory)
                }
            })
        }

        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
    }

    /**
     * Null or empty input gives false; otherwise the whole text must match the platform email
     * pattern, not just contain an address.
     */
    fun CharSequence?.isValidEmail() = !isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

    override fun stateProgressBar(state: Boolean) {
        // The tint is applied again on every call, before the visibility changes.
        findViewById<ProgressBar>(R.id.progressBar).indeterminateTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint));

        if (state) findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        else findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
    }

    override fun onUpdateView(model: ModelDirectory) {
        presenter.setDirectory(model)
        // These are the rows in display order: the header always comes first, then link groups and
        // fields placed as worked out below.
        val list: MutableList<DiffUtilable> = mutableListOf()
        list.add(CellFullDirectoryHeader.Model(
                model.directoryLogo,
                model.directoryFirstRow,
                model.directorySecondRow,
                model.directoryThirdRow,
                model.directoryForthRow,
                model.isCustomFlag,
                model.customFlagColor,
                model.customFlagName
        ))
        val itemsList = model.publicList

        // Link fields grouped by section, paired with the position the group is shown at
        val sortedKeyList = HashMap<String?, Pair<Int, List<ModelMemberPublic>>>()
        // Number of fields kept so far, which is the position in the filtered list
        var fieldCount = 0

        // This pass only records where each section's link fields belong; the filter after it
        // keeps just the non-link fields that have a value.
        val publicList = itemsList.mapIndexed { _, modelMemberPublic ->
            if (modelMemberPublic.type.isLinkType() && modelMemberPublic.value.valueNotEmpty()) {
                if (sortedKeyList[modelMemberPublic.section] == null)
                    sortedKeyList[modelMemberPublic.section] = fieldCount to listOf()
                val list = sortedKeyList[modelMemberPublic.section] ?: return
                val mutList = list.second.toMutableList()
                mutList.add(modelMemberPublic)
                // Keeps the first recorded position, so the section stays at its first link.
                sortedKeyList[modelMemberPublic.section] = list.first to mutList.toList()
            }
            // Only non-link fields with a value advance the count, the same test the filter uses,
            // so the recorded positions line up with indices in publicList.
            if (!modelMemberPublic.type.isLinkType() && modelMemberPublic.value.valueNotEmpty()) fieldCount++
            return@mapIndexed modelMemberPublic
        }.filter { !it.type.isLinkType() && it.value.valueNotEmpty() }

        // A group whose position lies past the last kept field, because its first link came after
        // every field, is added here, right after the header. Example: F0, link A, F1, link A,
        // link B gives A position 1 and B position 2; with two fields kept, B goes here and A goes
        // before F1 below.
        sortedKeyList.values.forEach {
            if (it.first > publicList.size - 1 && it.second.isNotEmpty()) list.add(ProfileLinksCell.Model(it.second))
        }

        // Before each field, the link group recorded at that index is inserted; find takes the
        // first group with that position.
        publicList.forEachIndexed { index, publicItem ->
            sortedKeyList.values.find { it.first == index }?.let {
                if (it.second.isNotEmpty()) list.add(ProfileLinksCell.Model(it.second))
            }
            if (publicItem.value.isNullOrEmpty().not()) {
                // The type picks the cell: integer fields are dropped, and html and unknown types
                // both become string cells. isSectionVisible is given the full unfiltered list,
                // not publicList.
                when (publicItem.type) {
                    "url",
                    "instagram",
                    "linkedin",
                    "facebook",
                    "email",
                    "phone",
                    "twitter" -> list.add(ProfileContactCell.Model(publicItem, itemsList.isSectionVisible(publicItem)))
                    "list",
                    "multivalue" -> list.add(ProfileMultiValuesCell.Model(publicItem, itemsList.isSectionVisible(publicItem)))
                    "integer" -> Unit
                    "user_nominees",
                    "fbu_type" -> list.add(ProfileExpandedCell.Model(publicItem, itemsList.isSectionVisible(publicItem)))
                    "html" -> list.add(ProfileStringCell.Model(publicItem, itemsList.isSectionVisible(publicItem)))
                    else -> list.add(ProfileStringCell.Model(publicItem, itemsList.isSectionVisible(publicItem)))
                }
            }
        }


        DeviceUtils.setItemsToAdapter(list, adapter)

    }

    companion object {
        const val DIRECTORY_ID_KEY = "DIRECTORY_ID_KEY"
        const val DIRECTORY_NAME_KEY = "DIRECTORY_NAME_KEY"

        /**
         * The id extra is the one onResume needs to load the model, and the name becomes the
         * toolbar title.
         */
        fun create(activity: Activity, directoryId: String, directoryName: String): Intent {
            val intent = Intent(activity, ActivityFullDirectory::class.java)
            intent.putExtra(DIRECTORY_ID_KEY, directoryId)
            intent.putExtra(DIRECTORY_NAME_KEY, directoryName)
            return intent
        }
    }

}

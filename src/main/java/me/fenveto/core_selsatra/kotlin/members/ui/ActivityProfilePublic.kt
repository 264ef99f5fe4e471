/*
 * Shows a member's profile as a RecyclerView of typed cells, rebuilt each time the presenter
 * delivers a ModelMember. onCreateView styles the toolbar from config colours and registers every
 * cell type. onResume asks the presenter for the model, and the presenter answers through
 * onUpdateView, stateProgressBar and changeStateBtnFavorite. The presenter holds the shared state:
 * the preview flag, the profileExpand mode, and the user that onUpdateView stores and that the
 * button handlers and the "more" bottom sheet read later. Link fields of one section are merged
 * into a single links cell placed among the other fields.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.gen_models.isEnableNotes
import com.selsatra.links.openUrl
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.erva.celladapter.x.Cell
import io.erva.celladapter.x.CellAdapter
import org.json.JSONObject
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._intents.IntentMembers
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.chat.base.CHAT_IS_SHOW
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberPublic
import me.fenveto.core_selsatra.kotlin.common.data_common.isLinkType
import me.fenveto.core_selsatra.kotlin.common.data_common.isSectionVisible
import me.fenveto.core_selsatra.kotlin.common.data_common.valueNotEmpty
import me.fenveto.core_selsatra.kotlin.common.ui.ExpandActivity
import me.fenveto.core_selsatra.kotlin.common.ui.profileadapter.ProfileButtonsCell
import me.fenveto.core_selsatra.kotlin.common.ui.profileadapter.ProfileContactCell
import me.fenveto.core_selsatra.kotlin.common.ui.profileadapter.ProfileExpandedCell
import me.fenveto.core_selsatra.kotlin.common.ui.profileadapter.ProfileHeaderCell
import me.fenveto.core_selsatra.kotlin.common.ui.profileadapter.ProfileLinksCell
import me.fenveto.core_selsatra.kotlin.common.ui.profileadapter.ProfileMultiValuesCell
import me.fenveto.core_selsatra.kotlin.common.ui.profileadapter.ProfileStringCell
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigUser
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.other.base.MEMBERS_SECTION_IS_VISIBLE
import me.fenveto.core_selsatra.kotlin.other.utils.diffutil.DeviceUtils
import me.fenveto.core_selsatra.kotlin.other.utils.diffutil.DiffUtilable

/**
 * Implements ViewProfilePublic, so the presenter drives all list content, progress and favourite
 * state through the overridden view methods.
 */
class ActivityProfilePublic :
    BaseActivityKt(
        R.layout.activity_profile_public
    ), ViewProfilePublic {

    @InjectPresenter
    lateinit var presenter: PresenterProfilePublic

    @ProvidePresenter
    override fun providePresenter(): PresenterProfilePublic {
        // The presenter takes its arguments from intent extras: a missing MEMBERS_PREVIEW extra
        // counts as false, and missing expand or user id extras are passed as null.
        return PresenterProfilePublic(
            intent?.getBooleanExtra("MEMBERS_PREVIEW", false) ?: false,
            intent?.getStringExtra("MEMBERS_PROFILE_EXPAND"),
            intent?.getStringExtra("USERS_USER_ID")
        )
    }

    /**
     * Holds one adapter for the activity's lifetime; initAdapter must register every cell model
     * type before any list built in onUpdateView is set on it.
     */
    private val adapter = CellAdapter()

    override fun onCreateView(savedInstanceState: Bundle?) {

        // The screen closes when the members section is hidden, unless it is a preview or was
        // opened with PROFILE_DEEPLINK set; finish() only schedules the close, so the setup below
        // still runs.
        if (!MEMBERS_SECTION_IS_VISIBLE && !presenter.preview && !intent.getBooleanExtra("PROFILE_DEEPLINK", false)) {
            finish()
        }

        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        findViewById<TextView>(R.id.toolbarTitle).setText(
            if(presenter.preview) R.string.members_title_preview
            else R.string.members_title_public
        )
        findViewById<TextView>(R.id.toolbarTitle).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        findViewById<Toolbar>(R.id.toolbar).getNavigationIcon()?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))

        findViewById<ImageView>(R.id.ivAction).setImageResource(R.drawable.common_bar_more)
        findViewById<ImageView>(R.id.ivAction).setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))

        initAdapter()
    }

    override fun onResume() {
        super.onResume()
        // The model is requested on every resume, not once in onCreateView, so the list is rebuilt
        // each time the screen returns to the foreground.
        presenter.getModel(false)
    }

    //---------------------- init adapter ------------------------------------------------

    private fun initAdapter() {
        adapter.cell(ProfileLinksCell::class)
        { config ->
            config.item(ProfileLinksCell.Model::class)
            config.listener(object :
                ProfileLinksCell.OnLinkClickListener {
                override fun onLinkClicked(modelMemberPublic: ModelMemberPublic) {
                    // For the "email" type, a value that fails isValidEmail is ignored; every
                    // other type with a non-null value goes straight to openUrl.
                    modelMemberPublic.type?.let {
                        if (it == "email") {
                            if (!isValidEmail(modelMemberPublic.value)) return
                        }
                    }
                    modelMemberPublic.value?.let { it.openUrl(this@ActivityProfilePublic) }
                }
            })
        }

        adapter.cell(ProfileExpandedCell::class)
        { config ->
            config.item(ProfileExpandedCell.Model::class)
            config.listener(object :
                ProfileExpandedCell.ProfileExpandCellClickListener{
                override fun onItemClicked(jsonObject: JSONObject) {
                    // The clicked cell's JSON is passed to ExpandActivity as a string.
                    startActivity(ExpandActivity.createInstance(this@ActivityProfilePublic, jsonObject.toString()))
                }
            })
        }

        adapter.cell(ProfileHeaderCell::class)
        { config ->
            config.item(ProfileHeaderCell.Model::class)
            // Header, string and multi-value cells get an empty listener because they have no
            // click behaviour here.
            config.listener(object :
                Cell.Listener<ProfileHeaderCell.Model> {
            })
        }
        adapter.cell(ProfileButtonsCell::class)
        { config ->
            config.item(ProfileButtonsCell.Model::class)
            config.listener(object :
                ProfileButtonsCell.OnProfileButtonsClickListener {
                override fun btnAddNoteOnClick() {
                    val model = presenter.user
                    // presenter.user stays null until the first onUpdateView, so taps before the
                    // data arrives do nothing.
                    model?:return
                    startActivity(IntentMembers.stNoteUpdate(this@ActivityProfilePublic, model.id))
                }

                override fun btnFavoriteOnClick() {
                    presenter.changeFavorite()
                }

                override fun btnMessageOnClick() {
                    val model = presenter.user
                    model?:return
                    // The empty lambda means nothing extra happens after the chat is opened.
                    presenter.openChatWithUser(this@ActivityProfilePublic, model.id, {})
                }
            })
        }
        adapter.cell(ProfileStringCell::class)
        { config ->
            config.item(ProfileStringCell.Model::class)
            config.listener(object :
                Cell.Listener<ProfileStringCell.Model> {
            })
        }
        adapter.cell(ProfileMultiValuesCell::class)
        { config ->
            config.item(ProfileMultiValuesCell.Model::class)
            config.listener(object :
                Cell.Listener<ProfileMultiValuesCell.Model> {
            })
        }
        adapter.cell(ProfileContactCell::class)
        { config ->
            config.item(ProfileContactCell.Model::class)
            config.listener(object :
                Cell.Listener<ProfileContactCell.Model> {
                override fun onCellClicked(item: ProfileContactCell.Model) {
                    super.onCellClicked(item)
                    // Uses the same email check as the links cell, so an invalid address on a
                    // contact row is not opened.
                    item.modelMemberPublic.type?.let {
                        if (it == "email") {
                            if (!isValidEmail(item.modelMemberPublic.value)) return
                        }
                    }
                    item.modelMemberPublic.value?.let { it.openUrl(this@ActivityProfilePublic) }
                }
            })
        }

        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
    }

    fun isValidEmail(target: CharSequence?): Boolean {
        return if (target == null || target.length == 0) {
            false
        } else {
            Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }
    }

    //---------------------- update view ------------------------------------------------

    override fun onUpdateView(model: ModelMember, isDb: Boolean) {
        // Stored on the presenter so the button handlers and the bottom sheet can read the id
        // later.
        presenter.user = model
        // The profile-view analytics event is sent only when isDb is false, so a model delivered
        // with isDb true is not counted.
        if (!isDb) {
            AnalyticsEvents.get().eventUserViewUserProfile()
        }
        val isPreview = presenter.preview
        // Header and buttons are always the first two rows, before any note or field.
        val list = mutableListOf<DiffUtilable>(
            ProfileHeaderCell.Model(model),
            ProfileButtonsCell.Model(model, isPreview, model.followStatus),
        )

        // The note row needs a non-empty note and notes enabled in the user config; a null config
        // counts as disabled.
        if (model.followNote.isNotEmpty()
            && ModelConfigUser.getConfigUser()?.isEnableNotes() == true
        ) {
            list.add(
                ProfileStringCell.Model(
                    ModelMemberPublic(
                        value = model.followNote,
                        name = getString(R.string.members_public_note),
                        type = "html",
                        id = "follow_note",
                        section = getString(R.string.members_public_note)
                    ), true
                )
            )
        }

        // Only the exact value "private" selects privateList; any other value, null included,
        // shows publicList.
        val listModel = if (presenter.profileExpand == "private") {
            model.privateList
        } else {
            model.publicList
        }

        // Links Cell
        val linksMap: MutableMap<String, Pair<Int, List<ModelMemberPublic>>> = HashMap()
        // Counts the non-link, non-empty fields seen so far, which is the index the next such
        // field will have in orderedListByLinks.
        var linkListIndex = 0
        // Example: [A, L1(S), B, L2(S), L3(T), C] gives S=(1,[L1,L2]), T=(2,[L3]) and ordered
        // [A,B,C]; the loop below then emits A, links S, B, links T, C.
        val orderedListByLinks =
            listModel.map {
                if (it.type.isLinkType() && it.value.valueNotEmpty()) {
                    if (linksMap[it.section] == null) {
                        linksMap[it.section] = Pair(linkListIndex, listOf())
                    }
                    linksMap[it.section]?.let { (index, linksList) ->
                        val newList = linksList.toMutableList().apply {
                            add(it)
                        }
                        // The stored index is kept, so the section stays at the position of its
                        // first link.
                        linksMap[it.section] = Pair(
                            index,
                            newList.toList()
                        )
                    }
                }
                // Link items and empty values do not advance the index, so a section keeps the
                // position of the next field shown after its first link.
                if (!it.type.isLinkType() && it.value.valueNotEmpty()) linkListIndex++
                it
            }.filter {
                // Only non-link fields with a value survive; link fields now live only in
                // linksMap, and empty values are dropped entirely.
                !it.type.isLinkType() && it.value.valueNotEmpty()
            }

        // A section whose first link comes after every kept field has index == size and is never
        // matched in the field loop, so it is added here, ahead of all fields. Example: [A, L1]
        // gives index 1 with size 1.
        linksMap.values.forEach { (index, linkList) ->
            if (index > orderedListByLinks.size - 1) {
                if (linkList.isNotEmpty()) list.add(ProfileLinksCell.Model(linkList))
            }
        }

        // -- end Links Cell

        orderedListByLinks.forEachIndexed { index, modelMemberPublic ->
            linksMap.values.find { (linkIndex, _) -> linkIndex == index }?.let { pair ->
                if (pair.second.isNotEmpty()) list.add(ProfileLinksCell.Model(pair.second))
            }

            // A matching links cell is added before the field at its index; "integer" fields are
            // not shown, and "html" and unknown types both become string cells.
            when (modelMemberPublic.type) {
                "multivalue", "list" -> list.add(
                    ProfileMultiValuesCell.Model(
                        modelMemberPublic,
                        listModel.isSectionVisible(modelMemberPublic)
                    )
                )
                "user_nominees", "fbu_type" -> list.add(
                    ProfileExpandedCell.Model(
                        modelMemberPublic,
                        listModel.isSectionVisible(modelMemberPublic)
                    )
                )
                "phone" -> list.add(
                    ProfileContactCell.Model(
                        modelMemberPublic,
                        listModel.isSectionVisible(modelMemberPublic)
                    )
                )
                "html" -> list.add(
                    ProfileStringCell.Model(
                        modelMemberPublic,
                        listModel.isSectionVisible(modelMemberPublic)
                    )
                )
                "integer" -> {
                }
                else ->
                    list.add(
                        ProfileStringCell.Model(
                            modelMemberPublic,
                            listModel.isSectionVisible(modelMemberPublic)
                        )
                    )
            }
        }
        // Passes the finished list to the adapter through DeviceUtils.setItemsToAdapter.
        DeviceUtils.setItemsToAdapter(list, adapter)

        // The more-actions icon is hidden in preview mode.
        findViewById<ImageView>(R.id.ivAction).visibility = if (presenter.preview) View.GONE else View.VISIBLE
    }

    override fun stateProgressBar(state: Boolean) {
        // The tint is set on every call, so it follows the current config colour.
        findViewById<ProgressBar>(R.id.progressBar).indeterminateTintList =
            ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        findViewById<ProgressBar>(R.id.progressBar).visibility = if (state) View.VISIBLE else View.INVISIBLE
        // The action icon is hidden while loading as well as in preview, and appears again when
        // loading ends outside preview.
        findViewById<ImageView>(R.id.ivAction).visibility = if (presenter.preview || state) View.GONE else View.VISIBLE
    }

    /**
     * Rebuilds only the buttons row with the new follow state, keeping its model and preview flag;
     * every other item is reused as is.
     */
    override fun changeStateBtnFavorite(state: String) {
        val list = adapter.getItems().map { obj ->
            if(obj is ProfileButtonsCell.Model){
                ProfileButtonsCell.Model(obj.model, obj.isPreview, state)
            }else obj
        }

        DeviceUtils.setItemsToAdapter(list, adapter)
    }

    @OnClick(R.id.ivAction)
    fun ivActionOnClick() {
        // The sheet is inflated and shown first; its rows are set up afterwards on the same view.
        val view = layoutInflater.inflate(R.layout.dialog_users_more, null)
        val showDialog = BottomSheetDialog(this)
        showDialog.setContentView(view)
        showDialog.show()

        // The block row appears only when chat is enabled, and its label toggles between block and
        // unblock from the presenter's database state.
        view.findViewById<TextView>(R.id.tvUserBlock).visibility =
            if (CHAT_IS_SHOW) View.VISIBLE else View.GONE
        view.findViewById<ImageView>(R.id.ivUserBlock).visibility =
            if (CHAT_IS_SHOW) View.VISIBLE else View.GONE

        if (presenter.isUserBlockedDb()) {
            view.findViewById<TextView>(R.id.tvUserBlock).setText(R.string.members_public_dialog_unblock)
        } else {
            view.findViewById<TextView>(R.id.tvUserBlock).setText(R.string.members_public_dialog_user_block)
        }
        view.findViewById<TextView>(R.id.tvUserBlock)
            .setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
        view.findViewById<TextView>(R.id.tvUserBlock).setOnClickListener {
            // The sheet is closed right after the block update is requested.
            presenter.updateUserBlock()
            showDialog.cancel()
        }

        val configUser = ModelConfigUser.getConfigUser()
        // With a null user config, the note row keeps the visibility set in the layout.
        configUser?.let { config ->
            view.findViewById<TextView>(R.id.tvUserNote).visibility =
                if (config.isEnableNotes()) View.VISIBLE else View.GONE

            view.findViewById<ImageView>(R.id.ivUserNote).visibility =
                if (!config.isEnableNotes()) View.GONE else View.VISIBLE
        }
        view.findViewById<TextView>(R.id.tvUserNote)
            .setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
        view.findViewById<TextView>(R.id.tvUserNote).setOnClickListener {
            // Requires presenter.user to have been set by onUpdateView before the note row is
            // tapped.
            startActivity(IntentMembers.stNoteUpdate(this@ActivityProfilePublic, presenter.user!!.id))
            showDialog.cancel()
        }

        // Cancel only closes the sheet.
        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            showDialog.cancel()
        }
    }
}

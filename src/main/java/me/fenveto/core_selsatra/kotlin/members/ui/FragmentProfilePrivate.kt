/*
 * Shows the signed-in member's own profile. The screen has a header with name, company, title,
 * location, flag badge and logo, buttons driven by configuration for editing, public view and
 * renewal, and a two-column grid of shortcut cards. onCreateView styles the views from configColor
 * and configUser and starts the refresh spinner. Member data then arrives through the view
 * callbacks onUpdateView, onUpdateLogo and stateRefreshingView. presenter.user holds the last
 * member shown; it decides when the spinner stops and feeds the member-card click. A new logo goes
 * from the picker through onActivityResult and PickiT to PickiTonCompleteListener, which hands the
 * file path to presenter.updateLogo.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.gen_models.isDisableDmc
import com.selsatra.gen_models.isEnableNotes
import com.selsatra.links.components.DeepLinking
import com.selsatra.links.openUrl
import com.google.android.material.button.MaterialButton
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import de.hdodenhof.circleimageview.CircleImageView
import io.erva.celladapter.x.Cell
import io.erva.celladapter.x.CellAdapter
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._base.initView
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._intents.IntentMembers
import me.fenveto.core_selsatra.kotlin._intents.IntentOpenDeepLink
import me.fenveto.core_selsatra.kotlin._intents.bookmarkList
import me.fenveto.core_selsatra.kotlin._intents.noteList
import me.fenveto.core_selsatra.kotlin._intents.viewQr
import me.fenveto.core_selsatra.kotlin._interfaces.ModelByIdUser
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor.Companion.configColor
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigUser.Companion.configUser
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor.parseColorConfig
import me.fenveto.core_selsatra.kotlin.members.ui.mycardfeature.ActivityUserMyCard
import me.fenveto.core_selsatra.kotlin.members.ui.profilecardsadapter.CardCell
import me.fenveto.core_selsatra.kotlin.qr.base.QR_IS_SHOW

/**
 * Implements ViewProfilePrivate for the presenter callbacks, ModelByIdUser to supply the id of the
 * member to load, and PickiTCallbacks to receive the path of a picked image file.
 */
class FragmentProfilePrivate : BaseFragmentKt(R.layout.fragment_profile_private),
    ViewProfilePrivate, ModelByIdUser, PickiTCallbacks {


    /**
     * Assigned by the presenter binder through providePresenter as a LOCAL presenter, so it is
     * only usable after Moxy has bound this fragment.
     */
    @InjectPresenter
    lateinit var presenter: PresenterProfilePrivate

    /**
     * Created in onCreateView and used later by onActivityResult and onDestroyView, so neither may
     * run before the view has been built.
     */
    lateinit var pickiT: PickiT
    /**
     * Mirrors the last non-null state passed to stateRefreshingView; while it is true,
     * onUpdateView leaves the spinner running.
     */
    private var refreshing : Boolean = false

    /**
     * One adapter for the fragment's lifetime: initCardsAdapter registers its cell type once, and
     * onUpdateView refills it on every update.
     */
    private val cardsAdapter = CellAdapter()

    @ProvidePresenter
    override fun providePresenter(): PresenterProfilePrivate {
        return PresenterProfilePrivate()
    }

    override fun onCreateView(savedInstanceState: Bundle?) {

       initView(this) {
           val rootView = this

           // PickiT gets the context, this fragment as the callback target and the host activity,
           // and reports back through the PickiTon methods below.
           pickiT = PickiT(requireContext(), this@FragmentProfilePrivate, requireActivity())

           rootView.findViewById<MaterialButton>(R.id.btnTr).setTextColor(parseColorConfig(configColor?.buttonMainBackground))
           rootView.findViewById<MaterialButton>(R.id.btnTr).strokeColor = ColorStateList.valueOf(parseColorConfig(configColor?.buttonMainBackground))

           rootView.findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(parseColorConfig(configColor?.navigationBarTint))
           rootView.findViewById<TextView>(R.id.toolbarTitle).text = arguments?.getString("MEMBERS_PROFILE_NAME_MENU")

           rootView.findViewById<TextView>(R.id.toolbarTitle).setTextColor(parseColorConfig(configColor?.navbarTitle))
           rootView.findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.common_bar_menu_white)
           rootView.findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setTint(parseColorConfig(configColor?.navigationBarIconTint))
           rootView.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
               openMenuMain()
           }

           rootView.findViewById<ImageView>(R.id.ivAction1).setImageResource(R.drawable.common_bar_qr)
           rootView.findViewById<ImageView>(R.id.ivAction1).visibility = View.GONE

           // In activity mode the toolbar is made INVISIBLE rather than GONE, so it still takes up
           // its space in the layout.
           if (arguments?.getBoolean("MEMBERS_FRAGMENT_ACTIVITY") == true) {
               rootView.findViewById<View>(R.id.includeToolbar).visibility = View.INVISIBLE
           }

           rootView.findViewById<SwipeRefreshLayout>(R.id.swipe).setColorSchemeColors(parseColorConfig(configColor?.tabbarTextActive))
           // A pull-to-refresh reloads the model through getModel with false.
           rootView.findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener { this@FragmentProfilePrivate.getModel(false) }
           // Первая загрузка свайпа
           rootView.findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = true

           // When configUser is null, none of the edit, view or renew setup below runs, and those
           // views keep their layout defaults.
           configUser?.apply {

               // An empty button name hides the edit button. The same name is also sent as the
               // analytics parameter on click.
               rootView.findViewById<View>(R.id.btnEditProfileDetails).findViewById<MaterialButton>(R.id.btnTr).visibility = if (changeEpdButtonName.isEmpty()) View.GONE else View.VISIBLE

               rootView.findViewById<View>(R.id.btnEditProfileDetails).findViewById<MaterialButton>(R.id.btnTr).text = changeEpdButtonName

               rootView.findViewById<View>(R.id.btnEditProfileDetails).findViewById<MaterialButton>(R.id.btnTr).setOnClickListener {
                   AnalyticsEvents.get().eventProfileClickEditButton(changeEpdButtonName)
                   // If no intent can be built for the configured link, getIntent gives null and
                   // the tap opens nothing.
                   IntentOpenDeepLink.getIntent(rootView.context, DeepLinking.getUri(editProfileLink))?.let { intent -> startActivity(intent) }
               }


               rootView.findViewById<View>(R.id.btnViewProfile).findViewById<MaterialButton>(R.id.btnMain).visibility = if (viewProfileName.isEmpty()) View.GONE else View.VISIBLE
               rootView.findViewById<View>(R.id.btnViewProfile).findViewById<MaterialButton>(R.id.btnMain).backgroundTintList = ColorStateList.valueOf(parseColorConfig(configColor?.buttonMainBackground))
               rootView.findViewById<View>(R.id.btnViewProfile).findViewById<MaterialButton>(R.id.btnMain).setTextColor(parseColorConfig(configColor?.buttonMain))
               rootView.findViewById<View>(R.id.btnViewProfile).findViewById<MaterialButton>(R.id.btnMain).strokeColor = ColorStateList.valueOf(parseColorConfig(configColor?.buttonMainBackground))

               rootView.findViewById<View>(R.id.btnViewProfile).findViewById<MaterialButton>(R.id.btnMain).text = viewProfileName
               rootView.findViewById<View>(R.id.btnViewProfile).findViewById<MaterialButton>(R.id.btnMain).setOnClickListener {
                   AnalyticsEvents.get().eventProfileClickPublicButton(viewProfileName)
                   IntentOpenDeepLink.getIntent(rootView.context, DeepLinking.getUri(viewProfileLink))?.let { intent -> startActivity(intent) }
               }


               (renewUrl).apply {
                   // The renew block appears only when renewUrl is non-empty. Its text and button
                   // label are replaced only when configured, so empty strings keep the layout's
                   // own wording.
                   rootView.findViewById<ConstraintLayout>(R.id.blockRenew).visibility = if (isEmpty()) View.GONE else View.VISIBLE
                   if (renewAreaText.isNotEmpty()) {
                       rootView.findViewById<TextView>(R.id.tvRenew).text = renewAreaText
                   }
                   if (renewButtonName.isNotEmpty()) {
                       rootView.findViewById<MaterialButton>(R.id.btnRenew).text = renewButtonName
                   }
                   rootView.findViewById<MaterialButton>(R.id.btnRenew).setTextColor(parseColorConfig(configColor?.buttonSecondary))
                   rootView.findViewById<MaterialButton>(R.id.btnRenew).backgroundTintList = ColorStateList.valueOf(parseColorConfig(configColor?.buttonSecondaryBackground))
                   rootView.findViewById<MaterialButton>(R.id.btnRenew).strokeColor = ColorStateList.valueOf(parseColorConfig(configColor?.buttonSecondaryBackground))

                   rootView.findViewById<MaterialButton>(R.id.btnRenew).setOnClickListener {
                       AnalyticsEvents.get().eventProfileClickRenewButton()
                       (renewUrl).openUrl(it.context)
                   }
               }

           }
           // The QR action gets a click handler even though it was hidden above, so it responds
           // only if something makes it visible.
           rootView.findViewById<ImageView>(R.id.ivAction1).setOnClickListener { startActivity(IntentMembers.viewQr(it.context)) }

           // Both the logo action and the edit badge appear only when the current member exists
           // and isUserLogoEditable is true; a null member hides both.
           rootView.findViewById<ConstraintLayout>(R.id.actionUserLogo).visibility = if (ModelMember.me?.isUserLogoEditable == true) View.VISIBLE else View.GONE
           rootView.findViewById<ConstraintLayout>(R.id.edit_btn).visibility = if (ModelMember.me?.isUserLogoEditable == true) View.VISIBLE else View.GONE


           rootView.findViewById<ConstraintLayout>(R.id.actionUserLogo).setOnClickListener { presenter.selectLogo() }
       }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in the constructor because initCardsAdapter needs requireView() to
        // find the RecyclerView.
        initCardsAdapter()
    }

    /**
     * Returns the cached id of the signed-in user, so the model loaded for this screen is always
     * the current user's own.
     */
    override fun getModelId(): String = ModelCacheSecurity.userId


    /**
     * Rebuilds the card list in a fixed order: bookmarks always comes first, then notes, member
     * card and business card, each depending on its flag. For example, with notes enabled, DMC
     * disabled and QR shown, the list is bookmarks, notes, business: three cells, which the
     * two-column grid lays out as two on the first row and one on the second.
     */
    override fun onUpdateView(model: ModelMember, isDb : Boolean) {
        cardsAdapter.clear()
        cardsAdapter.addItem(CardCell.Model(CARD_TYPE_BOOKMARKS, model))

        if (configUser?.isEnableNotes == true) {
            cardsAdapter.addItem(CardCell.Model(CARD_TYPE_NOTES, model))
        }
        if (configUser?.isDisableDmc != true) {
            cardsAdapter.addItem(CardCell.Model(CARD_TYPE_MEMBER, model))
        }
        if (QR_IS_SHOW) {
            cardsAdapter.addItem(CardCell.Model(CARD_TYPE_BUSINESS, model))
        }

        cardsAdapter.notifyDataSetChanged()

        // On the first delivery presenter.user is still null, so the spinner started in
        // onCreateView keeps running. It stops here only on later updates, and only when no
        // refresh is marked as running.
        if (presenter.user != null && !refreshing) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
        }
        // Stored after the check above, so the check sees the previous member and not this one.
        presenter.user = model

        requireView().findViewById<TextView>(R.id.tvUserName).text = model.visibleUsername
        onUpdateLogo(model)

        requireView().findViewById<TextView>(R.id.tvUserCompany).setTextColor(parseColorConfig(configColor?.companyPositionLarge))
        requireView().findViewById<TextView>(R.id.tvUserTitle).setTextColor(parseColorConfig(configColor?.companyPositionLarge))

        requireView().findViewById<TextView>(R.id.tvUserCompany).visibility = if (model.secondProfileRow.isEmpty()) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvUserCompany).text = model.secondProfileRow
        requireView().findViewById<TextView>(R.id.tvUserTitle).visibility = if (model.thirdProfileRow.isEmpty()) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvUserTitle).text = model.thirdProfileRow

        requireView().findViewById<TextView>(R.id.tvUserAddress).setTextColor(parseColorConfig(configColor?.location))
        requireView().findViewById<TextView>(R.id.tvUserAddress).text = model.locationProfileRow
        requireView().findViewById<ImageView>(R.id.ivLocationPin).setColorFilter(parseColorConfig(configColor?.location))
        // A blank address hides both the pin icon and the address text.
        requireView().findViewById<ImageView>(R.id.ivLocationPin).visibility = if (requireView().findViewById<TextView>(R.id.tvUserAddress).text.toString().isBlank()) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvUserAddress).visibility = if (requireView().findViewById<TextView>(R.id.tvUserAddress).text.toString().isBlank()) View.GONE else View.VISIBLE


        requireView().findViewById<ImageView>(R.id.imSponsored).visibility = View.GONE
        // The flag block is shown only for non-blank flagText. Its colours go through
        // Color.parseColor, which throws IllegalArgumentException for a string it cannot parse.
        requireView().findViewById<View>(R.id.iSponsoredBlock).visibility = if (model.flagText.isNotBlank()) View.VISIBLE else View.GONE
        if (model.flagText.isNotBlank()) {
            requireView().findViewById<TextView>(R.id.tvSponsored).text = model.flagText
            if (model.flagColorText.isNotEmpty()) {
                requireView().findViewById<TextView>(R.id.tvSponsored).setTextColor(Color.parseColor(model.flagColorText))
            }
            if (model.flagColorBg.isNotEmpty()) {
                val colorFlag = Color.parseColor(model.flagColorBg)
                requireView().findViewById<ConstraintLayout>(R.id.clSponsored).setBackgroundColor(colorFlag)
                requireView().findViewById<ImageView>(R.id.imSponsoredArrow).setColorFilter(colorFlag)
            }
        }

    }

    /**
     * Loads the member's logo through BaseGlide.loadUser into the circular header image. It is
     * also called from onUpdateView, so every full update reloads the logo.
     */
    override fun onUpdateLogo(model: ModelMember) {

        BaseGlide.loadUser(requireContext(), model.logo).into(requireView().findViewById<CircleImageView>(R.id.ivUserLogo))

    }

    /**
     * A non-null state sets both the flag and the spinner directly. A null state resets
     * everything: it clears presenter.user so the next onUpdateView is treated as a first load and
     * keeps the spinner on, then shows the spinner.
     */
    override fun stateRefreshingView(state: Boolean?) {
        if (state != null) {
            refreshing = state
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = state

        } else {
            refreshing = false
            presenter.user = null
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = true
        }
    }

    /**
     * Builds the intent for choosing a new logo image from the device.
     */
    override fun selectLogo() {
        var intent = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
            } else {
                Intent(Intent.ACTION_PICK, MediaStore.Video.Media.INTERNAL_CONTENT_URI)
            }
        intent.type = "image/*"
        intent.action = Intent.ACTION_OPEN_DOCUMENT

        intent.putExtra("return-data", true)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Request code 1 is the value onActivityResult checks for.
        startActivityForResult(intent, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with a non-null URI goes further; a cancelled pick or an empty
        // result is ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.data != null) {
                // PickiT turns the content URI into a file path, copying the file when needed, and
                // reports the result in PickiTonCompleteListener.
                pickiT.getPath(data.data, Build.VERSION.SDK_INT)
            }
        }
    }


    override fun onDestroyView() {
        // Removes any temporary copy PickiT made. It runs before super.onDestroyView while
        // requireContext() is still valid.
        pickiT.deleteTemporaryFile(requireContext())
        super.onDestroyView()
    }

    /**
     * These PickiT callbacks are part of the interface and do nothing here.
     */
    override fun PickiTonProgressUpdate(progress: Int) {
    }

    override fun PickiTonUriReturned() {
    }

    override fun PickiTonStartListener() {
    }

    override fun PickiTonMultipleCompleteListener(paths: java.util.ArrayList<String>?, wasSuccessful: Boolean, Reason: String?) {
    }

    override fun PickiTonCompleteListener(path: String?, wasDriveFile: Boolean, wasUnknownProvider: Boolean, wasSuccessful: Boolean, Reason: String?) {
        // Only a non-null path is passed on to presenter.updateLogo; a null path drops the pick.
        if (path != null) {
            presenter.updateLogo(path)
        }
    }

    /**
     * Registers CardCell as the only cell type, bound to CardCell.Model items, with one click
     * listener that routes on the card's type.
     */
    private fun initCardsAdapter() {
        cardsAdapter.cell<CardCell> {
            item<CardCell.Model>()

            listener(object : Cell.Listener<CardCell.Model>{
                override fun onCellClicked(item: CardCell.Model) {
                    super.onCellClicked(item)
                    when(item.type){
                        CARD_TYPE_MEMBER -> {
                            // The member card opens only once a member has been delivered; before
                            // the first onUpdateView, presenter.user is null and the tap does
                            // nothing.
                            presenter.user?.let { startActivity(
                                ActivityUserMyCard.create(requireActivity(), it)) }
                        }
                        CARD_TYPE_BOOKMARKS -> {
                            startActivity(IntentMembers.bookmarkList(requireActivity()))
                        }
                        CARD_TYPE_BUSINESS -> {
                            AnalyticsEvents.get().eventProfileClickMemberCard()
                            startActivity(IntentMembers.viewQr(requireActivity()))
                        }
                        CARD_TYPE_NOTES -> {
                            startActivity(IntentMembers.noteList(requireActivity()))
                        }
                    }
                }
            })

        }
        // Two columns, so the cards are laid out in pairs.
        requireView().findViewById<RecyclerView>(R.id.cards_recycler_view).layoutManager = GridLayoutManager(requireActivity(), 2)
        requireView().findViewById<RecyclerView>(R.id.cards_recycler_view).adapter = cardsAdapter
    }

    override fun getThreadMenuId(): String {
        return ""
    }

    companion object {

        /**
         * These values are stored in CardCell.Model.type and matched in the click listener, so
         * each constant needs a branch there.
         */
        const val CARD_TYPE_BOOKMARKS = 0
        const val CARD_TYPE_NOTES = 1
        const val CARD_TYPE_MEMBER = 2
        const val CARD_TYPE_BUSINESS = 3

        /**
         * Stores the menu name under the key that onCreateView reads for the toolbar title.
         * MEMBERS_FRAGMENT_ACTIVITY is not set here, so the toolbar stays visible.
         */
        fun newInstance(nameMenu: String): FragmentProfilePrivate {
            val fragment = FragmentProfilePrivate()
            val arg = bundleOf(
                "MEMBERS_PROFILE_NAME_MENU" to nameMenu
            )
            fragment.arguments = arg
            return fragment
        }
    }
}

/*
 * Shows a two-page tab screen for QR cards: a pager with the own-card page at index 0 and the
 * saved-cards page at index 1, under a toolbar whose title, search icon and overflow icon follow
 * the selected page. Page changes, the selection-mode close button and setDefaultToolbar all
 * rebuild the toolbar through initDefaultToolbar, passing the page index so the overflow icon
 * opens the matching bottom sheet. The saved-cards sheet can switch the toolbar into a selection
 * mode with a close icon and a delete icon. Deleting or clearing cards only happens after a
 * confirmation dialog. Search queries go to the presenter, and sharing or saving first renders the
 * card view to a JPEG.
 */
package me.fenveto.core_selsatra.kotlin.qr.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager

import br.com.mauker.materialsearchview.MaterialSearchView

import butterknife.OnClick

import com.afollestad.materialdialogs.MaterialDialog
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.module.utils._extensions.Keyboard
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._base.BasePagerAdapterDelay
import me.fenveto.core_selsatra.kotlin._base.initView
import me.fenveto.core_selsatra.kotlin._extensions.addOnPageChangeListener
import me.fenveto.core_selsatra.kotlin._extensions.intentSpeech
import me.fenveto.core_selsatra.kotlin._extensions.openSearchCustom
import me.fenveto.core_selsatra.kotlin._extensions.saveJPEGWithPermission
import me.fenveto.core_selsatra.kotlin._extensions.setColorButton
import me.fenveto.core_selsatra.kotlin._extensions.setOnQueryTextListener
import me.fenveto.core_selsatra.kotlin._extensions.toBitmap
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageSuccess
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

class FragmentQrTab : BaseFragmentKt(R.layout.common_layout_tab), ViewQrTab {

    /**
     * The MVP library fills this field through the companion binder class, which gets its instance
     * from providePresenter; every call there builds a new PresenterQrTab.
     */
    @InjectPresenter
    lateinit var presenter: PresenterQrTab

    @ProvidePresenter
    override fun providePresenter(): PresenterQrTab = PresenterQrTab()

    /**
     * Assigned only in onCreateView; a dialog, listener or confirmation that reads it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adapter : BasePagerAdapterDelay

    override fun onCreateView(savedInstanceState: Bundle?) {
        initView {
            val toolbarTitle = findViewById<TextView>(R.id.toolbarTitle)
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
            val vp = findViewById<ViewPager>(R.id.vp)
            val ivAction1 = findViewById<ImageView>(R.id.ivAction1)

            // The config colors are read again for each call, and getConfigColor() may be null, so
            // parseColorConfig can receive null here.
            toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
            toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
            tabLayout.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
            tabLayout.setTabTextColors(ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle)))
            tabLayout.setSelectedTabIndicatorColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))

            // Sets up the page-0 toolbar before the pager exists, because the pager opens on page
            // 0.
            initDefaultToolbar(0)

            // Pages are registered on this fragment's child fragment manager. Index 1 must stay
            // FragmentCards, because every adapter.getFragment(1) cast in this class depends on
            // it.
            adapter = BasePagerAdapterDelay(childFragmentManager)
            adapter.addFragment(FragmentMyCard(), getString(R.string.qr_hub_tab_my_card))
            adapter.addFragment(FragmentCards(), getString(R.string.qr_hub_tab_saved))
            adapter.setViewPager(vp)
            // With state saving off, the pager does not restore its own saved state after
            // recreation, which keeps it in step with the page-0 toolbar set above.
            vp.isSaveEnabled = false
            // The limit equals the page count, here 2, so the saved-cards page stays retained
            // while page 0 is shown.
            vp.offscreenPageLimit = adapter.count
            tabLayout.setupWithViewPager(vp)
            // On each page change, selection mode on the saved-cards page is turned off first, so
            // swiping away from an edit cannot leave checked items behind. Positions other than 0
            // and 1 change nothing else.
            vp.addOnPageChangeListener { position ->
                val fragmentCards = adapter.getFragment(1) as FragmentCards
                fragmentCards.disableChecked()
                when (position) {
                    0 -> {
                        ivAction1.visibility = View.GONE
                        initDefaultToolbar(0)
                    }
                    1 -> {
                        ivAction1.visibility = View.VISIBLE
                        initDefaultToolbar(1)
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the toolbar to its default state and undoes what the Edit action changed: the close
     * icon goes back to the menu icon, and ivAction2 goes back to the visible overflow icon with a
     * fresh click listener. The click listener captures position, so 0 opens the own-card sheet
     * and 1 opens the saved-cards sheet. The progress bar is hidden here, which ends what
     * setProgressToolbar showed.
     */
    fun initDefaultToolbar(position : Int) {
        initView {
            val toolbarTitle = findViewById<TextView>(R.id.toolbarTitle)
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            val progressBar = findViewById<ProgressBar>(R.id.progressBar)
            val ivAction1 = findViewById<ImageView>(R.id.ivAction1)
            val ivAction2 = findViewById<ImageView>(R.id.ivAction2)

            // The key must match the one written by newInstance. If the fragment was built without
            // arguments, the title is set to null.
            toolbarTitle.text = arguments?.getString("QR_NAME_MENU")

            toolbar.setNavigationIcon(R.drawable.common_bar_menu_white)
            toolbar.navigationIcon?.setTint(
                UtilsColor.parseColorConfig(
                    ModelConfigColor.getConfigColor()?.navigationBarIconTint
                )
            )
            toolbar.setNavigationOnClickListener { openMenuMain() }
            progressBar.visibility = View.GONE
            ivAction1.setImageResource(R.drawable.common_bar_search)
            ivAction1.setColorFilter(
                UtilsColor.parseColorConfig(
                    ModelConfigColor.getConfigColor()?.navigationBarIconTint
                )
            )
            // Search listeners are attached again on every toolbar rebuild.
            initSearch()
            ivAction2.setImageResource(R.drawable.common_bar_more)
            ivAction2.setColorFilter(
                UtilsColor.parseColorConfig(
                    ModelConfigColor.getConfigColor()?.navigationBarIconTint
                )
            )
            ivAction2.visibility = View.VISIBLE
            ivAction2.setOnClickListener {
                when (position) {
                    0 -> {
                        ivAction1.visibility = View.GONE
                        openDialogMyCard()
                    }
                    1 -> {
                        openDialogSavedCards()
                    }
                }
            }
        }
    }

    /**
     * Used while selection mode is on. A positive count becomes the title and shows ivAction2,
     * which the Edit action has turned into the delete icon. For example, 3 shows "3" and the
     * delete icon, while 0 or less hides it and shows the select prompt.
     */
    override fun updateSelectCount(value: Int) {
        initView {
            val toolbarTitle = findViewById<TextView>(R.id.toolbarTitle)
            val ivAction2 = findViewById<ImageView>(R.id.ivAction2)
            if (value > 0) {
                toolbarTitle.text = value.toString()
                ivAction2.visibility = View.VISIBLE
            } else {
                ivAction2.visibility = View.GONE
                toolbarTitle.text = resources.getString(R.string.qr_hub_text_select)
            }
        }
    }

    /**
     * Reads the pager's current page so the rebuilt toolbar and overflow sheet match the visible
     * page.
     */
    override fun setDefaultToolbar() {
        initDefaultToolbar(requireView().findViewById<ViewPager>(R.id.vp).currentItem)
    }

    /**
     * Hides both action icons while the spinner shows, so no sheet or search can start until the
     * toolbar is rebuilt.
     */
    override fun setProgressToolbar() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.ivAction1).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivAction2).visibility = View.GONE
    }

    /**
     * Renders the cardView1 layout to a bitmap and saves it as a JPEG named after the current
     * member's visible username. If no member is stored, that format argument is null. The
     * callback gets a null uri on failure, which posts an error message. Otherwise the file is
     * offered through an ACTION_SEND chooser typed image/jpeg.
     */
    override fun shareQr() {
        initView {
            val bitmap = findViewById<ConstraintLayout>(R.id.cardView1).toBitmap()
            bitmap.saveJPEGWithPermission(context, getString(R.string.qr_hub_export_image_file_name, ModelMember.getMe()?.visibleUsername)) { uri ->
                if (uri != null) {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "image/jpeg"
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    this.context.startActivity(Intent.createChooser(intent, "Share Qr"))
                } else
                    rxBus.post(RxBusShowMessageError(R.string.common_failed_to_save_file))
            }
        }
    }

    /**
     * Uses the same render-and-save path as shareQr but only reports the outcome through rxBus.
     */
    override fun saveQr() {
        initView {
            val bitmap = findViewById<ConstraintLayout>(R.id.cardView1).toBitmap()
            bitmap.saveJPEGWithPermission(context, getString(R.string.qr_hub_export_image_file_name, ModelMember.getMe()?.visibleUsername)) { uri ->
                if (uri != null) {
                    rxBus.post(RxBusShowMessageSuccess(R.string.qr_hub_update_successfully))
                } else {
                    rxBus.post(RxBusShowMessageError(R.string.common_failed_to_save_file))
                }
            }
        }
    }

    /**
     * A submitted query goes to presenter.updateSearch and then hides the keyboard. The voice
     * button starts the speech intent for a result under request code 42, which identifies this
     * request when the result comes back.
     */
    override fun initSearch() {
        initView {
            val searchView = findViewById<MaterialSearchView>(R.id.searchView)
            searchView.setOnQueryTextListener { query ->
                presenter.updateSearch(query)
                Keyboard.hideKeyboard(searchView)
            }
            searchView.setOnVoiceClickedListener{
                val intent = searchView.intentSpeech
                mNavigator.startActivityForResultFragment(this@FragmentQrTab, intent, 42)
            }
        }
    }

    /**
     * Bound through ButterKnife to the view with id ivSearchViewClicked.
     */
    @OnClick(R.id.ivSearchViewClicked)
    override fun ivSearchViewClicked() {
        val searchView = requireView().findViewById<MaterialSearchView>(R.id.searchView)
        searchView.openSearchCustom()
    }

    override fun closeSearch() {
        val searchView = requireView().findViewById<MaterialSearchView>(R.id.searchView)
        searchView.closeSearch()
    }


    /**
     * Inflated with no parent because the bottom sheet supplies its own container. Share and save
     * each run their action and then cancel the sheet.
     */
    private fun openDialogMyCard() {
        val dialogView = layoutInflater.inflate(R.layout.dialog_my_card_more, null)
        val dialog = BottomSheetDialog(requireActivity())
        dialog.setContentView(dialogView)
        dialog.show()
        val tvShare = dialogView.findViewById<TextView>(R.id.tvShare)
        val tvSave = dialogView.findViewById<TextView>(R.id.tvSave)
        val tvCancel = dialogView.findViewById<TextView>(R.id.tvCancel)
        tvShare.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
        tvShare.setOnClickListener{
            shareQr()
            dialog.cancel()
        }
        tvSave.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
        tvSave.setOnClickListener{
            saveQr()
            dialog.cancel()
        }

        tvCancel.setOnClickListener{
            dialog.cancel()
        }
    }

    /**
     * Every action closes the sheet after it runs. Export and Edit act directly on the page at
     * index 1, while Clear all only opens a confirmation.
     */
    private fun openDialogSavedCards() {
        val dialogView = layoutInflater.inflate(R.layout.dialog_save_card_more, null)
        val dialog = BottomSheetDialog(requireActivity())
        dialog.setContentView(dialogView)
        dialog.show()
        val tvExport = dialogView.findViewById<TextView>(R.id.tvExport)
        val tvEdit = dialogView.findViewById<TextView>(R.id.tvEdit)
        val tvClearAll = dialogView.findViewById<TextView>(R.id.tvClearAll)
        val tvCancel = dialogView.findViewById<TextView>(R.id.tvCancel)
        tvExport.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
        tvExport.setOnClickListener{
            val fragmentCards = adapter.getFragment(1) as FragmentCards
            fragmentCards.exportAllCards()
            dialog.cancel()
        }
        tvEdit.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
        // Switches into selection mode. The title becomes the select prompt, and the close icon
        // turns checking off and restores the page-1 toolbar. ivAction2 becomes a hidden delete
        // icon until updateSelectCount reports a positive count. Its new click listener replaces
        // the overflow listener from initDefaultToolbar.
        tvEdit.setOnClickListener{
            val fragmentCards = adapter.getFragment(1) as FragmentCards
            fragmentCards.enableChecked()
            requireView().findViewById<TextView>(R.id.toolbarTitle).text = resources.getString(R.string.qr_hub_text_select)
            requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.common_close)
            requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
                val fragmentCards = adapter.getFragment(1) as FragmentCards
                fragmentCards.disableChecked()
                initDefaultToolbar(1)
            }
            requireView().findViewById<ImageView>(R.id.ivAction2).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivAction2).setImageResource(R.drawable.common_bar_delete)
            requireView().findViewById<ImageView>(R.id.ivAction2).setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
            requireView().findViewById<ImageView>(R.id.ivAction2).setOnClickListener {
                warningDialog(false)
            }
            dialog.cancel()
        }
        tvClearAll.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
        // The sheet is cancelled right after the confirmation opens, so only the dialog remains on
        // screen.
        tvClearAll.setOnClickListener{
            warningDialog(true)
            dialog.cancel()
        }
        tvCancel.setOnClickListener{
            dialog.cancel()
        }
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap, so OK or Cancel must close it. OK
     * clears every card when isClearAll is true and deletes only the checked cards otherwise.
     */
    private fun warningDialog(isClearAll : Boolean) {
        MaterialDialog.Builder(requireActivity())
            .title(R.string.settings_are_you_sure)
            .titleColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
            .positiveText(R.string.common_dialog_action_ok)
            .negativeText(R.string.common_dialog_action_cancel)
            .onPositive { _, _ ->
                if(isClearAll) {
                    val fragmentCards = adapter.getFragment(1) as FragmentCards
                    fragmentCards.clearAllCards()
                } else {
                    val fragmentCards = adapter.getFragment(1) as FragmentCards
                    fragmentCards.deleteChecked()
                }
            }
            .onNegative { dialog, _ ->
                dialog.dismiss()
            }
            .cancelable(false)
            .setColorButton(requireActivity())
            .show()
    }


    /**
     * Stores the menu name under "QR_NAME_MENU", which initDefaultToolbar shows as the toolbar
     * title.
     */
    companion object {
        fun newInstance(nameMenu: String): FragmentQrTab {
            val fragmentMain = FragmentQrTab()
            fragmentMain.arguments = bundleOf("QR_NAME_MENU" to nameMenu)
            return fragmentMain
        }
    }

}

/*
 * Shows one member's card, chosen by a member id passed in the intent, and lets the viewer save
 * it, add a note, add it to contacts, open the profile or start a chat. The presenter is built
 * from that id and sends the member to onUpdateView. It also reports loading and saved state
 * through stateRefreshingView. onCreateView paints the static chrome once with colors from
 * ModelConfigColor. onUpdateView then fills the member fields and rewires the three action buttons
 * each time a model arrives, reading back the presenter's userId and isAdd.
 */
package me.fenveto.core_selsatra.kotlin.qr.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.gen_models.isEnableNotes
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import de.hdodenhof.circleimageview.CircleImageView
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._intents.IntentMembers
import me.fenveto.core_selsatra.kotlin._intents.noteUpdate
import me.fenveto.core_selsatra.kotlin._intents.view
import me.fenveto.core_selsatra.kotlin._interfaces.ModelByIdUser
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigUser
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.chat.base.CHAT_IS_SHOW
import me.fenveto.core_selsatra.kotlin.other.base.MEMBERS_SECTION_IS_VISIBLE
import me.fenveto.core_selsatra.kotlin.qr.QrHandler

/**
 * The activity is both the view the presenter drives and a ModelByIdUser that reports the shown
 * member's id.
 */
class ActivityMemberQrCard : BaseActivityKt(R.layout.activity_member_qr_card), ViewMemberQrCard, ModelByIdUser {

    @InjectPresenter
    lateinit var presenter: PresenterMemberQrCard
    @ProvidePresenter
    override fun providePresenter(): PresenterMemberQrCard = PresenterMemberQrCard(intent?.getStringExtra("MEMBER_ID")?: "0")

    /**
     * The logged-in user's id, read once when the activity object is built; it is used only to
     * hide the chat button on the viewer's own card.
     */
    private val userId = ModelCacheSecurity.userId

    override fun onCreateView(savedInstanceState: Bundle?) {

        (findViewById<View>(R.id.root_layout) as ConstraintLayout).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarTint))
        (findViewById<View>(R.id.toolbarTitle) as TextView).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarTint))
        (findViewById<View>(R.id.bottomBlock) as ConstraintLayout).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarTint))

        (findViewById<View>(R.id.textIfAdded) as TextView).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.tabbarTextActive))

        // btnProfile, btnNote and btnChat are containers that each hold a view with the id
        // btnMain, so each lookup is scoped to its container to reach the right button.
        findViewById<View>(R.id.btnProfile).findViewById<MaterialButton>(R.id.btnMain).backgroundTintList =
            ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.buttonMainBackground))
        findViewById<View>(R.id.btnProfile).findViewById<MaterialButton>(R.id.btnMain).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.buttonMain))


        // Only the tint is set here for btnNote and btnChat; their text color, stroke and label
        // are applied in onUpdateView once a member arrives.
        findViewById<View>(R.id.btnNote).findViewById<MaterialButton>(R.id.btnMain).backgroundTintList =
            ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.buttonMainBackground))

        findViewById<View>(R.id.btnChat).findViewById<MaterialButton>(R.id.btnMain).backgroundTintList =
            ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.buttonMainBackground))

        (findViewById<View>(R.id.btnClose) as AppCompatImageView).setOnClickListenerFixDouble {
            onBackPressed()
        }


        // This is the button inside the btnSave container; it gets the add-card label and opens
        // the save sheet.
        val btnSendThanks = findViewById<View>(R.id.btnSave).findViewById<MaterialButton>(R.id.btnTrWhite)

        btnSendThanks.setText(R.string.qr_hub_btn_add_card)

        btnSendThanks.setOnClickListenerFixDouble {
            // Passes the presenter's userId, which is also what getModelId reports, not this
            // activity's logged-in userId field.
            openDialogMyCard(presenter.userId)
        }



        (findViewById<View>(R.id.viewBlock) as CardView).cardElevation = 0f
        (findViewById<View>(R.id.viewBlock) as CardView).useCompatPadding = false

        (findViewById<View>(R.id.toolbarTitle) as TextView).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navbarTitle))
    }

    /**
     * Builds a bottom sheet with three actions: add a note for userId, save the card through the
     * presenter, or cancel. Each action cancels the sheet, so it closes after one choice.
     */
    private fun openDialogMyCard(userId: String) {
        val dialogView = this.layoutInflater.inflate(R.layout.dialog_save_card, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(dialogView)
        dialog.show()

        // If no user config is loaded, the note row keeps the visibility set in the layout;
        // otherwise isEnableNotes decides whether it shows.
        ModelConfigUser.configUser?.let { configUser ->
            dialogView.findViewById<TextView>(R.id.tvAddNote).visibility =
                    if(configUser.isEnableNotes()) View.VISIBLE else View.GONE
        }

        dialogView.findViewById<TextView>(R.id.tvAddNote).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.drawlerMenu))
        dialogView.findViewById<TextView>(R.id.tvAddNote)
            .setOnClickListener {
                // The note editor is started before the sheet is cancelled, so the sheet is
                // already gone when the user comes back.
                startActivity(IntentMembers.noteUpdate(context, userId))
                dialog.cancel()
            }

        dialogView.findViewById<TextView>(R.id.tvSave).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.drawlerMenu))
        dialogView.findViewById<TextView>(R.id.tvSave)
            .setOnClickListener {
                // The sheet closes as soon as addCardToMyCards returns.
                presenter.addCardToMyCards()
                dialog.cancel()
            }

        dialogView.findViewById<TextView>(R.id.tvCancelDialog)
            .setOnClickListener { dialog.cancel() }
    }

    /**
     * Reports the presenter's userId as this screen's model id for ModelByIdUser.
     */
    override fun getModelId() = presenter.userId

    /**
     * Called with each member the presenter delivers. The model is stored in the presenter first,
     * then every field and button is rebound. Listeners set here replace those from the previous
     * model, so clicks use the latest one. An empty secondProfileRow or thirdProfileRow makes its
     * TextView GONE instead of leaving a blank line.
     */
    override fun onUpdateView(model: ModelMember, isDb: Boolean) {
        presenter.setMember(model)

        BaseGlide.loadUser(context, model.logo).into(findViewById<View>(R.id.ivUserLogo) as CircleImageView)
        (findViewById<View>(R.id.tvUserName) as TextView).text = model.visibleUsername

        (findViewById<View>(R.id.tvUserCompany) as TextView).visibility =
                if(model.secondProfileRow.isNotEmpty()) View.VISIBLE else View.GONE
        (findViewById<View>(R.id.tvUserCompany) as TextView).text = model.secondProfileRow

        (findViewById<View>(R.id.tvUserTitle) as TextView).visibility =
                if(model.thirdProfileRow.isNotEmpty()) View.VISIBLE else View.GONE
        (findViewById<View>(R.id.tvUserTitle) as TextView).text = model.thirdProfileRow

        // One location string controls both the pin icon and the address text, so the two always
        // show or hide together.
        val locationText = model.locationProfileRow

        (findViewById<View>(R.id.tvUserAddress) as TextView).visibility =
                if(locationText.isNotEmpty()) View.VISIBLE else View.GONE
        (findViewById<View>(R.id.ivLocationPin) as ImageView).visibility =
                if(locationText.isNotEmpty()) View.VISIBLE else View.GONE

        (findViewById<View>(R.id.ivLocationPin) as ImageView).setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.location))
        (findViewById<View>(R.id.tvUserAddress) as TextView).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.location))
        (findViewById<View>(R.id.tvUserAddress) as TextView).text = locationText


        // The profile button appears only when the members section is enabled app-wide; its
        // styling is reapplied on every update.
        findViewById<View>(R.id.btnProfile).visibility =
            if (MEMBERS_SECTION_IS_VISIBLE) View.VISIBLE else View.GONE
        findViewById<View>(R.id.btnProfile).findViewById<MaterialButton>(R.id.btnMain).backgroundTintList =
            ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.buttonMainBackground))
        findViewById<View>(R.id.btnProfile).findViewById<MaterialButton>(R.id.btnMain).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.buttonMain))
        findViewById<View>(R.id.btnProfile).findViewById<MaterialButton>(R.id.btnMain).strokeColor =
            ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.buttonMainBackground))
        findViewById<View>(R.id.btnProfile).findViewById<MaterialButton>(R.id.btnMain).setText(R.string.qr_list_btn_profile)
        findViewById<View>(R.id.btnProfile).findViewById<MaterialButton>(R.id.btnMain)
            .setOnClickListenerFixDouble {
                // Opens the profile for the id of the model that was bound when this listener was
                // set.
                it.context.startActivity(IntentMembers.view(it.context, model.id))
            }

        findViewById<View>(R.id.btnNote).findViewById<MaterialButton>(R.id.btnMain).backgroundTintList =
            ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.buttonMainBackground))
        findViewById<View>(R.id.btnNote).findViewById<MaterialButton>(R.id.btnMain).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.buttonMain))
        findViewById<View>(R.id.btnNote).findViewById<MaterialButton>(R.id.btnMain).strokeColor =
            ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.buttonMainBackground))
        // This button gets the vCard label and does not add a note; it opens the system contact
        // editor below.
        findViewById<View>(R.id.btnNote).findViewById<MaterialButton>(R.id.btnMain).setText(R.string.members_v_card)
        findViewById<View>(R.id.btnNote).findViewById<MaterialButton>(R.id.btnMain)
            .setOnClickListenerFixDouble {
                // Opens the system contact editor with only the name prefilled.
                // "finishActivityOnSaveCompleted" returns to this screen after saving.
                val intent = Intent(Intent.ACTION_INSERT)
                intent.type = ContactsContract.Contacts.CONTENT_TYPE
                intent.putExtra(
                    "finishActivityOnSaveCompleted", true
                )
                intent.putExtra(ContactsContract.Intents.Insert.NAME, model.visibleUsername)
                // resultLauncher is registered in a property initializer, which runs while the
                // activity is constructed, so registration happens before the activity is started,
                // as the Activity Result API requires.
                resultLauncher.launch(intent)
            }


        // Chat is hidden in three cases: the card is the viewer's own (model.id equals userId),
        // the member is a guest (guest == "1"), or chat is turned off app-wide. For example,
        // viewing id "7" while logged in as "7" gives GONE.
        findViewById<View>(R.id.btnChat).visibility =
            if (model.id == userId || model.guest == "1" || !CHAT_IS_SHOW) View.GONE else View.VISIBLE
        findViewById<View>(R.id.btnChat).findViewById<MaterialButton>(R.id.btnMain).backgroundTintList =
            ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.buttonMainBackground))
        findViewById<View>(R.id.btnChat).findViewById<MaterialButton>(R.id.btnMain).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.buttonMain))
        findViewById<View>(R.id.btnChat).findViewById<MaterialButton>(R.id.btnMain).strokeColor =
            ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.buttonMainBackground))
        findViewById<View>(R.id.btnChat).findViewById<MaterialButton>(R.id.btnMain).setText(R.string.qr_list_btn_message)
        findViewById<View>(R.id.btnChat).findViewById<MaterialButton>(R.id.btnMain)
            .setOnClickListenerFixDouble {
                // The callback receives a nullable error. Only a non-null error is posted to rxBus
                // as RxBusShowMessageError, so a success shows nothing here.
                presenter.openChatWithUser(it.context, model.id) { error ->
                    error?.let {
                        rxBus.post(RxBusShowMessageError(it))
                    }
                }
            }

        // QrHandler renders the member's QR entries into the dataInfo container.
        QrHandler.setQrList(
            findViewById<View>(R.id.dataInfo) as LinearLayout,
            model.qrList
        )
    }

    /**
     * The progress bar follows status. The save button shows only when not refreshing and the card
     * is not yet added, and it uses INVISIBLE so the layout does not shift. textIfAdded shows
     * whenever isAdd is true. For example, status=false with isAdd=true hides the progress bar,
     * blanks the save button and shows textIfAdded.
     */
    override fun stateRefreshingView(status: Boolean) {
        findViewById<View>(R.id.progressBar).visibility = if (status) View.VISIBLE else View.GONE
        findViewById<View>(R.id.btnSave).visibility = if (!status && !presenter.isAdd) View.VISIBLE else View.INVISIBLE

        findViewById<View>(R.id.textIfAdded).visibility = if (presenter.isAdd) View.VISIBLE else View.GONE
    }

    override fun getThreadMenuId() = ""

    // The result of the contact editor is not used
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

}

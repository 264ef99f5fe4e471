/*
 * Binds ModelMember rows for a list of cards, which the presenter pages through via onNexPage.
 * Each row gets a date header, an optional selection overlay, profile text, action buttons and its
 * QR list. The checked flag and the select list are shared across all binds. enableChecked and
 * disableChecked flip the flag and redraw every row, and taps in selection mode change select and
 * post the new count on rxBusRoot. getDeleteChecked hands the caller the selected ids.
 */
package me.fenveto.core_selsatra.kotlin.qr.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.provider.ContactsContract
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble
import com.google.android.material.button.MaterialButton

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Locale

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.base.BaseFragment
import me.fenveto.core_selsatra.kotlin._base.BaseAdapterFragment
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._intents.IntentMembers
import me.fenveto.core_selsatra.kotlin._intents.view
import me.fenveto.core_selsatra.kotlin._utils.HelperDate
import me.fenveto.core_selsatra.kotlin.chat.base.CHAT_IS_SHOW
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.other.base.MEMBERS_SECTION_IS_VISIBLE
import me.fenveto.core_selsatra.kotlin.qr.QrHandler
import me.fenveto.core_selsatra.kotlin.qr.base.RxBusSelectCount

class AdapterCards(
    layoutId: Int,
    fragment: BaseFragment,
    private val saveContactListener: SaveContactListener
) : BaseAdapterFragment(layoutId, fragment) {

    /**
     * Read once when the adapter is built; it is compared with each model.id to hide the chat
     * button on the user's own card.
     */
    private val userId = ModelCacheSecurity.getUserId()

    /**
     * checked turns on selection mode; select holds the ids of the selected members, at most once
     * each, because a tap toggles an id in or out.
     */
    private var checked = false
    private var select = mutableListOf<String>()

    override fun onBindViewHolder(holder: View, model: Any, position: Int) {
        // Items that are not ModelMember are skipped, so their views are left untouched.
        if (model is ModelMember) {
            time(holder.findViewById<TextView>(R.id.tvDate), model, position)

            val blockSelect = holder.findViewById<ConstraintLayout>(R.id.blockSelect)
            val blockSelected = holder.findViewById<ConstraintLayout>(R.id.blockSelected)
            if (checked) {
                blockSelect.visibility = View.VISIBLE
                // While selection mode is on, the selected overlay shows only for ids in select,
                // so rebinding a row brings its tick back correctly.
                blockSelected.visibility = if (select.contains(model.id)) View.VISIBLE else View.GONE
                blockSelect.setOnClickListener {
                    // This toggles the id in the list. For example, with select = [a], tapping b
                    // gives [a, b] and posts a count of 2, and tapping a again gives [b] and posts
                    // 1.
                    if (select.contains(model.id))
                        select.remove(model.id)
                    else
                        select.add(model.id)

                    presenter?.run { rxBusRoot?.post(RxBusSelectCount(select.size)) }

                    // The row is rebound so blockSelected shows the new state; position is the one
                    // captured when this row was bound.
                    notifyItemChanged(position)
                }
            } else {
                blockSelect.visibility = View.GONE
                blockSelected.visibility = View.GONE
            }

            BaseGlide.loadUser(holder.context, model.logo).into(holder.findViewById<CircleImageView>(R.id.ivUserLogo))
            holder.findViewById<TextView>(R.id.tvUserName).text = model.visibleUsername

            val tvUserCompany = holder.findViewById<TextView>(R.id.tvUserCompany)
            // Empty profile rows are hidden rather than left as blank lines.
            tvUserCompany.visibility = if (model.secondProfileRow.isEmpty()) View.GONE else View.VISIBLE
            tvUserCompany.text = model.secondProfileRow

            val tvUserTitle = holder.findViewById<TextView>(R.id.tvUserTitle)
            tvUserTitle.visibility = if (model.thirdProfileRow.isEmpty()) View.GONE else View.VISIBLE
            tvUserTitle.text = model.thirdProfileRow

            val address = model.locationProfileRow

            val tvUserAddress = holder.findViewById<TextView>(R.id.tvUserAddress)
            val ivLocationPin = holder.findViewById<ImageView>(R.id.ivLocationPin)
            // The pin and the address share one condition, so the pin never shows without address
            // text.
            tvUserAddress.visibility = if (address.isEmpty()) View.GONE else View.VISIBLE
            ivLocationPin.visibility = if (address.isEmpty()) View.GONE else View.VISIBLE
            ivLocationPin.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.location))
            tvUserAddress.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.location))
            tvUserAddress.text = address

            val btnProfile = holder.findViewById<View>(R.id.btnProfile)
            btnProfile.visibility = if (MEMBERS_SECTION_IS_VISIBLE) View.VISIBLE else View.GONE
            btnProfile.findViewById<MaterialButton>(R.id.btnMain).run {
                backgroundTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonMainBackground))
                setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonMain))
                strokeColor = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonMainBackground))
                setText(R.string.qr_list_btn_profile)
                setOnClickListenerFixDouble {
                    context.startActivity(IntentMembers.view(context, model.id))
                }
            }

            val btnNote = holder.findViewById<View>(R.id.btnNote)
            btnNote.findViewById<MaterialButton>(R.id.btnMain).run {
                backgroundTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonMainBackground))
                setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonMain))
                strokeColor = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonMainBackground))
                setText(R.string.members_v_card)
                setOnClickListenerFixDouble {
                    // Builds a contact-insert intent that carries only the visible name. The
                    // saveContactListener launches it, so this adapter never starts the activity
                    // itself.
                    val intent = Intent(ContactsContract.Intents.Insert.ACTION)
                    intent.type = ContactsContract.Contacts.CONTENT_TYPE
                    intent.putExtra("finishActivityOnSaveCompleted", true)
                    intent.putExtra(ContactsContract.Intents.Insert.NAME, model.visibleUsername)

                    saveContactListener.onSaveContact(intent)
                }
            }

            val btnChat = holder.findViewById<View>(R.id.btnChat)
            // Chat shows only when all three hold: it is not the user's own card, guest is not
            // "1", and CHAT_IS_SHOW is on.
            btnChat.visibility = if (model.id != userId &&
                model.guest != "1" &&
                CHAT_IS_SHOW) View.VISIBLE else View.GONE
            btnChat.findViewById<MaterialButton>(R.id.btnMain).run {
                backgroundTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonMainBackground))
                setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonMain))
                strokeColor = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonMainBackground))
                setText(R.string.qr_list_btn_message)
                setOnClickListenerFixDouble {
                    // The callback gets a nullable message; only a non-null one is posted as
                    // RxBusShowMessageError on the fragment's bus.
                    presenter?.openChatWithUser(context, model.id) {
                        it?.run { fragment.rxBus.post(RxBusShowMessageError(it)) }
                    }
                }
            }

            btnNote.visibility = View.VISIBLE

            // QrHandler fills the dataInfo layout from the member's qrList.
            QrHandler.setQrList(holder.findViewById<LinearLayout>(R.id.dataInfo), model.qrList)
        }
    }

    // Shows the date header only for the first item or when the date differs from the previous item
    fun time(textView: TextView, model: ModelMember, position: Int) {
        // The date is formatted as "MMMM d" and upper-cased with Locale.ROOT, and the strings are
        // compared. So cards from the same month and day in different years count as the same date
        // and share one header.
        val date = HelperDate.dateFromSeconds("MMMM d", model.userCard.time).toUpperCase(Locale.ROOT)
        textView.text = date

        // Row 0 always shows its header; later rows start hidden and show it only if the check
        // below finds a change.
        textView.visibility = if (position == 0) View.VISIBLE else View.GONE

        if (position != 0) {
            val previous = items[position - 1]
            if (previous is ModelMember) {
                val dateThis = HelperDate.dateFromSeconds("MMMM d", previous.userCard.time).toUpperCase(Locale.ROOT)
                if (dateThis != date) {
                    textView.visibility = View.VISIBLE
                }
            } else {
                // If the item before is not a ModelMember, there is no date to compare with, so
                // the header is shown.
                textView.visibility = View.VISIBLE
            }
        }
    }

    override fun onNexPage(page: Int) {
        (presenter as PresenterCards).updateListPage(page)
    }

    fun enableChecked() {
        checked = true
        // Every row is rebound so each one shows its selection overlay.
        notifyDataSetChanged()
    }

    fun disableChecked() {
        checked = false
        // Leaving selection mode throws away the selection, and no new count is posted.
        select.clear()
        notifyDataSetChanged()
    }

    /**
     * This returns the adapter's own list, not a copy, so a later tap or disableChecked changes
     * what the caller holds.
     */
    fun getDeleteChecked(): List<String> = select

}

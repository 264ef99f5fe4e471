/*
 * Renders a member's card: toolbar styling, an optional dmcLogo image, avatar, name and profile
 * rows, a list of profile fields, and a QR code built from the member's QR string. All setup
 * happens in onViewCreated, using the arguments stored by createInstance. The QR bitmap is kept in
 * qrBitmap, so the toolbar share button can later save it to the media store and offer it through
 * a share chooser. The isActivity argument picks navigation: a back arrow when true, the main-menu
 * icon otherwise.
 */
package me.fenveto.core_selsatra.kotlin.members.ui.mycardfeature

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidmads.library.qrgenearator.QRGEncoder
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import de.hdodenhof.circleimageview.CircleImageView
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._base.CheckPermission
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigUser
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.qr.QrHandler

class FragmentUserMyCard : BaseFragmentKt(R.layout.fragment_membership_card) {

    companion object {
        private const val MODEL_MEMBER_KEY = "MODEL_MEMBER_KEY"
        private const val IS_ACTIVITY_KEY = "IS_ACTIVITY_KEY"

        /**
         * isActivity defaults to false, which gives menu-icon navigation. Both values go into the
         * arguments bundle, so they survive fragment re-creation.
         */
        fun createInstance(model: ModelMember, isActivity: Boolean = false): FragmentUserMyCard {
            val fragment = FragmentUserMyCard()
            val args = Bundle()
            args.putSerializable(MODEL_MEMBER_KEY, model)
            args.putBoolean(IS_ACTIVITY_KEY, isActivity)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays null until a non-empty QR string is encoded; while it is null, a tap on the share
     * button does nothing.
     */
    private var qrBitmap: Bitmap? = null

    override fun onCreateView(savedInstanceState: Bundle?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        requireView().findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.members_title_membership_card)
        requireView().findViewById<TextView>(R.id.toolbarTitle).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))

        val shareBtn = requireView().findViewById<ImageView>(R.id.ivAction1)
        shareBtn.setImageResource(R.drawable.ic_import)
        // The import icon is rotated 270 degrees clockwise, a quarter turn counterclockwise.
        shareBtn.rotation = 270f
        shareBtn.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        shareBtn.visibility = View.VISIBLE

        shareBtn.setOnClickListener {
            qrBitmap?.let {
                // Saving to the media store needs the storage permission before Android 11
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    CheckPermission.storageWR(shareBtn.context) {
                        openShareIntent(it)
                    }
                } else {
                    openShareIntent(it)
                }
            }
        }

        // A missing arguments bundle counts as not hosted by the activity.
        val isActivity = arguments?.getBoolean(IS_ACTIVITY_KEY) ?: false

        if (isActivity) {
            requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.common_bar_arrow_back)
            requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        } else {
            requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.common_bar_menu_white)
            requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
                openMenuMain()
            }
        }

        // Tinting must come after setNavigationIcon above, because it colors whichever drawable is
        // current. Setting a new icon afterwards would drop the tint.
        requireView().findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))

        // From API 33 the typed lookup returns null for a missing or wrongly typed value. Before
        // that, the deprecated lookup is cast, and a missing value gives null. With null, the
        // whole member block below is skipped.
        val modelMember = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(MODEL_MEMBER_KEY, ModelMember::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable(MODEL_MEMBER_KEY) as ModelMember?
        }
        modelMember?.let { member ->
            requireView().findViewById<CardView>(R.id.cvDmcLogo).visibility = if (!ModelConfigUser.getConfigUser()?.dmcLogo.isNullOrEmpty()) View.VISIBLE else View.GONE
            if (!ModelConfigUser.getConfigUser()?.dmcLogo.isNullOrEmpty()) {
                BaseGlide.load(requireContext(), ModelConfigUser.getConfigUser()?.dmcLogo)
                    .into(requireView().findViewById<ImageView>(R.id.ivDmcLogo))
            }

            BaseGlide.loadUser(requireContext(), member.logo)
                .into(requireView().findViewById<CircleImageView>(R.id.ivUserLogo))

            requireView().findViewById<TextView>(R.id.tvUserName).text = member.visibleUsername

            // These rows are hidden only when exactly empty, so a row of spaces stays visible. The
            // address below is instead checked with isBlank.
            requireView().findViewById<TextView>(R.id.tvUserCompany).visibility = if (member.secondProfileRow.isEmpty()) View.GONE else View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvUserCompany).text = member.secondProfileRow

            requireView().findViewById<TextView>(R.id.tvUserTitle).visibility = if (member.thirdProfileRow.isEmpty()) View.GONE else View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvUserTitle).text = member.thirdProfileRow

            requireView().findViewById<TextView>(R.id.tvUserAddress).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.location))
            requireView().findViewById<TextView>(R.id.tvUserAddress).text = member.locationProfileRow

            requireView().findViewById<ImageView>(R.id.ivLocationPin).setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.location))
            // Both visibility checks read the text set just above, so the address must be assigned
            // first. For example, an address of two spaces hides both the pin and the text.
            requireView().findViewById<ImageView>(R.id.ivLocationPin).visibility =
                if (requireView().findViewById<TextView>(R.id.tvUserAddress).text.toString().isBlank()) View.GONE else View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvUserAddress).visibility =
                if (requireView().findViewById<TextView>(R.id.tvUserAddress).text.toString().isNotBlank()) View.VISIBLE else View.GONE

            val layout = requireView().findViewById<LinearLayout>(R.id.dataInfo)

            // Hands the dataInfo layout and the member's profile field list to QrHandler.
            QrHandler.setQrList(layout, member.dmcProfileFields)

            if (member.dmcProfileQr.isNotEmpty()) {
                // Encodes the QR string as plain text at dimension 500. The bitmap is kept in
                // qrBitmap, so sharing uses the same image shown on screen.
                val qrgEncoder = QRGEncoder(member.dmcProfileQr, null, "TEXT_TYPE", 500)
                qrBitmap = qrgEncoder.encodeAsBitmap()
                requireView().findViewById<ImageView>(R.id.ivUserQr).setImageBitmap(qrBitmap)
            }
        }
    }

    /**
     * Writes the bitmap to the shared image store under the members_qr title. It then sends the
     * returned URI in an ACTION_SEND chooser typed as an image. requireContext throws if the
     * fragment is detached when this runs.
     */
    fun openShareIntent(bitmap: Bitmap) {
        val path = MediaStore.Images.Media.insertImage(requireContext().contentResolver, bitmap, getString(R.string.members_qr), null)
        val uri = Uri.parse(path)

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        activity?.startActivity(Intent.createChooser(intent, getString(R.string.members_share)))
    }

    override fun providePresenter(): Any? {
        return String
    }
}

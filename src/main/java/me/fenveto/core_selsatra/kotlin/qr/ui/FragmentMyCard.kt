/*
 * Shows the signed-in member's card with its QR code, and offers a button to scan another code.
 * The presenter drives the screen through stateRefreshingView and setModel, and pull-to-refresh
 * asks it again through getUser. Colors are read from the color config each time they are applied,
 * and a null config is passed through to parseColorConfig as null.
 */
package me.fenveto.core_selsatra.kotlin.qr.ui

import android.Manifest
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidmads.library.qrgenearator.QRGEncoder
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.button.MaterialButton
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.databinding.FragmentMyCardBinding
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._base.initView
import me.fenveto.core_selsatra.kotlin._extensions.getDeeplinkModelUserCard
import me.fenveto.core_selsatra.kotlin._intents.IntentQrHub
import me.fenveto.core_selsatra.kotlin._intents.scanQr
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.qr.QrHandler

/**
 * The QR hub's first tab: the signed-in member's card with the QR code of its deep link
 * (user/<id>?representation=card), which FragmentQrTab shares or saves as an image (cardView1), and
 * the button that scans another member's code.
 */
class FragmentMyCard : BaseFragmentKt(R.layout.fragment_my_card), ViewMyCard {

    /**
     * Filled by FragmentMyCard$$PresentersBinder with the presenter that providePresenter creates.
     */
    @InjectPresenter
    lateinit var presenter: PresenterMyCard

    @ProvidePresenter
    override fun providePresenter() = PresenterMyCard()

    /**
     * lateinit: setModel or stateRefreshingView throws if it runs before onCreateView binds this.
     */
    private lateinit var binding: FragmentMyCardBinding

    override fun onCreateView(savedInstanceState: Bundle?) {
        initView {
            binding = FragmentMyCardBinding.bind(this)
            binding.swipe.setColorSchemeColors(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.tabbarTextActive))
            binding.swipe.setOnRefreshListener { presenter.getUser() }
            // The scan button comes from an included layout, so its MaterialButton is found
            // through the btnScan root.
            findViewById<View>(R.id.btnScan).findViewById<MaterialButton>(R.id.btnMain).apply {
                backgroundTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonMainBackground))
                setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonMain))
                setText(R.string.qr_hub_tab_scan)
                // The scanner needs the camera
                setOnClickListener {
                    TedPermission.with(context)
                        .setPermissions(Manifest.permission.CAMERA)
                        .setPermissionListener(object : PermissionListener {
                            // The scanner opens only once the camera permission is granted; a
                            // denial leaves the screen as it is.
                            override fun onPermissionGranted() = startActivity(IntentQrHub.scanQr(context))
                            override fun onPermissionDenied(deniedPermissions: MutableList<String>) {}
                        })
                        .check()
                }
            }
        }
    }

    override fun stateRefreshingView(state: Boolean) {
        // A pull shows the spinner by itself, so it goes away only when the presenter sends false.
        binding.swipe.isRefreshing = state
    }

    override fun setModel(model: ModelMember) = with(binding.includeInfo) {
        BaseGlide.loadUser(requireContext(), model.logo).into(ivUserLogo)
        tvUserName.text = model.visibleUsername
        // Empty company and title rows are hidden rather than left as blank lines.
        tvUserCompany.visibility = if (model.secondProfileRow.isEmpty()) View.GONE else View.VISIBLE
        tvUserCompany.text = model.secondProfileRow
        tvUserTitle.visibility = if (model.thirdProfileRow.isEmpty()) View.GONE else View.VISIBLE
        tvUserTitle.text = model.thirdProfileRow
        tvUserAddress.text = model.locationProfileRow
        tvUserAddress.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.location))
        ivLocationPin.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.location))
        // isBlank also hides text made only of spaces, and the pin always takes the address's
        // visibility.
        tvUserAddress.visibility = if (model.locationProfileRow.isBlank()) View.GONE else View.VISIBLE
        ivLocationPin.visibility = tvUserAddress.visibility
        // QrHandler clears the container first, so each setModel replaces the info rows instead of
        // adding to them.
        QrHandler.setQrList(dataInfo, model.qrList)
        // Encodes the member's card deep link as plain text; the last argument, 500, is the
        // bitmap's size.
        ivUserQr.setImageBitmap(QRGEncoder(requireContext().getDeeplinkModelUserCard(model.id), null, "TEXT_TYPE", 500).encodeAsBitmap())
    }
}

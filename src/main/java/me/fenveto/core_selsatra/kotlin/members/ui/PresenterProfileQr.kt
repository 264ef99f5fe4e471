/*
 * Presenter for the QR card screen. It holds the member the screen passes in and, when asked,
 * requests camera access before telling the view to open the scanner.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import android.Manifest
import com.arellomobile.mvp.InjectViewState
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember

@InjectViewState
@AutoInjectAppComponent
class PresenterProfileQr : BasePresenterKt<ViewProfileQr>() {

    /** The member whose card is shown. */
    private var user: ModelMember? = null

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {}

    fun setUser(model: ModelMember) {
        user = model
    }

    /** The scanner opens once the camera may be used; a refusal leaves the card as it is. */
    fun openScanQrPermission() {
        // TedPermission asks for CAMERA only when it is not already granted, then calls one of the
        // listener's two methods.
        TedPermission.with(getContext())
            .setPermissions(Manifest.permission.CAMERA)
            .setPermissionListener(object : PermissionListener {
                // openScan goes through the view state, so it is queued when no view is attached.
                override fun onPermissionGranted() = viewState.openScan()
                override fun onPermissionDenied(deniedPermissions: MutableList<String>) {}
            })
            .check()
    }
}

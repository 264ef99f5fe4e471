package me.fenveto.core_selsatra.kotlin._base

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.selsatra.gen_models.createOrUpdate
import com.selsatra.gen_models.isDisableNearMe
import com.selsatra.gen_models.isHideLocation
import com.selsatra.module.utils._base.ThreadSchedulers
import com.selsatra.timber.Timber
import me.fenveto.core_selsatra.base.BaseActivity
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberLocation
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigUser

/** What the main screen sets up for the signed-in user: their place for "near me". */
class InitAfterLogin {
    companion object {
        fun run(activity: BaseActivity) = updateLocation(activity)
    }
}

/**
 * The device's last known place becomes the user's (stored and sent to the server), unless the
 * user hides their location, near me is off or the location permission is not given.
 */
@SuppressLint("MissingPermission")
fun InitAfterLogin.Companion.updateLocation(activity: BaseActivity) {
    if (ModelMember.getMe()?.isHideLocation() == true || ModelConfigUser.configUser?.isDisableNearMe() == true
        || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
    val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val location = manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time } ?: return
    ModelMemberLocation(location.latitude.toString(), location.longitude.toString()).createOrUpdate()
    activity.dataManager.other.updateLocation(location.latitude.toString(), location.longitude.toString())
        .compose(ThreadSchedulers.singleSchedulers()).subscribe({}, { Timber.e(it) })
}

/** Asks for the location permission for [user]'s place; [result] tells whether it was given. */
fun InitAfterLogin.Companion.getLastLocation(activity: BaseActivity, user: ModelMember, result: (Boolean) -> Unit) {
    TedPermission.with(activity)
        .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        .setPermissionListener(object : PermissionListener {
            override fun onPermissionGranted() {
                if (!user.isHideLocation()) updateLocation(activity)
                result(true)
            }

            override fun onPermissionDenied(deniedPermissions: MutableList<String>) = result(false)
        })
        .check()
}

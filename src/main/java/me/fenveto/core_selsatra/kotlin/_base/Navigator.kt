package me.fenveto.core_selsatra.kotlin._base

import android.app.Activity
import android.content.Intent
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Screen and fragment changes as the screens ask for them (mNavigator of the base screens). */
class Navigator {

    fun addFragment(activity: FragmentActivity, @IdRes containerId: Int, fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction().add(containerId, fragment).commit()
    }

    fun replaceFragment(activity: FragmentActivity, @IdRes containerId: Int, fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }

    /** Shows [fragment] in the container unless the fragment shown there already has [tag]. */
    fun replaceFragmentTagNotCopy(activity: FragmentActivity, @IdRes containerId: Int, fragment: Fragment, tag: String) {
        val manager = activity.supportFragmentManager
        if (manager.findFragmentById(containerId)?.tag != tag) manager.beginTransaction().replace(containerId, fragment, tag).commit()
    }

    /** Opens [intent] in place of [activity]. */
    fun startActivityClear(activity: Activity, intent: Intent) {
        activity.startActivity(intent)
        activity.finish()
    }

    /** Opens [intent] as the only screen of the task. */
    fun startActivityClearStack(activity: Activity, intent: Intent) {
        activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    fun startActivityForResult(activity: Activity, intent: Intent, requestCode: Int) {
        activity.startActivityForResult(intent, requestCode)
    }

    fun startActivityForResultFragment(fragment: Fragment, intent: Intent, requestCode: Int) {
        fragment.startActivityForResult(intent, requestCode)
    }
}

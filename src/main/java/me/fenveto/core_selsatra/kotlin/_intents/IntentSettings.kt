/*
 * Builds the Intents of the settings screens: password, push settings, what's new, blocked
 * members, and the profile-update lines. integration, integrationLine1 and integrationLine2 all go
 * through the private update, which puts the title and the line type string. updateLineSelect
 * sends its field model as Gson JSON.
 */
package me.fenveto.core_selsatra.kotlin._intents

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberUpdateLine1
import me.fenveto.core_selsatra.kotlin.settings.ui.ActivityChangePassword
import me.fenveto.core_selsatra.kotlin.settings.ui.ActivityMembersBlocked
import me.fenveto.core_selsatra.kotlin.settings.ui.ActivityNotification
import me.fenveto.core_selsatra.kotlin.settings.ui.ActivityWhatNew
import me.fenveto.core_selsatra.kotlin.settings.ui.updateprofile.list.ActivityUpdate
import me.fenveto.core_selsatra.kotlin.settings.ui.updateprofile.select.ActivityUpdateLineSelect

class IntentSettings {
    companion object {
        /**
         * Java-facing member; the other settings Intents are Kotlin extensions on this companion.
         */
        fun stMembersBlocked(context: Context) = Intent(context, ActivityMembersBlocked::class.java)
    }
}

fun IntentSettings.Companion.changePassword(context: Context) = Intent(context, ActivityChangePassword::class.java)

fun IntentSettings.Companion.changePushSettings(context: Context) = Intent(context, ActivityNotification::class.java)

fun IntentSettings.Companion.whatNew(context: Context) = Intent(context, ActivityWhatNew::class.java)

/** The profile fields of update line [type] ("LINE_1_TYPE_KEY" or "LINE_2_TYPE_KEY") under [title]. */
fun IntentSettings.Companion.integration(activity: Activity, title: String, type: String) = update(activity, title, type)

/**
 * integrationLine1 and integrationLine2 fix [type] to one of the two line keys, which integration
 * instead takes from its caller.
 */
fun IntentSettings.Companion.integrationLine1(context: Context, title: String) = update(context, title, "LINE_1_TYPE_KEY")

fun IntentSettings.Companion.integrationLine2(context: Context, title: String) = update(context, title, "LINE_2_TYPE_KEY")

/**
 * Private to this file, so only the three integration functions reach it; integration passes its
 * Activity here as the Context.
 */
private fun update(context: Context, title: String, type: String) =
    Intent(context, ActivityUpdate::class.java).putExtra("SETTINGS_UPDATE_TITLE", title).putExtra("SETTINGS_UPDATE_TYPE", type)

/** The values of the list field [model]; the chosen ones come back as RxBusModelSelectList. */
fun IntentSettings.Companion.updateLineSelect(context: Context, model: ModelMemberUpdateLine1) =
    Intent(context, ActivityUpdateLineSelect::class.java).putExtra("SETTINGS_UPDATE_LINE_MODEL", Gson().toJson(model))

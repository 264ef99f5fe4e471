/*
 * Builds intents for the QR card and scanner screens. They are extension functions on an empty
 * companion object, so callers write IntentQrHub.memberQrCard(context, id) as if it were a static
 * method.
 */
package me.fenveto.core_selsatra.kotlin._intents

import android.content.Context
import android.content.Intent
import me.fenveto.core_selsatra.kotlin.qr.ui.ActivityMemberQrCard
import me.fenveto.core_selsatra.kotlin.qr.ui.ActivityMyScanQr

class IntentQrHub {
    companion object
}

/** Another member's QR card (deep link user/<id>?representation=card). */
fun IntentQrHub.Companion.memberQrCard(context: Context, id: String) =
    Intent(context, ActivityMemberQrCard::class.java).putExtra("MEMBER_ID", id)

/** The QR hub's scanner. */
fun IntentQrHub.Companion.scanQr(context: Context) = Intent(context, ActivityMyScanQr::class.java)

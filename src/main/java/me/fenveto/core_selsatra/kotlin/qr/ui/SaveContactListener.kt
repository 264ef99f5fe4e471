package me.fenveto.core_selsatra.kotlin.qr.ui

import android.content.Intent

/** Starts the contact editor intent a card row prepared (the fragment holds the result launcher). */
interface SaveContactListener {
    fun onSaveContact(intent: Intent)
}

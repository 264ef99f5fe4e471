package me.fenveto.core_selsatra.kotlin.chat.base

/** Whether this user has chat (its drawer menu item is theirs): set when the main screen builds the menu. */
var CHAT_IS_SHOW = false

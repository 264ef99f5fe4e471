package me.fenveto.core_selsatra.kotlin.events.base

/** The name of the drawer menu's events item (the schedule opens it by name): set when the main screen builds the menu. */
var CONFIG_MENU_ITEM_OPEN_SCHEDULE = ""

package me.fenveto.core_selsatra.kotlin.other.base

/** Whether the drawer menu has the members list (profiles can be opened): set when the main screen builds the menu. */
var MEMBERS_SECTION_IS_VISIBLE = false

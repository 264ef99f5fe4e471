package me.fenveto.core_selsatra.kotlin.hl.base

// Settings of the community service, taken from the community menu item's params when the drawer
// menu is built: its connection key (part of its tokens' hlKey), the reset-password page, which
// communities to list (HlShowAllEnum.type) and whether sign-in goes through SSO.
var HL_CONNECT_HIGHER_LOGIC = ""
var HL_RESET_PASSWORD_URL = ""
var HL_SHOW_ALL_COMMUNITIES = ""
var HL_SSO = false

package me.fenveto.core_selsatra.data.local.db

/** The app's local storage, handed to the services that keep data (ServiceMembers). */
class DbHelper

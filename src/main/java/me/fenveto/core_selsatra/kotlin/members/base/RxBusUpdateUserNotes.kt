package me.fenveto.core_selsatra.kotlin.members.base

/** A note was created, changed or deleted: note lists reload. */
class RxBusUpdateUserNotes

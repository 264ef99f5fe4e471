package me.fenveto.core_selsatra.kotlin._interfaces

/** A row of the members lists (likers, attendees, chat members). */
interface IMember {
    fun getId(): String
    fun getAvatar(): String
    fun getName(): String
    fun getUserName(): String
    fun getOneProfileRow(): String?
    fun getTwoProfileRow(): String?
    fun getAddressProfileRow(): String?
    fun isGuest(): Boolean
}

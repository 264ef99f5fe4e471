package me.fenveto.core_selsatra.kotlin._interfaces

/**
 * A presenter whose screen shows forum post cards: a list (reply button, row opens the post) or the
 * post itself (follow button).
 */
interface CommonPresenterPosts {
    fun isList(): Boolean

    /** Follows the post, or unfollows it when [isFollow]; [result] gets the new state, null on failure. */
    fun changeFollow(id: String, isFollow: Boolean, result: (Boolean?) -> Unit)
}

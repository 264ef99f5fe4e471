package me.fenveto.core_selsatra.kotlin._interfaces

/** What the feed rows ask of the screen that shows them (a feed, a post, a poll). */
interface CommonPresenterNews {
    /** True in a feed: rows are cut short and open the post. */
    fun isList(): Boolean

    /** True where the likes count opens the list of likers. */
    fun isPublic(): Boolean

    /** Likes or unlikes [id] ([isLike]: liked now); [callback] gets the new state, null on failure. */
    fun changeLike(id: String, isLike: Boolean, callback: (Boolean?) -> Unit)

    /** Saves or unsaves [id] ([isSave]: saved now); [callback] gets the new state, null on failure. */
    fun changeSave(id: String, isSave: Boolean, callback: (Boolean?) -> Unit)
}

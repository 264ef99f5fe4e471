package me.fenveto.core_selsatra.kotlin.forum

import me.fenveto.core_selsatra.AppTestServer
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._base.setUpAppBase
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.forum.data_forum.addReply
import me.fenveto.core_selsatra.kotlin.forum.data_forum.deleteReply
import me.fenveto.core_selsatra.kotlin.forum.data_forum.getListReplies
import me.fenveto.core_selsatra.kotlin.forum.data_forum.likeReply
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The forum service against the app's server: category filters and joining, replies to replies, upvotes, deleting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ServiceForumTest {
    @get:Rule
    val server = AppTestServer()

    private val forum get() = StaticVariable.STATIC_APP_COMPONENT.dataManager().forum

    @Before
    fun setUp() {
        setUpAppBase()
        ModelCacheSecurity.updateLogin("1", "token-member-1")
    }

    private fun names(chapters: List<String>, filter: String?) = forum.getListCategoryPosts("", chapters, 1, filter).blockingGet().map { it.name }

    @Test
    fun categoriesAreNarrowedToJoinedOnesAndToChapters() {
        assertEquals(listOf("General"), names(listOf(), "joined"))
        forum.updateFollow(true, "2").blockingGet()
        assertEquals(listOf("General", "Trips and events"), names(listOf(), "joined"))
        assertEquals(listOf("General", "Quiet corner"), names(listOf("1"), null))
        val trips = forum.getListCategoryPosts("trips", listOf(), 1, null).blockingGet().single()
        assertEquals(listOf("2", "Photos from the autumn dinner"), listOf(trips.count, trips.lastActiveForum.forumText))
    }

    @Test
    fun aReplyToAReplyIsUpvotedThenDeletedWithTheReplyItAnswers() {
        val answer = forum.addReply("3", "1", "Me too").blockingGet()
        assertEquals(listOf("Count me in", "Great, see you there", "I will bring the maps", "Me too"), forum.getListReplies(null, "1", 1).blockingGet().map { it.replyText })
        forum.likeReply(answer.id, true).blockingGet()
        assertEquals("[\"1\"]", server.data("forum_replies").asJsonArray.last().asJsonObject["upvotes"].toString())
        forum.deleteReply("1").blockingGet()
        assertEquals(listOf("I will bring the maps", "Me too"), forum.getListReplies(null, "1", 1).blockingGet().map { it.replyText })
    }
}

package me.fenveto.core_selsatra.kotlin.news

import android.app.Activity
import android.widget.TextView
import com.selsatra.errorsUtils.ErrorsUtils
import me.fenveto.core_selsatra.AppTestServer
import me.fenveto.core_selsatra.AppTestServer.Companion.waitFor
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.news.data_news.addReply
import me.fenveto.core_selsatra.kotlin.news.data_news.deleteReply
import me.fenveto.core_selsatra.kotlin.news.data_news.getListReplies
import me.fenveto.core_selsatra.kotlin.news.ui.ActivityInappropriate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NewsTest {
    @get:Rule
    val server = AppTestServer()

    private val news get() = StaticVariable.STATIC_APP_COMPONENT.dataManager().news

    /** The message of the server's refusal of [call]. */
    private fun refusal(call: () -> Any) = ErrorsUtils.getError(runCatching { call() }.exceptionOrNull()!!)

    @Before
    fun setUp() = ModelCacheSecurity.updateLogin("1", "token-member-1")

    @Test
    fun reportsAPostWithItsReason() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val activity = Robolectric.buildActivity(ActivityInappropriate::class.java, ActivityInappropriate.getIntent(caller, 1, "2")).setup().get()
        activity.findViewById<TextView>(R.id.saveButton).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Text cannot be blank." }
        assertFalse(activity.isFinishing)

        activity.findViewById<TextView>(R.id.etTitle).text = "Advertising"
        activity.findViewById<TextView>(R.id.saveButton).performClick()
        waitFor { activity.isFinishing }
        val report = server.data("reports").asJsonArray.single().asJsonObject
        assertEquals(listOf("1", "1", "2", "Advertising"), listOf("user_id", "type", "content_id", "text").map { report[it].asString })
    }

    @Test
    fun feedPagesSearchesFiltersAndCountsLikesAndViews() {
        assertEquals(listOf(20, 1), listOf(1, 2).map { news.getListNews("2", null, listOf(), listOf(), listOf(), it).blockingGet().size })
        assertEquals(listOf("30"), news.getListNews("2", "notice 21", listOf(), listOf(), listOf(), 1).blockingGet().map { it.id })
        // pinned first, then newest; "my posts" are the member's own
        assertEquals(listOf("2", "1", "3", "4", "5"), news.getListNews("1", null, listOf(), listOf(), listOf(), 1).blockingGet().map { it.id })
        assertEquals(listOf("5"), news.getListNews("1", null, listOf("myposts"), listOf(), listOf(), 1).blockingGet().map { it.id })
        assertEquals(listOf("1"), news.getListNews("1", null, listOf(), listOf("1"), listOf(), 1).blockingGet().map { it.id })

        assertEquals(true, news.changeLike("1", false).blockingGet())
        val post = news.getViewNews("1", "1").blockingGet()
        assertEquals(listOf("2", "1", "11"), listOf(post.upvoteCount, post.like, post.viewsCount))
        assertEquals(false, news.changeLike("1", true).blockingGet())
        assertEquals("0", news.getViewNews("1", "1").blockingGet().like)
    }

    @Test
    fun pollTakesOneVoteWithTheOtherAnswer() {
        val poll = news.submitPoll("1", listOf(2), "Manchester").blockingGet().poll
        assertEquals(listOf("1", "1", "1"), listOf(poll.vote, poll.pollsAnswers[1].count, poll.pollsAnswers[1].selected))
        assertEquals("Manchester", server.data("news").asJsonArray[2].asJsonObject["poll"].asJsonObject["others"].asJsonArray[0].asJsonObject["text"].asString)
        assertEquals("You have already voted.", refusal { news.submitPoll("1", listOf(1), null).blockingGet() })
    }

    @Test
    fun repliesComeAsThreadsAndOnlyOwnAreDeleted() {
        val answer = news.addReply("1", "1", "See you @[2|Blair Chen]").blockingGet()
        news.addReply(null, "1", "Next one?").blockingGet()
        assertEquals(listOf("1", "2", answer.id, "25"), news.getListReplies(null, "1", 1).blockingGet().map { it.id })
        assertEquals(listOf("1"), news.getListReplies(answer.id, "1", 1).blockingGet().map { it.parentId })

        assertEquals("You can delete only your own replies.", refusal { news.deleteReply("1").blockingGet() })
        assertEquals(true, news.deleteReply(answer.id).blockingGet())
        assertEquals(listOf("1", "2", "25"), news.getListReplies(null, "1", 1).blockingGet().map { it.id })
    }
}

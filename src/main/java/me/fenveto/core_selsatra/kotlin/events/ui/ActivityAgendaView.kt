/*
 * Shows one agenda session through a PresenterAgendaView built from the launching intent's id. The
 * presenter drives the screen through the view callbacks: onUpdateView fills the session fields,
 * setPolls and setQuestions rebuild their lists as plain TextViews, stateRefreshingView toggles
 * the swipe indicator and questionSent empties the question field. Each user action (pull to
 * refresh, ask, vote, up-vote) goes back as a presenter call.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.links.setLinksText
import com.selsatra.timeZoneGMT.TimeZoneGMT
import kotlinx.android.synthetic.main.activity_agenda_view.*
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.data.local.models.events.eventAgenda.EventAgendaQuestion
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._intents.IntentEvents
import me.fenveto.core_selsatra.kotlin._utils.HelperDate
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgenda
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgendaPoll
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPostUpload

/** A session (agenda item): time, place, tracks, description, its files, polls and questions. */
class ActivityAgendaView : BaseActivityKt(R.layout.activity_agenda_view), ViewAgendaView {

    /**
     * Set by the presenter binder's bind before the callbacks below use it.
     */
    @InjectPresenter
    lateinit var presenter: PresenterAgendaView

    /**
     * If the intent carries no "EVENTS_AGENDA_ID" extra, the presenter is built with the id "0".
     */
    @ProvidePresenter
    override fun providePresenter() = PresenterAgendaView(intent.getStringExtra("EVENTS_AGENDA_ID") ?: "0")

    override fun onCreateView(savedInstanceState: Bundle?) {
        // The bar and title colours come from the colour config; getConfigColor may give null,
        // which reaches parseColorConfig unchanged.
        toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        toolbarTitle.setText(R.string.events_agenda_title)
        toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        toolbar.setNavigationIcon(R.drawable.common_bar_arrow_back)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // The presenter reloads the session; the spinner turns off only when it calls
        // stateRefreshingView(false).
        swipe.setOnRefreshListener { presenter.updateView() }
        // The text is sent as typed, even when empty; the field is cleared later by questionSent,
        // not here.
        tvAsk.setOnClickListener { presenter.askQuestion(etQuestion.text.toString()) }
    }

    override fun stateRefreshingView(state: Boolean) {
        swipe.isRefreshing = state
    }

    override fun onUpdateView(model: ModelAgenda) {
        tvAgendaText.text = model.text
        // from and to must be numeric strings, because toInt throws NumberFormatException on
        // anything else, including "".
        tvAgendaTime.text = HelperDate.getDateAgendaFormat(model.from.toInt(), model.to.toInt(), TimeZoneGMT.getUtc(model.timezoneUtc))
        tvLocation.text = model.location
        tvLocation.visibility = if (model.location.isEmpty()) View.GONE else View.VISIBLE
        // The old track views are removed first, so a second onUpdateView (for example after a
        // refresh) does not add the tracks twice.
        tracks_container.removeAllViews()
        model.tracks.forEach { tracks_container.addView(text("${it.trackName}").apply { setTextColor(UtilsColor.parseColorConfig(it.trackColor)) }) }
        tvDescription.setLinksText(model.sessionDescription)
        // With zero uploads the label is hidden; with 3 it shows the files string formatted with
        // 3.
        tvFiles.visibility = if (model.uploads.isEmpty()) View.GONE else View.VISIBLE
        tvFiles.text = getString(R.string.events_agenda_files, model.uploads.size)
        // Each upload is copied into a ModelPostUpload that keeps only url, time and realName (as
        // fileRealName) for the resources screen.
        tvFiles.setOnClickListener {
            startActivity(IntentEvents.stListAgendaResources(this, model.id, model.uploads.map { ModelPostUpload(url = it.url, time = it.time, fileRealName = it.realName) }))
        }
    }

    /** Each poll with its answers and their counts; a tap on an answer of a poll not voted yet votes for it. */
    override fun setPolls(items: List<ModelAgendaPoll>) {
        // The list is rebuilt from scratch on each call, so it always mirrors the latest items.
        llPolls.removeAllViews()
        items.forEach { poll ->
            llPolls.addView(text(poll.text).apply { setPadding(0, 16, 0, 0) })
            // Each answer row shows a check mark when selected is "1" and a circle otherwise,
            // followed by the answer text and its count.
            poll.pollsAnswers.forEach { answer ->
                llPolls.addView(text(getString(R.string.events_agenda_poll_answer, if (answer.selected == "1") "\u2713" else "\u25CB", answer.answer, answer.count)).apply {
                    // Once a poll's vote is "1", its answer rows get no listener, so a user cannot
                    // vote twice from this screen.
                    if (poll.vote != "1") setOnClickListener { presenter.vote(poll.id, answer.id) }
                })
            }
        }
    }

    /** Each question with its up-votes; a tap up-votes it once. */
    override fun setQuestions(items: List<EventAgendaQuestion>) {
        // Cleared first, for the same reason as the polls list.
        llQuestions.removeAllViews()
        items.forEach { question ->
            llQuestions.addView(text(getString(R.string.events_agenda_question, question.text, question.count)).apply {
                // The question is up-voted by its answerId; a row whose upvote is already "1"
                // stays inert.
                if (question.upvote != "1") setOnClickListener { presenter.upvote(question.answerId) }
            })
        }
    }

    override fun questionSent() {
        // Called by the presenter after a question goes out; this is the only place the field is
        // emptied.
        etQuestion.text.clear()
    }

    /**
     * Builds a plain row with 8 px of vertical padding; poll titles then override the top padding
     * to 16 px.
     */
    private fun text(value: String) = TextView(this).apply { text = value; setPadding(0, 8, 0, 8) }
}

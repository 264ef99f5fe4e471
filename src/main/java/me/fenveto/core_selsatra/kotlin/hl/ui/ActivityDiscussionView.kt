/*
 * Shows a single community discussion. The presenter is built from four intent extras.
 * onCreateView styles the toolbar, refresh and update controls with the configured colors, and
 * onUpdateView fills the header each time a model arrives. The first model delivered also places
 * FragmentDiscussionReplyList into the fragment container, and the presenter keeps that model so
 * later updates only refresh the views. Replying requires community membership, so the reply
 * button either opens the reply screen directly or goes through a join dialog first.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.links.setListenerDeepLink
import com.selsatra.links.setLinksText
import com.selsatra.module.utils._extensions.setHtml
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonObject
import java.util.Locale
import kotlinx.android.synthetic.main.activity_hl_discussion_view.*
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._extensions.openDeepLink
import me.fenveto.core_selsatra.kotlin._intents.IntentHL
import me.fenveto.core_selsatra.kotlin._intents.discussionReply
import me.fenveto.core_selsatra.kotlin._interfaces.ModelByIdDiscussion
import me.fenveto.core_selsatra.kotlin._utils.HelperDate
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageSuccess
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.hl.base.RxBusHLDiscussionReplyListUpdate
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelDiscussionView
import me.fenveto.core_selsatra.kotlin.hl.utils.getDialogJoin
import me.fenveto.core_selsatra.kotlin.hl.utils.getDialogJoinCannot

class ActivityDiscussionView :
        BaseActivityKt(R.layout.activity_hl_discussion_view),
        ViewDiscussionView, ModelByIdDiscussion {

    @InjectPresenter lateinit var presenter: PresenterDiscussionView

    /**
     * Each missing extra falls back to the string "0", so the presenter is always constructed even
     * when the intent lacks keys.
     */
    @ProvidePresenter
    override fun providePresenter(): PresenterDiscussionView =
            PresenterDiscussionView(intent.getStringExtra("HL_COMMUNITY_KEY") ?: "0",
                    intent.getStringExtra("HL_DISCUSSION_KEY") ?: "0",
                    intent.getStringExtra("HL_DISCUSSION_SUBJECT") ?: "0",
                    intent.getStringExtra("HL_DISCUSSION_THREAD_KEY") ?: "0")

    override fun getThreadMenuId(): String = ""

    override fun onBack() { onBackPressed() }

    override fun onCreateView(savedInstanceState: Bundle?) {
        toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        toolbarTitle.text = presenter.discussionSubject
        toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))

        swipe_root.setColorSchemeColors(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.tabbarTextActive))
        swipe_root.setOnRefreshListener { getModel(false) }
        // The offset is 0 only while the app bar is fully expanded, so pull-to-refresh is enabled
        // only then and is switched off as soon as the bar starts collapsing.
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, i ->
            swipe_root.isEnabled = (i == 0) })

        imButtonUpdate.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.textButtonTint ?: null))
        // This does not reload the discussion itself; it only posts a reply-list update event on
        // rxBusRoot.
        imButtonUpdate.setOnClickListenerFixDouble { rxBusRoot.post(RxBusHLDiscussionReplyListUpdate())  }
    }

    /**
     * The id is a JSON object carrying both the thread key and the discussion key taken from the
     * presenter.
     */
    override fun getModelId(): String {
        val jsonObject = JsonObject()
        jsonObject.addProperty("HL_DISCUSSION_THREAD_KEY", presenter.discussionThreadKey)
        jsonObject.addProperty("HL_DISCUSSION_KEY", presenter.discussionKey)
        return jsonObject.toString()
    }

    override fun stateProgressBar(state: Boolean) {
        // The tint is reapplied from the color config on every call, before visibility is toggled.
        progressBar.indeterminateTintList =  ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        progressBar.visibility = if (state) View.VISIBLE else View.GONE
    }

    override fun onUpdateView(model: ModelDiscussionView, isDb: Boolean) {
        // Clears the spinner started by a swipe refresh, whichever source delivered the model.
        swipe_root.isRefreshing = false
        // presenter.model is null only before the first update, so the reply-list fragment is
        // added exactly once. This check must run before the assignment below; otherwise the
        // fragment would never be added.
        presenter.model ?: let { mNavigator.addFragment(this, com.selsatra.elfa.R.id.fragment, FragmentDiscussionReplyList.get(model.communityKey, model.id)) }
        presenter.model = model

        BaseGlide.loadUser(context, model.userPictureUrl).into(ivUserIcon)
        tvUserName.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.tabbarTextActive ?: null))
        tvUserName.text = model.userDisplayName
        // tvUserCompany shows the relative posting time in lowercase, and the separate time view
        // is hidden.
        tvUserCompany.text = HelperDate.getTimeAgo(model.datePostedTimestamp.toLong()).toLowerCase(Locale.ROOT)
        tvUserTime.visibility = View.GONE

        tvDiscussionCat.text = model.communityName
        tvDiscussionSubject.text = model.subject
        tvDiscussionText.setLinksText(model.body).setListenerDeepLink { uri, context -> context.openDeepLink(uri) }

        // Blank strings, including whitespace-only ones, hide their view entirely rather than
        // leaving an empty gap.
        tvDiscussionCat.visibility = if (model.communityName.isBlank()) View.GONE else View.VISIBLE
        tvDiscussionSubject.visibility = if (model.subject.isBlank()) View.GONE else View.VISIBLE
        tvDiscussionText.visibility = if (model.body.isBlank()) View.GONE else View.VISIBLE
        // The divider and the info block appear together and only when markup is non-blank; the
        // markup is rendered as HTML.
        if (model.markup.isBlank()) {
            vLine2.visibility = View.GONE
            tvDiscussionInfo.visibility = View.GONE
        } else {
            vLine2.visibility = View.VISIBLE
            tvDiscussionInfo.visibility = View.VISIBLE
            tvDiscussionInfo.setHtml(model.markup)
        }

        btnButtonReply.backgroundTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonIconTint))
        btnButtonReply.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.textButtonTint ?: null))
        btnButtonReply.setOnClickListener {
            // A non-member who may join is offered a join dialog, and the reply screen opens only
            // inside the joinMember callback, after the success message is posted. A non-member
            // who may not join gets the cannot-join dialog. Members go straight to the reply
            // screen.
            if (!presenter.isJoin) {
                if (presenter.isCanUserJoin) it.context.getDialogJoin(R.string.hl_dialog_join_reply_text) {
                    presenter.joinMember(model.communityKey) { _ ->
                        rxBus.post(RxBusShowMessageSuccess(R.string.hl_joined_community_successful))
                        it.context.startActivity(IntentHL.discussionReply(it.context, model.discussionKey, model.discussionPostKey, model.id))
                    }
                }
                else it.context.getDialogJoinCannot()
            } else {
                it.context.startActivity(IntentHL.discussionReply(it.context, model.discussionKey, model.discussionPostKey, model.id))
            }
        }
    }

    /**
     * The flag is inverted: collapsing(true) collapses the app bar and collapsing(false) expands
     * it, both animated.
     */
    override fun collapsing(status: Boolean) { appBarLayout.setExpanded(!status, true) }
}

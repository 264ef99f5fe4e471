/*
 * Shows one forum post, chosen by the POST_ID extra, as a single-item list and lets the user reply
 * through a mentions input, while the presenter loads data and calls back into this view.
 * onCreateView wires colours, the list, refresh, sending and the report menu; each onUpdateView
 * then fills the list, copies isAllowComments and categoryId into the presenter and moves the post
 * body either into the collapsing toolbar (comments allowed, replies fragment added) or into the
 * fragment container. A REPLY_ID extra hides the app bar and turns off pull-to-refresh. Loads with
 * db false also post bus events so post lists refresh the same item.
 */
package me.fenveto.core_selsatra.kotlin.forum.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.gen_models.isAllowComments
import com.selsatra.mentions.Mentions
import com.selsatra.mentions.MentionsModelReply
import com.selsatra.module.utils._base.BaseSwipeRecyclerView
import com.selsatra.module.utils._extensions.dpToPx
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin._extensions.setDividerItemDecoration
import me.fenveto.core_selsatra.kotlin._interfaces.ModelByIdPost
import me.fenveto.core_selsatra.kotlin._intents.IntentForum
import me.fenveto.core_selsatra.kotlin._intents.editPost
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageInfo
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageSuccess
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.common.ui.FragmentReplies
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.forum.base.RxBusUpdateItemPresenterCatPostsList
import me.fenveto.core_selsatra.kotlin.forum.base.RxBusUpdateItemPresenterPostsList
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPost
import me.fenveto.core_selsatra.kotlin.news.base.RxBusUpdateNewsList
import me.fenveto.core_selsatra.kotlin.news.ui.ActivityInappropriate

class ActivityPostView: BaseActivityKt(R.layout.activity_news_post_public), ViewPostView, ModelByIdPost, QueryTokenReceiver {

    @InjectPresenter
    lateinit var presenter: PresenterPostView

    /**
     * The presenter gets the post id, or "0" when the extra is absent, plus the optional reply id;
     * the presenters binder calls this to create it.
     */
    @ProvidePresenter
    override fun providePresenter() = PresenterPostView(intent.getStringExtra("POST_ID") ?: "0",
            intent.getStringExtra("REPLY_ID"))

    /**
     * Falls back to an empty string when POST_ID is absent, whereas providePresenter falls back to
     * "0".
     */
    override fun getModelId(): String = intent.getStringExtra("POST_ID") ?: ""

    override fun getThreadMenuId(): Nothing = TODO("Not yet implemented")

    override fun onCreateView(savedInstanceState: Bundle?) {

        findViewById<Mentions>(R.id.mentions).image.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonIconTint))
        findViewById<TextView>(R.id.toolbarTitle).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.common_bar_arrow_back)
        findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }

        // With a reply id the screen shows the reply thread, so the app bar is hidden and
        // pull-to-refresh is disabled before the first load.
        if (presenter.replyId != null) {
            findViewById<AppBarLayout>(R.id.appBarLayout).visibility = View.GONE
            findViewById<SwipeRefreshLayout>(R.id.swipe_root).isEnabled = false
        }

        findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@ActivityPostView)
            adapter = AdapterPostsList(R.layout.item_posts_list, this@ActivityPostView)
            setDividerItemDecoration()
        }

        findViewById<SwipeRefreshLayout>(R.id.swipe_root).apply {
            setColorSchemeColors(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.tabbarTextActive))
            setOnRefreshListener { getModel(false) }
        }
        // Pull-to-refresh is enabled only while the app bar is fully expanded at offset 0; any
        // collapse gives a negative offset and disables it.
        findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, i ->
            findViewById<SwipeRefreshLayout>(R.id.swipe_root).isEnabled = i == 0
        })


        findViewById<ImageView>(R.id.imButtonUpdate).apply {
            setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.textButtonTint))
            setOnClickListenerFixDouble {
                presenter.postUpdateReply()
            }
        }

        findViewById<Mentions>(R.id.mentions).setQueryTokenReceiver(this)
        // Text made only of spaces and newlines, such as " \n ", strips to "" and shows a hint
        // instead of sending. Reply target order: the reply id carried by the input, then the
        // presenter's replyId, otherwise a reply to the post itself.
        findViewById<Mentions>(R.id.mentions).setOnListenerSend { s: String, replyId: String? ->
            if (s.replace("\n", "").replace(" ", "").isEmpty()) {
                rxBus.post(RxBusShowMessageInfo(R.string.common_enter_your_message))
            } else {
                if (replyId != null) presenter.postAddReply(s, replyId)
                else presenter.replyId?.let { presenter.postAddReply(s, it) } ?: presenter.postAddReply(s)
            }
        }

        // The input stays hidden until onUpdateView learns whether comments are allowed.
        hideInput()

        // Until the post loads, the action icon opens the report menu with content type 1;
        // onUpdateView replaces it with an edit button when the current user wrote the post.
        findViewById<ImageView>(R.id.ivAction1).apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.common_bar_more)
            setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
            setOnClickListenerFixDouble {
                openMenuDialogBottom(1, modelId)
            }
        }
    }

    /**
     * Called by the presenter for each load; the view event goes to analytics only when isDb is
     * false, so a load with isDb true is not counted.
     */
    override fun onUpdateView(model: ModelPost, isDb: Boolean) {
        if (!isDb)
            AnalyticsEvents.get().eventForumViewForumPost(model.forumText, model.category.chapterId)
        findViewById<TextView>(R.id.toolbarTitle).text = model.forumText
        findViewById<SwipeRefreshLayout>(R.id.swipe_root).isRefreshing = false
        (findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).adapter as BaseAdapter).items = listOf(model)
        // These presenter fields must be set before moveBodyModel and showInput run, since both
        // read isAllowComments, and getModel later reads categoryId.
        presenter.isAllowComments = model.isAllowComments
        presenter.categoryId = model.categoryId
        moveBodyModel()
        if (intent.getBooleanExtra("REPLY_OPEN", false))
            findViewById<Mentions>(R.id.mentions).requestFocus()
        // Without a reply id the input is shown here; showInput still does nothing when comments
        // are off.
        if (presenter.replyId == null) {
            showInput()
        }
        // The replies fragment is added only to an empty container, so repeated updates do not add
        // it a second time.
        if (presenter.isAllowComments && findViewById<LinearLayout>(R.id.fragment).childCount == 0) {
            mNavigator.addFragment(this, com.selsatra.elfa.R.id.fragment, FragmentReplies())
        }
        // Only the post's author gets the edit button, which replaces the report action set up in
        // onCreateView and opens the edit screen for this model.
        if (model.user.id == ModelCacheSecurity.getUserId()) {
            findViewById<ImageView>(R.id.ivAction1).apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.common_bar_edit)
                setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
                setOnClickListenerFixDouble { v ->
                    v.context.startActivity(IntentForum.editPost(v.context, model))
                }
            }
        }
    }

    override fun repliesAnswer(model: MentionsModelReply) {
        findViewById<Mentions>(R.id.mentions).setReply(model)
    }

    override fun stateRefreshingView(state: Boolean) {
        findViewById<ProgressBar>(R.id.progressBar).apply {
            indeterminateTintList = ColorStateList.valueOf(
                    UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint)
            )
            visibility = if (state) View.VISIBLE else View.GONE
        }
    }

    /**
     * Results from presenter.searchMembers are handed over under the same "BUCKET" name that
     * onQueryReceived returned, which links them to the pending query.
     */
    override fun setAdapterItems(queryToken: QueryToken, items: List<Any>) {
        val result = Mentions.getSuggestionsResultByAny(queryToken, items)
        findViewById<Mentions>(R.id.mentions).onReceiveSuggestionsResult(result, "BUCKET")
    }

    /**
     * After a delete, shows a success message, tells the news list to reload over the bus and
     * leaves the screen.
     */
    override fun afterDeleteNews() {
        rxBus.post(RxBusShowMessageSuccess(R.string.common_update_successfully))
        rxBus.post(RxBusUpdateNewsList())
        onBackPressed()
    }

    override fun hideInput() {
        findViewById<Mentions>(R.id.mentions).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.clPostRepliesCount).visibility = View.GONE
    }

    /**
     * The check keeps presenter callbacks from showing the input on a post with comments turned
     * off.
     */
    override fun showInput() {
        if (presenter.isAllowComments) {
            findViewById<Mentions>(R.id.mentions).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.clPostRepliesCount).visibility = View.VISIBLE
        }
    }

    override fun clearReply() {
        findViewById<Mentions>(R.id.mentions).setReply(null)
    }

    override fun updateModel() {
        getModel(false)
    }

    /**
     * Report menu: only cancel and report remain visible, the edit and delete entries and their
     * icons are hidden, and contentType and contentId go unchanged to ActivityInappropriate.
     */
    fun openMenuDialogBottom(contentType: Int, contentId: String) {
        val view = layoutInflater.inflate(R.layout.dialog_news_menu_news, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(view)
        view.findViewById<TextView>(R.id.tvCancel).setOnClickListenerFixDouble {
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.tvInappropriate).setOnClickListener {
            startActivity(ActivityInappropriate.getIntent(this, contentType, contentId))
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.tvEdit).visibility = View.GONE
        view.findViewById<AppCompatImageView>(R.id.imageView14).visibility = View.GONE
        view.findViewById<TextView>(R.id.tvDelete).visibility = View.GONE
        view.findViewById<AppCompatImageView>(R.id.imageView16).visibility = View.GONE

        dialog.show()
    }

    /**
     * Loads through the interface's default getModel; when db is false it also asks the post list
     * to refresh this post and, if an earlier onUpdateView has set categoryId, the category list
     * too.
     */
    override fun getModel(db: Boolean) {
        super<ModelByIdPost>.getModel(db)
        if (!db) {
            rxBus.post(RxBusUpdateItemPresenterPostsList(presenter.postId))
            presenter.categoryId?.let { rxBus.post(RxBusUpdateItemPresenterCatPostsList(it)) }
        }
    }

    // Places the post body in the collapsing toolbar when replies are shown, otherwise in the fragment container
    private fun moveBodyModel() {
        // Held here: once taken off its parent the body is no longer found by id.
        val body = findViewById<ConstraintLayout>(R.id.collapseBody)
        // With comments allowed, the body moves into the collapsing toolbar only while it still
        // sits inside the fragment container, so later updates leave it where it is; the toolbar's
        // other children are removed first and the list gets only 10dp of top padding.
        if (presenter.isAllowComments) {
            showInput()
            if (findViewById<LinearLayout>(R.id.fragment).findViewById<ConstraintLayout>(com.selsatra.elfa.R.id.collapseBody) != null) {
                findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).setPadding(0, 10.dpToPx(), 0, 0)
                (findViewById<ConstraintLayout>(R.id.collapseBody).parent as ViewGroup).removeView(findViewById<ConstraintLayout>(R.id.collapseBody))
                findViewById<CollapsingToolbarLayout>(R.id.collapseToolbar).removeAllViews()
                findViewById<CollapsingToolbarLayout>(R.id.collapseToolbar).addView(body)
            }
        } else {
            // With comments off, the body is detached and put into the emptied fragment container,
            // and the list gets 10dp of padding at top and bottom.
            hideInput()
            findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).setPadding(0, 10.dpToPx(), 0, 10.dpToPx())
            (findViewById<ConstraintLayout>(R.id.collapseBody).parent as ViewGroup).removeView(findViewById<ConstraintLayout>(R.id.collapseBody))
            findViewById<LinearLayout>(R.id.fragment).removeAllViews()
            findViewById<LinearLayout>(R.id.fragment).addView(body)
        }
    }

    /**
     * Starts a member search for the typed token; the returned bucket name is what setAdapterItems
     * later uses to deliver the results.
     */
    override fun onQueryReceived(queryToken: QueryToken): List<String> {
        presenter.searchMembers(queryToken)
        return listOf("BUCKET")
    }

    override fun isHideKeyboard(): Boolean = false
}

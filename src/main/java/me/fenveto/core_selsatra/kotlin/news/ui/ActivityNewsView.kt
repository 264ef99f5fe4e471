/*
 * Shows one news post with its comment thread and acts as the view for PresenterNewsView, which is
 * built from intent extras. onCreateView wires the toolbar, a single-item recycler adapter,
 * pull-to-refresh and the mention-aware comment input, which starts hidden. When the presenter
 * delivers a post through onUpdateView, the post is stored in model, the adapter is filled, the
 * comment permission is recorded, the post body is relocated and the replies fragment is attached
 * if needed. Mention lookups go from onQueryReceived to the presenter and come back through
 * setAdapterItems. The overflow menu offers edit, delete, report and cancel.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.gen_models.isAllowComments
import com.selsatra.links.Links
import com.selsatra.mentions.Mentions
import com.selsatra.mentions.MentionsModelReply
import com.selsatra.module.utils._extensions.dpToPx
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble
import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerActivity
import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver

import kotlinx.android.synthetic.main.activity_news_post_public.*

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin._extensions.setDividerItemDecoration
import me.fenveto.core_selsatra.kotlin._intents.IntentNews
import me.fenveto.core_selsatra.kotlin._intents.updateNews
import me.fenveto.core_selsatra.kotlin._interfaces.ModelByIdNews
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageInfo
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageSuccess
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.common.ui.FragmentReplies
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigAppCore
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.news.base.RxBusUpdateNewsList
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeed

class ActivityNewsView : BaseActivityKt(
    R.layout.activity_news_post_public
), ViewNewsView, ModelByIdNews, QueryTokenReceiver {


    @InjectPresenter
    lateinit var presenter: PresenterNewsView
    /**
     * Set only in onUpdateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var model: ModelNewsFeed

    /**
     * A missing NEWS_ID becomes "0", while REPLY_ID stays null when absent. Every display or
     * feature flag defaults to true, so an intent carrying only the id enables everything.
     */
    @ProvidePresenter
    override fun providePresenter(): PresenterNewsView = PresenterNewsView(
        intent.getStringExtra("NEWS_ID") ?: "0",
        intent.getStringExtra("REPLY_ID"),
        intent.getBooleanExtra("NEWS_ENABLE_COMMENTS", true),
        intent.getBooleanExtra("NEWS_LIKES_BUTTON", true),
        intent.getBooleanExtra("DISPLAY_VIEWS", true),
        intent.getBooleanExtra("DISPLAY_LIKES", true),
        intent.getBooleanExtra("DISPLAY_COMMENTS_COUNT", true)

    )

    override fun onCreateView(savedInstanceState: Bundle?) {

        toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        toolbar.setNavigationIcon(R.drawable.common_bar_arrow_back)
        toolbar.navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // With a reply id the screen focuses on one reply, so the app bar is hidden and
        // pull-to-refresh starts disabled.
        if (presenter.replyId != null) {
            appBarLayout.visibility = View.GONE
            swipe_root.isEnabled = false
        }

        recyclerView.layoutManager = LinearLayoutManager(this)

        // The adapter receives the presenter's flags once, at creation, so later flag changes do
        // not reach it. Image taps open the image viewer, and the Vimeo full-screen callback
        // launches VimeoPlayerActivity with the tapped player view.
        recyclerView.adapter = AdapterNewsActivity(
            R.layout.item_news_list,
            this,
            rxBus,
            getThreadMenuId(),
            presenter.enableAllComment,
            presenter.enableLikesButton,
            presenter.displayViews,
            presenter.displayLikes,
            presenter.displayCommentsCount,
            object : AdapterNews.OnImageClickListener {
                override fun onClick(url: String) {
                    Links.openImageViewer(url, this@ActivityNewsView)
                }
            },
            object : AdapterNews.OnVimeoFullScreenClickListener {
                override fun onClick(vimeoPlayerView: VimeoPlayerView) {
                    startActivity(
                        VimeoPlayerActivity.createIntent(
                            this@ActivityNewsView,
                            "REQUEST_ORIENTATION_AUTO",
                            vimeoPlayerView
                        )
                    )
                }
            }
        )

        with(recyclerView) {
            setDividerItemDecoration()
        }




        swipe_root.setColorSchemeColors(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.tabbarTextActive))
        swipe_root.setOnRefreshListener {
            getModel(false)
        }
        // Pull-to-refresh only while the app bar is fully expanded
        appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            swipe_root.isEnabled = verticalOffset == 0
        }
        // When comments are off, the app bar takes ScrollingViewBehavior, which replaces whatever
        // behavior the layout declared.
        if (!presenter.enableAllComment){
            (appBarLayout.layoutParams as (CoordinatorLayout.LayoutParams)).behavior =
                AppBarLayout.ScrollingViewBehavior()
        }

        imButtonUpdate.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.textButtonTint))
        imButtonUpdate.setOnClickListenerFixDouble {
            presenter.postUpdateReply()
        }
        mentions.image.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonIconTint))
        mentions.setQueryTokenReceiver(this)
        // The send-comment analytics event fires before the blank check, so blank attempts are
        // logged too. Reading model here assumes onUpdateView has already run, which holds because
        // the input is only shown from there.
        mentions.setOnListenerSend { contentRichImage, replyId ->
            AnalyticsEvents.get().eventNewsFeedClickSendCommentNewsPost(model.newsTitle, model.chapterId)
            
            // Only newlines and spaces are stripped. For example, " \n " becomes empty and
            // triggers the info message, while a tab-only text passes through.
            if (contentRichImage.replace("\n", "").replace(" ","").isEmpty()) {
                rxBus.post(RxBusShowMessageInfo(R.string.common_enter_your_message))
                return@setOnListenerSend
            }
            when {
                replyId != null -> presenter.postAddReply(contentRichImage, replyId)
                presenter.replyId != null -> presenter.postAddReply(contentRichImage, presenter.replyId!!)
                else -> {
                    presenter.postAddReply(contentRichImage)
                }
            }
        }
        // The input stays hidden until a post arrives and showInput confirms that comments are
        // allowed.
        hideInput()

    }

    override fun getModelId(): String {
        // Falls back to "" when the extra is missing, while providePresenter falls back to "0" for
        // the same extra.
        return intent.getStringExtra("NEWS_ID") ?: ""
    }

    override fun getThreadMenuId(): String {
        return intent.getStringExtra("THREAD_MENU_ID") ?: ""
    }

    override fun onUpdateView(model: ModelNewsFeed, isDb: Boolean) {
        this.model = model

        // The view-post analytics event is sent only when isDb is false.
        if (!isDb) {
            AnalyticsEvents.get().eventNewsFeedViewPost(model.newsTitle, model.chapterId)
        }

        toolbarTitle.text = model.newsTitle
        swipe_root.isRefreshing = false
        val adapter = (recyclerView.adapter as BaseAdapter)
        // The adapter always holds exactly this one post, replacing any earlier item on refresh.
        adapter.setItems(listOf(model))
        // This must be assigned before moveBodyModel and showInput, because both read it.
        presenter.isAllowComments = model.isAllowComments()
        moveBodyModel()
        if (presenter.replyId == null) {
            showInput()
        }
        // The childCount check keeps repeated updates, such as each pull-to-refresh, from stacking
        // duplicate replies fragments.
        if (presenter.isAllowComments &&
            fragment.childCount == 0 &&
            presenter.enableAllComment
        ) {
            mNavigator.addFragment(
                this,
                com.selsatra.elfa.R.id.fragment,
                FragmentReplies.newInstance(model.newsTitle, model.chapterId)
            )
        }
        ivAction1.visibility = View.VISIBLE
        ivAction1.setImageResource(R.drawable.common_bar_more)
        ivAction1.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        // The menu listener is attached only here, after model is set, so openMenuDialogBottom can
        // safely read model.userId. The value 1 is passed through as the content type for the
        // report screen.
        ivAction1.setOnClickListenerFixDouble { openMenuDialogBottom(1, presenter.newsId, false) }
    }


    override fun repliesAnswer(model: MentionsModelReply) {
        mentions.reply = model
    }

    override fun stateRefreshingView(state: Boolean) {
        // The tint is reapplied on every call so the spinner follows the current colour config.
        progressBar.indeterminateTintList = ColorStateList.valueOf(
            UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        progressBar.visibility = if (state) View.VISIBLE else View.GONE
    }

    override fun setAdapterItems(queryToken: QueryToken, items: List<Any?>) {
        // Suggestions are delivered under the same "BUCKET" name that onQueryReceived returned, so
        // the mentions widget matches them to the pending query.
        val suggestionsResult = Mentions.getSuggestionsResultByAny(queryToken, items)
        mentions.onReceiveSuggestionsResult(suggestionsResult, "BUCKET")
    }

    override fun afterDeleteNews() {
        // This posts a success message and a list-refresh event on the bus, then closes the screen
        // so the deleted post is no longer shown.
        rxBus.post(RxBusShowMessageSuccess(R.string.common_update_successfully))
        rxBus.post(RxBusUpdateNewsList())
        onBackPressed()
    }


    override fun hideInput() {
        mentions.visibility = View.GONE
        clPostRepliesCount.visibility = View.GONE
    }
    override fun showInput() {
        // The input appears only when the post allows comments and the intent enabled them. If
        // either flag is false, the call does nothing and leaves the current visibility unchanged.
        if (presenter.isAllowComments && presenter.enableAllComment) {
            mentions.visibility = View.VISIBLE
            clPostRepliesCount.visibility = View.VISIBLE
        }
    }
    override fun clearReply() {
        mentions.reply = null
    }

    // Moves the post body into the collapsing toolbar when comments are allowed, otherwise into the fragment container
    private fun moveBodyModel() {
        // The lookup searches only inside the fragment container. Once the body has moved into the
        // collapsing toolbar, it returns null on later updates and nothing is moved again.
        val collapseBody = fragment.findViewById<ConstraintLayout>(com.selsatra.elfa.R.id.collapseBody)
        if (collapseBody != null) {
            if (presenter.isAllowComments) {
                showInput()
                // With comments, only top padding is added because the input sits below. Without
                // comments, bottom padding is added as well.
                recyclerView.setPadding(0,10.dpToPx(),0,0)
                (this.collapseBody.parent as ViewGroup).removeView(this.collapseBody)
                collapseToolbar.removeAllViews()
                collapseToolbar.addView(this.collapseBody)
            } else {
                hideInput()
                recyclerView.setPadding(0,10.dpToPx(),0,10.dpToPx())
                (this.collapseBody.parent as ViewGroup).removeView(this.collapseBody)
                // Clearing the container before adding the body leaves the body as the container's
                // only child.
                fragment.removeAllViews()
                fragment.addView(collapseBody)
            }

        }


    }

    override fun isHideKeyboard(): Boolean {
        return false
    }

    override fun onQueryReceived(queryToken: QueryToken): List<String> {
        // The presenter runs the member search for this token, and its results come back through
        // setAdapterItems. The returned list names the bucket those results will arrive in.
        presenter.searchMembers(queryToken)
        return listOf("BUCKET")
    }

    fun openMenuDialogBottom(contentType: Int, contentId: String, isComment: Boolean) {
        // The layout is inflated without a parent because BottomSheetDialog supplies the container
        // through setContentView.
        val view: View = layoutInflater.inflate(R.layout.dialog_news_menu_news, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(view)
        view.findViewById<TextView>(R.id.tvEdit).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
        view.findViewById<TextView>(R.id.tvEdit).setOnClickListenerFixDouble {
            startActivity(IntentNews.updateNews(this@ActivityNewsView, getThreadMenuId(), presenter.newsId))
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.tvDelete).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
        view.findViewById<TextView>(R.id.tvDelete).setOnClickListenerFixDouble {
            // Deletion goes through the presenter. The dialog closes right away, whatever the
            // outcome.
            presenter.deleteNews(presenter.newsId)
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.tvCancel).setOnClickListenerFixDouble {
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.tvInappropriate).setOnClickListener {
            startActivity(
                ActivityInappropriate.getIntent(
                    this@ActivityNewsView,
                    contentType,
                    contentId
                )
            )
            dialog.dismiss()
        }
        // Edit and delete are only offered to the author of a post in a thread category
        if (ModelConfigAppCore.getThreadCategoryId(getThreadMenuId()).isEmpty() || model.userId != ModelCacheSecurity.getUserId() || isComment) {
            // The icons next to edit and delete are hidden together with them. For example, the
            // author viewing their own post still loses both options when the thread menu id maps
            // to an empty category id.
            view.findViewById<TextView>(R.id.tvEdit).visibility = View.GONE
            view.findViewById<AppCompatImageView>(R.id.imageView14).visibility = View.GONE
            view.findViewById<TextView>(R.id.tvDelete).visibility = View.GONE
            view.findViewById<AppCompatImageView>(R.id.imageView16).visibility = View.GONE
        }
        // Shown last, so all visibility changes apply before the sheet appears.
        dialog.show()
    }

}

/*
 * Activity for adding or editing a news post, with an image form and a video form as two tabs of a
 * SwipeLockableViewPager. The presenter gets the "THREAD_MENU_ID" and "NEWS_ID" extras. A null
 * newsId means create mode, and every branch here checks that. In edit mode the tab strip is
 * hidden and the pager is moved to presenter.editTab. onUpdateView chooses that tab from the
 * model's newsType and forwards the model to the forms over rxBusRoot. The done icon posts a
 * validate event. stateProgressBar swaps the icon for a spinner, and updateSuccessfully reports
 * the result, closing the screen only in create mode.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.module.utils._base.SwipeLockableViewPager
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble
import com.google.android.material.tabs.TabLayout
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt.ActionBar
import me.fenveto.core_selsatra.kotlin._base.BasePagerAdapterDelay
import me.fenveto.core_selsatra.kotlin._interfaces.ModelByIdNews
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageSuccess
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.news.base.RxBusNewsUpdateView
import me.fenveto.core_selsatra.kotlin.news.base.RxBusSendUpdateNewsPost
import me.fenveto.core_selsatra.kotlin.news.base.RxBusUpdateItemPresenterNewsList
import me.fenveto.core_selsatra.kotlin.news.base.RxBusUpdateNewsValidate
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeed

class ActivityUpdateNewsTab : BaseActivityKt(R.layout.common_layout_tab_lock, false), ViewUpdateNewsTab, ModelByIdNews {


    @InjectPresenter
    lateinit var presenter: PresenterUpdateNewsTab


    @ProvidePresenter
    override fun providePresenter(): PresenterUpdateNewsTab {
        // getStringExtra returns null for an absent extra. An absent "NEWS_ID" therefore leaves
        // newsId null and selects create mode.
        return PresenterUpdateNewsTab(intent.getStringExtra("THREAD_MENU_ID"), intent.getStringExtra("NEWS_ID"))
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.toolbarTitle).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        findViewById<TabLayout>(R.id.tabLayout).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        findViewById<TabLayout>(R.id.tabLayout).setTabTextColors(ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle)))
        findViewById<TabLayout>(R.id.tabLayout).setSelectedTabIndicatorColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        // No icon is set in this method, so the tint applies to whatever navigation icon the
        // layout supplies, if any.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))

        // The done action starts out visible; stateProgressBar hides it while work is in progress.
        findViewById<ImageView>(R.id.ivAction1).setImageResource(R.drawable.common_bar_done)
        findViewById<ImageView>(R.id.ivAction1).setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        findViewById<ImageView>(R.id.ivAction1).visibility = View.VISIBLE
        // The order of the fragments fixes the tab indexes: 0 is the image form and 1 is the video
        // form. These are the values that editTab takes in onUpdateView.
        val pagerAdapter = BasePagerAdapterDelay(supportFragmentManager).apply {
            addFragment(FragmentUpdateNewsImage(), getString(R.string.news_tab_image))
            addFragment(FragmentUpdateNewsVideo(), getString(R.string.news_tab_video))
        }

        // The tab strip mirrors the pager's pages and titles from its adapter.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById(R.id.vp))
        // In edit mode the tab strip is hidden, so the user cannot pick the other tab from it, and
        // the toolbar shows the edit title instead of the add title.
        if(presenter.newsId != null) {
            findViewById<SwipeLockableViewPager>(R.id.vp).setCurrentItem(presenter.editTab)
            findViewById<TabLayout>(R.id.tabLayout).visibility = View.GONE
            findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.news_title_edit)
        } else findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.news_title_add)
        // The earlier setCurrentItem runs before the adapter is attached, so the edit tab is
        // selected again in this callback. The forms exist only now, so the post is handed to
        // them again.
        pagerAdapter.setViewPager(findViewById<SwipeLockableViewPager>(R.id.vp)) {
            if(presenter.newsId != null) {
                findViewById<SwipeLockableViewPager>(R.id.vp).setCurrentItem(presenter.editTab)
                // Passes true, whereas getView passes false for the same call.
                getModel(true)
            }
        }
    }

    override fun stateProgressBar(state: Boolean) {
        // The tint is reapplied on every call, using the same config colour as the toolbar icons.
        findViewById<ProgressBar>(R.id.progressBar).indeterminateTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        findViewById<ProgressBar>(R.id.progressBar).visibility = if (state) View.VISIBLE else View.GONE
        // The spinner and the done icon are always opposite, so the done action cannot be tapped
        // while a request is showing progress.
        findViewById<ImageView>(R.id.ivAction1).visibility = if (state) View.GONE else View.VISIBLE
    }

    override fun updateSuccessfully(model: ModelNewsFeed) {
        if(presenter.newsId != null) {
            // newsId was just checked to be non-null; the elvis only satisfies the type because
            // the property is read again. toInt throws NumberFormatException for a non-numeric id,
            // whereas "42" would become 42.
            val newsId = presenter.newsId ?: ""
            AnalyticsEvents.get().eventNewsFeedEditPost(model.chapterId)
            // In edit mode three events go out in order: the success message, the post update
            // carrying the id as an Int, and a list-item refresh carrying the id string and
            // "news". The screen stays open.
            rxBus.post(RxBusShowMessageSuccess(R.string.news_update_successful))
            rxBus.post(RxBusSendUpdateNewsPost(newsId.toInt()))
            rxBus.post(RxBusUpdateItemPresenterNewsList(newsId, "news"))
        } else {
            AnalyticsEvents.get().eventNewsFeedCreatePost(model.chapterId)
            rxBus.post(RxBusShowMessageSuccess(R.string.common_update_successfully))
            // In create mode the screen closes right after the success message.
            onBackPressed()
        }
    }

    override fun getView() {
        getModel(false)
    }

    override fun onUpdateView(model: ModelNewsFeed, isDb: Boolean) {
        // The comparison is against the string "1". For example, newsType "1" gives tab 0 (image),
        // while "2", or any other value, gives tab 1 (video).
        presenter.editTab = if(model.newsType != "1") 1 else 0
        findViewById<SwipeLockableViewPager>(R.id.vp).setCurrentItem(presenter.editTab)
        // This event goes on rxBusRoot, while every other event in this class goes on rxBus.
        rxBusRoot.post(RxBusNewsUpdateView(model, isDb))
    }

    @ActionBar(id = R.id.ivAction1)
    fun getIvAction1(view: ImageView) {
        // The tap only posts RxBusUpdateNewsValidate; validation and saving are left to the
        // listeners of that event.
        view.setOnClickListenerFixDouble {
            rxBus.post(RxBusUpdateNewsValidate())
        }
    }

    /**
     * Returns null in create mode, the same value that drives the branches above.
     */
    override fun getModelId(): String? {
        return presenter.newsId
    }

    override fun getThreadMenuId(): String {
        // Unlike the presenter, which receives this extra raw and possibly null, this method turns
        // a missing extra into an empty string.
        return intent.getStringExtra("THREAD_MENU_ID") ?: ""
    }

}

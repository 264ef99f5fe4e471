/*
 * Edits an existing video news post through a form. onCreateView styles the widgets, hides the
 * chapter picker when chapters are disabled, shows the current time and makes pull-to-refresh ask
 * for the item again over rxBus. onUpdateView fills the form from a type "3" item once per post
 * id. validate checks the required fields and posts an update request on rxBus. The presenter's
 * newsId and chapter are the state shared by all these steps: the post id gates the form fill, and
 * both values go into the request.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import android.os.Bundle
import android.view.View

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.module.utils._extensions.addError
import com.selsatra.module.utils._extensions.validateRequired

import kotlinx.android.synthetic.main.fragment_news_edit_news_video.*
import kotlinx.android.synthetic.main.fragment_news_edit_news_video.view.*

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._base.initView
import me.fenveto.core_selsatra.kotlin._intents.IntentSelect
import me.fenveto.core_selsatra.kotlin._utils.HelperDate
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigAppCore
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.news.base.RxBusNewsGetView
import me.fenveto.core_selsatra.kotlin.news.base.RxBusNewsUpdate
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeed
import me.fenveto.core_selsatra.kotlin.news.data_news.RequestUpdateNews
import me.fenveto.core_selsatra.kotlin.news.utils.getList

class FragmentUpdateNewsVideo : BaseFragmentKt(R.layout.fragment_news_edit_news_video), ViewUpdateNewsVideo {
    /**
     * Assigned by the bind method in FragmentUpdateNewsVideo$$PresentersBinder, so it must not be
     * read before that binding has run.
     */
    @InjectPresenter
    lateinit var presenter: PresenterUpdateNewsVideo

    /**
     * The binder's providePresenter delegates here, so each call builds a fresh
     * PresenterUpdateNewsVideo.
     */
    @ProvidePresenter
    override fun providePresenter(): PresenterUpdateNewsVideo = PresenterUpdateNewsVideo()

    override fun onCreateView(savedInstanceState: Bundle?) {
        initView {
            UtilsColor.setSwitchColorStateList(swAllowComments)
            // With chapters off, the chapter is fixed at "0" so the request still carries a value,
            // and validate skips the hidden etSubgroup field.
            if (!ModelConfigAppCore.isEnableChapters) {
                presenter.chapter = "0"
            }
            subgroupBlock.visibility = if (ModelConfigAppCore.isEnableChapters) View.VISIBLE else View.GONE
            tvNewsDate.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.drawlerMenu))
            tvAllowComments.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.drawlerMenu))
            // The current time is shown in seconds until a loaded item replaces it; for example,
            // 12_345_678 ms divided by 1000 gives 12_345 s.
            tvNewsDateValue.text =
                    HelperDate.dateFromSeconds("MM/d/yyyy, hh:mm a", (System.currentTimeMillis() / 1000).toInt())
            // Refresh stays off until the first video item arrives and onUpdateView enables it.
            swipe.isEnabled = false
            swipe.setColorSchemeColors(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.tabbarTextActive))
            swipe.setOnRefreshListener {
                // Clearing the post id re-opens the null guard in onUpdateView, so the reloaded
                // item refills the form.
                presenter.newsId = null
                rxBus.post(RxBusNewsGetView())
            }
            etSubgroup.setOnClickListener {
                context.startActivity(IntentSelect.view(context, "ADAPTER_COMMON_CHAPTER_VALUE", presenter.chapter))
            }
        }
    }

    override fun onUpdateView(model: ModelNewsFeed, isDb: Boolean) {
        // Only video items fill the form, and only while the post id is still null. Later updates
        // then leave the user's edits alone.
        if (model.newsType == "3" && presenter.newsId == null) {
            swipe.isEnabled = true
            // Ends the spinner started by a pull-to-refresh once the reloaded item has filled the
            // form.
            swipe.isRefreshing = false
            presenter.newsId = model.id
            // An empty chapterId is kept as null, so the update request sends null rather than an
            // empty string.
            presenter.chapter = if (model.chapterId.isEmpty()) null else model.chapterId
            etSubgroup.setText(model.chapter.name)
            etTitle.setText(model.newsTitle)
            etText.setText(model.newsText)
            etVideoLink.setText(model.newsVideo)
            etLink.setText(model.newsLink)
            // Only the exact string "1" turns comments on; any other value leaves the switch off.
            swAllowComments.isChecked = model.allowComments == "1"
            tvNewsDateValue.text = HelperDate.dateFromSeconds("MM/d/yyyy, hh:mm a", model.newsDate)
            etTags.setTags(model.tags.getList())
        }
    }

    override fun validate() {
        // Each field is checked in its own statement before the results are combined, so every
        // empty field is flagged at once instead of stopping at the first failure.
        val chapterValidate = if (ModelConfigAppCore.isEnableChapters) etSubgroup.validateRequired() else true
        val titleValidate = etTitle.validateRequired()
        val textValidate = etText.validateRequired()
        val linkValidate = etVideoLink.validateRequired()
        if (chapterValidate && titleValidate && textValidate && linkValidate) {
            // The type "3" matches the guard in onUpdateView. The date sent is the moment of
            // saving, not the post date shown in the form, and the switch becomes 1 or 0.
            val request: RequestUpdateNews = RequestUpdateNews(
                    "3",
                    null,
                    presenter.newsId,
                    ModelCacheSecurity.userId,
                    presenter.chapter,
                    etVideoLink.text.toString(),
                    null,
                    etTitle.text.toString(),
                    etText.text.toString(),
                    etLink.text.toString(),
                    etTags.tags,
                    (System.currentTimeMillis() / 1000).toInt(),
                    if (swAllowComments.isChecked) 1 else 0
            )
            // The request leaves only through rxBus, and nothing is posted when any required field
            // fails.
            rxBus.post(RxBusNewsUpdate(request))
        }
    }

    override fun updateSelectGroups(title: String) {
        // Clears any error left by a failed validation before the newly chosen title is shown.
        etSubgroup.addError(null)
        etSubgroup.setText(title)
    }
}

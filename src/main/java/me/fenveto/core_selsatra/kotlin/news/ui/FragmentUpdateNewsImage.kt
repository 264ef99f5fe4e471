/*
 * Image post form that shares PresenterUpdateNewsVideo and the ViewUpdateNewsVideo callbacks with
 * the video form. The presenter holds the form state: newsId, chapter, image (the local path of
 * the cropped file) and imageUrl (the image the post already has on the server). A picked image
 * goes through UCrop and becomes presenter.image. onUpdateView fills the form from the loaded
 * post. validate sends the post on the bus as RxBusNewsUpdate.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.module.utils._extensions.addError
import com.selsatra.module.utils._extensions.validateRequired
import com.yalantis.ucrop.UCrop
import java.io.File
import kotlinx.android.synthetic.main.fragment_news_edit_news_image.*
import kotlinx.android.synthetic.main.fragment_news_edit_news_image.view.*
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._base.initView
import me.fenveto.core_selsatra.kotlin._intents.IntentSelect
import me.fenveto.core_selsatra.kotlin._utils.HelperDate
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageInfo
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigAppCore
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.news.base.RxBusNewsGetView
import me.fenveto.core_selsatra.kotlin.news.base.RxBusNewsUpdate
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeed
import me.fenveto.core_selsatra.kotlin.news.data_news.RequestUpdateNews
import me.fenveto.core_selsatra.kotlin.news.utils.getList
import me.fenveto.core_selsatra.kotlin.news.utils.withOptionsSelsatra

/**
 * The image post form (type "1"), as the video form: a picked image is cropped, then shown; an edited
 * post keeps its image unless another is picked.
 */
class FragmentUpdateNewsImage : BaseFragmentKt(R.layout.fragment_news_edit_news_image), ViewUpdateNewsVideo {
    @InjectPresenter
    lateinit var presenter: PresenterUpdateNewsVideo

    @ProvidePresenter
    override fun providePresenter(): PresenterUpdateNewsVideo = PresenterUpdateNewsVideo()

    override fun onCreateView(savedInstanceState: Bundle?) {
        initView {
            UtilsColor.setSwitchColorStateList(swAllowComments)
            // With chapters turned off, the request carries chapter "0", and the chapter field is
            // not checked.
            if (!ModelConfigAppCore.isEnableChapters) presenter.chapter = "0"
            subgroupBlock.visibility = if (ModelConfigAppCore.isEnableChapters) View.VISIBLE else View.GONE
            tvNewsDate.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.drawlerMenu))
            tvAllowComments.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.drawlerMenu))
            tvNewsDateValue.text = HelperDate.dateFromSeconds("MM/d/yyyy, hh:mm a", (System.currentTimeMillis() / 1000).toInt())
            // Pull-to-refresh stays off until onUpdateView has loaded an existing post.
            swipe.isEnabled = false
            swipe.setColorSchemeColors(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.tabbarTextActive))
            swipe.setOnRefreshListener {
                // Clearing newsId lets the next onUpdateView fill the form again from the reloaded
                // post.
                presenter.newsId = null
                rxBus.post(RxBusNewsGetView())
            }
            etSubgroup.setOnClickListener {
                // The chosen chapter comes back through updateSelectGroups.
                context.startActivity(IntentSelect.view(context, "ADAPTER_COMMON_CHAPTER_VALUE", presenter.chapter))
            }
            ivImage.setOnClickListener {
                mNavigator.startActivityForResultFragment(this@FragmentUpdateNewsImage, Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE)
            }
            // A cropped image that the presenter already holds is shown again when the view is
            // rebuilt.
            presenter.image?.let { BaseGlide.loadImage(context, it).into(ivImage) }
        }
    }

    /** A picked image goes to the crop screen; the cropped one is the post's. */
    override fun onResult(requestCode: Int, resultCode: Int, data: Intent) {
        // Results that are not RESULT_OK are passed straight to the base handling.
        if (resultCode != Activity.RESULT_OK) return super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_IMAGE -> data.data?.let {
                // Each crop writes to the same news_image.jpg file in the cache directory,
                // replacing the last one.
                UCrop.of(it, Uri.fromFile(File(requireContext().cacheDir, "news_image.jpg"))).withOptionsSelsatra(requireContext())
                    .start(requireContext(), this)
            }
            UCrop.REQUEST_CROP -> UCrop.getOutput(data)?.path?.let {
                // This path is what validate sends as the request's image.
                presenter.image = it
                BaseGlide.loadImage(requireContext(), it).into(ivImage)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onUpdateView(model: ModelNewsFeed, isDb: Boolean) {
        // Only image posts fill the form, and only while newsId is null, so a later call leaves
        // the user's edits in place.
        if (model.newsType == "1" && presenter.newsId == null) {
            swipe.isEnabled = true
            swipe.isRefreshing = false
            presenter.newsId = model.id
            // An empty chapterId becomes null, so no chapter_id is sent.
            presenter.chapter = if (model.chapterId.isEmpty()) null else model.chapterId
            // Keeping the server image lets an edited post pass validation and keep its picture
            // without a new pick.
            presenter.imageUrl = model.newsImage
            etSubgroup.setText(model.chapter.name)
            etTitle.setText(model.newsTitle)
            etText.setText(model.newsText)
            etLink.setText(model.newsLink)
            swAllowComments.isChecked = model.allowComments == "1"
            tvNewsDateValue.text = HelperDate.dateFromSeconds("MM/d/yyyy, hh:mm a", model.newsDate)
            etTags.setTags(model.tags.getList())
            BaseGlide.loadImage(requireContext(), model.newsImage).into(ivImage)
        }
    }

    override fun validate() {
        // Each check runs and is stored before they are combined, so every empty field shows its
        // error at once.
        val chapterValidate = if (ModelConfigAppCore.isEnableChapters) etSubgroup.validateRequired() else true
        val titleValidate = etTitle.validateRequired()
        val textValidate = etText.validateRequired()
        // An image is required, either a new crop or the kept url; without one, only a message is
        // shown.
        if (presenter.image == null && presenter.imageUrl.isNullOrEmpty()) {
            rxBus.post(RxBusShowMessageInfo(R.string.news_image_required))
        } else if (chapterValidate && titleValidate && textValidate) {
            // The request uses type "1" and an empty video, and its date is the current time in
            // seconds.
            rxBus.post(RxBusNewsUpdate(RequestUpdateNews("1", presenter.image, presenter.newsId, ModelCacheSecurity.userId, presenter.chapter,
                "", presenter.imageUrl, etTitle.text.toString(), etText.text.toString(), etLink.text.toString(), etTags.tags,
                (System.currentTimeMillis() / 1000).toInt(), if (swAllowComments.isChecked) 1 else 0)))
        }
    }

    override fun updateSelectGroups(title: String) {
        // Clears the required error left by an earlier validate before the chosen chapter is
        // shown.
        etSubgroup.addError(null)
        etSubgroup.setText(title)
    }

    companion object {
        /**
         * Request code for the image picker, kept apart from UCrop.REQUEST_CROP in onResult.
         */
        private const val REQUEST_IMAGE = 43
    }
}

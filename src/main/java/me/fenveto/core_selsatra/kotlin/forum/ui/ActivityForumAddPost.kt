/*
 * Lets the user compose a forum post by choosing a category, typing text and attaching up to five
 * files; the done button passes the text and file paths to ForumAddPostPresenter. The presenter is
 * built from the category id and title in the launching intent, and the activity implements
 * ViewPostAdd for progress, success, picker launch and category display. Content URIs picked in
 * onActivityResult are resolved to file paths by PickiT and arrive in PickiTonCompleteListener,
 * which adds them to the shared CommonPostFilesAdapter. PickiT's temporary files are deleted on
 * back navigation and on final destroy.
 */
package me.fenveto.core_selsatra.kotlin.forum.ui

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_forum_add_post.*

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._intents.IntentSelect
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.common.adapters.CommonPostFilesAdapter
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageSuccess
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPost

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

class ActivityForumAddPost : BaseActivityKt(R.layout.activity_forum_add_post), ViewPostAdd, PickiTCallbacks {

    /**
     * Holds the attached files; onActivityResult clears it, PickiTonCompleteListener fills it, and
     * its paths are sent on submit.
     */
    lateinit var adapter: CommonPostFilesAdapter
    /**
     * Created first in onCreateView because onBackPressed and onDestroy use it.
     */
    lateinit var pickiT: PickiT
    @InjectPresenter lateinit var presenter: ForumAddPostPresenter

    @ProvidePresenter
    override fun providePresenter(): ForumAddPostPresenter {
        // Missing extras fall back to category id "0" and an empty title, so the presenter always
        // gets non-null strings.
        return ForumAddPostPresenter(
                intent.getStringExtra("FORUM_POSTS_CATEGORY_ID") ?: "0",
                intent.getStringExtra("FORUM_POSTS_CATEGORY_TITLE") ?: "")
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        pickiT = PickiT(this, this, this)

        toolbar.setBackgroundColor(
                UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        toolbar.setNavigationIcon(R.drawable.common_bar_arrow_back)
        toolbar.navigationIcon?.setTint(
                UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        ivAction.setImageResource(R.drawable.common_bar_done)
        ivAction.setColorFilter(UtilsColor.parseColorConfig(
                ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        imButtonImage.setColorFilter(UtilsColor.parseColorConfig(
                ModelConfigColor.getConfigColor()?.textButtonTint))
        imButtonFile.setColorFilter(UtilsColor.parseColorConfig(
                ModelConfigColor.getConfigColor()?.textButtonTint))
        tvButtonTextFollow.setTextColor(UtilsColor.parseColorConfig(
                ModelConfigColor.getConfigColor()?.textButtonTint))
        toolbarTitle.setText(R.string.forum_create)
        toolbarTitle.setTextColor(UtilsColor.parseColorConfig(
                ModelConfigColor.getConfigColor()?.navbarTitle))

        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        adapter = CommonPostFilesAdapter()
        rvResourceFiles.layoutManager = LinearLayoutManager(this)
        rvResourceFiles.adapter = adapter
        rvResourceFiles.visibility = View.VISIBLE

        // Focusing the text field hides the attachment controls so the field has more room while
        // typing.
        etText.setOnFocusChangeListener { _: View, hasFocus: Boolean ->
            if (hasFocus) {
                grFileSelectGroup.visibility = View.GONE
            }
        }
        updateCategory()

        // When the keyboard closes, the attachment controls come back and focus is cleared, so the
        // next tap refocuses the field and hides them again.
        KeyboardVisibilityEvent.setEventListener(
                this,
                KeyboardVisibilityEventListener { isOpen ->
                    if (!isOpen) {
                        grFileSelectGroup.visibility = View.VISIBLE
                        etText.clearFocus()
                    }
                })

        // Opens the category selection screen with the current category id, presumably so the
        // current choice can be shown there.
        etCategory.setOnClickListener { view -> view.context.startActivity(IntentSelect.view(view.context,
                    "ADAPTER_COMMON_FORUM_CATEGORY",
                    presenter.categoryId)) }

        clFileSelectBlock.setOnClickListener { presenter.openFilePickerWithPermission() }

        // Empty fields get inline errors, but confirmAdd is called with the raw text and all
        // adapter paths either way.
        ivAction.setOnClickListener {

            val isCategoryEmpty = etCategory.text.toString().trim().isEmpty()
            if (isCategoryEmpty) inputLayoutCategory.error = getString(R.string.forum_category_empty)

            val isTextEmpty = etText.text.toString().trim().isEmpty()
            if (isTextEmpty) inputLayoutText.error = getString(R.string.forum_text_empty)

            presenter.confirmAdd(etText.text.toString(), adapter.getAllPaths())
        }

        etCategory.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Any edit clears the category error shown on submit.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                inputLayoutCategory.error = null
            }
        })

        etText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Any edit clears the text error shown on submit.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                inputLayoutText.error = null
            }
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 2 matches the one used in openFilePicker.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            val uriList = ArrayList<Uri>()
            if (data != null) {
                val clip = data.clipData
                // Multiple selection comes back in clipData; a single pick comes only in data.
                if (clip != null) { // checking if multiple files selected
                    for (i in 0 until clip.itemCount) {
                        uriList.add(clip.getItemAt(i).uri)
                    }

                } else {
                    val fileUri = data.data
                    if (fileUri != null) uriList.add(fileUri)
                }
                // A non-empty selection replaces the earlier attachments instead of adding to
                // them.
                if (!uriList.isEmpty()) {
                    adapter.clearFiles()
                    adapter.clearImages()
                }
                // More than five picks posts an error and resolves none, so choosing six files
                // leaves the list empty.
                if (uriList.size > 5) {
                    rxBus.post(RxBusShowMessageError(R.string.common_5_max_files))
                    return
                }
                for (uri in uriList) {
                    // Each URI is resolved on its own, and every result comes back separately
                    // through PickiTonCompleteListener.
                    pickiT.getPath(uri, Build.VERSION.SDK_INT)
                }
            }
        }
    }

    /**
     * While a request runs, the spinner takes the place of the done button and all inputs,
     * including the adapter's items, are disabled.
     */
    override fun stateProgressBar(state: Boolean) {
        progressBar.indeterminateTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(
                ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        progressBar.visibility = if (state) View.VISIBLE else View.GONE
        ivAction.visibility = if (state) View.GONE else View.VISIBLE
        etText.isEnabled = !state
        etCategory.isEnabled = !state
        imButtonImage.isClickable = !state
        imButtonFile.isClickable = !state
        adapter.setEnable(!state)
    }

    /**
     * Records an analytics event with the post's chapter id, shows a success message, then leaves
     * the screen.
     */
    override fun successAdd(model: ModelPost) {
        AnalyticsEvents.get().eventForumCreateForumPost(model.category.chapterId)
        rxBus.post(RxBusShowMessageSuccess(R.string.forum_post_add_successful))
        setResult(Activity.RESULT_CANCELED, Intent())
        onBackPressed()
    }

    override fun openFilePicker() {
        // The collection URI set here only fills the constructor, because the action is replaced
        // with ACTION_OPEN_DOCUMENT below.
        val intent = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            Intent("android.intent.action.PICK", MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        } else {
            Intent("android.intent.action.PICK", MediaStore.Video.Media.INTERNAL_CONTENT_URI)
        }
        intent.type = "*/*"
        intent.action = Intent.ACTION_OPEN_DOCUMENT
        intent.putExtra("return-data", true)
        // Allows several documents to be picked, which is why onActivityResult reads clipData.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        intent.flags = (Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivityForResult(intent, 2)
    }

    override fun updateCategory() {
        // Copies the presenter's category title into the field; it also runs once during setup.
        etCategory!!.setText(presenter.categoryTitle)
    }

    override fun onBackPressed() {
        // Deletes PickiT's temporary copies before the activity finishes.
        pickiT.deleteTemporaryFile(this)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skips deletion during a configuration change such as rotation, because the activity is
        // only being recreated and not left.
        if (!isChangingConfigurations) {
            pickiT.deleteTemporaryFile(this)
        }
    }

    /**
     * Only PickiTonCompleteListener acts on results; the other PickiT callbacks here do nothing.
     */
    override fun PickiTonUriReturned() {

    }

    override fun PickiTonStartListener() {

    }

    override fun PickiTonProgressUpdate(progress: Int) {

    }

    override fun PickiTonCompleteListener(path: String?, wasDriveFile: Boolean,
                                          wasUnknownProvider: Boolean, wasSuccessful: Boolean,
                                          reason: String?) {
        // A null path is ignored, so that pick adds no item.
        if (path == null) {
            return
        }
        // The display name is the text after the last slash, so "/sdcard/a/doc.pdf" gives
        // "doc.pdf"; with no slash, lastIndexOf returns -1 and the whole path is used.
        adapter.addItem(hashMapOf("path" to path, "name" to path.substring(path.lastIndexOf("/") + 1)))
    }

    override fun PickiTonMultipleCompleteListener(paths: ArrayList<String>?,
                                                  wasSuccessful: Boolean, reason: String?) {
    }
}

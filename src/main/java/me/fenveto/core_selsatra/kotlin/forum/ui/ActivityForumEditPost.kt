/*
 * Lets the user edit a forum post. The post arrives as JSON in the launching intent and fills the
 * category field, the text field and the file list. Edits go to PresenterForumEditPost, which is
 * built from the post's id and category and keeps the chosen category. The presenter calls back
 * through the view methods to fill data, refresh the category, toggle progress, report success or
 * open the file picker. Picked URIs return in onActivityResult, PickiT resolves them to paths, and
 * PickiTonCompleteListener adds them to the adapter; PickiT's temporary files are deleted on back
 * press and on a destroy that is not a configuration change.
 */
package me.fenveto.core_selsatra.kotlin.forum.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.gson.Gson
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks

import kotlinx.android.synthetic.main.activity_forum_edit_post.*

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

class ActivityForumEditPost : BaseActivityKt(R.layout.activity_forum_edit_post), ViewPostEdit, PickiTCallbacks {

    /**
     * Assigned by ActivityForumEditPost$$PresentersBinder, which casts the presenter returned from
     * providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: PresenterForumEditPost
    // Without the extra, model is a default ModelPost.
    val model: ModelPost by lazy { intent.getStringExtra("FORUM_POST_DATA")?.let { Gson().fromJson(it, ModelPost::class.java) } ?: ModelPost() }
    /**
     * Holds file entries as maps: the post's existing uploads carry "uploadId", "path" and "name",
     * while newly picked files carry only "path" and "name".
     */
    lateinit var adapter: CommonPostFilesAdapter
    lateinit var pickiT: PickiT

    @ProvidePresenter
    override fun providePresenter(): PresenterForumEditPost {
        // Reading model here triggers the lazy JSON parse of the intent extra, so the presenter
        // starts with the post's id and category.
        return PresenterForumEditPost(model.id, model.categoryId, model.category.name)
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        // Must be set before onActivityResult, onBackPressed and onDestroy use it, since it is
        // lateinit.
        pickiT = PickiT(this, this, this)
        toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        toolbar.setNavigationIcon(R.drawable.common_bar_arrow_back)
        toolbar.navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        ivAction.setImageResource(R.drawable.common_bar_done)
        ivAction.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        imButtonImage.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.textButtonTint))
        imButtonFile.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.textButtonTint))
        tvButtonTextFollow.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.textButtonTint))
        toolbarTitle.setText(R.string.forum_edit)
        toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        toolbar.setNavigationOnClickListener { onBackPressed() }
        adapter = CommonPostFilesAdapter()
        rvResourceFiles.layoutManager = LinearLayoutManager(this)
        rvResourceFiles.adapter = adapter
        rvResourceFiles.visibility = View.VISIBLE
        // A recreated screen keeps the user's edits (the fields and the presenter's category).
        if (savedInstanceState == null) setDataPost(model)
        else for (item in model.uploads)
            // The adapter starts empty after recreation, so the post's original uploads are added
            // again from model instead of calling setDataPost, which would overwrite the fields
            // and the presenter's category.
            adapter.addItem(hashMapOf<String, Any>("uploadId" to item.uploadId, "path" to item.url, "name" to item.fileRealName))
        // Focusing the text hides the file-picking group; the keyboard listener below shows it
        // again.
        etText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> if (hasFocus) grFileSelectGroup.visibility = View.GONE }
        KeyboardVisibilityEvent.setEventListener(this,
                { visibile ->
                    if (!visibile) {
                        grFileSelectGroup.visibility = View.VISIBLE
                        // Clearing focus here means the next tap on etText gains focus again and
                        // hides the group once more.
                        etText.clearFocus()
                    }
                })
        // Passes presenter.categoryId rather than model's id, so the chooser gets any category
        // picked during this session.
        etCategory.setOnClickListener { it.context.startActivity(IntentSelect.view(it.context, "ADAPTER_COMMON_FORUM_CATEGORY", presenter.categoryId)) }
        clFileSelectBlock.setOnClickListener {
            // The presenter is expected to end in openFilePicker, which launches the picker with
            // request code 2.
            presenter.openFilePickerWithPermission()
        }
        ivAction.setOnClickListener {
            if ((etCategory.text.toString().trim().isEmpty())) inputLayoutCategory.error = getString(R.string.forum_category_empty)
            if ((etText.text.toString().trim().isEmpty())) inputLayoutText.error = getString(R.string.forum_text_empty)
            // The blank checks only set field errors; confirmUpdate is called either way, with the
            // untrimmed text and every path in the adapter.
            presenter.confirmUpdate(etText.text.toString(), adapter.getAllPaths())
        }
        // This watcher and the one on etText clear the error that the done button set, as soon as
        // the field is edited.
        etCategory.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                inputLayoutCategory.error = null
            }
        })
        etText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                inputLayoutText.error = null
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 2 matches the one passed to startActivityForResult in openFilePicker.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            var arrayListFiles: ArrayList<Uri?> = ArrayList()
            // A multi-select returns its URIs in clipData, and a single pick returns one in data;
            // for example, choosing three files gives clipData with itemCount 3.
            if (data.clipData != null) {
                val count = data.clipData!!.itemCount
                for (i in 0 until count) {
                    val fileUri = data.clipData!!.getItemAt(i).uri
                    arrayListFiles.add(fileUri)
                }
            } else {
                if (data.data != null) {
                    val fileUri = data.data
                    arrayListFiles.add(fileUri)
                }
            }
            // A pick of more than 5 shows an error and changes nothing. Any other non-empty pick
            // first empties the adapter's files and images.
            if (arrayListFiles.size > 5) {
                rxBus.post(RxBusShowMessageError(R.string.common_5_max_files))
                return
            }
            if (!arrayListFiles.isEmpty()) {
                adapter.clearFiles()
                adapter.clearImages()
            }
            for (file in arrayListFiles) {
                // PickiT reports each resolved path through PickiTonCompleteListener, one call per
                // URI; picking three files clears the list, then three completions add one entry
                // each.
                pickiT.getPath(file, Build.VERSION.SDK_INT)
            }

        }
    }

    override fun stateProgressBar(state: Boolean) {
        // The tint is read from the colour config on every call, not just once.
        progressBar.indeterminateTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        progressBar.visibility = if (state) View.VISIBLE else View.GONE
        // Hiding the done button while busy stops a second confirm until the state is reset.
        ivAction.visibility = if (state) View.GONE else View.VISIBLE
        etText.isEnabled = !state
        etCategory.isEnabled = !state
        imButtonImage.isClickable = !state
        imButtonFile.isClickable = !state
        adapter.setEnable(!state)
    }

    /**
     * The parameter shadows the model field; the analytics event uses the chapterId of the post
     * that the presenter returns.
     */
    override fun successEdit(model: ModelPost) {
        AnalyticsEvents.get().eventForumEditForumPost(model.category.chapterId)
        rxBus.post(RxBusShowMessageSuccess(R.string.forum_post_edit_successful))
        // Goes through this class's onBackPressed, so PickiT's temporary files are deleted before
        // leaving.
        onBackPressed()
    }

    override fun openFilePicker() {
        // The type and action set below replace this choice: setting the type clears the video
        // URI, so the sent intent opens documents of any type.
        val intent: Intent = if (android.os.Environment.getExternalStorageState() == android.os.Environment.MEDIA_MOUNTED)
            Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        else
            Intent(Intent.ACTION_PICK, MediaStore.Video.Media.INTERNAL_CONTENT_URI)
        intent.type = "*/*"
        intent.action = Intent.ACTION_OPEN_DOCUMENT
        intent.putExtra("return-data", true)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // The result is read in onActivityResult under request code 2.
        startActivityForResult(intent, 2)
    }

    override fun setDataPost(postDetail: ModelPost) {
        // Keeps the presenter's category in step with the shown post, so confirm and the category
        // chooser use it.
        presenter.categoryId = postDetail.categoryId
        presenter.categoryTitle = postDetail.category.name
        etCategory.setText(postDetail.category.name)
        etText.setText(postDetail.forumText)
        for (item in postDetail.uploads)
            // Appends to whatever the adapter already holds; nothing is cleared first.
            adapter.addItem(hashMapOf<String, Any>("uploadId" to item.uploadId, "path" to item.url, "name" to item.fileRealName))

    }

    override fun updateCategory() {
        etCategory.setText(presenter.categoryTitle)
    }

    override fun onBackPressed() {
        pickiT.deleteTemporaryFile(this)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Deletion is skipped during a configuration change, when the activity is only being
        // recreated.
        if (!isChangingConfigurations) {
            pickiT.deleteTemporaryFile(this)
        }
    }

    override fun PickiTonStartListener() {

    }

    override fun PickiTonProgressUpdate(progress: Int) {

    }

    override fun PickiTonCompleteListener(path: String?, wasDriveFile: Boolean, wasUnknownProvider: Boolean, wasSuccessful: Boolean, Reason: String?) {
        if (path != null) {
            // The name is the text after the last slash, so "/storage/docs/report.pdf" gives
            // "report.pdf"; a path with no slash gives lastIndexOf -1, plus 1 is 0, so the whole
            // path is used. A null path adds nothing, whatever wasSuccessful says.
            adapter.addItem(hashMapOf("path" to path, "name" to path.substring(path.lastIndexOf("/") + 1)))
        }
    }

    override fun PickiTonMultipleCompleteListener(paths: ArrayList<String>?, wasSuccessful: Boolean, Reason: String?) {

    }

    override fun PickiTonUriReturned() {

    }
}

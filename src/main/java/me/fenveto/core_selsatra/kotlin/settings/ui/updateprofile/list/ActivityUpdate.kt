package me.fenveto.core_selsatra.kotlin.settings.ui.updateprofile.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.doAfterTextChanged
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.databinding.CellUpdateStringBinding
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._intents.IntentSettings
import me.fenveto.core_selsatra.kotlin._intents.updateLineSelect
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageSuccess
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberUpdateLine1
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

/**
 * Edits the fields of the profile's "update line" 1 or 2 (extra SETTINGS_UPDATE_TYPE): text fields,
 * list fields chosen in the line's select screen and the photo (a field of type "photo"), saved all
 * at once by the done action.
 */
class ActivityUpdate : BaseActivityKt(R.layout.activity_settings_update), ViewUpdate {

    @InjectPresenter
    lateinit var presenter: PresenterUpdate

    @ProvidePresenter
    override fun providePresenter() = PresenterUpdate(intent.getStringExtra("SETTINGS_UPDATE_TYPE"))

    /**
     * Stays null until a non-null profile arrives, and the done action does nothing until then.
     */
    private var user: ModelMember? = null
    private var items = listOf<ModelMemberUpdateLine1>()

    override fun onCreateView(savedInstanceState: Bundle?) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        toolbar.setNavigationIcon(R.drawable.common_bar_arrow_back)
        toolbar.navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        toolbar.setNavigationOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.toolbarTitle).text = intent.getStringExtra("SETTINGS_UPDATE_TITLE")
        findViewById<TextView>(R.id.toolbarTitle).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        findViewById<ImageView>(R.id.ivAction1).apply {
            setImageResource(R.drawable.common_bar_done)
            setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
            // With no photo field, the photo key passed is empty.
            setOnClickListener { user?.let { presenter.saveModel(photo()?.field.orEmpty(), it.userId, items) } }
        }
        // Tapping the picture does nothing when the line has no photo field.
        findViewById<CircleImageView>(R.id.ivUserLogo).setOnClickListener { photo()?.let { presenter.updatePhoto(it.field) } }
    }

    private fun photo() = items.firstOrNull { it.type == "photo" }

    /** The stored profile has no lines: the fields shown stay until the server's profile brings them. */
    override fun setModel(model: ModelMember?) {
        // A null model returns before the assignment, so any earlier user and cells are kept.
        user = model ?: return
        val lines = if (intent.getStringExtra("SETTINGS_UPDATE_TYPE") == "LINE_1_TYPE_KEY") model.updateLine1 else model.updateLine2
        if (lines.isNotEmpty()) items = lines
        showItems()
    }

    private fun showItems() {
        val container = findViewById<LinearLayout>(R.id.linearLayout)
        // Old cells are removed first, so each rebuild starts from items alone.
        container.removeAllViews()
        val ivUserLogo = findViewById<CircleImageView>(R.id.ivUserLogo)
        ivUserLogo.visibility = if (photo() == null) View.GONE else View.VISIBLE
        // A picked file path in value wins; without one, the user's logo is loaded.
        photo()?.let { BaseGlide.loadUser(this, it.value ?: user?.logo).into(ivUserLogo) }
        items.filter { it.type != "photo" }.forEachIndexed { index, item ->
            val cell = CellUpdateStringBinding.inflate(layoutInflater, container, true)
            // A section's name heads its first field
            val previous = items.filter { it.type != "photo" }.getOrNull(index - 1)
            // For example, sections A, A, B put headers on the first and third cells, and an empty
            // section never gets a header. Photo items are left out of this comparison.
            cell.groupView.visibility = if (item.section.isNotEmpty() && item.section != previous?.section) View.VISIBLE else View.GONE
            cell.groupNameView.text = item.section
            cell.textInputLayout.hint = item.title
            // Values typed earlier survive a rebuild because the text listener below already
            // stored them in item.value.
            cell.textInputEditText.setText(item.value)
            if (item.type == "list") {
                cell.clickLayout.visibility = View.VISIBLE
                // List fields are edited only through the select screen, so no text listener is
                // attached to them.
                cell.clickLayout.setOnClickListener { startActivity(IntentSettings.updateLineSelect(this, item)) }
            } else {
                cell.clickLayout.visibility = View.GONE
                // Each edit is written into the item itself, and items is what the done action
                // passes to saveModel.
                cell.textInputEditText.doAfterTextChanged { item.value = it.toString() }
            }
        }
    }

    /** A list field came back from its select screen with the chosen keys and their names. */
    override fun updateModel(model: ModelMemberUpdateLine1) {
        // Items are matched by field key, and the returned model replaces the old item object. A
        // key that is not in items changes nothing.
        items = items.map { if (it.field == model.field) model else it }
        showItems()
    }

    override fun updatePhoto(key: String) =
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PHOTO)

    /** The picked picture is copied to the app's cache; saving uploads it. */
    override fun onResult(requestCode: Int, resultCode: Int, data: Intent) {
        // A result without a URI is ignored, even before the request code is checked.
        val uri = data.data ?: return
        if (requestCode != REQUEST_PHOTO || resultCode != RESULT_OK) return
        // The same cache file is reused, so each pick overwrites the previous one.
        val file = File(cacheDir, "update_photo.jpg")
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        // The new path becomes the photo value, so showItems loads the new picture.
        photo()?.value = file.path
        showItems()
    }

    override fun stateRefreshingView(state: Boolean) {
        // Hiding the done icon while loading keeps a save from being started again before the
        // request ends.
        findViewById<ProgressBar>(R.id.progressBar).visibility = if (state) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.ivAction1).visibility = if (state) View.GONE else View.VISIBLE
    }

    override fun saveInfo(error: String?) {
        // A null error means success; any other text is shown as the error message.
        rxBus.post(if (error == null) RxBusShowMessageSuccess(R.string.common_update_successfully) else RxBusShowMessageError(error))
    }

    companion object {
        /**
         * The request code onResult checks to recognise the picture pick.
         */
        private const val REQUEST_PHOTO = 1
    }
}

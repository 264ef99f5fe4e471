/*
 * Shows a screen where the user types a report about a piece of content and hands that text to a
 * presenter. getIntent packs the content type and id into extras, and providePresenter reads them
 * back to build PresenterInappropriate. Tapping the save button sends the input field's text to
 * presenter.report. The presenter then drives the view through stateProgressBar while it works and
 * through success, which leaves the screen by back navigation. Toolbar and button colors come from
 * the shared color config.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.textfield.TextInputEditText
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._base.BaseInputLayout
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

class ActivityInappropriate : BaseActivityKt(R.layout.activity_inappropriate), ViewAppropriateView{

    companion object {

        /**
         * These extra keys are shared by getIntent and providePresenter, so renaming one side
         * alone makes the presenter silently fall back to its defaults.
         */
        private const val TYPE_KEY = "TYPE_KEY"
        private const val CONTENT_ID_KEY = "CONTENT_ID_KEY"

        /**
         * These values are sent as the type extra and reach PresenterInappropriate unchanged.
         */
        const val INAPPROPRIATE_TYPE_THREAD = 1
        const val INAPPROPRIATE_TYPE_THREAD_REPLY = 2
        const val INAPPROPRIATE_TYPE_MESSAGE = 3

        /**
         * Callers should pass one of the INAPPROPRIATE_TYPE_* constants; no check here rejects
         * other values.
         */
        fun getIntent(activity: Activity, type: Int, contentId: String): Intent {
            val intent = Intent(activity, ActivityInappropriate::class.java)
            intent.putExtra(TYPE_KEY, type)
            intent.putExtra(CONTENT_ID_KEY, contentId)
            return intent
        }
    }

    /**
     * This is set through ActivityInappropriate$$PresentersBinder from providePresenter; being
     * lateinit, reading it before that binding throws.
     */
    @InjectPresenter
    lateinit var presenter: PresenterInappropriate

    /**
     * Missing extras yield content id "0" and type 1, which equals INAPPROPRIATE_TYPE_THREAD, so
     * an Intent not built by getIntent is still treated as a thread report.
     */
    @ProvidePresenter
    override fun providePresenter(): PresenterInappropriate
            = PresenterInappropriate(
                intent.getStringExtra(CONTENT_ID_KEY) ?: "0",
                intent.getIntExtra(TYPE_KEY, 1)
    )

    /**
     * When ModelConfigColor.getConfigColor returns null, the safe calls pass null to
     * parseColorConfig for every color here.
     */
    override fun onCreateView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.toolbarTitle).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        findViewById<TextView>(R.id.toolbarTitle).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.report_inappropriate)

        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.common_bar_arrow_back)
        findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        // The back arrow reuses onBackPressed, the same exit that success takes.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.saveButton).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle ?: null))
        // The field's text is read at tap time and passed to the presenter as is, including when
        // it is empty.
        findViewById<TextView>(R.id.saveButton).setOnClickListener {
            presenter.report(findViewById<TextInputEditText>(R.id.etTitle).text.toString())
        }
    }

    /**
     * This presenter callback closes the screen through onBackPressed, returning to whatever
     * opened it.
     */
    override fun success() {
        onBackPressed()
    }

    /**
     * While state is true the spinner shows and the input and save button are hidden, so the
     * report cannot be sent again mid-request; false reverses all three.
     */
    override fun stateProgressBar(state: Boolean) {
        findViewById<ProgressBar>(R.id.progresssBar).visibility = if (state) View.VISIBLE else View.GONE
        findViewById<BaseInputLayout>(R.id.tilTitle).visibility = if (state) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.saveButton).visibility = if (state) View.GONE else View.VISIBLE
    }
}

/*
 * Shows a reply form for a discussion post. The toolbar's done button checks that the description
 * is filled, then hands its text to PresenterDiscussionReply, which is built from three string
 * extras of the launching intent. While a request is busy, the progress bar takes the place of the
 * done button. Denial and success both close the screen and post a message on rxBus.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import kotlinx.android.synthetic.main.activity_hl_discussion_reply.*

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageSuccess
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

class ActivityDiscussionReply :
        BaseActivityKt(R.layout.activity_hl_discussion_reply), ViewDiscussionReply {
    @InjectPresenter
    lateinit var presenter: PresenterDiscussionReply

    /**
     * Each missing extra falls back to "0", so the presenter always receives three non-null keys.
     */
    @ProvidePresenter
    override fun providePresenter(): PresenterDiscussionReply =
            PresenterDiscussionReply(
                    intent.getStringExtra("HL_DISCUSSION_KEY") ?: "0",
                    intent.getStringExtra("HL_DISCUSSION_POST_KEY") ?: "0",
                    intent.getStringExtra("HL_DISCUSSION_THREAD_KEY") ?: "0"
            )


    override fun onCreateView(savedInstanceState: Bundle?) {
        // All colours come from ModelConfigColor.configColor through UtilsColor.parseColorConfig.
        // The safe call passes null when no colour config is set.
        toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarTint))
        toolbarTitle.text = getString(R.string.hl_reply)
        toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navbarTitle))

        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarIconTint))

        ivAction1.visibility = View.VISIBLE
        ivAction1.setImageResource(R.drawable.common_bar_done)
        ivAction1.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarIconTint))
        ivAction1.setOnClickListener {
            // submitReply runs only when validate returns true, and it gets the description text
            // as typed.
            if (validate()) {
                presenter.submitReply(
                        etDesc.text.toString()
                )
            }
        }
    }

    /**
     * Clears any earlier error first, then flags an empty description. Whitespace-only text
     * passes, because only isEmpty is checked.
     */
    fun validate(): Boolean {
        ilDesc.error = null

        if (etDesc.text.toString().isEmpty()) {
            ilDesc.error = getString(R.string.hl_star_new_desc)
            return false
        }

        return true
    }

    /**
     * A true state shows the progress bar and hides the done button, and false does the reverse.
     * This means the reply cannot be tapped again while busy.
     */
    override fun stateProgressBar(state: Boolean) {
        progressBar.indeterminateTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarIconTint))
        progressBar.visibility = if (state) View.VISIBLE else View.GONE
        ivAction1.visibility = if (state) View.GONE else View.VISIBLE
    }

    override fun accessIsDenied() {
        rxBus.post(RxBusShowMessageError(R.string.hl_access_is_denied))
        onBackPressed()
    }

    override fun onBack() {
        onBackPressed()
    }

    /**
     * The screen is closed first, and the success message is posted on rxBus afterwards.
     */
    override fun success() {
        onBackPressed()
        rxBus.post(RxBusShowMessageSuccess(R.string.hl_added_reply_successful))
    }
}

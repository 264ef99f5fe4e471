/*
 * Shows a form to edit a discussion, with a community, a subject and a description. The community
 * field is filled from the presenter's communityName. Tapping that field opens a selection screen
 * keyed by the presenter's selectCommunityKey. The done button validates all three fields before
 * passing the subject and description to submitDiscussion. While busy, the progress bar takes the
 * place of the done button, and denial or success close the screen with a message on rxBus.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import kotlinx.android.synthetic.main.activity_hl_discussion_update.*

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._intents.IntentSelect
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageSuccess
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

class ActivityDiscussionUpdate(

)
    : BaseActivityKt(R.layout.activity_hl_discussion_update), ViewDiscussionUpdate {
    @InjectPresenter
    lateinit var presenter: PresenterDiscussionUpdate

    /**
     * Each absent extra becomes an empty string. The first and third arguments both read the same
     * HL_COMMUNITY_KEY extra.
     */
    @ProvidePresenter
    override fun providePresenter(): PresenterDiscussionUpdate =
            PresenterDiscussionUpdate(
                    intent.getStringExtra("HL_COMMUNITY_KEY") ?: "",
                    intent.getStringExtra("HL_COMMUNITY_NAME") ?: "",
                    intent.getStringExtra("HL_COMMUNITY_KEY") ?: ""
            )

    override fun onCreateView(savedInstanceState: Bundle?) {
        toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarTint))
        toolbarTitle.setText(R.string.hl_update_title)
        toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navbarTitle))

        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarIconTint))

        ivAction1.visibility = View.VISIBLE
        ivAction1.setImageResource(R.drawable.common_bar_done)
        ivAction1.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarIconTint))
        ivAction1.setOnClickListener {
            if (validate()) {
                // Only the subject and description are sent; the text of the community field is
                // not passed here.
                presenter.submitDiscussion(
                        etSubject.text.toString(),
                        etDesc.text.toString()
                )
            }
        }

        etPostCommunity.setOnClickListener {
            // Starts the selection screen with the list type ADAPTER_ADAPTER_HL_COMMUNITY and the
            // presenter's current selectCommunityKey.
            it.context.startActivity(
                    IntentSelect.view(it.context, "ADAPTER_ADAPTER_HL_COMMUNITY", presenter.selectCommunityKey))
        }

        // Called once here so the community field shows the presenter's current name as soon as
        // the view is built.
        updateCommunity()
    }

    /**
     * All three errors are cleared first. The fields are then checked in the order community,
     * subject, description, and only the first empty one is flagged. For example, if the subject
     * and description are both empty, only ilSubject shows an error. Whitespace-only text counts
     * as filled.
     */
    fun validate(): Boolean {
        ilPostCommunity.error = null
        ilSubject.error = null
        ilDesc.error = null

        if (etPostCommunity.text.toString().isEmpty()) {
            ilPostCommunity.error = getString(R.string.hl_star_new_thread)
            return false
        }

        if (etSubject.text.toString().isEmpty()) {
            ilSubject.error = getString(R.string.hl_star_new_subject)
            return false
        }

        if (etDesc.text.toString().isEmpty()) {
            ilDesc.error = getString(R.string.hl_star_new_desc)
            return false
        }

        return true
    }

    /**
     * A true state hides the done button behind the progress bar, so submitDiscussion cannot be
     * triggered again until state turns false.
     */
    override fun stateProgressBar(state: Boolean) {
        progressBar.indeterminateTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarIconTint))
        progressBar.visibility = if (state) View.VISIBLE else View.GONE
        ivAction1.visibility = if (state) View.GONE else View.VISIBLE
    }

    /**
     * Also clears the community error, so a field that validate flagged as empty loses its error
     * once a name is set.
     */
    override fun updateCommunity() {
        etPostCommunity.setText(presenter.communityName)
        ilPostCommunity.error = null
    }

    override fun accessIsDenied() {
        rxBus.post(RxBusShowMessageError(R.string.hl_access_is_denied))
        onBackPressed()
    }

    override fun onBack() {
        onBackPressed()
    }

    /**
     * The screen is closed before the success message is posted on rxBus.
     */
    override fun success() {
        onBackPressed()
        rxBus.post(RxBusShowMessageSuccess(R.string.hl_added_description_successful))
    }
}

/*
 * Hosts the member card screen. onCreateView colors the toolbar from the color config, reads a
 * ModelMember passed in the intent and places a FragmentUserMyCard in the body container. Callers
 * build that intent with create, which stores the member under the same key that onCreateView
 * reads.
 */
package me.fenveto.core_selsatra.kotlin.members.ui.mycardfeature

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

class ActivityUserMyCard : BaseActivityKt(R.layout.activity_profile_private) {

    override fun onCreateView(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        findViewById<TextView>(R.id.toolbarTitle).setText(R.string.members_title_member_card)
        findViewById<TextView>(R.id.toolbarTitle).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
        findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))

        // If the extra is missing, the body stays empty. The fragment is created with isActivity
        // true, so it shows a back arrow rather than the menu icon.
        intent?.getSerializableExtra(MODEL_MEMBER_KEY)?.let { serializableExtra ->
            val modelMember = serializableExtra as ModelMember
            mNavigator.replaceFragment(this, R.id.body, FragmentUserMyCard.createInstance(modelMember, true))
        }
    }

    override fun providePresenter(): Any? {
        return 0
    }

    companion object {
        private const val MODEL_MEMBER_KEY = "MODEL_MEMBER_KEY"

        /**
         * The member goes in as a Serializable extra, which matches the cast in onCreateView.
         */
        fun create(activity: Activity, model: ModelMember): Intent {
            return Intent(activity, ActivityUserMyCard::class.java).apply {
                putExtra(MODEL_MEMBER_KEY, model)
            }
        }
    }
}

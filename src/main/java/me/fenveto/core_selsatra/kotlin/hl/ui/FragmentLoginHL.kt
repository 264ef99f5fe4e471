/*
 * Shows a login form whose toolbar, button and link colors come from the configured color model
 * and whose logo comes from a fragment argument, and passes the credentials to PresenterLoginHL
 * once local checks pass. The presenter reports back through the ViewLoginHL callbacks: progress
 * toggles, errorResponse marking both fields, success posting RxBusUpdateLoginHL on the rx bus,
 * and updateLogin re-running the SSO attempt. autoLoginHlSso runs at the end of view setup and on
 * updateLogin. It starts SSO only when HL_SSO is on and ModelHlTokenList reports no stored HL
 * login.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.links.openUrl
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._base.BaseInputLayout
import me.fenveto.core_selsatra.kotlin._extensions.isDebug
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.hl.base.HL_RESET_PASSWORD_URL
import me.fenveto.core_selsatra.kotlin.hl.base.HL_SSO
import me.fenveto.core_selsatra.kotlin.hl.base.RxBusUpdateLoginHL
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelHlTokenList

class FragmentLoginHL : BaseFragmentKt(R.layout.fragment_hl_login), ViewLoginHL {

    /**
     * Assigned by the generated binder through providePresenter; as lateinit, reading it before
     * injection throws.
     */
    @InjectPresenter
    lateinit var presenter: PresenterLoginHL

    @ProvidePresenter
    override fun providePresenter(): PresenterLoginHL = PresenterLoginHL()

    companion object {
        private const val HL_LOGO_KEY = "HL_LOGO_KEY"

        // Puts the logo reference in the arguments bundle so it is kept when the fragment is
        // recreated; onCreateView reads it back under HL_LOGO_KEY.
        fun getInstance(hlLogo: String) = FragmentLoginHL().apply {
            arguments = Bundle().apply {
                putString(HL_LOGO_KEY, hlLogo)
            }
        }
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        initView {
            val rootView = this

            // getConfigColor() may return null, and the null-safe access then passes null straight
            // to parseColorConfig; the same pattern holds for every color below.
            rootView.findViewById<TextView>(R.id.toolbarTitle).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
            rootView.findViewById<TextView>(R.id.tvAccess).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.textButtonTint))
            rootView.findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
            rootView.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.hl_login_title)
            rootView.findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.common_bar_menu_white)
            rootView.findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
            rootView.findViewById<Toolbar>(R.id.toolbar).apply {
                setNavigationOnClickListener {
                    openMenuMain()
                }
            }

            // Prefill test credentials in debug builds
            if (requireActivity().isDebug()) {
                rootView.findViewById<TextInputEditText>(R.id.etUserName).setText("test.user@mail.example")
                rootView.findViewById<TextInputEditText>(R.id.etPassword).setText("YOUR_PASSWORD")
            }

            // arguments is null when the fragment is not built through getInstance, and in that
            // case BaseGlide.load receives null.
            BaseGlide.load(rootView.context, arguments?.getString(HL_LOGO_KEY)).into(rootView.findViewById<ImageView>(R.id.ivHLIcon))

            // btnLoginHL is an included layout, so btnMain is searched inside it rather than in
            // the whole root.
            rootView.findViewById<View>(R.id.btnLoginHL).findViewById<MaterialButton>(R.id.btnMain)
                .setBackgroundTintList(ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonMainBackground)))
            rootView.findViewById<View>(R.id.btnLoginHL).findViewById<MaterialButton>(R.id.btnMain).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonMain))
            rootView.findViewById<View>(R.id.btnLoginHL).findViewById<MaterialButton>(R.id.btnMain).strokeColor = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonMainBackground))
            rootView.findViewById<View>(R.id.btnLoginHL).findViewById<MaterialButton>(R.id.btnMain).setText(R.string.hl_login_submit)
            rootView.findViewById<View>(R.id.btnLoginHL).findViewById<MaterialButton>(R.id.btnMain).setOnClickListener {
                // The field texts are read at click time, and the presenter is called only after
                // validate passes.
                if (validate()) presenter.login(
                        rootView.findViewById<TextInputEditText>(R.id.etUserName).text.toString(),
                        rootView.findViewById<TextInputEditText>(R.id.etPassword).text.toString()
                )
            }

            val hlResetPasswordUrl = HL_RESET_PASSWORD_URL
            // The reset link is shown only when the URL constant is non-empty, so a click can
            // never open an empty URL.
            rootView.findViewById<TextView>(R.id.tvAccess).visibility = if (hlResetPasswordUrl.isEmpty()) View.GONE else View.VISIBLE
            rootView.findViewById<TextView>(R.id.tvAccess).setOnClickListener {
                hlResetPasswordUrl.openUrl(rootView.context)
            }
            // Called after every view is configured, so any callback that loginSso triggers finds
            // the views already set up.
            autoLoginHlSso()
        }
    }

    /**
     * Clears old errors, then checks the username before the password and flags only the first
     * empty field. For example, if both are empty, only the username shows an error.
     * Whitespace-only input passes because the check is isEmpty, not isBlank.
     */
    fun validate(): Boolean {
        requireView().findViewById<BaseInputLayout>(R.id.inputLayoutUserName).error = null
        requireView().findViewById<BaseInputLayout>(R.id.inputLayoutPassword).error = null

        if (requireView().findViewById<TextInputEditText>(R.id.etUserName).text.toString().isEmpty()) {
            requireView().findViewById<BaseInputLayout>(R.id.inputLayoutUserName).error = getString(R.string.hl_login_username_empty)
            return false
        } else if (requireView().findViewById<TextInputEditText>(R.id.etPassword).text.toString().isEmpty()) {
            requireView().findViewById<BaseInputLayout>(R.id.inputLayoutPassword).error = getString(R.string.hl_login_password_empty)
            return false
        }
        return true
    }

    /**
     * Both fields are marked at once because this callback carries no detail about which
     * credential was rejected.
     */
    override fun errorResponse() {
        requireView().findViewById<TextView>(R.id.tvTextState).setText(R.string.hl_sso_error)
        requireView().findViewById<BaseInputLayout>(R.id.inputLayoutUserName).error = getString(R.string.hl_login_incorrect_username_email)
        requireView().findViewById<BaseInputLayout>(R.id.inputLayoutPassword).error = getString(R.string.hl_login_incorrect_password)
    }

    override fun stateProgressBar(state: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).indeterminateTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        // INVISIBLE keeps the bar's layout space, so the form does not shift. The button is
        // disabled while loading so that repeat submits are blocked.
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = if (state) View.VISIBLE else View.INVISIBLE
        requireView().findViewById<View>(R.id.btnLoginHL).findViewById<MaterialButton>(R.id.btnMain).isEnabled = !state
    }

    override fun stateProgressBarSso(state: Boolean) {
        // The state argument is ignored. This method always shows the loading overlay and never
        // hides vLoading.
        requireView().findViewById<TextView>(R.id.tvTextState).setText(R.string.loading)
        requireView().findViewById<View>(R.id.vLoading).visibility = View.VISIBLE
    }

    override fun success() {
        // Handling of a successful login is left to whoever subscribes to RxBusUpdateLoginHL on
        // the bus.
        rxBus.post(RxBusUpdateLoginHL())
    }

    override fun updateLogin() {
        autoLoginHlSso()
    }

    private fun autoLoginHlSso() {
        // Skips SSO when an HL login is already stored, so repeated calls from updateLogin do not
        // log in twice.
        if (HL_SSO && !ModelHlTokenList.isUserLoginHL()) {
            presenter.loginSso()
        }
    }

}

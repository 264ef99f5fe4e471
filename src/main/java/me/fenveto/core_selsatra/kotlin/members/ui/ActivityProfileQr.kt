/*
 * Shows a member's QR card and lets the user jump to a QR scanner. onCreateView runs first and
 * prepares the screen: background and button colours from the config, the card's starting rotation
 * from the stored landscape side, an orientation listener that flips the card, and full
 * brightness. onUpdateView then receives a ModelMember and passes it to the presenter. It encodes
 * a deeplink built from the member's id as a QR image and fills the profile rows. rotateCard and
 * the isRotateCard flag ensure that a new flip starts only when no flip animation is already
 * running.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.module.utils._extensions.getBitmap
import com.google.android.material.button.MaterialButton
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

import kotlinx.android.synthetic.main.activity_profile_qr.*

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._extensions.ORIENTATION_LANDSCAPE_LEFT
import me.fenveto.core_selsatra.kotlin._extensions.ORIENTATION_LANDSCAPE_RIGHT
import me.fenveto.core_selsatra.kotlin._extensions.ORIENTATION_PORTRAIT
import me.fenveto.core_selsatra.kotlin._extensions.getDeeplinkModelUserCard
import me.fenveto.core_selsatra.kotlin._extensions.getOrientationListener
import me.fenveto.core_selsatra.kotlin._intents.IntentMembers
import me.fenveto.core_selsatra.kotlin._intents.scanQr
import me.fenveto.core_selsatra.kotlin._interfaces.ModelByIdUser
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

class ActivityProfileQr : BaseActivityKt(R.layout.activity_profile_qr), ViewProfileQr, ModelByIdUser {
	@InjectPresenter
	lateinit var presenter: PresenterProfileQr

	@ProvidePresenter
	override fun providePresenter(): PresenterProfileQr {
		return PresenterProfileQr()
	}

	/**
	 * Null when the activity was launched without the "USERS_USER_ID" extra.
	 */
	override fun getModelId(): String? = intent?.getStringExtra("USERS_USER_ID")

	override fun onCreateView(savedInstanceState: Bundle?) {
		root_layout.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))

		close.setOnClickListener {
			onBackPressed()
			// Stored in shared static state, so the value stays after this activity instance is
			// gone.
			StaticVariable.QR_LANDSCAPE_BLOCK = true
		}

		// Pick the starting side from the stored landscape side: right turns the card to 90 degrees,
		// while left and portrait both turn it to -90.
		if (StaticVariable.ORIENTATION_LANDSCAPE == ORIENTATION_LANDSCAPE_RIGHT)
			cardView.rotation = 90f
		if (StaticVariable.ORIENTATION_LANDSCAPE == ORIENTATION_LANDSCAPE_LEFT || StaticVariable.ORIENTATION_LANDSCAPE == ORIENTATION_PORTRAIT)
			cardView.rotation = -90f

		// Flip the card when the device turns to the opposite landscape side
		orientationEventListener = getOrientationListener {
			// Only the pairs 90 with left and -90 with right trigger a flip; any other reading leaves
			// the card as it is.
			when {
				// Exact float comparison works because this class only ever assigns 90f or -90f.
				// If the stored side matched none of the three constants, rotation stays 0 and no
				// flip ever fires.
				cardView.rotation == 90f && it == ORIENTATION_LANDSCAPE_LEFT -> {
					rotateCard()
				}
				cardView.rotation == -90f && it == ORIENTATION_LANDSCAPE_RIGHT -> {
					rotateCard()
				}
			}
		}
		// btnScan is a container view. Styling goes to its inner MaterialButton, and the stroke
		// uses the background colour so no separate border shows.
		btnScan.findViewById<MaterialButton>(R.id.btnMain).apply {
			backgroundTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonMainBackground))
			setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonMain))
			strokeColor = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonMainBackground))
			text = getString(R.string.members_btn_qr_scan)
			setOnClickListener {
				presenter.openScanQrPermission()
			}
		}

		changeBrightness()
	}

	override fun onUpdateView(model: ModelMember, isDb: Boolean) {
		presenter.setUser(model)

		val writer = MultiFormatWriter()
		val hashMap = HashMap<EncodeHintType, Any>()
		// Level H is the highest QR error-correction level, so the code stays readable even if
		// part of it is damaged or covered.
		hashMap[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
		// Builds a 500x500 bit matrix and converts it with getBitmap, using navigationBarTint, the
		// same colour applied to root_layout.
		ivUserQr.setImageBitmap(writer.encode(getDeeplinkModelUserCard(model.id), BarcodeFormat.QR_CODE, 500, 500, hashMap)
			.getBitmap(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint)))

		BaseGlide.loadUser(this, model.logo)
			.into(ivUserLogo)

		tvUserName.text = model.visibleUsername
		// Text is still set when a row is hidden, so the views always match the latest model.
		tvUserCompany.visibility = if (model.secondProfileRow.isEmpty()) View.GONE else View.VISIBLE
		tvUserCompany.text = model.secondProfileRow
		tvUserTitle.visibility = if (model.thirdProfileRow.isEmpty()) View.GONE else View.VISIBLE
		tvUserTitle.text = model.thirdProfileRow

		tvUserAddress.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.location))
		tvUserAddress.text = model.locationProfileRow
		ivLocationPin.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.location))
		// Uses isBlank on the shown text, so a location of only spaces hides both the pin and the
		// text. The company and title rows use isEmpty, so they stay visible with whitespace.
		ivLocationPin.visibility = if (tvUserAddress.text.toString().isBlank()) View.GONE else View.VISIBLE
		tvUserAddress.visibility = if (tvUserAddress.text.toString().isBlank()) View.GONE else View.VISIBLE

	}

	// Full screen brightness so the QR code is easy to scan
	private fun changeBrightness() {
		// The attributes are changed and then assigned back, because the window applies new values
		// only on that assignment. The value 1f is maximum brightness for this window only.
		val layoutParams = window.attributes
		layoutParams.screenBrightness = 1f
		window.attributes = layoutParams
	}

	/**
	 * True from onAnimationStart until onAnimationEnd. While it is true, rotateCard ignores
	 * further orientation events.
	 */
	private var isRotateCard = false

	private fun rotateCard() {
		if (!isRotateCard) {

			// The animation is picked from the current side: qr_animation starts from 90, and
			// qr_animation2 starts from -90.
			val animation = if (cardView.rotation == 90f)
				AnimationUtils.loadAnimation(
					this,
					R.anim.qr_animation
				)
			else
				AnimationUtils.loadAnimation(
					this,
					R.anim.qr_animation2
				)

			animation.setAnimationListener(object : Animation.AnimationListener {
				override fun onAnimationStart(animation: Animation) {
					isRotateCard = true
				}

				override fun onAnimationEnd(animation: Animation) {
					isRotateCard = false
					// A view Animation does not change the rotation property, so the new side is
					// set here. Example: at 90 the card flips, rotation becomes -90, and the next
					// flip then needs ORIENTATION_LANDSCAPE_RIGHT.
					if (cardView.rotation == 90f)
						cardView.rotation = -90f
					else
						cardView.rotation = 90f
				}

				override fun onAnimationRepeat(animation: Animation) {}

			})
			cardView.startAnimation(animation)
		}
	}

	override fun openScan() {
		startActivity(IntentMembers.scanQr(this))
	}

	override fun getThreadMenuId(): String = ""
}

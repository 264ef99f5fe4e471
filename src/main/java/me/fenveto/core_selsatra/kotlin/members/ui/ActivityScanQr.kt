/*
 * Shows a camera QR scanner with toolbar colors taken from the app's color configuration, then
 * either opens each scanned code as a link or shows an error. onCreateView builds the scanner view
 * and adds it to the layout. onResume starts the camera and onPause stops it, so the view must be
 * built before the first resume. Each decoded code arrives in handleResult, because this activity
 * registers itself as the result handler on every resume.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.links.openUrl
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result

import me.dm7.barcodescanner.zxing.ZXingScannerView
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._extensions.getDeeplinkingKey
import me.fenveto.core_selsatra.kotlin._intents.IntentOpenDeepLink
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

class ActivityScanQr : BaseActivityKt(R.layout.activity_members_scan_qr), ViewScanQr, ZXingScannerView.ResultHandler {

    @InjectPresenter
    lateinit var presenter: PresenterScanQr

    @ProvidePresenter
    override fun providePresenter() = PresenterScanQr()

    private lateinit var scannerView: ZXingScannerView

    override fun onCreateView(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        findViewById<TextView>(R.id.toolbarTitle).setText(R.string.members_title_scan_qr)
        findViewById<TextView>(R.id.toolbarTitle).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
        findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        // The laser line is turned off and only QR_CODE is allowed as a format, so other barcode
        // types on screen are never decoded.
        scannerView = ZXingScannerView(this).apply { setLaserEnabled(false) }
        scannerView.setFormats(arrayListOf(BarcodeFormat.QR_CODE))
        scannerView.setBorderColor(ContextCompat.getColor(this, R.color.colorViewfinderMaskLines))
        scannerView.setMaskColor(ContextCompat.getColor(this, R.color.colorViewfinderMask))
        // The scanner view exists only in code, so it becomes visible only once it is added to
        // contentConstraint here.
        findViewById<ConstraintLayout>(R.id.contentConstraint).addView(scannerView)
    }

    override fun onResume() {
        super.onResume()
        scannerView.setResultHandler(this) // Register ourselves as a handler for scan results.
        scannerView.startCamera()
    }

    override fun onPause() {
        super.onPause()
        scannerView.stopCamera()           // Stop camera on pause
    }

    /**
     * Decoded text that contains the deep-linking key is opened as a link and stops the scanner;
     * any other text shows an error and re-arms the scanner.
     */
    override fun handleResult(rawResult: Result) {
        // This is a plain substring check, so the key may appear anywhere in the decoded text, not
        // only at its start.
        if (rawResult.text.contains(this.getDeeplinkingKey())) {
            // The spinner uses the same configured tint as the toolbar icon and is shown while the
            // link is being opened.
            findViewById<ProgressBar>(R.id.progressBar).indeterminateTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE

            // When openUrl calls back with a uri, this activity is closed first and the deep-link
            // intent is started after that. If getIntent returns null, nothing is started. The
            // AFTER_SCAN extra tells the target screen that it was opened from the scanner.
            rawResult.text.openUrl(this@ActivityScanQr) { uri ->
                onBackPressed()
                IntentOpenDeepLink.getIntent(this@ActivityScanQr, uri)?.apply {
                    putExtra("AFTER_SCAN", true)
                    startActivity(this)
                }
            }
        } else {
            // The error is sent through the rxBus inherited from the base activity, not shown
            // directly here.
            rxBus.post(RxBusShowMessageError(R.string.members_error_scan_qr))
            // The scanner stops delivering results after each one, so the preview is re-armed only
            // after a code it can't open; an opened link would else be scanned and opened again.
            scannerView.resumeCameraPreview(this)
        }
    }
}

/*
 * Shows one image from a URL passed in the intent extras, zoomable and full-screen, with a toolbar
 * download button. onCreate reads the extras and closes with an error toast when the URL is empty.
 * It tints both toolbars from the Links colors, or from resource colors when those are 0, and then
 * asks Glide for a bitmap. On success Palette is generated off the main thread, applyPalette uses
 * getBackgroundColor to pick a background for the photo view, and only then is the image set. The
 * loading overlay is hidden as a separate step, and a failed or null load shows a toast and closes
 * the screen.
 */
package com.selsatra.links

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selsatra.links.components.LinksDownloadFile
import com.github.chrisbanes.photoview.PhotoView
import com.pranavpandey.android.dynamic.toasts.DynamicToast

/**
 * ```
 * You can work with this class itself.
 * Just give the right parameters another (it is optional).
 *
 * Параметра extra:
 *  + ACTIVITY_OPEN_IMAGE_IMAGE_URL - url картинки
 *  + ACTIVITY_OPEN_IMAGE_IMAGE_FILE_NAME - если не пустой то при скачивании будет это название файла (расширение должно обязательно быть в этом поле)
 *
 * Особенности:
 *  - для индикации загрузки используется прогресс бар
 *  - кнопка назад реализована
 *  - загрузка и вывод ошибки реализованы
 *  - palette для подсвечивания фона реализовано
 * ```
 */
class ActivityOpenImage : AppCompatActivity() {

    /**
     * Everything is set up in this one method. The toolbar, download button and image load all
     * capture the url and fileName read here.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_show_image)
        super.onCreate(savedInstanceState)

        // Parameters ---------------------------------------------------------------------------------------------------------------

        val url = intent.getStringExtra(ACTIVITY_OPEN_IMAGE_IMAGE_URL) ?: ""
        // An empty file name is passed to the download as is, so the download code decides the
        // name.
        val fileName = intent.getStringExtra(ACTIVITY_OPEN_IMAGE_IMAGE_FILE_NAME) ?: ""

        // With no URL there is nothing to load, so the screen closes at once. The return skips all
        // toolbar setup and the Glide request.
        if (url.isEmpty()) {
            onBackPressed()
            DynamicToast.makeError(this, resources.getString(R.string.error_open_url)).show(); return
        }

        // Customization of element view --------------------------------------------------------------------------------------------

        findViewById<Toolbar>(R.id.toolbar)?.let {
            // A value of 0 in the Links colors means unset, so the resource color is used instead.
            // The same rule repeats for every tint and background below.
            findViewById<ImageView>(R.id.ivDownload).setColorFilter(if (Links.COLOR_ICON_TOOLBAR != 0) Links.COLOR_ICON_TOOLBAR else ContextCompat.getColor(this, R.color.libColorAppBarIcon))
            it.setBackgroundColor(if (Links.COLOR_BG_TOOLBAR != 0) Links.COLOR_BG_TOOLBAR else ContextCompat.getColor(this, R.color.libColorAppBarBgChrome))
            it.setNavigationIcon(R.drawable.common_bar_arrow_back)
            it.navigationIcon?.let { icon -> icon.setTint(if (Links.COLOR_ICON_TOOLBAR != 0) Links.COLOR_ICON_TOOLBAR else ContextCompat.getColor(this, R.color.libColorAppBarIcon)) }
            it.setNavigationOnClickListener { onBackPressed() }
        }
        // The loading toolbar gets the same colors, icon and back action as the main toolbar, so
        // the bar looks the same while the image loads.
        findViewById<Toolbar>(R.id.toolbarLoading)?.let {
            findViewById<ProgressBar>(R.id.progressBar).indeterminateTintList = ColorStateList.valueOf(if (Links.COLOR_ICON_TOOLBAR != 0) Links.COLOR_ICON_TOOLBAR else ContextCompat.getColor(this, R.color.libColorAppBarIcon))
            it.setBackgroundColor(if (Links.COLOR_BG_TOOLBAR != 0) Links.COLOR_BG_TOOLBAR else ContextCompat.getColor(this, R.color.libColorAppBarBgChrome))
            it.setNavigationIcon(R.drawable.common_bar_arrow_back)
            it.navigationIcon?.let { icon -> icon.setTint(if (Links.COLOR_ICON_TOOLBAR != 0) Links.COLOR_ICON_TOOLBAR else ContextCompat.getColor(this, R.color.libColorAppBarIcon)) }
            it.setNavigationOnClickListener { onBackPressed() }
        }
        // The download uses the same url that Glide displays.
        findViewById<ImageView>(R.id.ivDownload).setOnClickListener { LinksDownloadFile.download(this, url, fileName) }

        // Load data -----------------------------------------------------------------------------------------------------------------

        Glide.with(this).asBitmap().load(url).listener(object : RequestListener<Bitmap?> {
            // The UI work is wrapped in runOnUiThread because Glide may call this listener off the
            // main thread. Returning false leaves Glide's normal failure handling in place.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap?>?, isFirstResource: Boolean): Boolean {
                runOnUiThread {
                    DynamicToast.makeError(this@ActivityOpenImage, resources.getString(R.string.error_open_url)).show()
                    onBackPressed()
                }
                return false
            }

            // submit() binds no view, so the bitmap is placed by hand here. Returning false lets
            // the request finish as usual.
            override fun onResourceReady(bitmap: Bitmap?, model: Any?, target: Target<Bitmap?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                if (bitmap != null) {
                    // generate runs asynchronously and calls back on the main thread. The
                    // background is applied before the image is set, so both appear together.
                    Palette.from(bitmap).generate { palette ->
                        palette?.let { applyPalette(it, findViewById(R.id.photoView)) }
                        findViewById<PhotoView>(R.id.photoView).setImageDrawable(BitmapDrawable(resources, bitmap))
                    }
                    // The overlay is hidden by its own post, not inside the Palette callback. It
                    // can therefore disappear before the image is set.
                    Handler(Looper.getMainLooper()).post {
                        findViewById<View>(R.id.vLoading).visibility = View.GONE
                    }
                } else runOnUiThread {
                    DynamicToast.makeError(this@ActivityOpenImage, resources.getString(R.string.error_open_url)).show()
                    onBackPressed()
                }
                return false
            }
        }).submit()
    }

    /**
     * Задать фон view цветом из palette, если он не белый
     */
    private fun applyPalette(palette: Palette, view: View) {
        // WHITE is what getBackgroundColor returns when no swatch exists, so in that case the view
        // keeps its current background.
        val bgToolbar = getBackgroundColor(palette)
        if (bgToolbar != Color.WHITE) { view.setBackgroundColor(bgToolbar) }
    }

    /**
     * ```
     * Цвет фона по правилу:
     *  - DarkMutedColor
     *  - MutedColor
     *  - LightMutedColor
     *  - VibrantColor
     *  - LightVibrantColor
     *  - DarkVibrantColor
     *  - иначе белый
     * ```
     */
    private fun getBackgroundColor(palette: Palette): Int {
        // Each swatch lookup defaults to 0, and 0 is used below to mean "swatch absent".
        val vibrantSwatch = palette.getVibrantColor(0)
        val lightVibrantSwatch = palette.getLightVibrantColor(0)
        val darkVibrantSwatch = palette.getDarkVibrantColor(0)
        val mutedSwatch = palette.getMutedColor(0)
        val lightMutedSwatch = palette.getLightMutedColor(0)
        val darkMutedSwatch = palette.getDarkMutedColor(0)
        // For example, a palette with only light vibrant 0xFFAABBCC fails the three muted checks
        // and the vibrant check. It then returns 0xFFAABBCC before dark vibrant is ever
        // considered.
        return if (darkMutedSwatch != 0) darkMutedSwatch else
            if (mutedSwatch != 0) mutedSwatch else
                if (lightMutedSwatch != 0) lightMutedSwatch else
                    if (vibrantSwatch == 0) {
                        if (lightVibrantSwatch != 0) lightVibrantSwatch else
                            if (darkVibrantSwatch != 0) darkVibrantSwatch else {
                                Color.WHITE}
                    } else vibrantSwatch
    }

}

package me.fenveto.core_selsatra.kotlin.config.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.Switch
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.CompoundButtonCompat
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor

/**
 * Stateless helpers. Colours are read from ModelConfigColor.getConfigColor() on every call rather
 * than cached, so each call uses whatever config is current at that moment.
 */
object UtilsColor {

    // Метод для преобразования цвета в строке в целое число
    @JvmStatic
    fun parseColorConfig(color: String?): Int {
        // Any other string goes straight to Color.parseColor. It accepts #RRGGBB, #AARRGGBB and a
        // few colour names, and throws IllegalArgumentException for anything else, so callers must
        // pass a valid value or handle the exception.
        return when {
            // A null or empty value means "no colour" and gives Color.TRANSPARENT (0) instead of
            // throwing.
            color.isNullOrEmpty() -> Color.TRANSPARENT
            else -> Color.parseColor(color) // Преобразуем строку в цвет
        }
    }

    // Метод для установки списка цветов состояния для переключателей
    @JvmStatic
    fun setSwitchColorStateList(switches: List<Switch>) {
        // Switches are tinted one by one in list order, and an empty list does nothing.
        for (s in switches) {
            // Each switch gets its own ColorStateList instances, because every call builds new
            // ones.
            setSwitchColorStateList(s)
        }
    }

    // Метод для установки списка цветов состояния для переключателя
    @JvmStatic
    fun setSwitchColorStateList(s: Switch) {
        // Устанавливаем список цветов кнопки, меняющий цвет в зависимости от состояния, с помощью метода getSelectionColorStateList
        s.buttonTintList = getSelectionColorStateList(s.getContext())

        // Оборачиваем графический элемент для переключателя и задаем ему цвет
        var drawable: Drawable = DrawableCompat.wrap(s.thumbDrawable)
        // The thumb gets its own fresh two-state list: system gray when unchecked and the
        // configured checkmark tint when checked. If checkmarkTint is missing, the checked thumb
        // is transparent.
        DrawableCompat.setTintList(drawable, getSelectionColorStateList(s.context))

        // Получаем графический элемент трэка переключателя и задаем ему цвет
        drawable = DrawableCompat.wrap(s.trackDrawable)
        // The track uses the same state mapping as the thumb, so both change to the configured
        // colour together when the switch is checked.
        DrawableCompat.setTintList(drawable, getSelectionColorStateList(s.context))
    }

    // Метод для установки списка цветов состояния проверки (Checkbox)
    @JvmStatic
    fun setCheckboxStateList(checkbox: CheckBox) {
        // Задаем цвет элементу в зависимости от состояния с помощью метода getSelectionColorStateList
        CompoundButtonCompat.setButtonTintList(checkbox, getSelectionColorStateList(checkbox.getContext()))
    }

    // Метод для установки списка цветов состояния для радио кнопок
    @JvmStatic
    fun setRadioButtonStateList(radioButton: RadioButton) {
        // Задаем цвет радио кнопке, меняя его в зависимости от состояния
        CompoundButtonCompat.setButtonTintList(radioButton, getSelectionColorStateList(radioButton.getContext()))
    }

    // Метод возвращает настроенный цвет кнопки с добавленной прозрачностью
    @JvmStatic
    fun getColorButtonOpacity(): Int {
        // Проверяем, настроен ли цвет в конфигурации
        if (!ModelConfigColor.getConfigColor()?.buttonMainBackground.isNullOrEmpty()) {
            // Извлекаем hex-значение цвета из строки и дополнительно назначаем прозрачность
            val out: String = ModelConfigColor.getConfigColor()?.buttonMainBackground!!.substring(1)
            // Expects a #RRGGBB value: substring(1) drops the '#', and B3 is put in front as the
            // alpha byte. For example, "#1A2B3C" becomes "#B31A2B3C", which is alpha 0xB3 = 179 of
            // 255, about 70% opaque. A value already in #AARRGGBB form would give ten hex digits,
            // which Color.parseColor rejects with IllegalArgumentException.
            return Color.parseColor("#B3" + out)
        }

        // Reached only when the configured value is null or empty, so this always returns
        // Color.TRANSPARENT.
        return UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonMainBackground)
    }

    // Метод, который возвращает ColorStateList в зависимости от состояния выбора
    private fun getSelectionColorStateList(context: Context): ColorStateList {
        // Массив состояний: не включено и включено
        val states =
            arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))
        // Массив цветов для каждого из состояний
        val colors = intArrayOf(
            ContextCompat.getColor(context, R.color.colorSystemGray), // Цвет при выключенном состоянии
            parseColorConfig(ModelConfigColor.getConfigColor()?.checkmarkTint) // Цвет при включенном состоянии
        )

        // Возвращаем новый экземпляр ColorStateList
        return ColorStateList(states, colors)
    }
}

package me.fenveto.core_selsatra.kotlin._extensions

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import mehdi.sakout.fancybuttons.FancyButton

/** The button shows the second icon and label when [isSchedule] is true, the first ones otherwise. */
fun FancyButton.changeStatus(isSchedule: Boolean?, @DrawableRes idAddImage: Int, @DrawableRes idDelImage: Int, @StringRes stringAddId: Int, @StringRes stringDelId: Int) {
    setIconResource(if (isSchedule == true) idDelImage else idAddImage)
    setText(context.getString(if (isSchedule == true) stringDelId else stringAddId))
}

fun changeStatus(button: FancyButton, status: Boolean, @DrawableRes imageFalse: Int, @DrawableRes imageTrue: Int, @StringRes textFalse: Int, @StringRes textTrue: Int) =
    button.changeStatus(status, imageFalse, imageTrue, textFalse, textTrue)

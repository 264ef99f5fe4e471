package me.fenveto.core_selsatra.kotlin._extensions

import me.fenveto.core_selsatra.kotlin._utils.HelperUtils
import me.fenveto.core_selsatra.kotlin.schedule.data_schedule.ModelSchedule

/** Where a scheduled event takes place: its address parts joined. */
fun getLocation(model: ModelSchedule): String = with(model) {
    HelperUtils.getPublicLocation(arrayOf(addressLine1, addressLine2, addressCity, addressState, addressZip, addressCountry))
}

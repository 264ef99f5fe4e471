/*
 * The longitude helper divides the value by 111.320 times cos(spanLat), and the latitude helper
 * multiplies it by one fixed factor.
 */
package me.fenveto.core_selsatra.kotlin._extensions

import kotlin.math.cos

fun Double.getLongDistanceKm(spanLat: Double): Double {
    val kmInLongitudeDegree = 111.320 * cos(spanLat)
    return 1/kmInLongitudeDegree * this
}

fun Double.getLatDistanceKm(): Double {
    val kmInLatitudeDegree = 0.009044289887579477
    return kmInLatitudeDegree * this
}

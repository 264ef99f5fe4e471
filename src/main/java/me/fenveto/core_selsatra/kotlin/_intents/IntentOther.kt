/*
 * Provides an empty companion object that the extension functions of IntentOther attach to.
 */
package me.fenveto.core_selsatra.kotlin._intents

class IntentOther {
    companion object
}

package me.fenveto.core_selsatra.kotlin._intents

class IntentResources {
    companion object
}

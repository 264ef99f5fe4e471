package me.fenveto.core_selsatra.kotlin._intents

class IntentQrHub {
    companion object
}

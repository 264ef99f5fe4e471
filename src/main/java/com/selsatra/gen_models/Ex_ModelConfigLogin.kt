package com.selsatra.gen_models

import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigLogin

// Flags of ModelConfigLogin: each is true only for the exact strings "true" and "1".
fun ModelConfigLogin.isPoweredBy(): Boolean = (poweredBy == "true" || poweredBy == "1")
fun ModelConfigLogin.isForgotPasswordEnabled(): Boolean = (forgotPasswordEnabled == "true" || forgotPasswordEnabled == "1")
fun ModelConfigLogin.isForgotUsernameEnabled(): Boolean = (forgotUsernameEnabled == "true" || forgotUsernameEnabled == "1")

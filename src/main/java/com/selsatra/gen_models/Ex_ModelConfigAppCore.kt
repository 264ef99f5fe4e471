package com.selsatra.gen_models

import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigAppCore

// Flags of ModelConfigAppCore: each is true only for the exact strings "true" and "1".
fun ModelConfigAppCore.isEnableChapters(): Boolean = (enableChapters == "true" || enableChapters == "1")
fun ModelConfigAppCore.isEnableWhatsNew(): Boolean = (enableWhatsNew == "true" || enableWhatsNew == "1")
fun ModelConfigAppCore.isChangePassword(): Boolean = (changePassword == "true" || changePassword == "1")

package com.selsatra.gen_models

import me.fenveto.core_selsatra.kotlin.common.data_common.ModelSettingsLocal

// Flags of ModelSettingsLocal: each is true only for the exact strings "true" and "1".
fun ModelSettingsLocal.isShowChat(): Boolean = (showChat == "true" || showChat == "1")
fun ModelSettingsLocal.isRotateQr(): Boolean = (rotateQr == "true" || rotateQr == "1")

package com.selsatra.gen_models

import me.fenveto.core_selsatra.kotlin.directory.data_directory.ModelDirectory

// Flags of ModelDirectory: each is true only for the exact strings "true" and "1".
fun ModelDirectory.isCustomFlag(): Boolean = (customFlag == "true" || customFlag == "1")

package com.selsatra.gen_models

import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberChapter

// Flags of ModelMemberChapter: each is true only for the exact strings "true" and "1".
fun ModelMemberChapter.isHiddenSubgroup(): Boolean = (hiddenSubgroup == "true" || hiddenSubgroup == "1")

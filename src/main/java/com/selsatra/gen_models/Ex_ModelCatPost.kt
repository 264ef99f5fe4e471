package com.selsatra.gen_models

import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelCatPost

// Flags of ModelCatPost: each is true only for the exact strings "true" and "1".
fun ModelCatPost.isFollow(): Boolean = (follow == "true" || follow == "1")
fun ModelCatPost.isPinToTop(): Boolean = (pinToTop == "true" || pinToTop == "1")
fun ModelCatPost.isEmptyPostLast(): Boolean = (emptyPostLast == "true" || emptyPostLast == "1")

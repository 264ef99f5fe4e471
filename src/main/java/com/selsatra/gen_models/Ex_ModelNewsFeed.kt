package com.selsatra.gen_models

import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeed

// Flags of ModelNewsFeed: each is true only for the exact strings "true" and "1".
fun ModelNewsFeed.isAllowComments(): Boolean = (allowComments == "true" || allowComments == "1")

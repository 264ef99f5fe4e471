package com.selsatra.gen_models

import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeedUser

// Flags of ModelNewsFeedUser: each is true only for the exact strings "true" and "1".
fun ModelNewsFeedUser.isUserHidden(): Boolean = (userHidden == "true" || userHidden == "1")

package com.selsatra.autogen.annotations

import kotlin.reflect.KClass

/** A Retrofit interface built on the app's Retrofit client. */
annotation class AutoInjectApi

/** A class that AppComponent injects (it has an `inject` method there). */
annotation class AutoInjectAppComponent

/** A service built with the Retrofit interface [entity] and offered by DataManager. */
annotation class AutoInjectServiceClass(val entity: KClass<*>)

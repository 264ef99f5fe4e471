package me.fenveto.core_selsatra.kotlin._di

import me.fenveto.core_selsatra.kotlin._base.BaseSharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** Koin: one BaseSharedPreferences for the process (injected with `by inject()`). */
val moduleSharedPreferences = module { single { BaseSharedPreferences(androidContext()) } }

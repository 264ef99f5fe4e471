/*
 * Builds the Intents of the screens before sign-in: login, password restore, the two sign-up steps
 * and the welcome screen, as extensions on IntentOther.Companion.
 */
package me.fenveto.core_selsatra.kotlin._intents

import android.content.Context
import android.content.Intent
import me.fenveto.core_selsatra.kotlin.other.ui.ActivityLogin
import me.fenveto.core_selsatra.kotlin.other.ui.ActivityRestorePassword
import me.fenveto.core_selsatra.kotlin.other.ui.ActivitySignUpOne
import me.fenveto.core_selsatra.kotlin.other.ui.ActivitySignUpSecond
import me.fenveto.core_selsatra.kotlin.other.ui.ActivityWelcome

/**
 * Both extras are always put; with the defaults they hold null, so the login screen gets null back
 * for each.
 */
fun IntentOther.Companion.pageLogin(context: Context, login: String? = null, password: String? = null): Intent =
    Intent(context, ActivityLogin::class.java).putExtra("COMMON_LOGIN_LOGIN", login).putExtra("COMMON_LOGIN_PASS", password)

fun IntentOther.Companion.pageRestorePass(context: Context): Intent = Intent(context, ActivityRestorePassword::class.java)

fun IntentOther.Companion.pageSignUpOne(context: Context): Intent = Intent(context, ActivitySignUpOne::class.java)

/**
 * Uses the same two keys as pageLogin, here with non-null values.
 */
fun IntentOther.Companion.pageSignUpSecond(context: Context, login: String, password: String): Intent =
    Intent(context, ActivitySignUpSecond::class.java).putExtra("COMMON_LOGIN_LOGIN", login).putExtra("COMMON_LOGIN_PASS", password)

fun IntentOther.Companion.welcome(context: Context): Intent = Intent(context, ActivityWelcome::class.java)

package com.telrofen.welcome_sdk.commons.extensions

fun Boolean?.isTrue(): Boolean = this == true
fun Boolean?.isFalse(): Boolean = this == false

/** This value boxed, as the frame logs store it. */
fun Boolean.toBooleanValue(): Boolean = java.lang.Boolean.valueOf(this)

package com.telrofen.welcome_sdk.commons.extensions

fun Boolean?.isTrue(): Boolean = this == true
fun Boolean?.isFalse(): Boolean = this == false

package com.telrofen.welcome_sdk.data.remote.errors

/** The scanned ID has too much glare. */
class ScanGlareError : Throwable()

package com.telrofen.welcome_sdk.data.remote.errors

/** The scanned ID is not sharp enough. */
class ScanSharpnessError : Throwable()

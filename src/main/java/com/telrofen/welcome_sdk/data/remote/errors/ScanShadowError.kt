package com.telrofen.welcome_sdk.data.remote.errors

/** The scanned ID has too much shadow on it. */
class ScanShadowError : Throwable()

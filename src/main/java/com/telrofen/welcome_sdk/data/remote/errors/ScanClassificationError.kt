package com.telrofen.welcome_sdk.data.remote.errors

import com.telrofen.welcome_sdk.data.local.TypeOfID

/** The server could not classify the scanned document as the [typeOfId] expected. */
class ScanClassificationError(val typeOfId: TypeOfID) : Throwable()

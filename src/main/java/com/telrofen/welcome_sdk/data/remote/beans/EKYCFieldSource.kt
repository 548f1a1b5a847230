package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.modules.EKYC

/** Where an EKYB field's value comes from: the same sources an EKYC field reads from. */
typealias EKYCFieldSource = EKYC.DataInputSource

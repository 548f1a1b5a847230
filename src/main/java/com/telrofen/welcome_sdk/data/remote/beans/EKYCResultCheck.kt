package com.telrofen.welcome_sdk.data.remote.beans

/**
 * One check of an eKYC result: the same key, status, label and message as an eKYB check.
 */
typealias EKYCResultCheck = EKYBResultCheck

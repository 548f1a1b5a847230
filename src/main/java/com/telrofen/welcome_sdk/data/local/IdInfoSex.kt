package com.telrofen.welcome_sdk.data.local

/** The sex that the ID info screen shows and sends, as its document code. */
enum class IdInfoSex(val value: String) {
    MALE("M"),
    FEMALE("F")
}

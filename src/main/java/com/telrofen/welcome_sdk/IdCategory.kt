package com.telrofen.welcome_sdk

import androidx.annotation.Keep

/**
 * Which of the user's identity documents a capture or a match is about: the first ID or a second
 * one.
 */
@Keep
enum class IdCategory {
    FIRST,
    SECOND
}

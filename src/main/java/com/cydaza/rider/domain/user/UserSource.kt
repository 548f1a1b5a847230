package com.cydaza.rider.domain.user

/**
 * The brand the rider's account was made with.
 */
enum class UserSource {
    CYDAZA,
    EASY,
    TAPPSI,
    MOVO,
}

/*
 * Three chip levels, as constants only, with no behaviour attached.
 */
package com.cydaza.rider.presentation.menu.badge

enum class ChipLevel {
    RESERVED, ACTIVE, ERROR
}

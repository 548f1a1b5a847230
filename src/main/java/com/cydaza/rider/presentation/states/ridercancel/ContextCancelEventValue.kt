/*
 * Maps each cancel context to a string value, with none for ARRIVED.
 */
package com.cydaza.rider.presentation.states.ridercancel

enum class ContextCancelEventValue(val value: String?) {
    HIRE("walkout"),
    HIRED("reject"),
    ARRIVED(null)
}

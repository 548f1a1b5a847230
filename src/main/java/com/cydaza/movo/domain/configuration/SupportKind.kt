/*
 * Lists the two contact kinds a Support can carry.
 */
package com.cydaza.movo.domain.configuration

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
enum class SupportKind {
    PHONE, LINK
}

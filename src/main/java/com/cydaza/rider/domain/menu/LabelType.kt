/*
 * Enumerates label types; the single constant is NEW.
 */
package com.cydaza.rider.domain.menu

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
enum class LabelType {
    NEW;
}

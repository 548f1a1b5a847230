/*
 * Closed set of three menu states; ordinals follow declaration order.
 */
package com.cydaza.rider.domain.menu

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
enum class ActiveState {
    ACTIVE,
    START,
    DROP_OFF
}

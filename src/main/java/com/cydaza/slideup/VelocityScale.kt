/*
 * Maps named speed levels to float velocity values, with NONE falling back to 0.
 */
package com.cydaza.slideup

enum class VelocityScale(val value: Float = 0f) {
  NONE, SNAIL(10f), SLOW(20f), REGULAR(100f), FAST(500f), FLASH(1000f)
}

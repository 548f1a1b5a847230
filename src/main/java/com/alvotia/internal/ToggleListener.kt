/*
 * Adapts a two-argument listener to the policy's one-argument callback, passing on only the
 * boolean and ignoring the int.
 */
package com.alvotia.internal

class ToggleListener(
  private val config: RetryPolicy,
) : Function2<Int, Boolean, Unit> {
  override fun invoke(p1: Int, p2: Boolean) = (config.callback)(p2)
}

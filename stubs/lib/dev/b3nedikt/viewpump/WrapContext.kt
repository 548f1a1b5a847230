// Stand-in for ViewPump's WrapContext (dev.b3nedikt.viewpump), which the served viewpump 4.0.7 no
// longer has: the hook that wraps an activity's base context before views are inflated.
package dev.b3nedikt.viewpump

import android.content.Context

fun interface WrapContext {
    fun perform(context: Context): Context
}

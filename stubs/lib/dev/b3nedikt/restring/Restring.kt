// Stand-in for Restring (dev.b3nedikt.restring), which no registry serves: the library that swaps an
// app's string resources for strings loaded at runtime. No runtime strings are loaded here, so a
// wrapped context answers with the app's own resources.
package dev.b3nedikt.restring

import android.content.Context

object Restring {

    @JvmStatic
    fun wrapContext(context: Context): Context = context
}

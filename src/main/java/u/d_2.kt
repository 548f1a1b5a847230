/*
 * Declares d_2 and its builder, which holds the application context and optional dependencies set
 * through chained setters. Calling b fills each unset dependency with a default, such as a lazily
 * built MemoryCache or OkHttpClient, then passes them all to e_2.
 */
package u

import android.content.Context
import coil.memory.MemoryCache
import e0.c_2
import e0.i
import j0.k
import j0.r_2
import j0.u_2
import j0.v_2
import okhttp3.Call
import okhttp3.OkHttpClient

interface d_2 {

  fun a(request: i): e0.e_2

  fun b(): MemoryCache

  val components: u.a_2

  /** Builder for a [d_2]; every dependency left unset gets a default when [b] is called. */
  class a_2(context: Context) {

    /**
     * Keeps the application context, so the result holds no shorter-lived context.
     */
    private val a: Context = context.applicationContext
    private var b: c_2 = k.b()
    private var c: Lazy<MemoryCache>? = null
    private var d: Lazy<x.a_2>? = null
    private var e: Lazy<Call.Factory>? = null
    private var f: b_2.c_2? = null
    private var g: u.a_2? = null
    private var h: r_2 = r_2()
    private var i: u_2? = null

    fun b(): d_2 {
      return e_2(
        a,
        b,
        c ?: lazy { MemoryCache.Builder(a).build() },
        d ?: lazy { v_2.a.a(a) },
        e ?: lazy { OkHttpClient() },
        f ?: b_2.c_2.b,
        g ?: u.a_2(),
        h,
        i,
      )
    }

    fun c(initializer: () -> Call.Factory) = apply {
      this.e = lazy(initializer)
    }

    fun d(components: u.a_2) = apply {
      this.g = components
    }

    fun e(initializer: () -> x.a_2) = apply {
      this.d = lazy(initializer)
    }

    fun f(logger: u_2?) = apply {
      this.i = logger
    }

    fun g(initializer: () -> MemoryCache) = apply {
      this.c = lazy(initializer)
    }

    /**
     * Passes the initializer to c, since an OkHttpClient is a Call.Factory; whichever of c or h is
     * called last wins.
     */
    fun h(initializer: () -> OkHttpClient) = c(initializer)
  }
}

package u

import android.graphics.Bitmap
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import e0.f
import e0.i
import e0.m_2
import e0.q_2
import w.g
import z.h

/** Callbacks for the stages of an image request; every callback does nothing unless overridden. */
interface b_2 : i.b_2 {

  @MainThread
  override fun a(request: i, result: f) {}

  @MainThread
  override fun b(request: i, result: q_2) {}

  @MainThread
  override fun c(request: i) {}

  @MainThread
  override fun d(request: i) {}

  /**
   * This runs on a worker thread, so an override must not touch views.
   */
  @WorkerThread
  fun e(request: i, input: Bitmap) {}

  @MainThread
  fun f(request: i, transition: i0.c_2) {}

  @WorkerThread
  fun g(request: i, fetcher: z.i, options: m_2, result: h) {}

  @WorkerThread
  fun h(request: i, decoder: w.i, options: m_2) {}

  @MainThread
  fun i(request: i) {}

  @MainThread
  fun j(request: i, input: Any) {}

  @MainThread
  fun k(request: i, input: Any) {}

  @WorkerThread
  fun l(request: i, decoder: w.i, options: m_2, result: g) {}

  @WorkerThread
  fun m(request: i, output: Bitmap) {}

  @MainThread
  fun n(request: i, transition: i0.c_2) {}

  @MainThread
  fun o(request: i, output: Any) {}

  @MainThread
  fun p(request: i, output: String) {}

  @WorkerThread
  fun q(request: i, fetcher: z.i, options: m_2) {}

  @MainThread
  fun r(request: i, size: f0.i) {}

  /** Creates a listener for each request. */
  fun interface c_2 {

    /**
     * An implementation may return one shared listener, as the default does, or a new one per
     * request.
     */
    fun b(request: i): b_2

    companion object {
      /** Returns [b_2.b] for every request. */
      @JvmField
      val b: c_2 = c_2 { b_2.b }
    }
  }

  /**
   * Because it overrides nothing, it holds no state and can serve every request at once.
   */
  companion object {
    /** A listener that ignores every callback. */
    @JvmField
    val b: b_2 = object : b_2 {}
  }
}

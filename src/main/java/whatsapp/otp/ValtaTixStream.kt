package whatsapp.otp

import rn0.b_2
import wl0.r_2

class ValtaTixStream {
  private val codes = b_2.f<String>()

  /**
   * Every code passed to emitCode is pushed to this stream.
   */
  fun getCodes(): r_2<String> = codes

  fun emitCode(code: String) {
    codes.onNext(code)
  }

}

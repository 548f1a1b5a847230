/*
 * Relays received codes live: subscribers get only codes emitted after they subscribe, and none
 * are buffered.
 */
package whatsapp.otp

import io.reactivex.subjects.PublishSubject as b_2
import io.reactivex.Observable as r_2

class ValtaTixStream {
  private val codes = b_2.create<String>()

  fun getCodes(): r_2<String> = codes

  fun emitCode(code: String) {
    codes.onNext(code)
  }

}

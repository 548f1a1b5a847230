package app.sms

import io.reactivex.Observable as r_2
import java.util.Optional

/**
 * Interface to provide the needed abstraction for an OTP manager.
 */
interface OneTimeCodeUseCase {

    /**
     * Observe one time code using SMS.
     */
    fun execute(): r_2<Optional<String>>
}

/*
 * Merges SMS codes and codes from the ValtaTixStream into one stream of PhoneCode values, tagged
 * SMS or WHATSAPP. SMS emissions arrive as Optional values. Empty ones are dropped before mapping,
 * so only present codes become PhoneCode values.
 */
package app.phonecode

import app.phonecode.PhoneCodeSource.PhoneCode
import app.sms.OneTimeCodeUseCase
import auth2.CodeProvider
import java.util.Optional
import io.reactivex.Observable as r_2

class PhoneCodeStreamMerger(
    private val subscribeToSMSCodes: OneTimeCodeUseCase,
    private val subscribeToWhatsappCodes: ValtaTixStream
) : PhoneCodeSource {
    /**
     * merge interleaves both sources in arrival order. It fails as soon as either source errors,
     * and completes only after both complete.
     */
    override fun execute(): r_2<PhoneCode> = r_2.merge(smsCodes(), whatsAppCodes())

    private fun whatsAppCodes(): r_2<PhoneCode> =
        subscribeToWhatsappCodes.execute()
            .map { toWhatsAppPhoneCode(it) }

    /**
     * The isPresent filter guarantees that toSmsPhoneCode only ever receives a present Optional.
     */
    private fun smsCodes(): r_2<PhoneCode> =
        subscribeToSMSCodes.execute()
            .filter { it.isPresent }
            .map { toSmsPhoneCode(it) }

    companion object {
        private fun toSmsPhoneCode(code: Optional<String>): PhoneCode =
            when (code.isPresent) {
                true -> PhoneCode(code.get(), CodeProvider.SMS)
                // Kept out of reach by the filter in smsCodes. A direct call with an empty
                // Optional would throw.
                false -> throw IllegalStateException("unreachable code")
            }

        private fun toWhatsAppPhoneCode(
            phoneCode: String
        ): PhoneCode = PhoneCode(phoneCode, CodeProvider.WHATSAPP)
    }
}

/*
 * Maps the API's masking reply to the PhoneMask domain model by passing along its masked phone
 * number.
 */
package phonemask

import phonemasking.PhoneMask

fun PhoneMaskApiModel.toPhoneMaskModel(): PhoneMask = PhoneMask(
    this.maskedPhoneNumber
)

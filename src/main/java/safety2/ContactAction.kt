/*
 * Two ways to reach emergency help, a phone call or an SMS with text details, each carrying a
 * location-sharing flag.
 */
package safety2

sealed class ContactAction(val phone: String, val shareLocation: Boolean) {
    class PhoneContact(phone: String, shareLocation: Boolean) : ContactAction(phone, shareLocation)
    class SmsContact(phone: String, val smsContent: Array<String>, shareLocation: Boolean) : ContactAction(phone, shareLocation)
}

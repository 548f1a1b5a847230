package app.sms

/**
 * Represents an SMS message value. Wrap the actual value with this class in order to compose with
 * the [SmsManager].
 *
 * @property value String containing the actual contents of the SMS message.
 */
class SmsMessage(val value: String)

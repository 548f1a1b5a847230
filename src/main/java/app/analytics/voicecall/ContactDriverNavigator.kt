/*
 * Navigation actions of the contact-driver screen: dial a number or go back.
 */
package app.analytics.voicecall

interface ContactDriverNavigator {
    fun dialPhone(phoneNumber: String)
    fun goBack()
}

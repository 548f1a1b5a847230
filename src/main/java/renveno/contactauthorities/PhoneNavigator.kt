/*
 * Declares the one dialing operation the view model calls when the user confirms.
 */
package renveno.contactauthorities

interface PhoneNavigator {
  fun dial(phone: String)
}

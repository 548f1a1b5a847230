/*
 * An empty SelectionSource that adds no members of its own.
 */
package app.telephony

import selection.SelectionSource

class NullTelephonyInfo : SelectionSource {
}

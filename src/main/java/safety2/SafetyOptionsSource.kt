/*
 * Turns a contact action into the list of safety options to show.
 */
package safety2

import safety3.SafetyAction

interface SafetyOptionsSource {
    fun buildOptions(contactAction: ContactAction): List<SafetyAction>
}

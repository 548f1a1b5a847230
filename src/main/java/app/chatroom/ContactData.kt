/*
 * Holds a contact's name, phone number and email; every field defaults to null.
 */
package app.chatroom

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class ContactData(
    val name: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
)

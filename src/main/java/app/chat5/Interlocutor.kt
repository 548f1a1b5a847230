/*
 * Describes the other chat party; image and phone may be null.
 */
package app.chat5

data class Interlocutor(
    val id: String,
    val name: String,
    val image: String?,
    val phone: String?
)

/*
 * Text for the contact link: a plain part and a highlighted link part.
 */
package app.contactlink

data class ContactLinkState(
    val normalText:String,
    val linkText:String
)

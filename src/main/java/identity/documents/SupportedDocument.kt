/*
 * Describes a supported identity document by its ids, icon and display name.
 */
package identity.documents

data class SupportedDocument(
    val ids: List<String>,
    val icon: String,
    val name: String,
)

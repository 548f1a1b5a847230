/*
 * Describes a country with its code, icon, supported documents and selection flag.
 */
package identity.documents

data class SupportedDocumentCountry(
    val name: String,
    val code: String,
    val icon: String,
    val documents: List<SupportedDocument>,
    val isSelected: Boolean,
)

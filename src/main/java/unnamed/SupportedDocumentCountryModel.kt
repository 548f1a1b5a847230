package unnamed

/**
 * A row of the Movo document-validation country list (SupportedDocumentCountryRenderer): the
 * country it shows and whether it is the chosen one.
 */
data class SupportedDocumentCountryModel(val item: Item) {

    data class Item(
        val title: String,
        val imageUrl: String?,
        val selected: Boolean
    )
}

package unnamed

/**
 * A row of the Movo document-validation document kind list (SupportedDocumentTypeRenderer): the
 * kind's title and image.
 */
data class SupportedDocumentTypeModel(val item: Item) {

    data class Item(
        val title: String,
        val imageUrl: String?
    )
}

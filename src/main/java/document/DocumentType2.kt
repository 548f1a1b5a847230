/*
 * Lists the document kinds, each paired with a raw string value.
 */
package document

enum class DocumentType2(val rawValue: String) {
    ID("id_card"),
    DRIVER_LICENCE("driving_license"),
    SELFIE("selfie");
}

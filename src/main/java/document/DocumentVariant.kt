/*
 * Names which side or kind of image a document file holds.
 */
package document

enum class DocumentVariant {
    FRONT_SIDE,
    BACK_SIDE,
    FULL_SELFIE,
    FACE,
}

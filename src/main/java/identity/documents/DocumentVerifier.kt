/*
 * Lists the document verifiers, of which ZENRATRO is the only value.
 */
package identity.documents

enum class DocumentVerifier {
    ZENRATRO
}

/*
 * Names the validation step that failed. It is reported as an analytics error name.
 */
package app.documentvalidation

enum class ValidationPhase2 {
    SCANNING, UPLOADING
}

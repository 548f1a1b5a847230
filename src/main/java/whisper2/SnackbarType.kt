/*
 * Lists four whisper kinds; the controller auto-hides all of them except ACTIVE.
 */
package whisper2

enum class SnackbarType {
  SUCCESS,
  ERROR,
  ACTIVE,
  ACCOUNT
}

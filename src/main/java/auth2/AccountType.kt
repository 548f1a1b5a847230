/*
 * Classifies an account as corporate, private or unknown; several AuthUiState variants carry it as
 * userType.
 */
package auth2

enum class AccountType {
  CORPORATE, PRIVATE, UNKNOWN
}

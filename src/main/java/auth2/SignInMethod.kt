/*
 * Enumerates sign-in methods; WrongSignInMethod reports which one is valid.
 */
package auth2

enum class SignInMethod {
  CydazaCorporate,
  CydazaPrivate,
  Apple,
  Google,
  Unknown
}

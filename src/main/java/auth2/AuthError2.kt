/*
 * Models authentication failures as a sealed hierarchy, so a when over AuthError2 can be
 * exhaustive; email is passed in only by EmailRejected and EmailError and is null for every other
 * variant.
 */
package auth2

sealed class AuthError2(val email: String?) {
  class EmailRejected(email: String? = null): AuthError2(email)
  class EmailError(email: String? = null) : AuthError2(email)
  data object UserCanceled : AuthError2(null)
  data class SocialProviderFailed(val errorCode: Int? = null) : AuthError2(null)
  class WrongSignInMethod : AuthError2(null) {

      /**
       * Must be assigned before equals, hashCode or toString is called, since reading an unset
       * lateinit property throws UninitializedPropertyAccessException.
       */
      private lateinit var _validLoginMethod: SignInMethod
      var validLoginMethod: SignInMethod
      get() {
        return _validLoginMethod
      }
      set(value) {
        _validLoginMethod = value
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WrongSignInMethod) return false
        return validLoginMethod == other.validLoginMethod
      }

      override fun hashCode(): Int = validLoginMethod.hashCode()

      override fun toString(): String = "WrongSignInMethod(validLoginMethod=$validLoginMethod)"
  }
}

/*
 * Ties sign-up form fields to string identifiers and looks a field up by its identifier.
 */
package com.cydaza.rider.presentation.login.signup

enum class SignUpField(val identifier:String){
    NAME("name"),
    SURNAME("surname"),
    PASSWORD("password"),
    MOBILE_NUM("mobile_num");

    companion object {
        /**
         * Scans linearly and returns null for an unknown identifier such as "email".
         */
        fun findByIdentifier(identifier: String): SignUpField? {
            for (value in values()) {
                if (value.identifier == identifier) {
                    return value
                }
            }
            return null
        }
    }
}

/*
 * Declares an internal singleton object that holds no properties or functions.
 */
package com.telrofen.welcome_sdk.commons

internal object ModuleToPresentableNameMapper {
}

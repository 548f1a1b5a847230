/*
 * Declares an empty final class with no fields or methods.
 */
package com.telrofen.welcome_sdk.commons.utils;

public final class ReservedHelpers {


}

/*
 * Declares an empty class with no fields or methods.
 */
package com.cydaza.rider.datasource;

public class UserLocalStorage {

}

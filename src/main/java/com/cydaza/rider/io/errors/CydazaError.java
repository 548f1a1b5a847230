/*
 * Base for errors that supply string resource IDs for an alert title and message.
 */
package com.cydaza.rider.io.errors;

public abstract class CydazaError {

    public abstract int getErrorMessage();

    public abstract int getErrorTitle();

}

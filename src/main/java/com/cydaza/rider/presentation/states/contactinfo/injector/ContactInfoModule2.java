/*
 * Declares an empty final class that holds no state and has no methods.
 */
package com.cydaza.rider.presentation.states.contactinfo.injector;

public final class ContactInfoModule2 {
}

/*
 * Declares an empty final class with no fields or methods.
 */
package com.cydaza.rider.presentation.payment.credit.injector;

public final class CreditInjectorStubOne {
}

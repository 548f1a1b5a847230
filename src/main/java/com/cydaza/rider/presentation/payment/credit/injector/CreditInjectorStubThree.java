/*
 * Declares an empty final class that has no members or behavior.
 */
package com.cydaza.rider.presentation.payment.credit.injector;

public final class CreditInjectorStubThree {
}

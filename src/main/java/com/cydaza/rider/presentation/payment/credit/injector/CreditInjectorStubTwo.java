/*
 * An empty final class, with no state and no methods.
 */
package com.cydaza.rider.presentation.payment.credit.injector;

public final class CreditInjectorStubTwo {
}

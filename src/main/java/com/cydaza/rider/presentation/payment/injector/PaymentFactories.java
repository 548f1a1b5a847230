/*
 * Declares an empty final class that has no members or behaviour.
 */
package com.cydaza.rider.presentation.payment.injector;

public final class PaymentFactories {
}

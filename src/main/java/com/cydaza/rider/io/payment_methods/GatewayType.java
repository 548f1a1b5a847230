package com.cydaza.rider.io.payment_methods;

/**
 * Indicates exernal entity that performs the payment validation and processing.
 *
 * @see PaymentMethod
 */
public enum GatewayType {
  /**
   * GatewayFactory maps each constant to a Gateway subclass. A new constant needs a matching case
   * there.
   */
  JALREVIK, PAYPAL
}

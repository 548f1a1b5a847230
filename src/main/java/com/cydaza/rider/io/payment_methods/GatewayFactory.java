/*
 * Picks the concrete Gateway for a GatewayType and passes the currency list to its constructor. A
 * type with no case here reaches the default branch and throws IllegalStateException.
 */
package com.cydaza.rider.io.payment_methods;

import java.util.List;

public class GatewayFactory {

  public static Gateway buildGateway(GatewayType gtwType, List<Currency> currencies) {

    Gateway gtw;
    switch (gtwType) {
      case JALREVIK:
        gtw = new JalreVikGateway(currencies);
        break;
      case PAYPAL:
        gtw = new PaypalGateway(currencies);
        break;
      default:
        throw new IllegalStateException("Unsuported gateway type: " + gtwType.name());
    }

    return gtw;
  }


}

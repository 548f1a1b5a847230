/*
 * Gateway for the PAYPAL type. Its construct logs and installs the given list, replacing the empty
 * one the base constructor created.
 */
package com.cydaza.rider.io.payment_methods;

import java.util.List;

import timber.log.Timber;

public class PaypalGateway extends Gateway {

  private static final String TAG = "PaypalGtw";

  public PaypalGateway(List<Currency> currencies) {
    super(GatewayType.PAYPAL, currencies);
  }

  @Override
  protected void construct(List<Currency> currencies) {
    Timber.d("Building a Paypal gateway");
    setCurrencies(currencies);
  }

}

/*
 * Gateway for the JALREVIK type. Its construct logs and installs the given list, replacing the
 * empty one the base constructor created.
 */
package com.cydaza.rider.io.payment_methods;

import java.util.List;

import timber.log.Timber;

public class JalreVikGateway extends Gateway {

  static final String TAG = "JalreVik";


  public JalreVikGateway(List<Currency> currencies) {
    super(GatewayType.JALREVIK, currencies);
  }

  @Override
  protected void construct(List<Currency> currencies) {
    Timber.d("Building a jalrevik gateway");
    setCurrencies(currencies);
  }

}

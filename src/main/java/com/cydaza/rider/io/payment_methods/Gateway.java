/*
 * Base for payment gateways, holding a type and a currency list. The constructor creates an empty
 * list and then calls the subclass hook construct. JalreVikGateway and PaypalGateway both replace
 * that list with the one passed in, so a null argument leaves the list null. The first currency
 * acts as the default; the other lookups match a code ignoring case or index by position.
 */
package com.cydaza.rider.io.payment_methods;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class Gateway {

  private GatewayType mType;
  private List<Currency> mCurrencies;

  public Gateway(GatewayType type, List<Currency> currencies) {
    mType = type;
    mCurrencies = new ArrayList<>();

    construct(currencies);
  }

  /**
   * Method to be overriden by subclasses to implement concrete behaviour. Mustn't be called except from the
   * constructor.
   */
  protected abstract void construct(List<Currency> currencies);

  public GatewayType getType() {
    return mType;
  }

  public void setType(GatewayType type) {
    mType = type;
  }

  public List<Currency> getCurrencies() {
    return mCurrencies;
  }

  public void setCurrencies(List<Currency> currencies) {
    mCurrencies = currencies;
  }

  /**
   * Unlike the lookups below, this throws IllegalStateException on a null or empty list instead of
   * returning null.
   */
  public Currency getDefaultCurrency() {
    if (mCurrencies == null || mCurrencies.isEmpty()) {
      throw new IllegalStateException("Currency list must contain at least 1 element.");
    }
    return mCurrencies.get(0);
  }

  /**
   * @return The name of all the currencies as a list.
   */
  public ArrayList<String> getCurrencyNames() {
    ArrayList<String> names = new ArrayList<>();

    for (Currency curr : mCurrencies) {
      names.add(curr.getText());
    }

    return names;
  }

  @Nullable
  public Currency getCurrencyByCode(@Nullable String code) {

    if (TextUtils.isEmpty(code)) {
      return null;
    }

    if (mCurrencies == null || mCurrencies.isEmpty()) {
      return null;
    }

    for (Currency mCurrency : mCurrencies) {
      if (mCurrency.getCode().equalsIgnoreCase(code)) {
        return mCurrency;
      }
    }

    return null;
  }

  @Nullable
  public Currency getCurrencyByPosition(int position) {

    // size - 1 < position rejects indexes past the end. With three currencies, position 3 gives 2
    // < 3 and returns null, while position 2 returns the last one.
    if (mCurrencies == null || mCurrencies.size() - 1 < position ) {
      return null;
    }

    return mCurrencies.get(position);
  }
}

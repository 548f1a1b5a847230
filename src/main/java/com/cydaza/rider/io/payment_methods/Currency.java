/*
 * Value for one currency option: a code matched by Gateway.getCurrencyByCode, display text
 * collected by getCurrencyNames, and a position index. The fields are set once and have no
 * setters.
 */
package com.cydaza.rider.io.payment_methods;

public class Currency {

  private String mCode;
  private String mText;
  private int mPosition;

  public Currency(String code, String text, int position) {
    mCode = code;
    mText = text;
    mPosition = position;
  }

  public String getCode() {
    return mCode;
  }

  public String getText() {
    return mText;
  }

  public int getPosition() {
    return mPosition;
  }

  @Override
  public String toString() {
    return "code: " + mCode + " text: " + mText + " pos:" + mPosition;
  }
}

package com.telrofen.welcome_sdk.data.remote;

/**
 * A mutable pair of public ints: a progress count and its total.
 */
public class ProgressState {
  public int progress;

  public int total;

  public ProgressState(int progress, int total) {
    this.progress = progress;
    this.total = total;
  }
}

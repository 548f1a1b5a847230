/*
 * Binds SplashActivity's progress bar and error text by id from the given source and casts each
 * view to its field type. findRequiredView fails when an id is missing and names the field in its
 * message. reset sets both fields back to null.
 */
package com.cydaza.rider.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

/**
 * ButterKnife Generated Code
 */
public class SplashActivity$$ViewInjector implements ButterKnife.Injector<com.cydaza.rider.ui.activities.SplashActivity> {
  public void inject(ButterKnife.Finder finder, final com.cydaza.rider.ui.activities.SplashActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.cydaza.rider.R.id.pb_splash, "field 'mProgressBar'");
    target.mProgressBar = (android.widget.ProgressBar) view;
    view = finder.findRequiredView(source, com.cydaza.rider.R.id.tv_splash_error, "field 'mTvError'");
    target.mTvError = (android.widget.TextView) view;
  }

  public void reset(com.cydaza.rider.ui.activities.SplashActivity target) {
    target.mProgressBar = null;
    target.mTvError = null;
  }
}

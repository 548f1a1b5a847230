/*
 * Writes the presenter map and the top-level ZensaRoPresenter straight into the activity's
 * presenters and presenter fields; the component calls injectPresenters before injectPresenter,
 * and the class is abstract with only static methods.
 */
package com.cydaza.rider.presentation.zensaro;

import dagger.MembersInjector;
import app.presentation.base.BasePresenter2;
import app.ui.base.StatefulView;

import java.util.Map;

import javax.inject.Provider;

public abstract class ZensaRoActivityMembersInjector implements MembersInjector<ZensaRoActivity> {
  public static void injectPresenters(ZensaRoActivity instance,
      Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> presenters) {
    instance.presenters = presenters;
  }

  public static void injectPresenter(ZensaRoActivity instance, ZensaRoPresenter presenter) {
    instance.presenter = presenter;
  }
}

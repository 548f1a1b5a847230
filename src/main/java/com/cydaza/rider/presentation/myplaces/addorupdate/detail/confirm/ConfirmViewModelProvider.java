/*
 * Builds the MyAccountStateView that is injected into the confirm activity, through
 * ConfirmFavoritePickupPointModule.providePresenter. It uses a StopRepository, a
 * ConfirmFavoritePickupNavigator, a ViewStateLookup, a StringProvider and a SchedulerProvider2,
 * and passes the result through checkProvidesReturn.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.detail.confirm;

import app.strings.StringProvider;

import di.c_2;
import di.Preconditions2;

import scheduling.SchedulerProvider2;

import stops2.StopRepository;

import viewstate.ViewStateLookup;

public abstract class ConfirmViewModelProvider implements c_2<MyAccountStateView> {
  public static MyAccountStateView provideViewModel(ConfirmFavoritePickupPointModule instance,
      StopRepository viewState, ConfirmFavoritePickupNavigator presenter, ViewStateLookup viewStateLookup,
      StringProvider stringProvider, SchedulerProvider2 schedulerProvider) {
    return Preconditions2.checkProvidesReturn(instance.providePresenter(viewState, presenter, viewStateLookup, stringProvider, schedulerProvider));
  }
}

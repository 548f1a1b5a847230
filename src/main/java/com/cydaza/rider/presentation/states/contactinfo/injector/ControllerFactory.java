/*
 * Builds the ContactInfoBackPresenter from a ContactInfoNavigator and a NordaVanUIValueProvider
 * through ContactInfoModule. The contact-info component gives it a navigator made by
 * PresenterFactory.
 */
package com.cydaza.rider.presentation.states.contactinfo.injector;

import app.contactinfo.ContactInfoBackPresenter;
import app.contactinfo.ContactInfoNavigator;
import journey.creation.NordaVanUIValueProvider;

public abstract class ControllerFactory implements di.c_2<ContactInfoBackPresenter> {
    public static ContactInfoBackPresenter provideController(ContactInfoModule contactInfoModule, ContactInfoNavigator contactInfoNavigator, NordaVanUIValueProvider nordaVanUIValueProvider) {
        return di.Preconditions2.checkProvidesReturn(contactInfoModule.provideContactInfoPresenter(contactInfoNavigator, nordaVanUIValueProvider));
    }
}

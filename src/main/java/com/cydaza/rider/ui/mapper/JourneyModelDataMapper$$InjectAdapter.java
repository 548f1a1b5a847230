/*
 * Lets Dagger obtain a JourneyModelDataMapper through its no-argument constructor.
 */
package com.cydaza.rider.ui.mapper;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * Provides the mapper for transforming Journey data models
 */
public final class JourneyModelDataMapper$$InjectAdapter extends Binding<JourneyModelDataMapper> implements Provider<JourneyModelDataMapper> {

    public JourneyModelDataMapper$$InjectAdapter() {
        // The false flag marks the binding as not a singleton, so each get call returns a new
        // mapper.
        super("com.cydaza.rider.ui.mapper.JourneyModelDataMapper", "members/com.cydaza.rider.ui.mapper.JourneyModelDataMapper", false, JourneyModelDataMapper.class);
    }

    @Override
    public JourneyModelDataMapper get() {
        JourneyModelDataMapper result = new JourneyModelDataMapper();
        return result;
    }
}

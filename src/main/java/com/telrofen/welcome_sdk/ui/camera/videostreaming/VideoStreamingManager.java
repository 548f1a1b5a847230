package com.telrofen.welcome_sdk.ui.camera.videostreaming;

import android.app.Application;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Inject;

/**
 * Holds the video streaming of an onboarding session: the application and the repository its
 * session calls go through.
 */
public class VideoStreamingManager {
    private final Application application;
    private final IncodeWelcomeRepository repository;

    @Inject
    public VideoStreamingManager(Application application, IncodeWelcomeRepository repository) {
        this.application = application;
        this.repository = repository;
    }
}

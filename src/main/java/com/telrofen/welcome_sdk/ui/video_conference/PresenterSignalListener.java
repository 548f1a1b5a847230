/*
 * Registers as an OpenTok Session.SignalListener and keeps the VideoConferencePresenter given at
 * construction in a public final field.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import com.opentok.android.Session;

public final class PresenterSignalListener implements Session.SignalListener {
    public final VideoConferencePresenter presenter;

    public PresenterSignalListener(VideoConferencePresenter videoConferencePresenter) {
        presenter = videoConferencePresenter;
    }
}

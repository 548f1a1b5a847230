package com.telrofen.welcome_sdk.data.remote.beans;

import androidx.annotation.Keep;

/**
 * A consent as the server gives it: its id, its title, its text and the longer description of
 * its details.
 */
@Keep
public class ResponseConsent {

    private final String consentId;
    private final String title;
    private final String text;
    private final String detailsDescription;

    public ResponseConsent(String consentId, String title, String text, String detailsDescription) {
        this.consentId = consentId;
        this.title = title;
        this.text = text;
        this.detailsDescription = detailsDescription;
    }

    public String getConsentId() {
        return consentId;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getDetailsDescription() {
        return detailsDescription;
    }
}

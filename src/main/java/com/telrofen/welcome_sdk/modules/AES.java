/*
 * Module for the AE_SIGNATURE step holding two fixed flags, upload document and download document.
 * The nested Builder starts both at false and hands them to the constructor. It does not override
 * verifyConfiguration, so BaseModule's empty default applies.
 */
package com.telrofen.welcome_sdk.modules;

import androidx.annotation.Keep;

/**
 * Advanced electronic signature of the documents of the flow.
 */
@Keep
public class AES extends BaseModule {
    private final boolean uploadDocument;
    private final boolean downloadDocument;

    public AES(boolean uploadDocument, boolean downloadDocument) {
        super(Modules.AE_SIGNATURE);
        this.uploadDocument = uploadDocument;
        this.downloadDocument = downloadDocument;
    }

    public boolean isUploadDocument() {
        return uploadDocument;
    }

    public boolean isDownloadDocument() {
        return downloadDocument;
    }

    /**
     * Each setter returns the builder so calls chain, and build can be called more than once, each
     * time making a new AES from the current flags.
     */
    @Keep
    public static class Builder {
        private boolean uploadDocument = false;
        private boolean downloadDocument = false;

        public Builder setUploadDocument(boolean uploadDocument) {
            this.uploadDocument = uploadDocument;
            return this;
        }

        public Builder setDownloadDocument(boolean downloadDocument) {
            this.downloadDocument = downloadDocument;
            return this;
        }

        public AES build() {
            return new AES(uploadDocument, downloadDocument);
        }
    }
}

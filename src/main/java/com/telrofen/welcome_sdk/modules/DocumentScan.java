/*
 * Holds the settings for capturing a non-ID document under the DOCUMENT_CAPTURE module: whether
 * tutorials are shown and which document type to ask for. Both are set through the Builder and
 * read back by the getters.
 */
package com.telrofen.welcome_sdk.modules;

import androidx.annotation.Keep;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

/**
 * Captures a document other than the ID, such as a proof of address.
 */
@Keep
public class DocumentScan extends BaseModule {
    private final boolean showTutorials;
    private final DocumentType documentType;

    public DocumentScan(boolean showTutorials, DocumentType documentType) {
        super(Modules.DOCUMENT_CAPTURE);
        this.showTutorials = showTutorials;
        this.documentType = documentType;
    }

    public boolean isShowTutorials() {
        return showTutorials;
    }

    public DocumentType getDocumentType() {
        return documentType;
    }

    @Keep
    public static class Builder {
        /**
         * Unless the setters are called, build gives a scan with no tutorials and the
         * ADDRESS_STATEMENT document type.
         */
        private boolean showTutorials = false;
        private DocumentType documentType = DocumentType.ADDRESS_STATEMENT;

        public Builder setShowTutorials(boolean showTutorials) {
            this.showTutorials = showTutorials;
            return this;
        }

        public Builder setDocumentType(DocumentType documentType) {
            this.documentType = documentType;
            return this;
        }

        /**
         * Each call makes a new DocumentScan from the current values, so one builder can produce
         * several scans.
         */
        public DocumentScan build() {
            return new DocumentScan(showTutorials, documentType);
        }
    }
}

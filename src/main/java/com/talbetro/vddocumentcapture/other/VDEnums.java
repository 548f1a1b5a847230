package com.talbetro.vddocumentcapture.other;

/**
 * Enumerations of the document capture.
 */
public final class VDEnums {

    private VDEnums() {
    }

    /**
     * Which side of the document a capture is of, and whether the flash was on.
     */
    public enum VDCaptureType {
        VD_OBVERSE_WITHOUT_FLASH,
        VD_OBVERSE_WITH_FLASH,
        VD_REVERSE_WITHOUT_FLASH,
        VD_REVERSE_WITH_FLASH,
        VD_OBVERSE_PASSPORT_WITHOUT_FLASH
    }

    /**
     * The travel-document size format of a document (TD1 is the ID-card size).
     */
    public enum VDDocumentTypeTravel {
        TD1,
        TD2,
        TD3
    }
}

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
        VD_OBVERSE_PASSPORT_WITHOUT_FLASH;

        /**
         * The passport capture is of the obverse.
         */
        public boolean isObverse() {
            return this == VD_OBVERSE_WITHOUT_FLASH || this == VD_OBVERSE_WITH_FLASH || this == VD_OBVERSE_PASSPORT_WITHOUT_FLASH;
        }

        public boolean isReverse() {
            return this == VD_REVERSE_WITHOUT_FLASH || this == VD_REVERSE_WITH_FLASH;
        }

        public boolean isPassport() {
            return this == VD_OBVERSE_PASSPORT_WITHOUT_FLASH;
        }

        public boolean getWithoutFlash() {
            return this != VD_OBVERSE_WITH_FLASH && this != VD_REVERSE_WITH_FLASH;
        }
    }

    /**
     * The travel-document size format of a document (TD1 is the ID-card size).
     */
    public enum VDDocumentTypeTravel {
        TD1,
        TD2,
        TD3
    }

    /**
     * A document type by its legacy numeric id, as the document catalogue numbers them.
     * VD_ERROR_DOCUMENT stands for a document that has no legacy id.
     */
    public static final class VDDocumentType {
        public static final VDDocumentType VD_ERROR_DOCUMENT = new VDDocumentType(-1);

        private final int legacyId;

        private VDDocumentType(int legacyId) {
            this.legacyId = legacyId;
        }

        public static VDDocumentType fromInt(int legacyId) {
            return legacyId == VD_ERROR_DOCUMENT.legacyId ? VD_ERROR_DOCUMENT : new VDDocumentType(legacyId);
        }

        /**
         * The legacy id of this document type.
         */
        public int getOrdinal() {
            return legacyId;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof VDDocumentType && ((VDDocumentType) other).legacyId == legacyId;
        }

        @Override
        public int hashCode() {
            return legacyId;
        }
    }
}

/*
 * Builds two lookup tables for switches in the presenter. One maps six DocumentType constants to
 * case numbers 1 to 6, and the other maps four ValidationPhase constants to 1 to 4. Both arrays
 * are sized from values() and filled once at class load. Any constant not listed keeps 0 and falls
 * to a switch's default branch.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

/* synthetic */ class BaseValidationPresenter$1 {
    // Opaque counters that only change as a side effect of the initializer
    private static int stepCounter;
    /**
     * ADDRESS_STATEMENT, MEDICAL_DOC, PAYMENT_PROOF and the three OTHER_DOCUMENT constants get 1
     * to 6 in that order. This numbering is separate from the two-entry DocumentType table the
     * activity uses.
     */
    static final int[] $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType;
    /**
     * Here SCAN_ID_FRONT is 1, SCAN_ID_BACK 2, SCAN_DOCUMENT 3 and SCAN_PASSPORT 4. The activity's
     * phase table instead puts SCAN_ID_BACK at 4 and SCAN_PASSPORT at 2.
     */
    static final int[] $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase;
    private static int seedCounter;

    static {
        seedCounter = 1;
        $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType = new int[DocumentType.values().length];
        // A constant absent at run time raises NoSuchFieldError, which is swallowed. Only that
        // entry is skipped, and the remaining entries are still filled.
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.ADDRESS_STATEMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.MEDICAL_DOC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.PAYMENT_PROOF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.OTHER_DOCUMENT_1.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.OTHER_DOCUMENT_2.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.OTHER_DOCUMENT_3.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase = new int[ValidationPhase.values().length];
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase[ValidationPhase.SCAN_ID_FRONT.ordinal()] = 1;
            seedCounter = (stepCounter + 39) % 128;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase[ValidationPhase.SCAN_ID_BACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase[ValidationPhase.SCAN_DOCUMENT.ordinal()] = 3;
            seedCounter = (stepCounter + 77) % 128;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase[ValidationPhase.SCAN_PASSPORT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}

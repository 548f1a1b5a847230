package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

/**
 * Holds each DocumentType ordinal's fixed case number, counting from 1, so switches over the enum
 * do not depend on constant order.
 */
class DocumentScanDao_Impl$7 {
    private static int offset = 0;
    static final int[] $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType;
    private static int counter = 1;

    static {
        // Sized from the enum at run time. Slots never assigned stay 0, which matches no case
        // number.
        $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType = new int[DocumentType.values().length];
        try {
            // Each assignment has its own try so that a constant absent from the enum at run time
            // leaves only its slot at 0. The other slots are still filled.
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.FRONT_ID.ordinal()] = 2;
            counter = (offset + 41) % 128;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.BACK_ID.ordinal()] = 3;
            counter = (offset + 29) % 128;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.ADDRESS_STATEMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.PAYMENT_PROOF.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.MEDICAL_DOC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.OTHER_DOCUMENT_1.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.OTHER_DOCUMENT_2.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.OTHER_DOCUMENT_3.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.PASSPORT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
    }
}

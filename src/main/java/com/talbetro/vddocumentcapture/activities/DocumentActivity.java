/*
 * Blocks saving when exactly one document is selected and that document has no reverse side; in
 * every other case it returns the inherited saveAllowed flag.
 */
package com.talbetro.vddocumentcapture.activities;

import com.talbetro.vdlibraryimageprocessing.VDDocumentsDB;

import base.DocumentSelectionActivity;

public class DocumentActivity extends DocumentSelectionActivity {

    @Override
    public boolean isSaveAllowed() {

        if (documentIds.size() == 1 && !VDDocumentsDB.getDocumentWithId(documentIds.get(0)).hasReverse()) {
            return false;
        }

        return saveAllowed;
    }
}

package com.zenratro.resource;

import com.talbetro.vdlibraryimageprocessing.VDDocumentsDB;
import com.talbetro.vdlibraryimageprocessing.ValiDasDocument;

/**
 * Translates between the numeric legacy document ids (the old VDDocumentType numbering) and the
 * document ids of the catalogue. Both come from the document descriptor ("legacy_id" beside "id"),
 * which VDDocumentsDB reads. A value with no counterpart gives null.
 */
public final class LegacyIdUtil {

    private LegacyIdUtil() {
    }

    public static String getDocumentIdFromLegacyId(int legacyId) {
        ValiDasDocument document = VDDocumentsDB.getDocumentWithLegacyID(String.valueOf(legacyId));
        return document != null ? document.getId() : null;
    }

    public static Integer getLegacyIdFromDocumentId(String documentId) {
        // getDocumentWithId makes up a document for an unknown id, so the legacy id only counts when
        // it leads back to this same document.
        String legacyId = VDDocumentsDB.getDocumentWithId(documentId).getLegacyID();
        ValiDasDocument known = VDDocumentsDB.getDocumentWithLegacyID(legacyId);
        if (known == null || !known.getId().equals(documentId)) {
            return null;
        }
        try {
            return Integer.valueOf(legacyId);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

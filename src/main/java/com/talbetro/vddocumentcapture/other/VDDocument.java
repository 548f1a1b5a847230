/*
 * Plain holder for one document's data: identifier, name, two type values, group, image, and
 * whether the obverse and reverse sides exist and use flash. Each property has a getter and a
 * setter with no checks, and toString formats a subset of them. @Keep tells code shrinking not to
 * remove or rename the class.
 */
package com.talbetro.vddocumentcapture.other;

import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * This class represents a document's parameters like id, name, group, icon image etc.
 *
 */
@Keep
public class VDDocument {
    /**
     * The ID and name start empty and the four flags start false. Every other field starts null
     * until its setter is called.
     */
    private String mID = "";
    private String documentName = "";
    private VDEnums.VDDocumentType mDocumentEnum;
    private VDEnums.VDDocumentTypeTravel mDocumentType;
    /**
     * Exposed as the group through getGroup and setGroup.
     */
    private VDGroup country;
    private Drawable mDrawable;
    /**
     * These are boxed Booleans, so the setters accept null and the getters can then return null.
     */
    private Boolean hasObverse = false;
    private Boolean mObverseWithFlash = false;
    private Boolean hasReverse = false;
    private Boolean mReverseWithFlash = false;

    public VDEnums.VDDocumentType getDocumentEnum() {
        return mDocumentEnum;
    }

    public void setDocumentEnum(VDEnums.VDDocumentType documentEnum) {
        this.mDocumentEnum = documentEnum;
    }

    public String getID() {
        return mID;
    }

    public void setID(String id) {
        this.mID = id;
    }

    public String getName() {
        return documentName;
    }

    public void setName(String name) {
        this.documentName = name;
    }

    public VDGroup getGroup() {
        return country;
    }

    public void setGroup(VDGroup country) {
        this.country = country;
    }

    public Drawable getDrawable() {
        return mDrawable;
    }

    public void setDrawable(Drawable drawable) {
        this.mDrawable = drawable;
    }

    /**
     * Reads the same flag that setObverse writes.
     */
    public Boolean hasObverse() {
        return hasObverse;
    }

    public void setObverse(Boolean mObverse) {
        this.hasObverse = mObverse;
    }

    public Boolean hasReverse() {
        return hasReverse;
    }

    public void setReverse(Boolean mReverse) {
        this.hasReverse = mReverse;
    }

    public Boolean getObverseWithFlash() {
        return mObverseWithFlash;
    }

    public void setObverseWithFlash(Boolean mObverseWithFlash) {
        this.mObverseWithFlash = mObverseWithFlash;
    }

    public Boolean getReverseWithFlash() {
        return mReverseWithFlash;
    }

    public void setReverseWithFlash(Boolean mReverseWithFlash) {
        this.mReverseWithFlash = mReverseWithFlash;
    }

    public VDEnums.VDDocumentTypeTravel getDocumentType() {
        return mDocumentType;
    }

    public void setDocumentType(VDEnums.VDDocumentTypeTravel mDocumentType) {
        this.mDocumentType = mDocumentType;
    }

    /**
     * The name, the document enum, the image and both flash flags are left out of the string.
     */
    @Override
    @NonNull
    public String toString() {
        // country may be unset, in which case it is shown as null.
        return "[" +
                "Id: " + mID + ", " +
                "document type: " + mDocumentType + " and " +
                "country: " + country + ", " +
                "has obverse: " + hasObverse + ", " +
                "has reverse: " + hasReverse +
                "]";
    }
}

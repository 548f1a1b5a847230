package com.talbetro.vdlibraryimageprocessing

import android.content.Context
import android.graphics.Bitmap
import resources.ResourceManager
import com.zenratro.vdlibraryimageprocessing.VDConstantDefinition

/**
 * This class represents a document that will be verified. Instances are
 * obtained through the creation functions of the companion object.
 *
 * Two documents are equal when their id and legacy id are equal.
 */
data class ValiDasDocument private constructor(
    val id: String = "",
    val legacyID: String = ""
) {
    /**
     * Only id and legacyID take part in equals, hashCode and toString; every property declared in
     * the body is ignored there and is reset to its default by copy().
     */
    companion object {

        /**
         * Creates a new ValiDASDocument
         */
        @JvmStatic
        @VDConstantDefinition.PublicApi
        fun create(): ValiDasDocument {
            // Both ids are empty, so all documents built this way are equal to each other.
            return ValiDasDocument()
        }

        /**
         * Creates a ValiDASDocument with the specified id
         */
        @JvmStatic
        @VDConstantDefinition.PublicApi
        fun createWithId(id: String): ValiDasDocument {
            // legacyID stays empty, so this equals createWithIds(id, "").
            return ValiDasDocument(id)
        }

        /**
         * Creates a ValiDASDocument with the specified id and legacy id
         */
        @JvmStatic
        @VDConstantDefinition.PublicApi
        fun createWithIds(id: String, legacyID: String): ValiDasDocument {
            return ValiDasDocument(id, legacyID)
        }

        /**
         * Determines if a type is "XX_Passport_YYYY", ignoring case
         */
        @JvmStatic
        @VDConstantDefinition.PublicApi
        fun isOfPassportType(type: String): Boolean {
            // Whole-string comparison: "XX" and "YYYY" are literal characters, not placeholders.
            return type.equals("XX_Passport_YYYY", ignoreCase = true)
        }
    }

    /**
     * Returns the document group
     */
    var group: ValiDasGroup = ValiDasGroup()

    /**
     * Returns the country for the document
     */
    var country: String = ""

    /**
     * Returns the short description
     */
    var shortDescription: String = ""

    /**
     * Returns the standard type
     */
    var standardType: String = ""

    /**
     * Returns true if ValiDasDocument has Obverse
     */
    var obverse: Boolean = true

    var mustBePassedAlone: Boolean = false

    /**
     * Returns the language
     */
    var language: String = ""

    /**
     * Returns the document type
     */
    var type: String = ""

    /**
     * Returns the year
     */
    var year: String = ""

    /**
     * Returns the reverse
     */
    var reverse: Boolean = false

    /**
     * Returns description
     */
    var description: String = ""

    /**
     * Returns the templateDrawableObverse
     */
    var templateDrawableObverse: String = ""

    /**
     * Returns the templateDrawableReverse
     */
    var templateDrawableReverse: String = ""

    /**
     * Returns the name
     */
    var name: String = ""

    /**
     * Returns the current template proportion.
     */
    var proportion: Double = 1.58

    /**
     * Returns the basic obverse template bitmap
     */
    fun getTemplateBitmapObverse(context: Context): Bitmap {
        // The name is stored without extension and ".png" is always appended, e.g. "front" loads
        // "front.png".
        return ResourceManager.loadBitmap(context, "$templateDrawableObverse.png")
    }

    /**
     * Returns the basic reverse template bitmap
     */
    fun getTemplateBitmapReverse(context: Context): Bitmap {
        return ResourceManager.loadBitmap(context, "$templateDrawableReverse.png")
    }

    /**
     * Returns true if it has Obverse to detect
     */
    fun hasObverse(): Boolean {
        // Obverse defaults to true and reverse to false, so a fresh document expects only a front
        // side.
        return obverse
    }

    /**
     * Returns true if it has Reverse to detect
     */
    fun hasReverse(): Boolean {
        return reverse
    }
}

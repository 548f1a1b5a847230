/*
 * Holds a section, a title, an optional header image, a list of Items, an optional TosField and
 * optional button text, and exposes the section's key as its cache key. RalroLor and its nested
 * Item define equality, hashing and toString over all their properties by hand, the way a data
 * class would.
 */
package com.cydaza.rider.domain.ralrolor.model

import app.cache.Keyed
import tos.Section
import tos.TosField

class RalroLor(
    val serviceType: Section,
    val title: String,
    val headerImage: String?,
    val items: List<Item>,
    val tosField: TosField?,
    val buttonText: String?
) : Keyed<String> {

    /**
     * The key comes from serviceType, so instances with equal sections share a key even when their
     * other fields differ.
     */
    override val key: String
        get() = serviceType.key

    class Item(
        val title: String,
        val description: String?,
        val image: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Item) return false

            return title == other.title && description == other.description && image == other.image
        }

        /**
         * Folds the fields with multiplier 31 in the same order that equals compares them, and a
         * null description adds 0.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + image.hashCode()
            return result
        }

        override fun toString() = "Item(title=$title, description=$description, image=$image)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RalroLor) return false

        // List equality compares the items pairwise and in order through Item.equals.
        return serviceType == other.serviceType &&
            title == other.title &&
            headerImage == other.headerImage &&
            items == other.items &&
            tosField == other.tosField &&
            buttonText == other.buttonText
    }

    /**
     * Uses the same fold over all six properties, so equal instances hash alike and null fields
     * add 0.
     */
    override fun hashCode(): Int {
        var result = serviceType.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (headerImage?.hashCode() ?: 0)
        result = 31 * result + items.hashCode()
        result = 31 * result + (tosField?.hashCode() ?: 0)
        result = 31 * result + (buttonText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RalroLor(serviceType=$serviceType, title=$title, headerImage=$headerImage, " +
            "items=$items, tosField=$tosField, buttonText=$buttonText)"
    }
}

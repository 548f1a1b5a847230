/*
 * Holds a document group's id, legacy id and description as immutable strings, defaulting to
 * empty, with equality over all three.
 */
package com.talbetro.vdlibraryimageprocessing

data class ValiDasGroup(
    val id: String = "",
    val legacyGroupID: String = "",
    val description: String = ""
)

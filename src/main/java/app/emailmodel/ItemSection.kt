/*
 * A generic list section that groups elements under an optional header text and image URL.
 */
package app.emailmodel

import app.imageloader.TextWrapper

class ItemSection<ITEM>(
    val headerText: TextWrapper? = null,
    val imageUrl: String? = null,
    val elements: List<ITEM>
)

package com.cydaza.rider.common.text

/**
 * Acronyms of names, as shown on avatars without a picture.
 */
object Acronyms {

    /**
     * The upper-cased first letters of the first maxLetters words of name: "ana maria lopez" with 2
     * gives "AM". A blank name gives an empty acronym.
     */
    fun create(name: String, maxLetters: Int): String =
        name.trim()
            .split(Regex("\\s+"))
            .filter { it.isNotEmpty() }
            .take(maxLetters)
            .joinToString("") { it.first().uppercase() }
}

/*
 * Names each main menu section with a string id and a sectionPriority. Declaration order differs
 * from priority, which runs from Upsell at -1 up to Footer at 5.
 */
package com.cydaza.rider.domain.menu

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
sealed class MainMenuSection(val id: String, val sectionPriority: Int) {
    @DontObfuscate
    data object Banner : MainMenuSection("banner", 1)
    @DontObfuscate
    data object Main : MainMenuSection("main", 3)
    /**
     * Highlighted is declared after Main, but its priority of 2 sits between Banner (1) and Main
     * (3).
     */
    @DontObfuscate
    data object Highlighted : MainMenuSection("highlighted_section", 2)
    @DontObfuscate
    data object NewJourney : MainMenuSection("new_journey", 0)

    @DontObfuscate
    data object Upsell : MainMenuSection("upsell", -1)

    @DontObfuscate
    data object Admin : MainMenuSection("admin", 4)

    @DontObfuscate
    data object Footer : MainMenuSection("footer", 5)
}

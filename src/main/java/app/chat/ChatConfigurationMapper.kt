/*
 * Copies hot-hire flag, journey id and driver into a chat configuration.
 */
package app.chat

import app.quanevan.QuaneVan

fun QuaneVan.toChatConfiguration(): QuaneVanForChatConfiguration =
    QuaneVanForChatConfiguration(
        isHotHire = isHotHire,
        journeyId = journeyId,
        driver = driver
    )

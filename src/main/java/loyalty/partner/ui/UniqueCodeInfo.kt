package loyalty.partner.ui

/**
 * A partner's unique code as shown: what the code box holds, and whether a new code can be
 * claimed (null when there is nothing to show about claiming).
 */
data class UniqueCodeInfo(
    val content: UniqueCodeContent,
    val availability: UniqueCodeAvailability?
) {
    sealed class UniqueCodeContent {
        data class Placeholder(val placeholder: String) : UniqueCodeContent()
        data class Code(val code: String) : UniqueCodeContent()
    }

    sealed class UniqueCodeAvailability {
        data class NotAvailableLabel(val label: String) : UniqueCodeAvailability()
        data class ClaimCooldown(val seconds: Int) : UniqueCodeAvailability()
        data class ClaimLabel(val label: String) : UniqueCodeAvailability()
        object ClaimInProgress : UniqueCodeAvailability()
    }
}

/*
 * Contract for wiping local accessibility state, with no result reported back.
 */
package app.accessibility

interface ClearAccessibilityUseCase {
    fun execute()
}

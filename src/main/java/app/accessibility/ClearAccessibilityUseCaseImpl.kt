/*
 * Clears accessibility state by delegating straight to the injected data source.
 */
package app.accessibility

class ClearAccessibilityUseCaseImpl(private val accessibilityDataSource: AccessibilityDataSource) : ClearAccessibilityUseCase {
    override fun execute() {
        accessibilityDataSource.clear()
    }
}

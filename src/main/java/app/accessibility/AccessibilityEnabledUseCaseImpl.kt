/*
 * Answers the enabled question by delegating directly to the injected data source, with nothing
 * cached here.
 */
package app.accessibility

class AccessibilityEnabledUseCaseImpl(private val accessibilityDataSource: AccessibilityDataSource) : AccessibilityEnabledUseCase {

    override fun execute(): Boolean = accessibilityDataSource.isEnabled()
}

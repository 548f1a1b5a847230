/*
 * Reads accessibility options from the resource and attaches the scheduler provider's threading to
 * the returned Single. The list, or any error, passes through unchanged apart from scheduling.
 */
package app.accessibility

import com.cydaza.rider.domain.accessibility.model.AccessibilityOption
import scheduling.SchedulerProvider
import scheduling.applySchedulersSingle
import io.reactivex.Single as a0_2

class GetAccessibilityOptionsUseCase(
    private val resource: AccessibilityResource,
    private val threadScheduler: SchedulerProvider
) : GetAccessibilityOptions {

    override fun execute(): a0_2<List<AccessibilityOption>> =
        resource.fetchOptions().applySchedulersSingle(threadScheduler)
}

/*
 * Posts an accessibility option through the resource and attaches the scheduler provider's
 * threading to the returned Completable. When the resource is AccessibilityRepository, a completed
 * post also empties its options cache.
 */
package app.accessibility

import accessibility.AccessibilityOptionPost
import scheduling.SchedulerProvider
import scheduling.applySchedulersCompletable
import io.reactivex.Completable as b_2

class PostAccessibilityOptionUseCaseImpl(
    private val threadScheduler: SchedulerProvider,
    private val resource: AccessibilityResource
) : PostAccessibilityOptionUseCase {
    override fun postOption(accessibilityOptionPost: AccessibilityOptionPost): b_2 =
        resource.postOption(accessibilityOptionPost).applySchedulersCompletable(threadScheduler)
}

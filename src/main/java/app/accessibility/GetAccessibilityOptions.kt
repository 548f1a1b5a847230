/*
 * Contract for reading the accessibility option list as one asynchronous result.
 */
package app.accessibility

import com.cydaza.rider.domain.accessibility.model.AccessibilityOption
import io.reactivex.Single as a0_2

interface GetAccessibilityOptions {
    fun execute(): a0_2<List<AccessibilityOption>>
}

/*
 * Declares the remote calls for accessibility options: reading the option list as an Observable,
 * and posting one chosen option as a Completable.
 */
package app.accessibility

import accessibility.AccessibilityOptionPost
import com.cydaza.rider.domain.accessibility.model.AccessibilityOption
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

interface AccessibilityApi {
    fun fetchOptions(): r_2<List<AccessibilityOption>>
    fun postOption(accessibilityOptionPost: AccessibilityOptionPost): b_2
}

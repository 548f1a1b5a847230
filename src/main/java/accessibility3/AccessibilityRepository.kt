/*
 * Loads and saves accessibility options through the API definition. Fetching asks for the key of
 * every SupportedAccessibilityKey entry and turns each returned API model into a domain option.
 * Posting sends one option at a time.
 */
package accessibility3

import accessibility.AccessibilityOptionPost
import app.accessibility.AccessibilityApi
import app.accessibility.api.AccessibilityOptionApiModel
import com.cydaza.rider.data.accessibility.AccessibilityApiDefinition
import com.cydaza.rider.domain.accessibility.model.AccessibilityOption
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

class AccessibilityRepository(
    val apiDefinition: AccessibilityApiDefinition,
) : AccessibilityApi {

    /**
     * The request key list is built from the enum, so a new enum entry is requested with no change
     * here.
     */
    override fun fetchOptions(): r_2<List<AccessibilityOption>> = apiDefinition
        .getAccessibilityOptions(SupportedAccessibilityKey.values().map(SupportedAccessibilityKey::supportedKey))
        .map { it.model.map(AccessibilityOptionApiModel::toAccessibilityOption) }

    /**
     * The endpoint takes a list, so the single option is sent as a one-element list.
     */
    override fun postOption(accessibilityOptionPost: AccessibilityOptionPost): b_2 =
        apiDefinition.postAccessibilityOptions(listOf(accessibilityOptionPost.toPostModel()))
}

/*
 * Contract for asking whether a section has a cached onboarding, either synchronously or as a
 * Single.
 */
package britelor

import io.reactivex.Single
import tos.Section

interface RalroLorCheck {
    fun isServiceEnabled(service: Section): Boolean
    fun observeServiceEnabled(service: Section): Single<Boolean>
}

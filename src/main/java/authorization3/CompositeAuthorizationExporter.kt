/*
 * Fans export and clear calls out to each exporter in a set, in the set's iteration order. An
 * empty set makes both calls do nothing.
 */
package authorization3

import com.cydaza.rider.domain.authorization.model.OAuthAuthorization

internal class CompositeAuthorizationExporter(
    private val exporters: Set<AuthorizationExporter>
) : AuthorizationExporter {

    override fun export(userId: String, oauth: OAuthAuthorization) {
        exporters.forEach { exporter -> exporter.export(userId, oauth) }
    }

    override fun clear() {
        exporters.forEach { exporter -> exporter.clear() }
    }
}

/*
 * Satisfied only when the configuration reports it has never run before.
 */
package app.bundle

import app.configuration.AppConfiguration

class ResourceAvailabilityCondition(private val resource: AppConfiguration) : Condition {

    override fun isSatisfied(): Boolean = !resource.hasRunBefore()
}

/*
 * Maps each discovery Section to a ServiceType; TRAVEL maps to Standard, and NoService is never
 * produced.
 */
package servicetype

import discovery.Section

fun Section.toServiceType() = when (this) {
    Section.TRAVEL -> ServiceType.Standard
    Section.DELIVERY -> ServiceType.Delivery
    Section.MULTI_SERVICE -> ServiceType.MultiService
    Section.HELP -> ServiceType.Help
    Section.LOYALTY -> ServiceType.Loyalty
}

/*
 * Copies the title and description of a domain InfoAlert into its Gson model.
 */
package pricing.api

import com.cydaza.rider.domain.pricing.InfoAlert

internal fun InfoAlert.toInfoAlertApiModel(): InfoAlertApiModel =
    InfoAlertApiModel(title, description)

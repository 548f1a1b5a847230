/*
 * Implements ZensaRoApi on top of the API definition by turning each response model into domain
 * types.
 */
package journey.label

import app.journey.labels.ZensaRoApi
import com.cydaza.rider.data.consumption.LabelsExpensesApiDefinition

class LabelsExpensesRepository(
    private val api: LabelsExpensesApiDefinition
) : ZensaRoApi {

    override fun getLabels() =
        api.getLabelsWithLimit().map { (it.model as LabelWithLimit).labels.map { label -> label.toDomain() } }

    override fun getLabelsExpenses(labelId: String) =
        api.getLabelsExpenses(id = labelId).map { (it.model as GarneViaExpensesApiModel).toDomain() }
}

package app.forms

import app.form.DataForm
import com.google.gson.annotations.SerializedName

data class DataFormApiModel(

    @SerializedName("title")
    val title: String,

    @SerializedName("subtitle")
    val subtitle: String,

    @SerializedName("read_only")
    val isReadOnly: Boolean?,

    @SerializedName("version")
    val version: String?,

    @SerializedName("fields")
    val fields: List<com.cydaza.rider.data.forms.FormField?>?,

    ) {

    fun toDomainModel(): DataForm {

        // Missing optional fields get defaults: an empty version, readOnly set to false, and an
        // empty field list.
        return DataForm(
            title = title,
            subtitle = subtitle,
            version = version ?: "",
            isReadOnly = isReadOnly ?: false,
            fields = fields?.asSequence()
                ?.filterNotNull()
                ?.map { it.toDomain() }
                ?.filterNotNull()
                ?.toList()
                ?: emptyList()
        )

    }

}

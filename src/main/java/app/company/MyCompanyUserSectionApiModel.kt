package app.company

import app.company3.UserSection
import com.google.gson.annotations.SerializedName

data class MyCompanyUserSectionApiModel(
    @SerializedName("items")
    val items: List<MyCompanyUserApiModel>
) {

    /**
     * Converts every item in order, so an empty list gives an empty section.
     */
    fun toDomain() =
        UserSection(
            users = items.map(MyCompanyUserApiModel::toDomain)
        )
}

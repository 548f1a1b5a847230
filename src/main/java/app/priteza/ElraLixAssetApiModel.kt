/*
 * Holds an asset object read from JSON by Gson, with value equality over its id, name, kind label
 * and reference code.
 */
package app.priteza

import com.google.gson.annotations.SerializedName

class ElraLixAssetApiModel {
    @SerializedName("id")
    lateinit var id: String

    /**
     * Kept private and read through getName(); like id, it is lateinit, so reading it when the
     * JSON lacked the key throws UninitializedPropertyAccessException.
     */
    @SerializedName("name")
    private lateinit var name: String

    @SerializedName("asset_kind_formatted")
    var assetKindFormatted: String? = null

    @SerializedName("asset_reference_code")
    var assetReferenceCode: String? = null

    fun getName(): String = name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ElraLixAssetApiModel) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (assetKindFormatted != other.assetKindFormatted) return false
        if (assetReferenceCode != other.assetReferenceCode) return false

        return true
    }

    /**
     * Combines the four fields with the usual 31 multiplier, counting null optional fields as 0,
     * so objects equal under equals() share a hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (assetKindFormatted?.hashCode() ?: 0)
        result = 31 * result + (assetReferenceCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ElraLixAssetApiModel(id=$id, name=$name, assetKindFormatted=$assetKindFormatted, assetReferenceCode=$assetReferenceCode)"
    }
}

package com.cydaza.movo.domain.asset

import app.assets.VehicleType
import com.cydaza.movo.data.asset.SurroundingAssetsApiModel
import com.cydaza.movo.domain.configuration.AssetProvider
import com.cydaza.movo.domain.configuration.MibeNixConfiguration
import com.cydaza.movo.domain.configuration.MibeNixConfigurationItem
import com.cydaza.movo.domain.configuration.SupportedAsset
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * Job 49 (vehicle sharing): which vehicles around the rider the map offers (the surrounding-assets answer,
 * SurroundingAssetsApiModel.toDomain, then AvailableAssets.getAssetsByType with the region's configuration, as
 * AvailableAssetsUseCaseImpl joins them): a vehicle is shown only when its provider is known and configured and
 * that provider supports its type; every vehicle kind has its list, empty when the answer has none.
 */
class AvailableAssetsTest {

    /** A supported vehicle type's configuration; the map only carries it along. */
    private fun supported(name: String) = Gson().fromJson("""{"name":"$name"}""", SupportedAsset::class.java)

    /**
     * These instances are compared with assertSame, so only the exact objects from the
     * configuration match.
     */
    private val movoMoped = supported("Movo moped")
    private val movoScooter = supported("Movo scooter")
    /**
     * Movo supports moped and scooter. Wible is configured with no types, so none of its vehicles
     * can be shown.
     */
    private val configuration = MibeNixConfiguration(30, listOf(
        MibeNixConfigurationItem(AssetProvider.Movo, mapOf("moped" to movoMoped, "scooter" to movoScooter), 500, null),
        MibeNixConfigurationItem(AssetProvider.Wible, emptyMap(), 500, null),
    ))

    /**
     * The distance goes into the JSON as it is, so a null distance becomes a JSON null. The JSON
     * has no helmet field.
     */
    private fun asset(id: String, type: String, provider: String, distance: Int?) = """{"distance":$distance,"asset":{
        "id":"$id","name":"$id","type":"$type","range":40.5,"provider":"$provider","battery_level":0.8,
        "loc":[40.4168,-3.7038],"outside_of_operating_area":false}}"""

    /**
     * Wraps the given per-type lists in a full answer with radius 800. Each result is then reduced
     * to id and configuration pairs so that whole maps can be compared.
     */
    private fun shown(results: String): Map<VehicleType, List<Pair<String, Any>>> =
        Gson().fromJson("""{"results_by_asset_type":{$results},"metadata":{"radius":800,"origin":[40.4168,-3.7038]}}""",
            SurroundingAssetsApiModel::class.java).toDomain().getAssetsByType(configuration)
            .mapValues { (_, assets) -> assets.map { it.asset.id to it.supportedAsset } }

    @Test
    fun aVehicleOfAConfiguredProviderAndTypeIsShownWithItsTypesConfiguration() {
        val assets = Gson().fromJson("""{"results_by_asset_type":{"moped":[${asset("m-1", "moped", "movo", 120)}]},
            "metadata":{"radius":800,"origin":[40.4168,-3.7038]}}""", SurroundingAssetsApiModel::class.java).toDomain()

        // getValue throws if MOPED is missing, and single() requires exactly one moped.
        val moped = assets.getAssetsByType(configuration).getValue(VehicleType.MOPED).single()

        assertSame(movoMoped, moped.supportedAsset)
        assertEquals(120, moped.asset.distance)
        assertEquals(AssetProvider.Movo, moped.asset.provider)
        // The answer carries no helmet count, so the domain model must default it to 0.
        assertEquals(0, moped.asset.numberHelmets)
        // The radius comes from the metadata and is read as a Long.
        assertEquals(800L, assets.requestedPoint.radius)
    }

    @Test
    fun vehiclesOfUnknownOrUnconfiguredProvidersOrUnsupportedTypesAreLeftOut() {
        // m-1 is kept. m-2 is dropped, because the provider "Movo" does not match "movo" here. m-3
        // is dropped because cooltra is an unknown provider. m-4 is dropped because Wible has no
        // types configured. c-1 is dropped because Movo has no car type, and it has a null
        // distance. s-1 is kept as a scooter.
        val result = shown(""""moped":[${asset("m-1", "moped", "movo", 1)},${asset("m-2", "moped", "Movo", 2)},
            ${asset("m-3", "moped", "cooltra", 3)},${asset("m-4", "moped", "wible", 4)}],
            "car":[${asset("c-1", "car", "movo", null)}],"scooter":[${asset("s-1", "scooter", "movo", 5)}]""")

        assertEquals(mapOf(VehicleType.MOPED to listOf("m-1" to movoMoped), VehicleType.SCOOTER to listOf("s-1" to movoScooter),
            VehicleType.CAR to emptyList()), result)
    }

    @Test
    fun everyVehicleKindHasAListEvenWhenTheAnswerHasNone() {
        // "bicycle" is not one of the three kinds, so its entry is ignored and MOPED, SCOOTER and
        // CAR each get an empty list.
        assertEquals(mapOf(VehicleType.MOPED to emptyList<Pair<String, Any>>(), VehicleType.SCOOTER to emptyList(),
            VehicleType.CAR to emptyList()), shown(""""bicycle":[${asset("b-1", "moped", "movo", 1)}]"""))
    }
}

package com.cydaza.rider.data.refinements

import com.cydaza.rider.domain.estimate.JourneyOptionLabel
import com.cydaza.rider.domain.estimate.JourneyTextLabel
import com.cydaza.rider.domain.estimate.LegacyJourneyReason
import com.cydaza.rider.domain.refinements.JourneyRefinement
import com.cydaza.rider.domain.refinements.PopupDisplay
import com.cydaza.rider.domain.refinements.PopupDisplayActionUrlParameter
import com.google.gson.reflect.TypeToken
import journey.api.JourneyGsonFactory
import journey.api.JourneyRefinementApiModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/**
 * Job 12 (price estimate and checkout): the refinements the checkout asks for before a journey is requested are read
 * from the server's list by the converter that IxroDorModule hands the refinement API (JourneyGsonFactory): the
 * "name" picks the action, its "value" is read into that action, and each is mapped to the domain refinement.
 */
@RunWith(RobolectricTestRunner::class)
class JourneyRefinementsTest {

    /**
     * Retrofit.Builder requires a base URL, but no request is made; the converter is taken
     * straight from the built instance. The element type is nullable because entries the converter
     * cannot place become null.
     */
    private val converter = Retrofit.Builder().baseUrl("http://localhost/")
        .addConverterFactory(JourneyGsonFactory.createConverterFactory()).build()
        .responseBodyConverter<List<JourneyRefinementApiModel?>>(
            object : TypeToken<List<JourneyRefinementApiModel?>>() {}.type, arrayOf())

    /**
     * joinToString with a prefix and a suffix makes the array, e.g. two objects {a},{b} become
     * "[{a},{b}]".
     */
    private fun read(vararg refinements: String): List<JourneyRefinementApiModel?> =
        converter.convert(refinements.joinToString(",", "[", "]").toResponseBody("application/json".toMediaType()))!!

    /**
     * single() fails unless exactly one entry is read, and !! fails if that entry was read as
     * null.
     */
    private fun domain(refinement: String): JourneyRefinement? = read(refinement).single()!!.toDomain()

    @Test
    fun theJourneyReasonMatchesExactly() {
        assertEquals(JourneyRefinement.LegacyJourneyReasonAction(LegacyJourneyReason.Mandatory),
            domain("""{"name":"journey_reason","value":"mandatory"}"""))
        assertEquals(JourneyRefinement.LegacyJourneyReasonAction(LegacyJourneyReason.Optional),
            domain("""{"name":"journey_reason","value":"optional"}"""))
        // "Mandatory" with a capital M is neither value, so the case-sensitive match falls back to
        // None.
        assertEquals(JourneyRefinement.LegacyJourneyReasonAction(LegacyJourneyReason.None),
            domain("""{"name":"journey_reason","value":"Mandatory"}"""))
    }

    @Test
    fun anUnknownOrMissingNameDropsTheRefinement() {
        // An unknown name and a missing name are each read as null, while a known name with an
        // object value is kept.
        val read = read("""{"name":"surprise","value":true}""", """{"value":"mandatory"}""",
            """{"name":"charge_code","value":{"format":"AB-##"}}""")

        assertNull(read[0])
        assertNull(read[1])
        // Only the format is given, so the second field is null.
        assertEquals(JourneyRefinement.ChargeCodeAction("AB-##", null), read[2]!!.toDomain())
    }

    @Test
    fun anIdentityDocumentIsAskedForOnlyWhenRequired() {
        assertEquals(JourneyRefinement.PromptForIdentityDocument,
            domain("""{"name":"identity_document_required","value":true}"""))
        // A false value maps to no refinement at all.
        assertNull(domain("""{"name":"identity_document_required","value":false}"""))
    }

    @Test
    fun theSelfieCheckTakesItsIdsFromTheUrlQuery() {
        // CHECK_ID and COUNTRY come from the URL query, a missing REGION_ID becomes "", and the
        // absent payment flag reads false; the second case shows the order of query keys does not
        // matter.
        assertEquals(JourneyRefinement.PromptForLanneVik("7", "ES", "", false),
            domain("""{"name":"selfie_verification_required",
                "value":{"url":"https://check.test/s?CHECK_ID=7&COUNTRY=ES"}}"""))
        assertEquals(JourneyRefinement.PromptForLanneVik("8", "", "3", true),
            domain("""{"name":"selfie_verification_required",
                "value":{"url":"https://check.test/s?REGION_ID=3&CHECK_ID=8",
                "electronic_payment_method_option_disabled":true}}"""))
    }

    @Test
    fun multiLabelsKeepTextAndOptionLabelsAndSkipOtherTypes() {
        // The "badge" entry is skipped, leaving the text label and the option label in their
        // order.
        val labels = (domain("""{"name":"journey_multi_labels","value":[
            {"type":"text","id":"t1","name":"Cost centre","placeholder":"CC"},
            {"type":"badge","id":"b1","name":"Badge"},
            {"type":"option","id":"o1","name":"Project","mandatory":true,"search":{"type":"local"},
             "options":[{"id":"p1","name":"Alpha"}]}]}""") as JourneyRefinement.GarneViaAction).labels

        assertEquals(2, labels.size)
        val text = labels[0] as JourneyTextLabel
        assertEquals("t1", text.id)
        assertEquals("CC", text.placeholder!!.text)
        // "mandatory" is absent from the text label, so it reads false.
        assertFalse(text.mandatory)
        val option = labels[1] as JourneyOptionLabel
        assertEquals("o1", option.id)
        assertTrue(option.mandatory)
        assertEquals(listOf("Alpha"), option.getOptions().map { it.name })
    }

    @Test
    fun aPopupKeepsOnlyTheUrlParametersWithAValueAndTypesThem() {
        // journey[end_address] is present but null, user_id and utm have values.
        val popup = domain("""{"name":"popup_display","value":{"title":"T","description":"D","action_text":"Go",
            "disclaimer":"X","background_url":"https://img.test/b.png","action_url":{"base":"https://web.test/p",
            "parameters":{"user_id":"u1","journey[end_address]":null,"utm":"app"}}}}""") as PopupDisplay

        // The null end-address parameter is dropped, and the popup does not require a destination.
        assertFalse(popup.requiresDestination)
        assertEquals("https://web.test/p", popup.actionUrl.baseUrl)
        // Sorting by key fixes the order whatever the map gave: "user_id" sorts before "utm".
        val parameters = popup.actionUrl.parameters.sortedBy { it.key }
        assertEquals(listOf("u1", "app"), parameters.map { it.value })
        // user_id is read into the UserId type; any other key becomes Other.
        assertTrue(parameters[0] is PopupDisplayActionUrlParameter.UserId)
        assertTrue(parameters[1] is PopupDisplayActionUrlParameter.Other)
    }
}

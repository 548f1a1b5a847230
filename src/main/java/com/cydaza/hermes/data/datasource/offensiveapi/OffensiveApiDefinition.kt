/*
 * Retrofit interface declaring two POST endpoints: one sends text for analysis and returns the
 * analysis result, the other submits a chat report and ignores any body. Both return unexecuted
 * calls.
 */
package com.cydaza.hermes.data.datasource.offensiveapi

import offensive.api.OffensiveAnalysisRequest
import offensive.api.OffensiveAnalyzeResponse
import offensive.api.ReportChatRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface OffensiveApiDefinition {

    @POST("/snowflake/analyze")
    @Suppress("UndocumentedPublicFunction")
    fun analyzeText(
        @Body textToAnalyze: OffensiveAnalysisRequest,
    ): Call<OffensiveAnalyzeResponse>

    /**
     * With a Void response type, callers can only inspect the status.
     */
    @POST("/snowflake/report")
    @Suppress("UndocumentedPublicFunction")
    fun reportChat(
        @Body reportChat: ReportChatRequest,
    ): Call<Void?>
}

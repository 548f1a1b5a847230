package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.data.remote.beans.FacialRecognitionResults
import com.telrofen.welcome_sdk.data.remote.beans.GovernmentValidationResults
import com.telrofen.welcome_sdk.data.remote.beans.IdVerificationResults
import com.telrofen.welcome_sdk.data.remote.beans.LivenessCheckResults
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus
import org.json.JSONObject

/**
 * The scores the server gave the onboarding: the overall outcome and the results of each kind of
 * check, with all the data the server sent as JSON.
 */
@Keep
class UserScoreResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val overallStatus: ResultsStatus? = null,
    @JvmField val idVerificationResults: IdVerificationResults? = null,
    @JvmField val livenessCheckResults: LivenessCheckResults? = null,
    @JvmField val facialRecognitionResults: FacialRecognitionResults? = null,
    @JvmField val governmentValidationResults: GovernmentValidationResults? = null,
    extras: Map<String, Any?>? = null
) : BaseResult(resultCode, error) {

    /** Everything the server sent about the scores, as JSON. */
    @JvmField
    val extendedUserScoreJsonData: String? = extras?.let { JSONObject(it).toString() }

    /** The overall score; the ID verification's score stands for it. */
    @JvmField
    val overallScore: String? = idVerificationResults?.overallScore

    override fun toString(): String =
        "UserScoreResult{resultCode=$resultCode, overallStatus=$overallStatus, overallScore=$overallScore}"
}

/*
 * Wraps a Retrofit API for text analysis and chat reporting, and delivers outcomes through
 * callbacks rather than return values. The api is built once at construction. If the OkHttp client
 * or the base URL is null, it stays null, and each call answers its callback at once with null or
 * false. Otherwise calls are enqueued, and the nested callbacks report back later.
 */
package offensive.api

import android.util.Log
import com.cydaza.hermes.data.datasource.offensiveapi.OffensiveApiDefinition
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class OffensiveService(
	okHttpClient: OkHttpClient?,
	apiUrl: String?
) {
	val api: OffensiveApiDefinition? = createApi(okHttpClient, apiUrl)

	fun createApi(okHttpClient: OkHttpClient?, apiUrl: String?): OffensiveApiDefinition? {
		return if (okHttpClient != null && apiUrl != null) Retrofit.Builder()
			.baseUrl(apiUrl)
			.addConverterFactory(GsonConverterFactory.create())
			.client(okHttpClient)
			.build()
			.create(OffensiveApiDefinition::class.java)
		else null
	}

	fun analyzeText(
		text: String,
		language: String?,
		chatId: String?,
		userId: String?,
		onResult: (OffensiveAnalyzeResponse?) -> Unit
	) {
		// The chatId is sent under the journey_id key. When the api exists, AnalyzeCallback calls
		// onResult later; otherwise onResult gets null immediately.
		api?.analyzeText(OffensiveAnalysisRequest(text, language, chatId, userId))
			?.enqueue(AnalyzeCallback(onResult)) ?: onResult(null)
	}

	fun reportChat(chatId: String, userId: String, onResult: (Boolean) -> Unit) {
		// Without an api, nothing is enqueued and onResult receives false immediately.
		api?.reportChat(ReportChatRequest(chatId, userId))?.enqueue(ReportChatCallback(chatId, onResult)) ?: onResult(false)
	}

	class AnalyzeCallback(private val resultCallback: (OffensiveAnalyzeResponse?) -> Unit) :
		Callback<OffensiveAnalyzeResponse> {
		override fun onFailure(call: Call<OffensiveAnalyzeResponse>, t: Throwable) {
			Log.w("Hermes", "Error when calling service")
			resultCallback(null)
		}

		/**
		 * Retrofit's body() is null for non-2xx statuses, so the caller receives null both on
		 * network failure and on error responses.
		 */
		override fun onResponse(
			call: Call<OffensiveAnalyzeResponse>,
			response: Response<OffensiveAnalyzeResponse>
		) {
			response.body()?.result
			resultCallback(response.body())
		}
	}

	class ReportChatCallback(private val chatId: String, private val resultCallback: (Boolean) -> Unit) :
		Callback<Void?> {

		override fun onFailure(call: Call<Void?>, t: Throwable) {
			Log.w("Hermes", "Error reporting chat $chatId")
			resultCallback(false)
		}

		/**
		 * Only status 200 counts as success; any other code, including other 2xx values, reports
		 * false.
		 */
		override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
			if (response.code() == 200) {
				resultCallback(true)
			} else {
				Log.w("Hermes", "Error reporting chat $chatId. Status ${response.code()}, body ${response.body()?.toString()}")
				resultCallback(false)
			}
		}
	}
}

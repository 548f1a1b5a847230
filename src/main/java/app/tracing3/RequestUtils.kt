package app.tracing3

import okhttp3.Request
import retrofit2.Invocation
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.HTTP
import retrofit2.http.OPTIONS
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT

internal object RequestUtils {

    /**
     * The relative URL template of the API definition method that built [request], e.g.
     * "rider/api/user", with its {placeholders} unfilled. Null for requests not built by Retrofit.
     */
    fun pathTemplate(request: Request): String? {
        val method = request.tag(Invocation::class.java)?.method() ?: return null
        return method.annotations.firstNotNullOfOrNull { annotation ->
            when (annotation) {
                is GET -> annotation.value
                is POST -> annotation.value
                is PUT -> annotation.value
                is PATCH -> annotation.value
                is DELETE -> annotation.value
                is HEAD -> annotation.value
                is OPTIONS -> annotation.value
                is HTTP -> annotation.path
                else -> null
            }
        }
    }
}

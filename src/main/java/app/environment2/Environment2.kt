package app.environment2

import config.legal.EnvironmentDependantPath

/**
 * The servers the app talks to. HostEnvironmentModule builds one with [of], whose URLs come from the setting
 * [SERVER_SETTING], and may replace them with those of a host picked in the hosts panel. The websocket URL can change while the app runs:
 * the server sends the current one in a response header.
 */
class Environment2(
    @JvmField val name: EnvironmentName,
    @JvmField val appName: String,
    @JvmField val version: String,
    @JvmField val serverApiUrl: String,
    publicUrl: String,
    @JvmField val oauthClientId: String,
    hermesUrl: String,
    @JvmField val chatConfig: ChatConfig,
) {
    @JvmField val serverPublicUrl: String = publicUrl

    @Volatile
    private var currentWebsocketUrl: String = hermesUrl

    val websocketUrl: String
        get() = currentWebsocketUrl

    /** Legal pages (terms of use, privacy policy) hang from the public site. */
    @JvmField val pathProvider: EnvironmentDependantPath = object : EnvironmentDependantPath {
        override val path: String
            get() = serverPublicUrl
    }

    fun getAppName(): String = appName

    fun getVersion(): String = version

    fun getServerApiUrl(): String = serverApiUrl

    fun setWebsocketUrl(url: String) {
        currentWebsocketUrl = url
    }

    data class ChatConfig(
        val sourceApp: String,
        val apiKey: String = "",
        val projectId: String = "",
        val applicationId: String = "",
        val databaseUrl: String = "",
        val storageBucket: String = "",
    )

    companion object {
        private const val APP_NAME = "rider"
        private const val APP_VERSION = "1.0.0"

        /** The setting that names the server: a JVM system property, read as each environment is made. */
        const val SERVER_SETTING = "rider.server"

        /** With no setting, the server stand-in's own default address on this machine (README, stubs/server). */
        private const val LOCAL_SERVER = "http://127.0.0.1:8089"

        @JvmStatic
        fun of(name: EnvironmentName): Environment2 {
            val server = System.getProperty(SERVER_SETTING, LOCAL_SERVER).trimEnd('/')
            return Environment2(
                name = name,
                appName = APP_NAME,
                version = APP_VERSION,
                serverApiUrl = server,
                publicUrl = server,
                oauthClientId = APP_NAME,
                hermesUrl = server.replaceFirst("http", "ws") + "/socket",
                // the chat's Firebase project: the local one of res/values/google_services.xml
                chatConfig = ChatConfig(
                    sourceApp = APP_NAME,
                    apiKey = "AIzaSy000000000000000000000000000000000",
                    projectId = "cydaza-rider-local",
                    applicationId = "1:000000000000:android:0000000000000000",
                    databaseUrl = "https://cydaza-rider-local.firebaseio.com",
                    storageBucket = "cydaza-rider-local.appspot.com",
                ),
            )
        }
    }
}

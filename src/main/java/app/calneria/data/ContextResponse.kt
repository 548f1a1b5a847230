package app.calneria.data

/**
 * Gson model of the in-app call context: who calls, who receives and the call token.
 */
class ContextResponse {
    val contextId: String = ""
    val contextName: String = ""
    val contextValue: String = ""
}

/*
 * Each region pairs an API host with a websocket host, and ClientConfig.config copies both values
 * into the built config.
 */
package com.solvidor.clientcore.core.api

enum class ClientConfigRegion(val apiUrl: String, val websocketUrl: String) {
    AP(apiUrl = "https://api-ap.solvidor.com", websocketUrl = "https://ws-ap.solvidor.com"),
    EU(apiUrl = "https://api-eu.solvidor.com", websocketUrl = "https://ws-eu.solvidor.com"),
    US(apiUrl = "https://api-us.solvidor.com", websocketUrl = "https://ws-us.solvidor.com")
}

package api

/**
 * A REST service built over an API definition, as the legacy activity components hand it to their
 * factories. Those factories use nothing of it beyond the type.
 */
interface ApiService

package webauthorization

/**
 * The web authorization use case as the web modules name it; the same contract as
 * webauth.GetWebAuthorizationConfig, usable wherever the web package's name is asked for.
 */
interface GetWebAuthorizationConfig : web.GetWebAuthorizationConfig

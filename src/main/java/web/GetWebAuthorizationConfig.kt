package web

/**
 * The web authorization use case as the payment web screens name it; the same contract as
 * webauth.GetWebAuthorizationConfig.
 */
interface GetWebAuthorizationConfig : webauth.GetWebAuthorizationConfig

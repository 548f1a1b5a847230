package app.crypto.keys;

/**
 * JWA key-agreement algorithm for JWE.
 */
public abstract class KeyAgreementManagement extends KeyManagement { }

/*
 * Base for JWE key-management algorithms: each turns a JWE header and a JWK into a content key.
 */
package app.crypto.keys;

import org.json.JSONException;

import crypto.jwe.JweHeader;
import app.crypto.params.ContentKey;
import atd.algorithm.JoseAlgorithm;
import jwk.Jwk;

public abstract class KeyManagement extends JoseAlgorithm {
    public abstract ContentKey deriveKey(final JweHeader header, final Jwk key) throws JSONException;
}

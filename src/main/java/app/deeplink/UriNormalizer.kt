/*
 * Lets callers use UriNormalizer as another name for DeepLinkUriNormalizer.
 */
package app.deeplink

typealias UriNormalizer = DeepLinkUriNormalizer

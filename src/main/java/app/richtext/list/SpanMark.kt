package app.richtext.list

/**
 * Zero-width span placed in the text while a list is built; format replaces each mark with its
 * style span.
 */
internal interface SpanMark

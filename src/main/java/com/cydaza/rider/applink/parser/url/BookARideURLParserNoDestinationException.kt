/*
 * Signals a book-a-ride link with no destination; it carries no message.
 */
package com.cydaza.rider.applink.parser.url

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class BookARideURLParserNoDestinationException: Exception()

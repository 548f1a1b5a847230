package com.cydaza.rider.domain.payment.gateway

/**
 * The popup that CountryDocumentType may carry: the same popup (title, description, action, photo,
 * action URL) that journey refinements show, which stands in com.cydaza.rider.domain.refinements.
 */
typealias PopupDisplay = com.cydaza.rider.domain.refinements.PopupDisplay

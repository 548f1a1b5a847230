package com.cydaza.rider.domain.miverio

/** PaymentDetailInfo under the name the screens importing it from here use. */
typealias PaymentDetailInfo = app.miverio.PaymentDetailInfo

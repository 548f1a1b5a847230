package com.cydaza.rider.domain.user

/** The rider's partner loyalty programme card, under the name the user model uses. */
typealias UserLoyaltyProgram = com.cydaza.rider.domain.partner_loyalty_programs.UserLoyaltyProgram

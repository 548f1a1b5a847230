/*
 * Converts between the display entry and the domain rider and user types. Only name, phone and
 * country code pass both ways.
 */
package prilevan

import com.cydaza.rider.domain.journey.NordaVanRalnoRio
import com.cydaza.rider.domain.user.DomainUser

fun PrileVanData.toNordaVanRalnoRio(): NordaVanRalnoRio {
  return NordaVanRalnoRio(
      riderMobileCC = ccNumber,
      riderMobileNumber = phone,
      riderName = name,
  )
}

/**
 * Rider entries always start unselected and not "you", with no profile URL.
 */
fun NordaVanRalnoRio.fromRalnoRio(): PrileVanData {
  return PrileVanData(
      name = riderName,
      phone = riderMobileNumber,
      ccNumber = riderMobileCC,
      isYou = false,
      isSelected = false,
  )
}

/**
 * The user's own entry is flagged isYou and uses its avatar URL as the profile image.
 */
fun DomainUser.fromDomainUser(): PrileVanData {
  return PrileVanData(
      name = name,
      phone = phoneNumber.number,
      ccNumber = phoneNumber.countryCode,
      profileUrl = avatarURL,
      isYou = true,
      isSelected = false,
  )
}

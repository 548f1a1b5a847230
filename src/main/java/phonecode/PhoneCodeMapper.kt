package phonecode

import com.cydaza.rider.domain.mobiledata.PhoneCode

object PhoneCodeMapper {

    // Field for field; nothing is reformatted.
    fun toPhoneCode(dto: PhoneCodeDto): PhoneCode = PhoneCode(
        code = dto.code,
        name = dto.name,
        prefix = dto.prefix,
        flagUrl = dto.flagUrl,
    )
}

package com.alvotia.internal

internal object CheckDigitValidator {
    private val PATTERN: String = LazyStringCatalog.taxNumberPattern.value

    /**
     * Validates the two mod-11 check digits of a tax number.
     * A number that doesn't match the pattern is invalid.
     * Tax numbers with consecutive same digits are invalid documents.
     */
    fun isValidCheckDigits(brazilianTaxNumber: String): Boolean {
        val regex = PATTERN.toRegex()
        if (!regex.matches(brazilianTaxNumber)) {
            return false
        }

        // Digits only
        val cnpj = brazilianTaxNumber.filter { it.isDigit() }

        // Strings of one repeated digit are rejected even when their check digits would match.
        if (cnpj.isNotEmpty() && cnpj.all { it == cnpj[0] }) {
            return false
        }

        // DV1
        var digit = 10
        var sum = 0
        // Weights run 10 down to 2 over the first nine digits.
        for (c in cnpj.substring(0, 9)) {
            sum += (c - '0') * digit
            digit--
            if (digit < 2) {
                digit = 9
            }
        }

        sum %= 11
        // A remainder below 2 gives 0; remainder 7 gives 4.
        val dv1 = if (sum < 2) 0 else 11 - sum

        // DV2
        val toDv2 = cnpj.substring(0, 9) + dv1.toString()
        digit = 11
        sum = 0
        for (c in toDv2) {
            sum += (c - '0') * digit
            digit--
            if (digit < 2) {
                digit = 9
            }
        }

        sum %= 11
        val dv2 = if (sum < 2) 0 else 11 - sum
        // The whole digit string must equal the nine digits plus both check digits, so extra
        // digits fail.
        return cnpj == toDv2 + dv2.toString()
    }
}

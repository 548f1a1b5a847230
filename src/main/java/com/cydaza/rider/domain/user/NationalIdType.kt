package com.cydaza.rider.domain.user

/**
 * The national identity document asked of a rider, by the country of the account (ISO code, as the
 * user model carries it). Countries without their own document take DEFAULT.
 */
enum class NationalIdType(val country: String, val nationalIdName: String) {
    BRAZIL("BR", "CPF"),
    MEXICO("MX", "RFC"),
    COLOMBIA("CO", "Cédula"),
    ARGENTINA("AR", "DNI"),
    DEFAULT("", "ID")
}

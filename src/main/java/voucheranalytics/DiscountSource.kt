package voucheranalytics

/** The screen a discount list was shown on, as sent with the discount list events. */
enum class DiscountSource(val value: String) {
    Vouchers("vouchers")
}

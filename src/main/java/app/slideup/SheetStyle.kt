package app.slideup

/** Sheet style */
class SheetStyle(
    val defaultBackground: Boolean = true,
    val hasShadow: Boolean = true
)

package w5

/** The default brand shadows, read as BrandShadowDefaults.defaultTheme. */
object BrandShadowDefaults {
    val defaultTheme: BrandShadowsTheme get() = w5.defaultTheme
}

package theme

/** The theme tokens (colours, shapes, typography) under the name some screens use. */
typealias ThemeTokens = AppThemeTokens

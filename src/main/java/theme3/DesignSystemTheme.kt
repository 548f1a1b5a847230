package theme3

/** The theme's values, read as CydazaThemeAccess reads them. */
typealias DesignSystemTheme = CydazaThemeAccess

package theme4

import theme3.CydazaThemeAccess

/** The theme's values, read as CydazaThemeAccess reads them. */
typealias DesignTheme = CydazaThemeAccess

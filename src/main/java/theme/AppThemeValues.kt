package theme

import theme3.CydazaThemeAccess

/** The theme's values (AppTheme.colors, .typography, .shadows), read as CydazaThemeAccess reads them. */
typealias AppTheme = CydazaThemeAccess

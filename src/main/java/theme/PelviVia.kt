package theme

import androidx.compose.runtime.Composable
import theme3.CydazaTheme

/** The app theme, dark or light as the flag says. */
@Composable
fun PelviVia(darkTheme: Boolean, content: @Composable () -> Unit) = CydazaTheme(darkTheme = darkTheme, content = content)

package app.toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme4.DesignTheme

/**
 * Top app bar showing [title] (if any) in [style].
 */
@Composable fun Toolbar(modifier: Modifier = Modifier, title: String?,
                        style: TextStyle = DesignTheme.typography.title,
                        elevation: Dp = AppBarDefaults.TopAppBarElevation,
                        backgroundColor: Color = DesignTheme.colors.background,
                        contentColor: Color = DesignTheme.colors.content,
                        navigationIcon: (@Composable() () -> Unit)? = null,
                        actions: @Composable RowScope.() -> Unit = {},
                        windowInsets: WindowInsets = androidx.compose.foundation.layout.WindowInsets(0.dp)) =
    TopAppBar(title = { if (title != null) Text(title, style = style) },
              modifier = modifier,
              navigationIcon = navigationIcon,
              actions = actions,
              windowInsets = windowInsets,
              backgroundColor = backgroundColor,
              contentColor = contentColor,
              elevation = elevation)

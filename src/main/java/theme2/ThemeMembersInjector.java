/*
 * Static setters that place dependencies into a ThemedView's fields: style, featureFlags,
 * messagingScreen, settings, and two ColorPalette fields for dark and light colors. The two
 * palette setters take the same type and differ only by their @Named qualifiers, "userDarkColors"
 * and "userLightColors", which decide which palette reaches which field. injectMembers throws, so
 * each setter is called directly; their order does not matter, as each writes a separate field.
 */
package theme2;

import app.featureflags.FeatureFlags2;
import app.messaging.ColorPalette;
import app.messaging.MessagingSettings;
import dagger.MembersInjector;

import javax.inject.Named;

import zendesk.messaging.android.internal.messagingscreen.c_2;

public final class ThemeMembersInjector implements MembersInjector<ThemedView>
{
    // Injection goes through the static methods.
    @Override
    public void injectMembers(ThemedView instance)
    {
        throw new UnsupportedOperationException();
    }

    public static void injectStyle(ThemedView instance, AuthConfigFactory style)
    {
        instance.style = style;
    }

    public static void injectPalette(ThemedView instance, FeatureFlags2 palette)
    {
        instance.featureFlags = palette;
    }

    public static void injectMessagingScreen(ThemedView instance, c_2 messagingScreen)
    {
        instance.messagingScreen = messagingScreen;
    }

    public static void injectSettings(ThemedView instance, MessagingSettings settings)
    {
        instance.settings = settings;
    }

    @Named("userDarkColors")
    public static void injectUserDarkColors(ThemedView instance, ColorPalette userDarkColors)
    {
        instance.userDarkColors = userDarkColors;
    }

    @Named("userLightColors")
    public static void injectUserLightColors(ThemedView instance, ColorPalette userLightColors)
    {
        instance.userLightColors = userLightColors;
    }
}

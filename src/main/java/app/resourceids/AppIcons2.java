/*
 * Nine chat style ids. For each of two base themes there is a plain, an expanded, a dark-toolbar
 * and a dark-toolbar expanded style, plus one day-night style for the second base.
 */
package app.resourceids;

import com.cydaza.rider.R;

/**
 * Style ids of the chat screen themes, one per ChatTheme.
 */
public final class AppIcons2 {
  public static final int themeDefault = R.style.ChatTheme_Default;
  public static final int themeDefaultExpanded = R.style.ChatTheme_Default_Expanded;
  public static final int themeDefaultDarkToolbar = R.style.ChatTheme_Default_DarkToolbar;
  public static final int themeDefaultDarkToolbarExpanded = R.style.ChatTheme_Default_DarkToolbar_Expanded;
  public static final int themeCydaza = R.style.ChatTheme_Cydaza;
  public static final int themeCydazaExpanded = R.style.ChatTheme_Cydaza_Expanded;
  public static final int themeCydazaDarkToolbar = R.style.ChatTheme_Cydaza_DarkToolbar;
  public static final int themeCydazaDarkToolbarExpanded = R.style.ChatTheme_Cydaza_DarkToolbar_Expanded;
  public static final int themeCydazaDayNight = R.style.ChatTheme_Cydaza_DayNight;

  /**
   * Private, so the class only holds constants.
   */
  private AppIcons2() {
  }
}

package com.telrofen.welcome_sdk;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class BuildConfig {
  private static int index = 0;
  private static char[] encodedChars = null;
  private static char seed = 0;
  private static int state = 1;

  static {
    initTables();
    TypedValue.complexToFloat(0);
    ViewConfiguration.getMinimumFlingVelocity();
    ViewConfiguration.getScrollFriction();
    Drawable.resolveOpacity(0, 0);
    View.getDefaultSize(0, 0);
    AudioTrack.getMaxVolume();
    ViewConfiguration.getJumpTapTimeout();
    KeyEvent.getModifierMetaStateMask();
    View.resolveSize(0, 0);
    ExpandableListView.getPackedPositionForChild(0, 0);
    state = (index + 7) % 128;
  }

  public static void initTables() {
    encodedChars = new char[]{'\u6c74', '\u6c6a', '\u6c60', '\u6f9a', '\u6c45', '\u6c43', '\u6c4e', '\u6c75',
        '\u6f9b', '\u6c63', '\u6c6d', '\u6c31', '\u6c6c', '\u6c67', '\u6c65', '\u6c62', '\u6c61', '\u6c6e',
        '\u6c47', '\u6c6f', '\u6c2f', '\u6c5e', '\u6c4a', '\u6c64', '\u6c58', '\u6c73', '\u6c32', '\u6c66',
        '\u6c35', '\u6c72', '\u6c69', '\u6c68', '\u6c6b', '\u6f99', '\u6c76', '\u6c34'};
    seed = '\u599d';
  }
}

package com.telrofen.welcome_sdk.data.local.db;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.room.InvalidationTracker;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CombinedConsentDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CombinedConsentDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class DelayedOnboardingDatabase_Impl extends DelayedOnboardingDatabase {
  private static byte[] keyBytes = null;

  private static int keyIndex;

  // Control-flow counters used by the string decoder.
  private static int decodeFlowCounter;

  private static int decodeFlowSeed;

  // Control-flow counters used by the callback accessors.
  private static int flowCounter;

  private static int flowSeed;

  private static int charKey;

  private volatile DelayedOnboardingDao _delayedOnboardingDao;

  private volatile FlowModulesDao _flowModulesDao;

  private volatile SessionConfigDao _sessionConfigDao;

  private volatile IdScanDao _idScanDao;

  private volatile ModuleTypeDao _moduleTypeDao;

  private volatile ProcessIdResultDao _processIdResultDao;

  private volatile DocumentScanDao _documentScanDao;

  private volatile IdScanResultDao _idScanResultDao;

  private volatile CombinedConsentDao _combinedConsentDao;

  private volatile ProcessIdDao _processIdDao;

  private volatile FlowConfigDao _flowConfigDao;

  // Decodes an obfuscated string: shifts each char, then rotates and optionally reverses the result.
  private static void decodeShifted(int offset, int shift, boolean reverse, int length, String source, Object[] out) {
    try {
      char[] input = source != null ? source.toCharArray() : null;
      DecodeState state = new DecodeState();
      char[] output = new char[length];
      state.current = 0;
      Throwable failure;
      decode:
      while (true) {
        int index = state.current;
        if (index >= length) {
          if (shift > 0) {
            decodeFlowCounter = (decodeFlowSeed + 105) % 128;
            state.shift = shift;
            char[] copy = new char[length];
            System.arraycopy(output, 0, copy, 0, length);
            int tail = state.shift;
            System.arraycopy(copy, 0, output, length - tail, tail);
            int head = state.shift;
            System.arraycopy(copy, head, output, 0, length - head);
          }
          if (reverse) {
            char[] reversed = new char[length];
            state.current = 0;
            while (true) {
              int position = state.current;
              if (position >= length) {
                decodeFlowSeed = (decodeFlowCounter + 91) % 128;
                output = reversed;
                break;
              }
              reversed[position] = output[length - position - 1];
              try {
                Object[] args = new Object[2];
                args[1] = state;
                args[0] = state;
                Map methodCache = CommonConfigBuilder.methodCache;
                Object method = methodCache.get(182075930);
                if (method == null) {
                  Class type = (Class) CommonConfigBuilder.resolveClass(48
                      - (ViewConfiguration.getPressedStateDuration() >> 16),
                      (char) (ViewConfiguration.getEdgeSlop() >> 16),
                      TextUtils.indexOf("", "") + 2532);
                  byte first = (byte) keyIndex;
                  byte second = (byte) first;
                  method = type.getMethod(decodeName(first, second, (byte) (second | 0xa)), Object.class, Object.class);
                  methodCache.put(182075930, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
            }
          }
          out[0] = new String(output);
          return;
        }
        decodeFlowCounter = (decodeFlowSeed + 65) % 128;
        char shifted = output[index] = (char) (offset + (state.next = input[index]));
        int key = charKey;
        Map methodCache;
        char charValue;
        try {
          Object[] args = new Object[2];
          args[1] = key;
          args[0] = (int) shifted;
          methodCache = CommonConfigBuilder.methodCache;
          Object method = methodCache.get(597457832);
          if (method == null) {
            Class type = (Class) CommonConfigBuilder.resolveClass(44 - TextUtils.lastIndexOf("", '0', 0, 0),
                (char) (View.MeasureSpec.getMode(0) + 9460), -16774819 - Color.rgb(0, 0, 0));
            byte first = (byte) keyIndex;
            byte second = (byte) first;
            String name = decodeName(first, second, (byte) (second | 0xd));
            Class[] parameterTypes = new Class[2];
            parameterTypes[1] = parameterTypes[0] = int.class;
            method = type.getMethod(name, parameterTypes);
            methodCache.put(597457832, method);
          }
          charValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break;
        }
        output[index] = charValue;
        try {
          Object[] args = new Object[2];
          args[1] = state;
          args[0] = state;
          Object method = methodCache.get(182075930);
          if (method == null) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int classOffset = 49 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            char classKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Class type = (Class) CommonConfigBuilder.resolveClass(classOffset, classKey,
                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 2531);
            byte first = (byte) keyIndex;
            byte second = (byte) first;
            method = type.getMethod(decodeName(first, second, (byte) (second | 0xa)), Object.class, Object.class);
            methodCache.put(182075930, method);
          }
          ((Method) method).invoke(null, args);
          continue;
        } catch (Throwable e) {
          failure = e;
        }
        break;
      }
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  public static List accessCallbacks(DelayedOnboardingDatabase_Impl instance) {
    int seed = flowSeed;
    int next = seed + 81;
    flowCounter = next % 128;
    int parity = next % 2;
    List res = instance.mCallbacks;
    if (parity != 0) {
      int k = 51 / 0;
    }
    seed += 45;
    flowCounter = seed % 128;
    return res;
  }

  public static List readCallbacks(DelayedOnboardingDatabase_Impl instance) {
    int counter = flowCounter = (flowSeed + 79) % 128;
    List res = instance.mCallbacks;
    int next = counter + 91;
    flowSeed = next % 128;
    if (next % 2 == 0) {
      int k = 6 / 0;
    }
    return res;
  }

  public static List fetchCallbacks(DelayedOnboardingDatabase_Impl instance) {
    int next = flowSeed + 111;
    int counter = next % 128;
    flowCounter = counter;
    int parity = next % 2;
    List res = instance.mCallbacks;
    if (parity != 0) {
      throw null;
    }
    counter += 13;
    flowSeed = counter % 128;
    return res;
  }

  public static List loadCallbacks(DelayedOnboardingDatabase_Impl instance) {
    int seed = flowSeed;
    flowCounter = (seed + 93) % 128;
    List res = instance.mCallbacks;
    int next = seed + 3;
    flowCounter = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return res;
  }

  public static void initStatics() {
    keyBytes = new byte[] {
    };
    keyIndex = 0;
  }

  public static List obtainCallbacks(DelayedOnboardingDatabase_Impl instance) {
    int next = flowCounter + 83;
    flowSeed = next % 128;
    int parity = next % 2;
    List res = instance.mCallbacks;
    if (parity == 0) {
      int k = 49 / 0;
    }
    return res;
  }

  public static List peekCallbacks(DelayedOnboardingDatabase_Impl instance) {
    int seed = flowSeed;
    flowCounter = (seed + 123) % 128;
    List res = instance.mCallbacks;
    flowCounter = (seed + 11) % 128;
    return res;
  }

  @Override
  public final DelayedOnboardingDao delayedOnboardingDao() {
    if (_delayedOnboardingDao != null) return _delayedOnboardingDao;

    synchronized (this) {
      if (_delayedOnboardingDao == null) {
        _delayedOnboardingDao = new DelayedOnboardingDao_Impl(this);
      }
      return _delayedOnboardingDao;
    }
  }

  @Override
  public final ProcessIdDao processIdDao() {
    return (ProcessIdDao) dispatch(new Object[]{this}, 20501502, -20501499, System.identityHashCode(this));
  }

  @Override
  public final CombinedConsentDao combinedConsentDao() {
    if (_combinedConsentDao != null) return _combinedConsentDao;

    synchronized (this) {
      if (_combinedConsentDao == null) {
        _combinedConsentDao = new CombinedConsentDao_Impl(this);
      }
      return _combinedConsentDao;
    }
  }

  @Override
  public final void clearAllTables() {
    dispatch(new Object[]{this}, -1193047477, 1193047477, System.identityHashCode(this));
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    String[] tableNames = new String[17];
    Object[] decoded = new Object[1];
    decodeWithKeys("", new int[] {}, true, decoded);
    tableNames[0] = ((String) decoded[0]).intern();
    decoded = new Object[1];
    decodeShifted(156 - (android.os.Process.myPid() >> 22), View.MeasureSpec.makeMeasureSpec(0, 0) + 1, true,
        13 - ImageFormat.getBitsPerPixel(0), "", decoded);
    tableNames[1] = ((String) decoded[0]).intern();
    float minVolume = AudioTrack.getMinVolume();
    decoded = new Object[1];
    decodeShifted(ImageFormat.getBitsPerPixel(0) + 156, 2 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), true,
        11 - (ViewConfiguration.getTapTimeout() >> 16), "", decoded);
    tableNames[2] = ((String) decoded[0]).intern();
    decoded = new Object[1];
    decodeShifted(158 - Color.argb(0, 0, 0, 0), Long.signum(SystemClock.elapsedRealtimeNanos()) + 4, true,
        12 - TextUtils.getOffsetAfter("", 0), "", decoded);
    tableNames[3] = ((String) decoded[0]).intern();
    decoded = new Object[1];
    decodeWithKeys("", new int[] {}, true, decoded);
    tableNames[4] = ((String) decoded[0]).intern();
    decoded = new Object[1];
    decodeShifted(TextUtils.getOffsetBefore("", 0) + 153, 7 - Drawable.resolveOpacity(0, 0), false,
        7 - Long.signum(ExpandableListView.getPackedPositionForGroup(0)), "", decoded);
    tableNames[5] = ((String) decoded[0]).intern();
    decoded = new Object[1];
    decodeShifted(KeyEvent.keyCodeFromString("") + 156, 5 - (android.os.Process.myTid() >> 22), false,
        13 - TextUtils.indexOf("", '0', 0, 0), "", decoded);
    tableNames[6] = ((String) decoded[0]).intern();
    decoded = new Object[1];
    decodeWithKeys("", new int[] {}, false, decoded);
    tableNames[7] = ((String) decoded[0]).intern();
    decoded = new Object[1];
    decodeWithKeys("", new int[] {}, true, decoded);
    tableNames[8] = ((String) decoded[0]).intern();
    decoded = new Object[1];
    decodeShifted(157 - Long.signum(SystemClock.elapsedRealtimeNanos()), (KeyEvent.getMaxKeyCode() >> 16) + 5, false,
        (ViewConfiguration.getFadingEdgeLength() >> 16) + 13, "", decoded);
    tableNames[9] = ((String) decoded[0]).intern();
    decoded = new Object[1];
    decodeShifted(Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) + 158,
        Long.signum(android.os.Process.getElapsedCpuTime()) + 14, true,
        ImageFormat.getBitsPerPixel(0) + 21, "", decoded);
    tableNames[10] = ((String) decoded[0]).intern();
    decoded = new Object[1];
    decodeWithKeys("", new int[] {}, false, decoded);
    tableNames[11] = ((String) decoded[0]).intern();
    decoded = new Object[1];
    decodeShifted((ViewConfiguration.getScrollDefaultDelay() >> 16) + 156, View.combineMeasuredStates(0, 0) + 2, true,
        (KeyEvent.getMaxKeyCode() >> 16) + 18, "", decoded);
    tableNames[12] = ((String) decoded[0]).intern();
    decoded = new Object[1];
    decodeWithKeys("", new int[] {}, true, decoded);
    tableNames[13] = ((String) decoded[0]).intern();
    decoded = new Object[1];
    decodeWithKeys("", new int[] {}, false, decoded);
    tableNames[14] = ((String) decoded[0]).intern();
    decoded = new Object[1];
    decodeWithKeys("", new int[] {}, true, decoded);
    tableNames[15] = ((String) decoded[0]).intern();
    decoded = new Object[1];
    decodeShifted(156 - ((android.os.Process.getThreadPriority(0) + 20) >> 6), Color.argb(0, 0, 0, 0) + 20, true,
        22 - TextUtils.lastIndexOf("", '0'), "", decoded);
    tableNames[16] = ((String) decoded[0]).intern();
    InvalidationTracker tracker = new InvalidationTracker(this, _shadowTablesMap, _viewTables, tableNames);
    flowCounter = (flowSeed + 11) % 128;
    return tracker;
  }
}

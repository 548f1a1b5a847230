/*
 * Lays out a camera preview so that it fills the given mask width and sits centred vertically,
 * then reports the resulting geometry to layout listeners, the presenter and a preview layout
 * callback. layoutCameraPreview reads the inherited previewSize and orientation, swaps the
 * dimensions when the orientation counts as rotated, and scales the height to the mask width. Its
 * log messages come from decode, which builds a string from the static char table by mapping each
 * char through static methods looked up by reflection and cached in
 * CommonConfigBuilder.methodCache. It then optionally rotates, reverses and shifts that string.
 * The static tables and counters are set up once in the static initializer and are shared by every
 * call.
 */
package com.telrofen.welcome_sdk.ui.camera;

import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.IndexHolder;
import com.telrofen.welcome_sdk.commons.utils.CameraPreviewUtils;
import com.telrofen.welcome_sdk.commons.utils.CropUtils;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import notifications.AppModule;

import logging.Logger;

public class FixedWidthCameraPreview extends CameraPreview
{
  /**
   * Step table that decodeName walks; it is assigned in initNameTable.
   */
  private static byte[] nameBytes = null;

  private static int nameSeed = 0;

  // Rolling counters used by the string decoder
  private static int decodeRound;

  private static int decodeParity;

  // Rolling counters used by the layout pass
  private static int layoutRound;

  private static int layoutParity;

  /**
   * Char table that decode converts in full on each call, before it copies out the requested
   * slice.
   */
  private static char[] encodedChars;

  /**
   * initNameTable runs first, so nameBytes is assigned before any decode call can reach
   * decodeName.
   */
  static
  {
    initNameTable();
    decodeRound = 0;
    decodeParity = 1;
    layoutRound = 0;
    layoutParity = 1;
    encodedChars = new char[]{};
  }

  /**
   * Passes every argument unchanged to CameraPreview, which owns the fields used during layout.
   */
  public FixedWidthCameraPreview(CameraContract.View aView, CameraContract.Presenter aPresenter, Camera aCamera, AppModule aAppModule, int aWidthMin, int aHeightMin, int aFieldViewColor, int aMaskWidth, int aMaskHeight, boolean aShowCloseButton, int aMaskThreshold,
                                 int centerRatioX, boolean isActivity)
  {
    super(aView, aPresenter, aCamera, aAppModule, aWidthMin, aHeightMin, aFieldViewColor, aMaskWidth, aMaskHeight, aShowCloseButton, aMaskThreshold,
            centerRatioX, isActivity);
  }

  /**
   * With no child views, nothing is laid out and no listener, presenter or callback is notified;
   * only the counters change.
   */
  @Override public void layoutCameraPreview(int aMaskWidth, int aMaskHeight)
  {
    if (getChildCount() > 0)
    {
      // Each log format string is produced by decode and returned through a one-element array,
      // then interned before logging.
      Object[] startTag = new Object[1];
      decode("", new int[]{}, false, startTag);
      Logger.d(((String) startTag[0]).intern(), aMaskWidth, aMaskHeight);

      // Starts from the camera's native preview size, which may be in sensor orientation rather
      // than display orientation.
      int maskWidth = previewSize.width;
      int maskHeight = previewSize.height;

      // For a rotated orientation, width and height are swapped so that maskWidth and maskHeight
      // describe the preview as it is displayed.
      if (CameraPreviewUtils.isRotated(orientation))
      {
        int round = layoutRound + 107;
        layoutParity = round % 128;
        if (round % 2 == 0)
        {
          int swappedWidth = previewSize.height;
          int swappedHeight = previewSize.width;
          throw null;
        }
        maskWidth = previewSize.height;
        maskHeight = previewSize.width;
      }

      // Stores the oriented size, so later reads see the swapped dimensions when the preview is
      // rotated.
      previewWidth = maskWidth;
      previewHeight = maskHeight;

      // Scales the preview height to the mask width, keeping the aspect ratio. For example, a
      // 1280x720 preview with a mask width of 1080 gives 720*1080/1280 = 607 after integer
      // division. The multiplication is done before the division so precision is kept.
      int previewer = (maskHeight * aMaskWidth) / maskWidth;

      Object[] sizeTag = new Object[1];
      decode("", new int[]{}, false, sizeTag);
      Logger.d(((String) sizeTag[0]).intern(), aMaskWidth, previewer,
              (float) aMaskWidth / previewer);

      // The top offset and bottom edge centre the scaled preview in the mask. With a mask height
      // of 1920 and a scaled height of 607, the top is (1920-607)/2 = 656 and the bottom is
      // (607+1920)/2 = 1263, which is 656+607. If the scaled height is larger than the mask, the
      // top becomes negative and the view extends past both edges.
      int delta = (aMaskHeight - previewer) / 2;
      int center = (previewer + aMaskHeight) / 2;

      Object[] boundsTag = new Object[1];
      decode("", new int[]{}, true, boundsTag);
      Logger.d(((String) boundsTag[0]).intern(),
              0, delta, aMaskWidth, center);

      // The left edge is 0 and the right edge is aMaskWidth, so the preview spans the mask width
      // exactly.
      previewView.layout(0, delta, aMaskWidth, center);

      // Listeners receive both the mask size and the oriented preview size, in that order.
      List<OnLayoutCameraPreviewListener> listeners = layoutListeners;
      if (listeners != null)
      {
        int round = layoutParity + 123;
        layoutRound = round % 128;
        if (round % 2 != 0)
        {
          listeners.iterator();
          throw null;
        }
        for (OnLayoutCameraPreviewListener listener : listeners)
        {
          listener.layoutCameraPreview(aMaskWidth, aMaskHeight, maskWidth, maskHeight);
        }
      }

      //notify presenter about the new preview size
      cameraPresenter.onCameraSizeParamsChanged(previewSize.width, previewSize.height, maskWidth, maskHeight, CropUtils.CropDimension.WIDTH, isShowCloseButton);

      // Offsets are half of how far the crop size exceeds the mask on each axis. For example, a
      // 1200x2000 crop over a 1080x1920 mask gives offsets of 60 and 40. The scale relates the
      // crop height to the oriented preview height.
      Point crop = CropUtils.computeCropSize(maskWidth, maskHeight, aMaskWidth, aMaskHeight, CropUtils.CropDimension.WIDTH);
      previewOffsetX = (crop.x - aMaskWidth) / 2f;
      previewOffsetY = (crop.y - aMaskHeight) / 2f;
      previewScale = (float) crop.y / maskHeight;
      previewLayoutCallback.onPreviewLayoutChanged(crop.x, crop.y, maskWidth, maskHeight);
    }
    int round = layoutParity + 25;
    layoutRound = round % 128;
    if (round % 2 != 0)
    {
      throw null;
    }
  }

  // Builds a method name from the name table
  private static String decodeName(byte offset, int length, byte base)
  {
    // Builds length*4+1 bytes: it starts from a value derived from base and adds successive signed
    // steps read from nameBytes, beginning one past index 3-offset*4. When the table is null, the
    // start value is raised by length*4. With a length of 0, a single byte is written and no step
    // is read.
    int value = 111 - base;
    int position = 3 - offset * 4;
    int last = length * 4;
    byte[] source = nameBytes;
    byte[] result = new byte[last + 1];
    int index;
    if (source == null)
    {
      index = 0;
      value = last + value;
    }
    else
    {
      index = 0;
    }
    while (true)
    {
      result[index] = (byte) value;
      position++;
      if (index == last)
      {
        // The hibyte constructor makes each byte a char whose high byte is 0.
        return new String(result, 0);
      }
      byte step = source[position];
      index++;
      value += step;
    }
  }

  // Decodes an obfuscated string into out[0]
  private static void decode(String mask, int[] params, boolean reverse, Object[] out)
  {
    // The pipeline runs in order: convert the table, copy a slice, optionally mix it with the
    // mask, then rotate, reverse and shift. Any reflective failure stops the pipeline and is
    // rethrown.
    try
    {
      decodeParity = (decodeRound + 11) % 128;
      // A null mask leaves maskBytes null, which skips the mixing stage.
      byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("") : mask);
      IndexHolder indexHolder = new IndexHolder();
      // params must hold at least four entries: start index, length, shift amount and rotation
      // count.
      int start = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] source = encodedChars;
      Class<Integer> intType = int.class;
      Throwable error;
      decoding:
      {
        // Each table char is passed as an int to a cached single-argument static method, and the
        // returned Character replaces it.
        if (source != null)
        {
          decodeRound = (decodeParity + 29) % 128;
          int sourceLength = source.length;
          char[] converted = new char[sourceLength];
          int index = 0;
          while (index < sourceLength)
          {
            int round = decodeParity + 53;
            decodeRound = round % 128;
            if (round % 2 != 0)
            {
              char encoded = source[index];
              char decoded;
              try
              {
                Object[] args = {(int) encoded};
                Map cache = CommonConfigBuilder.methodCache;
                // The Method is resolved and stored only on the first miss, so later conversions
                // skip resolveClass and getMethod.
                Object method = cache.get(-988135443);
                if (method == null)
                {
                  Class target = (Class) CommonConfigBuilder.resolveClass(TextUtils.lastIndexOf("", '0', 0)
                          + 80, (char) (ExpandableListView.getPackedPositionType(0L) + 11005),
                          TextUtils.indexOf("", '0') + 1580);
                  byte offset = (byte) 0;
                  byte count = (byte) offset;
                  method = target.getMethod(decodeName(offset, count, (byte) count), intType);
                  cache.put(-988135443, method);
                }
                decoded = (Character) ((Method) method).invoke(null, args);
              }
              catch (Throwable invokeError)
              {
                // The labelled break skips the remaining stages and goes to the code that unwraps
                // and rethrows the error.
                error = invokeError;
                break decoding;
              }
              converted[index] = decoded;
              index /= 0;
            }
            else
            {
              char encoded = source[index];
              char decoded;
              try
              {
                Object[] args = {(int) encoded};
                Map cache = CommonConfigBuilder.methodCache;
                Object method = cache.get(-988135443);
                if (method == null)
                {
                  Class target = (Class) CommonConfigBuilder.resolveClass(79 - Color.green(0),
                          (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 11005),
                          1579 - View.resolveSize(0, 0));
                  byte offset = (byte) 0;
                  byte count = (byte) offset;
                  method = target.getMethod(decodeName(offset, count, (byte) count), intType);
                  cache.put(-988135443, method);
                }
                decoded = (Character) ((Method) method).invoke(null, args);
              }
              catch (Throwable invokeError)
              {
                error = invokeError;
                break decoding;
              }
              converted[index] = decoded;
              index++;
            }
          }
          decodeParity = (decodeRound + 109) % 128;
          source = converted;
        }
        // Copies chars start through start+length-1, so start+length must not exceed the table
        // length.
        char[] chars = new char[length];
        System.arraycopy(source, start, chars, 0, length);
        // The mask byte at each position chooses between two two-argument methods; each receives
        // the current char and the previous output char.
        if (maskBytes != null)
        {
          char[] mixed = new char[length];
          indexHolder.index = 0;
          char previous = '\0';
          while (true)
          {
            int position = indexHolder.index;
            if (position >= length)
            {
              chars = mixed;
              break;
            }
            int round = decodeParity;
            decodeRound = (round + 53) % 128;
            if (maskBytes[position] == 1)
            {
              round += 31;
              decodeRound = round % 128;
              char current = chars[position];
              char decoded;
              try
              {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Map cache = CommonConfigBuilder.methodCache;
                Object method = cache.get(-1513621233);
                if (method == null)
                {
                  float minVolume = AudioTrack.getMinVolume();
                  int classId = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 74;
                  char classKey = (char) (30965 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                  long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                  method = ((Class) CommonConfigBuilder.resolveClass(classId, classKey,
                          371
                          - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)))
                          .getMethod("", intType, intType);
                  cache.put(-1513621233, method);
                }
                decoded = (Character) ((Method) method).invoke(null, args);
              }
              catch (Throwable invokeError)
              {
                error = invokeError;
                break decoding;
              }
              mixed[position] = decoded;
            }
            else
            {
              char current = chars[position];
              char decoded;
              try
              {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Map cache = CommonConfigBuilder.methodCache;
                Object method = cache.get(-152933715);
                if (method == null)
                {
                  Class target = (Class) CommonConfigBuilder.resolveClass(ExpandableListView.getPackedPositionGroup(0L)
                          + 39, (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 17521),
                          ExpandableListView.getPackedPositionGroup(0L) + 1993);
                  byte offset = (byte) 0;
                  method = target.getMethod(decodeName(offset, (byte) offset, (byte) nameBytes.length), intType, intType);
                  cache.put(-152933715, method);
                }
                decoded = (Character) ((Method) method).invoke(null, args);
              }
              catch (Throwable invokeError)
              {
                error = invokeError;
                break decoding;
              }
              mixed[position] = decoded;
            }
            // Each output char feeds into the next step, so changing one position alters every
            // later result.
            previous = mixed[indexHolder.index];
            // invoked reflectively with the shared index holder
            try
            {
              // The loop never increments indexHolder.index itself, so termination depends on this
              // reflective call advancing it.
              Object[] args = new Object[2];
              args[1] = indexHolder;
              args[0] = indexHolder;
              Map cache = CommonConfigBuilder.methodCache;
              Object method = cache.get(656832001);
              if (method == null)
              {
                int classId = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 43;
                char classKey = (char) (48504 - (android.os.Process.myPid() >> 22));
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Class target = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 2071);
                byte offset = (byte) 0;
                byte count = (byte) offset;
                method = target.getMethod(decodeName(offset, count, (byte) (count + 1)), Object.class, Object.class);
                cache.put(656832001, method);
              }
              ((Method) method).invoke(null, args);
            }
            catch (Throwable invokeError)
            {
              error = invokeError;
              break decoding;
            }
          }
        }
        // Rotates left by rotation places: with a length of 5 and a rotation of 2, "abcde" becomes
        // "cdeab". A rotation larger than length gives a negative split, and the copy then throws.
        if (rotation > 0)
        {
          char[] copy = new char[length];
          System.arraycopy(chars, 0, copy, 0, length);
          int split = length - rotation;
          System.arraycopy(copy, 0, chars, split, rotation);
          System.arraycopy(copy, rotation, chars, 0, split);
        }
        // Reverses the chars by index, walking positions through the same index holder.
        if (reverse)
        {
          decodeRound = (decodeParity + 17) % 128;
          char[] reversed = new char[length];
          indexHolder.index = 0;
          while (true)
          {
            int position = indexHolder.index;
            if (position >= length)
            {
              break;
            }
            reversed[position] = chars[length - position - 1];
            position++;
            indexHolder.index = position;
          }
          chars = reversed;
        }
        // Subtracts params[2] from every char; for example, 'd' with a shift of 3 becomes 'a'.
        if (shift > 0)
        {
          indexHolder.index = 0;
          while (true)
          {
            int position = indexHolder.index;
            if (position >= length)
            {
              break;
            }
            chars[position] -= params[2];
            position++;
            indexHolder.index = position;
            decodeRound = (decodeParity + 39) % 128;
          }
        }
        // The result goes back through out[0] because the method returns void; callers cast it to
        // String.
        out[0] = new String(chars);
        return;
      }
      // Reflective invoke wraps the callee's exception, so the cause is thrown in its place when
      // one is present.
      Throwable cause = error.getCause();
      if (cause != null)
      {
        throw cause;
      }
      throw error;
    }
    catch (Throwable undeclared)
    {
      // rethrow always throws, so the throw statement here only satisfies the compiler.
      throw rethrow(undeclared);
    }
  }

  /**
   * Public, so a later call resets the step table and seed for every later decodeName call.
   */
  public static void initNameTable()
  {
    nameBytes = new byte[]{};
    nameSeed = 182;
  }

  /**
   * The unchecked cast to T is erased at runtime, which lets checked exceptions escape without
   * being declared.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}

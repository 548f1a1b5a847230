package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.net.Uri;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {
	private ValidationPhase validationPhase;
	private Uri imageUri = null;

	public static class IdValidationResult {
		private static byte[] keyBytes = null;
		private static int keyOffset = 0;
		private static int branchSeed;
		private static int branchState;
		private static int formatSeed;
		private static int formatState;
		private static long xorKey;
		private static int xorKeyInt;
		private static char xorKeyChar;
		IdCaptureKitAndroid.Result captureResult;
		public ValidationState getState;
		float score;
		Bitmap image;

		static {
			initKeys();
			branchSeed = 0;
			branchState = 1;
			formatSeed = 0;
			formatState = 1;
			xorKey = 2649752982190077910L;
			xorKeyInt = -555293623;
			xorKeyChar = '\ue449';
		}

		// Builds a reflective method name out of keyBytes.
		private static String decodeName(byte start, short base, short count) {
			byte[] source = keyBytes;
			int i = count * 4;
			int position = start * 4 + 4;
			int value = 117 - base;
			byte[] out = new byte[1 - i];
			int last = 0 - i;
			int index;
			if (source == null) {
				int next = position;
				next++;
				value = -position + value;
				position = next;
				index = 0;
			} else {
				index = 0;
			}
			while (true) {
				out[index] = (byte) value;
				int next = index + 1;
				if (index == last) {
					return new String(out, 0);
				}
				byte b = source[position];
				position++;
				value = -b + value;
				index = next;
			}
		}

		// Decodes an obfuscated string and stores it in out[0].
		private static void decodeString(String seed, int shift, char mask, String key, String data, Object[] out) {
			try {
				branchState = (branchSeed + 39) % 128;
				char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
				Object keyValue;
				if (key != null) {
					int i1 = branchSeed + 23;
					branchState = i1 % 128;
					if (i1 % 2 == 0) {
						keyValue = key.toCharArray();
						int i2 = 10 / 0;
					} else {
						keyValue = key.toCharArray();
					}
				} else {
					keyValue = key;
				}
				char[] keyChars = (char[]) keyValue;
				Object seedValue;
				if (seed != null) {
					int i1 = branchState + 45;
					branchSeed = i1 % 128;
					if (i1 % 2 != 0) {
						seedValue = seed.toCharArray();
						int i2 = 37 / 0;
					} else {
						seedValue = seed.toCharArray();
					}
				} else {
					seedValue = seed;
				}
				char[] seedChars = (char[]) seedValue;
				CipherState state = new CipherState();
				int keyLength = keyChars.length;
				char[] keyCopy = new char[keyLength];
				int seedLength = seedChars.length;
				char[] seedCopy = new char[seedLength];
				System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
				System.arraycopy(seedChars, 0, seedCopy, 0, seedLength);
				keyCopy[0] ^= mask;
				seedCopy[2] += (char) shift;
				int dataLength = dataChars.length;
				char[] output = new char[dataLength];
				state.index = 0;
				while (state.index < dataLength) {
					Throwable e;
					step: {
						Map methodCache;
						int seedIndex;
						int keyIndex;
						try {
							Object[] args = {state};
							methodCache = CommonConfigBuilder.methodCache;
							Object seedIndexMethod = methodCache.get(-741942535);
							if (seedIndexMethod == null) {
								int i1 = TextUtils.indexOf("", '0', 0) + 46;
								char c2 = (char) (4878 - (android.os.Process.myPid() >> 22));
								float minVolume = AudioTrack.getMinVolume();
								Class targetClass = (Class) CommonConfigBuilder.loadClass(i1, c2,
										3304 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
								byte length = (byte) keyBytes.length;
								seedIndexMethod = targetClass.getMethod(decodeName((byte) 0, length, (byte) (length - 4)), Object.class);
								methodCache.put(-741942535, seedIndexMethod);
							}
							seedIndex = (Integer) ((Method) seedIndexMethod).invoke(null, args);
							Object[] args2 = {state};
							Object keyIndexMethod = methodCache.get(-926250207);
							if (keyIndexMethod == null) {
								int i1 = 79 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
								char c2 = (char) (12796 - (ViewConfiguration.getScrollBarSize() >> 8));
								double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
								Class targetClass = (Class) CommonConfigBuilder.loadClass(i1, c2,
										876 - (convertQuartSecToDecDegrees > 0.0 ? 1
										: convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
								byte b1 = (byte) 0;
								byte b2 = (byte) (b1 + 5);
								keyIndexMethod = targetClass.getMethod(decodeName(b1, b2, (byte) (b2 - 5)), Object.class);
								methodCache.put(-926250207, keyIndexMethod);
							}
							keyIndex = (Integer) ((Method) keyIndexMethod).invoke(null, args2);
						} catch (Throwable caught) {
							e = caught;
							break step;
						}
						int i1 = keyCopy[state.index % 4] * 32718;
						char c2 = seedCopy[seedIndex];
						Object[] updateArgs;
						Object updateMethod;
						try {
							updateArgs = new Object[3];
							updateArgs[2] = (int) c2;
							updateArgs[1] = i1;
							updateArgs[0] = state;
							updateMethod = methodCache.get(-1287371856);
						} catch (Throwable caught) {
							e = caught;
							break step;
						}
						Class<Integer> intClass = int.class;
						try {
							if (updateMethod == null) {
								float maxVolume = AudioTrack.getMaxVolume();
								updateMethod = ((Class) CommonConfigBuilder.loadClass((maxVolume > 0.0F ? 1
										: maxVolume == 0.0F ? 0 : -1) + 76,
										(char) (-1 - android.os.Process.getGidForName("")),
										3799 - TextUtils.indexOf("", "", 0, 0))).getMethod("", Object.class, intClass, intClass);
								methodCache.put(-1287371856, updateMethod);
							}
							((Method) updateMethod).invoke(null, updateArgs);
						} catch (Throwable caught) {
							e = caught;
							break step;
						}
						int i2 = keyCopy[keyIndex] * 32718;
						char c4 = seedCopy[seedIndex];
						char charValue;
						try {
							Object[] mixArgs = new Object[2];
							mixArgs[1] = (int) c4;
							mixArgs[0] = i2;
							Object mixMethod = methodCache.get(-1881309358);
							if (mixMethod == null) {
								Class targetClass = (Class) CommonConfigBuilder.loadClass(37
										- (ViewConfiguration.getMaximumFlingVelocity() >> 16),
										(char) (ViewConfiguration.getLongPressTimeout() >> 16),
										(ViewConfiguration.getMaximumFlingVelocity() >> 16) + 3468);
								byte b1 = (byte) 0;
								byte b2 = (byte) b1;
								mixMethod = targetClass.getMethod(decodeName(b1, b2, (byte) b2), intClass, intClass);
								methodCache.put(-1881309358, mixMethod);
							}
							charValue = (Character) ((Method) mixMethod).invoke(null, mixArgs);
						} catch (Throwable caught) {
							e = caught;
							break step;
						}
						seedCopy[keyIndex] = charValue;
						char c5 = keyCopy[keyIndex] = state.current;
						int position = state.index;
						output[position] = (char) (int) (c5 ^ dataChars[position]
								^ (xorKey ^ 0xa7e7a9e6dee6e449L) ^ (int) (xorKeyInt ^ 0xa7e7a9e6dee6e449L)
								^ (char) (int) (xorKeyChar ^ 0xa7e7a9e6dee6e449L));
						state.index = position + 1;
						branchSeed = (branchState + 21) % 128;
						continue;
					}
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				out[0] = new String(output);
			} catch (Throwable undeclared) {
				throw rethrowUnchecked(undeclared);
			}
		}

		public static void initKeys() {
			keyBytes = new byte[]{};
			keyOffset = 248;
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			int size = View.MeasureSpec.getSize(0);
			float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			char c1 = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 16800);
			Object[] os = new Object[1];
			decodeString("", size, c1, "",
					"",
					os);
			StringBuilder builder1 = builder.append(((String) os[0]).intern()).append(image);
			int argb = Color.argb(0, 0, 0, 0);
			char c2 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
			Object[] os1 = new Object[1];
			decodeString("", argb, c2, "",
					"",
					os1);
			StringBuilder builder2 = builder1.append(((String) os1[0]).intern()).append(getState);
			int offsetAfter = TextUtils.getOffsetAfter("", 0);
			char c3 = (char) (54982 - TextUtils.lastIndexOf("", '0', 0));
			Object[] os2 = new Object[1];
			decodeString("", offsetAfter, c3, "",
					"", os2);
			StringBuilder builder3 = builder2.append(((String) os2[0]).intern());
			IdCaptureKitAndroid.Result result = captureResult;
			StringBuilder builder4 = builder3.append(result != null ? Float.valueOf(result.cls) : null);
			int i = 96865102 - TextUtils.lastIndexOf("", '0', 0, 0);
			char c4 = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
			Object[] os3 = new Object[1];
			decodeString("", i, c4, "",
					"", os3);
			StringBuilder builder5 = builder4.append(((String) os3[0]).intern());
			IdCaptureKitAndroid.Result result1 = captureResult;
			String s;
			if (result1 != null) {
				int i1 = formatSeed + 117;
				formatState = i1 % 128;
				if (i1 % 2 == 0) {
					s = Arrays.toString(result1.quad);
					int i2 = 36 / 0;
				} else {
					s = Arrays.toString(result1.quad);
				}
			} else {
				s = null;
			}
			StringBuilder builder6 = builder5.append(s);
			int i1 = 813239452 - View.combineMeasuredStates(0, 0);
			char c5 = (char) (ImageFormat.getBitsPerPixel(0) + 1);
			Object[] os4 = new Object[1];
			decodeString("", i1, c5, "",
					"", os4);
			StringBuilder builder7 = builder6.append(((String) os4[0]).intern());
			IdCaptureKitAndroid.Result result2 = captureResult;
			Float f;
			if (result2 != null) {
				formatSeed = (formatState + 65) % 128;
				f = result2.blur;
			} else {
				f = null;
			}
			StringBuilder builder8 = builder7.append(f);
			int i2 = TextUtils.lastIndexOf("", '0') + 1;
			char c6 = (char) (AndroidCharacter.getMirror('0') - 48);
			Object[] os5 = new Object[1];
			decodeString("", i2, c6, "",
					"", os5);
			StringBuilder builder9 = builder8.append(((String) os5[0]).intern());
			IdCaptureKitAndroid.Result result3 = captureResult;
			Float f1;
			if (result3 != null) {
				int i3 = formatState + 73;
				formatSeed = i3 % 128;
				if (i3 % 2 != 0) {
					float glare = result3.glare;
					throw null;
				}
				f1 = result3.glare;
			} else {
				formatState = (formatSeed + 123) % 128;
				f1 = null;
			}
			StringBuilder builder10 = builder9.append(f1);
			long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
			int i3 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 1229562759;
			char c7 = (char) KeyEvent.getDeadChar(0, 0);
			Object[] os6 = new Object[1];
			decodeString("", i3, c7, "",
					"", os6);
			StringBuilder builder11 = builder10.append(((String) os6[0]).intern());
			IdCaptureKitAndroid.Result result4 = captureResult;
			StringBuilder builder12 = builder11.append(result4 != null ? result4.side : null);
			int i4 = 810593883 - TextUtils.indexOf("", "");
			char c8 = (char) (52081 - MotionEvent.axisFromString(""));
			Object[] os7 = new Object[1];
			decodeString("", i4, c8, "",
					"", os7);
			String s1 = builder12.append(((String) os7[0]).intern()).append(score).append('}').toString();
			int i5 = formatSeed + 1;
			formatState = i5 % 128;
			if (i5 % 2 == 0) {
				throw null;
			}
			return s1;
		}

		private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}

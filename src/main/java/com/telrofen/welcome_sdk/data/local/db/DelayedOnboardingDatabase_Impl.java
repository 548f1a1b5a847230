package com.telrofen.welcome_sdk.data.local.db;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.IndexHolder;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CombinedConsentDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CombinedConsentResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * Each DAO field is volatile, so a reference written by one thread is visible to other threads
 * that read the field.
 */
public final class DelayedOnboardingDatabase_Impl extends DelayedOnboardingDatabase {
	private static int stateIndex;
	private static byte[] keyBytes;
	private static int magicSeed;
	private static char[] encodedChars;
	private static int keyIndex;
	private static int rotorLow;
	private static int stateCounter;
	private static int rotorHigh;
	private volatile DelayedOnboardingDao delayedOnboardingDao;
	private volatile FlowModulesDao flowModulesDao;
	private volatile SessionConfigDao sessionConfigDao;
	private volatile IdScanDao idScanDao;
	private volatile CombinedConsentResultDao combinedConsentResultDao;
	private volatile ModuleTypeDao moduleTypeDao;
	private volatile FaceMatchDao faceMatchDao;
	private volatile SelfieScanDao selfieScanDao;
	private volatile SelfieScanResultDao selfieScanResultDao;
	private volatile ProcessIdResultDao processIdResultDao;
	private volatile DocumentScanDao documentScanDao;
	private volatile IdScanResultDao idScanResultDao;
	private volatile CombinedConsentDao combinedConsentDao;
	private volatile DocumentScanResultDao documentScanResultDao;
	private volatile FaceMatchResultDao faceMatchResultDao;
	private volatile ProcessIdDao processIdDao;
	private volatile FlowConfigDao flowConfigDao;

	static {
		keyIndex = 0;
		initKeys();
		rotorHigh = 0;
		rotorLow = 1;
		stateCounter = 0;
		stateIndex = 1;
		// This table is only read through decryptString, which decodes a local copy, so the static
		// array always keeps these values.
		encodedChars = new char[]{'\u4268', '\u42d6', '\u42fc', '\u42d3', '\u4229', '\u4229',
				'\u422a', '\u42d3', '\u42d6', '\u422f', '\u422b', '\u4228', '\u422b', '\u42d5', '\u42fd', '\u42fe',
				'\u42d3', '\u422c', '\u422d', '\u4229', '\u4228', '\u422b', '\u422e', '\u42d5', '\u42d2', '\u422a',
				'\u422c', '\u42d3', '\u42d6', '\u42d5', '\u42d2', '\u422d', '\u4268', '\u4234', '\u4239', '\u4234',
				'\u4236', '\u4237', '\u4237', '\u4237', '\u4231', '\u4238', '\u423e', '\u423b', '\u4230', '\u4232',
				'\u4239', '\u4237', '\u423b', '\u423a', '\u4266', '\u4233', '\u4237', '\u422f', '\u4233', '\u4236',
				'\u4231', '\u4239', '\u4234', '\u422c', '\u4232', '\u4236', '\u4267', '\u422e', '\u422f', '\u4236',
				'\u423b', '\u4233', '\u422c', '\u4236', '\u423b', '\u4239', '\u423b', '\u429b', '\u429b', '\u4297',
				'\u429f', '\u42e0', '\u42e3', '\u42ea', '\u42e5', '\u42e7', '\u42e2', '\u4298', '\u429f', '\u42e7',
				'\u42e2', '\u429b', '\u429a', '\u426d', '\u423d', '\u4236', '\u4234', '\u423d', '\u4238', '\u422f',
				'\u4233', '\u4237', '\u4236', '\u4238', '\u42ce', '\u437f', '\u4379', '\u437a', '\u437d', '\u437e',
				'\u4342', '\u4340', '\u4342', '\u4341', '\u4265', '\u422f', '\u422f', '\u4232', '\u423c', '\u423d',
				'\u423b', '\u423d', '\u4239', '\u4238', '\u4235', '\u4234', '\u423a', '\u423c', '\u4237', '\u4234',
				'\u4233', '\u42da', '\u4357', '\u435f', '\u435c', '\u4358', '\u435a', '\u435f', '\u42a7', '\u42a7',
				'\u42a4', '\u435f', '\u435d', '\u42a3', '\u42a1', '\u435a', '\u435f', '\u4278', '\u420f', '\u4213',
				'\u426c', '\u426d', '\u4213', '\u4213', '\u4217', '\u4217', '\u421b', '\u420d', '\u423c', '\u4235',
				'\u4234', '\u4239', '\u4234', '\u4236', '\u4237', '\u4237', '\u4237', '\u4231', '\u4238', '\u423e',
				'\u423b', '\u4230', '\u4232', '\u4239', '\u4237', '\u423b', '\u423d', '\u421f', '\u4269', '\u426f',
				'\u423c', '\u4237', '\u4238', '\u4235', '\u4231', '\u4236', '\u423e', '\u4234', '\u422c', '\u4232',
				'\u4236', '\u423c', '\u421f', '\u4269', '\u4211', '\u420f', '\u4213', '\u426c', '\u426d', '\u4213',
				'\u4213', '\u4217', '\u4217', '\u421b', '\u427d', '\u421b', '\u4217', '\u4217', '\u4213', '\u4213',
				'\u426d', '\u426c', '\u4213', '\u420f', '\u4211', '\u4269', '\u421f', '\u423b', '\u4239', '\u423e',
				'\u4236', '\u4234', '\u423d', '\u4238', '\u4239', '\u4237', '\u4234', '\u4233', '\u422b', '\u422f',
				'\u422f', '\u4235', '\u435b', '\u435c', '\u4340', '\u436c', '\u4374', '\u436b', '\u436d', '\u437b',
				'\u436e', '\u4341', '\u437c', '\u4377', '\u4341', '\u436d', '\u436d', '\u437b', '\u437d', '\u4371',
				'\u436e', '\u4370', '\u4340', '\u4280', '\u4353', '\u4351', '\u434e', '\u435a', '\u4280', '\u435b',
				'\u434c', '\u435b', '\u4354', '\u422b', '\u42af', '\u42af', '\u42b3', '\u42b3', '\u42b7', '\u42a9',
				'\u4354', '\u4354', '\u4359', '\u4350', '\u4352', '\u4352', '\u434a', '\u4352', '\u4352', '\u434a',
				'\u434f', '\u4352', '\u4352', '\u4359', '\u42bb', '\u4285', '\u42ad', '\u42ab', '\u42af', '\u4288',
				'\u427d', '\u421b', '\u4217', '\u4217', '\u4213', '\u4213', '\u426d', '\u426c', '\u4213', '\u420f',
				'\u4211', '\u4269', '\u421f', '\u4236', '\u4233', '\u4237', '\u4236', '\u4238', '\u4238', '\u423d',
				'\u4236', '\u4234', '\u423d', '\u4238', '\u4238', '\u42c4', '\u436d', '\u436d', '\u4373', '\u434b',
				'\u4359', '\u4355', '\u4355', '\u4351', '\u4351', '\u42ab', '\u42aa', '\u4351', '\u434d', '\u434f',
				'\u42a7', '\u435d', '\u4374', '\u4371', '\u4375', '\u4374', '\u4376', '\u4376', '\u437b', '\u4374',
				'\u4372', '\u437b', '\u4376', '\u4377', '\u4375', '\u4372', '\u4371', '\u426b', '\u423a', '\u4234',
				'\u4235', '\u4238', '\u4239', '\u423d', '\u423b', '\u423d', '\u423c', '\u423c', '\u421f', '\u4269',
				'\u4211', '\u420f', '\u4213', '\u426c', '\u426d', '\u4213', '\u4213', '\u4217', '\u4217', '\u421b',
				'\u420d', '\u426f', '\u4235', '\u422f', '\u422f', '\u422b', '\u4233', '\u4234', '\u4237', '\u423c',
				'\u423a', '\u4234', '\u4235', '\u4238', '\u4239', '\u423d', '\u423b', '\u423d', '\u423c', '\u423c',
				'\u421f', '\u4269', '\u4211', '\u420f', '\u4213', '\u426c', '\u426d', '\u4213', '\u4213', '\u4217',
				'\u4217', '\u421b', '\u422b', '\u4282', '\u428b', '\u4281', '\u42b8', '\u42bc'};
		magicSeed = -778713750;
	}

	/**
	 * Builds count * 3 + 1 bytes as a running sum that starts at 111 - seed and adds keyBytes from
	 * index 4 - offset * 3. For example, count 2, offset 1 and seed 0 give 7 bytes: the first is
	 * 111, and the rest add keyBytes[1] through keyBytes[6].
	 */
	private static String decodeString(int count, int offset, int seed) {
		byte[] keys = keyBytes;
		int length = count * 3 + 1;
		int index = 4 - offset * 3;
		int dec = 111 - seed;
		byte[] out = new byte[length];
		int pos = 0;

		// With a null key table, only count 0 avoids reading keys, because one byte is written and
		// the loop stops before any lookup.
		if (keys == null) {
			dec += length;
			index++;
		}
		while (true) {
			// The int sum can exceed a byte, and the cast keeps only its low 8 bits.
			out[pos] = (byte) dec;
			pos++;
			if (pos == length) break;
			dec += keys[index];
			index++;
		}
		// This constructor maps each byte straight to a char in 0..255 with no charset, so byte
		// values become char codes unchanged.
		return new String(out, 0);
	}

	public static List getCallbacks(DelayedOnboardingDatabase_Impl instance) {
		int counter = stateCounter;
		// Both counters are reduced mod 128, so they stay in 0..127 while the inputs are
		// non-negative.
		stateIndex = (counter + 19) % 128;
		List callbacks = instance.mCallbacks;
		int i = counter + 59;
		stateIndex = i % 128;
		if (i % 2 == 0) {
			throw null;
		}
		return callbacks;
	}

	// 根据参数组合分派到对应的访问方法
	public static Object dispatch(Object[] p0, int p1, int p2, int p3) {
		// All zero arguments give c2 = 0, which reaches dispatchDefault. Only results 1 to 5 pick
		// a named branch.
		int c = ~p3;
		int c3 = ~(p1 | c);
		int c4 = ~(~p1 | p2);
		int c5 = (p1 * 765) + (p2 * -1527);
		int c6 = ((p2 | c3) * 764);
		int c7 = (~(c | p2) | c4);
		int c8 = ((~(~p2 | p1) | c4 | c3) * 764);

		int c2 = c5 + c6 + (c7 * -1528) + c8;
		switch (c2) {
			case 1:
				return dispatchFirst(p0);
			case 2:
				return dispatchSecond(p0);
			case 3:
				return dispatchThird(p0);
			case 4:
				// p0[0] must be this class and p0[1] a SupportSQLiteDatabase, otherwise the casts
				// throw ClassCastException.
				DelayedOnboardingDatabase_Impl instance = (DelayedOnboardingDatabase_Impl) p0[0];
				SupportSQLiteDatabase db = (SupportSQLiteDatabase) p0[1];
				stateCounter = (stateIndex + 123) % 128;
				instance.internalInitInvalidationTracker(db);
				stateCounter = (stateIndex + 51) % 128;
				return null;
			case 5:
				DelayedOnboardingDatabase_Impl instance2 = (DelayedOnboardingDatabase_Impl) p0[0];
				int s2 = stateIndex;
				stateCounter = (s2 + 41) % 128;
				List callbacks2 = instance2.mCallbacks;
				stateCounter = (s2 + 47) % 128;
				return callbacks2;
			default:
				return dispatchDefault(p0);
		}
	}

	/**
	 * params holds the start index into encodedChars, the length, a value subtracted from every
	 * char, and a rotation count. The result goes to out[0]. The steps run as: transform, rotate,
	 * reverse, subtract. Reordering them changes the output.
	 */
	private static void decryptString(String str, int[] params, boolean reverse, Object[] out) {
		try {
			Object source = str;
			int seed = rotorHigh + 97;
			rotorLow = seed % 128;
			if (seed % 2 == 0) {
				throw null;
			}
			// ISO-8859-1 gives exactly one byte per char, so byte i lines up with char i. A null
			// str skips the per-char transform below.
			byte[] encryptedBytes = (byte[]) (str != null ? str.getBytes("ISO-8859-1") : source);
			IndexHolder indexHolder = new IndexHolder();
			int startIdx = params[0];
			int length = params[1];
			int shift = params[2];
			int entropy = params[3];
			char[] dictionary = encodedChars;

			// 通过反射解码字符表（只作用于局部副本）
			if (dictionary != null) {
				int dictLength = dictionary.length;
				char[] decoded = new char[dictLength];
				int dictIdx = 0;

				while (dictIdx < dictLength) {
					int next = rotorHigh + 103;
					rotorLow = next % 128;

					if (next % 2 == 0) {
						char currentChar1 = dictionary[dictIdx];
						char decodedChar1;
						try {
							Map methodCache1 = CommonConfigBuilder.methodCache;

							// Each resolved Method is cached under a fixed int key, so reflection
							// lookup runs once per key.
							Object methodObj1 = methodCache1.get(-988135443);
							if (methodObj1 == null) {
								int classId1 = 78 - ImageFormat.getBitsPerPixel(0);
								long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
								Class<?> currentClass1 = (Class<?>) CommonConfigBuilder.resolveClass(classId1,
										(char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 11006),
										1579 - View.MeasureSpec.makeMeasureSpec(0, 0));
								byte keyLength1 = (byte) keyIndex;
								byte keySize1 = (byte) keyLength1;
								String methodName1 = decodeString(keyLength1, keySize1, (byte) keySize1);
								methodObj1 = currentClass1.getMethod(methodName1, Integer.TYPE);
								methodCache1.put(-988135443, methodObj1);
							}
							decodedChar1 = (Character) ((Method) methodObj1).invoke(null, new Object[]{(int) currentChar1});
						} catch (Throwable e) {
							// Rethrows the wrapped cause when there is one, so the caller sees the
							// invoked method's own exception.
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						decoded[dictIdx] = decodedChar1;
						dictIdx >>>= 1;

					} else {
						char currentChar2 = dictionary[dictIdx];
						char decodedChar2;
						try {
							Map methodCache = CommonConfigBuilder.methodCache;

							Object methodObj = methodCache.get(-988135443);
							if (methodObj == null) {
								int classId = (ViewConfiguration.getEdgeSlop() >> 16) + 79;
								long elapsedRealtime = SystemClock.elapsedRealtime();
								long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
								Class<?> currentClass = (Class<?>) CommonConfigBuilder.resolveClass(classId,
										(char) (11006 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
										1580 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
								byte keyLength = (byte) keyIndex;
								byte keySize = (byte) keyLength;
								String methodName = decodeString(keyLength, keySize, (byte) keySize);
								methodObj = currentClass.getMethod(methodName, Integer.TYPE);
								methodCache.put(-988135443, methodObj);
							}
							decodedChar2 = (Character) ((Method) methodObj).invoke(null, new Object[]{(int) currentChar2});
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						decoded[dictIdx] = decodedChar2;
						dictIdx++;

					}
				}

				// Only the local reference changes. Every call decodes the whole table again.
				dictionary = decoded;
			}

			char[] partialData = new char[length];
			// startIdx + length must not exceed the table length, or arraycopy throws
			// IndexOutOfBoundsException.
			System.arraycopy(dictionary, startIdx, partialData, 0, length);

			// 按字节标记逐字符变换
			if (encryptedBytes != null) {
				char[] transformed = new char[length];

				indexHolder.index = 0;

				// Starts at 0, so the first char is transformed against 0. Each later char uses
				// the previous output, so output i depends on all earlier ones.
				char lastChar = 0;

				while (indexHolder.index < length) {
					// A flag byte of exactly 1 picks one transform; any other value picks the
					// other. str needs at least length bytes.
					if (encryptedBytes[indexHolder.index] == 1) {
						char currentChar1 = partialData[indexHolder.index];
						char previousChar1 = lastChar;
						char transformedChar1;
						try {
							Map methodCache1 = CommonConfigBuilder.methodCache;

							Object methodObj1 = methodCache1.get(-1513621233);
							if (methodObj1 == null) {
								Class<?> currentClass1 = (Class<?>) CommonConfigBuilder.resolveClass((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 74, (char) (Color.red(0) + 30965), TextUtils.indexOf("", '0', 0) + 372);
								methodObj1 = currentClass1.getMethod("m", Integer.TYPE, Integer.TYPE);
								methodCache1.put(-1513621233, methodObj1);
							}
							transformedChar1 = (Character) ((Method) methodObj1).invoke(null, new Object[]{(int) currentChar1, (int) previousChar1});
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						transformed[indexHolder.index] = transformedChar1;
					} else {
						char currentChar2 = partialData[indexHolder.index];
						char previousChar2 = lastChar;
						char transformedChar2;
						try {
							Map methodCache2 = CommonConfigBuilder.methodCache;

							Object methodObj2 = methodCache2.get(-152933715);
							if (methodObj2 == null) {
								int classId2 = 39 - Color.argb(0, 0, 0, 0);
								long uptimeMillis = SystemClock.uptimeMillis();
								Class<?> currentClass2 = (Class<?>) CommonConfigBuilder.resolveClass(classId2,
										(char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 17519),
										1993 - (ViewConfiguration.getLongPressTimeout() >> 16));
								byte keyLength2 = (byte) keyIndex;
								// This lookup reads keyBytes.length, so keyBytes must be non-null
								// when this method is first resolved.
								String methodName2 = decodeString(keyLength2, (byte) (keyLength2), (byte) keyBytes.length);
								methodObj2 = currentClass2.getMethod(methodName2, Integer.TYPE, Integer.TYPE);
								methodCache2.put(-152933715, methodObj2);
							}
							transformedChar2 = (Character) ((Method) methodObj2).invoke(null, new Object[]{(int) currentChar2, (int) previousChar2});
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						transformed[indexHolder.index] = transformedChar2;
					}
					// This must be set before the index call below, which moves on to the next
					// position.
					lastChar = transformed[indexHolder.index];
					try {
						Map methodCache3 = CommonConfigBuilder.methodCache;

						Object methodObj3 = methodCache3.get(656832001);
						if (methodObj3 == null) {
							int classId3 = 43 - View.resolveSizeAndState(0, 0, 0);
							float scrollFriction = ViewConfiguration.getScrollFriction();
							long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
							Class<?> currentClass3 = (Class<?>) CommonConfigBuilder.resolveClass(classId3,
									(char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 48503),
									(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2071);
							byte keyLength3 = (byte) keyIndex;
							byte keySize3 = (byte) (keyLength3);
							String methodName3 = decodeString(keyLength3, keySize3, (byte) (keySize3 + 1));
							methodObj3 = currentClass3.getMethod(methodName3, Object.class, Object.class);
							methodCache3.put(656832001, methodObj3);
						}
						((Method) methodObj3).invoke(null, new Object[]{indexHolder, indexHolder});
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
				}
				partialData = transformed;
			}
			// Rotates left by entropy, and entropy must not exceed length. For example, length 5
			// and entropy 2 turn "abcde" into "cdeab".
			if (entropy > 0) {
				char[] shifted = new char[length];
				System.arraycopy(partialData, 0, shifted, 0, length);
				int offset = length - entropy;
				System.arraycopy(shifted, 0, partialData, offset, entropy);
				System.arraycopy(shifted, entropy, partialData, 0, offset);
			}

			// Applied after rotation, so "cdeab" becomes "baedc".
			if (reverse) {
				char[] reversed = new char[length];
				indexHolder.index = 0;
				while (indexHolder.index < length) {
					reversed[indexHolder.index] = partialData[length - indexHolder.index - 1];
					indexHolder.index = indexHolder.index + 1;
				}
				partialData = reversed;
			}

			if (shift > 0) {
				indexHolder.index = 0;
				while (indexHolder.index < length) {
					// Subtraction on char wraps modulo 65536, so 65 - 70 gives 65531.
					partialData[indexHolder.index] = (char) (partialData[indexHolder.index] - params[2]);
					indexHolder.index = indexHolder.index + 1;
					rotorLow = (rotorHigh + 9) % 128;
				}
			}
			// This is the last statement in the try, so on any failure out[0] is left unwritten.
			out[0] = new String(partialData);
		} catch (Throwable th2) {
			throw rethrowUnchecked(th2);
		}
	}

}

/*
 * Implements the Room database for delayed onboarding: it hands out one lazily built DAO object
 * per DAO type, supplies the table names, auto-migrations and type-converter map that Room asks
 * for, and empties every table on request. Table names and SQL statements are not written as
 * literals; they are rebuilt at run time by decryptString and decodeShifted, which slice and
 * transform characters through static methods found by reflection and cached in
 * CommonConfigBuilder.methodCache. Several entry points (processIdDao, idScanResultDao,
 * clearAllTables, swapDatabase, installDatabase) go through dispatch, which picks its branch from
 * the sum of two integer arguments. Static counters advance modulo 128 along these paths, and some
 * methods throw when a counter has a given parity, so a call's outcome depends on which methods
 * ran before it.
 */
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
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.view.KeyEvent;
import androidx.room.InvalidationTracker;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CombinedConsentDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao_Impl;
import java.util.HashMap;
import java.util.Set;
import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CombinedConsentResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao_Impl;
import java.util.Arrays;
import java.util.HashSet;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Each DAO field is volatile, so a reference written by one thread is visible to other threads
 * that read the field.
 * Room database implementation that creates each DAO lazily on first request and then reuses that
 * one instance, bound to this database, for the rest of its life.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DelayedOnboardingDatabase_Impl extends DelayedOnboardingDatabase {
	// Modulo-128 counter that getCallbacks writes and dispatch cases 4 and 5 read to set
	// stateCounter; it starts at 1 from the static initializer.
	private static int stateIndex;
	// Byte table that decodeString adds, one entry per step, to its running value; initKeys and
	// initStatics both set it to an empty array, and decodeString reads it only when its count is
	// above zero.
	private static byte[] keyBytes;
	private static int magicSeed;
	// Character dictionary that decryptString maps one char at a time into a local array before
	// slicing it with params[0] as start and params[1] as length.
	private static char[] encodedChars;
	// Passed, narrowed to a byte, as decodeString's count and offset whenever a reflective method
	// name is built; it is only ever set to 0, so each such name comes out one byte long.
	private static int keyIndex;
	private static int rotorLow;
	private static int stateCounter;
	// Set to 0 in the static initializer and never reassigned, so the sums decryptString tests for
	// parity are fixed: 0 + 97 = 97 and 0 + 103 = 103, both odd.
	private static int rotorHigh;
	private volatile DelayedOnboardingDao delayedOnboardingDao;
	// The fields without a leading underscore back flowModulesDao(), sessionConfigDao(),
	// idScanDao(), processIdResultDao(), documentScanDao(), moduleTypeDao(), flowConfigDao(), and,
	// through dispatch, idScanResultDao() and processIdDao(); each stays null until its accessor
	// first runs and is then reused.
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

	// Builds a string of count * 3 + 1 bytes. The first byte is 111 - seed, plus the length when
	// keyBytes is null; each following byte adds keyBytes[index] to the running value, with index
	// starting at 4 - offset * 3. Every caller here passes keyIndex, which is 0, as count, so the
	// loop stops after the first byte and keyBytes is never read.
	private static String decodeString(int count, int offset, int seed) {
		byte[] keys = keyBytes;
		int length = count * 3 + 1;
		int index = 4 - offset * 3;
		int dec = 111 - seed;
		byte[] out = new byte[length];
		int pos = 0;

		// A null table moves the start index up by one and folds the length into the first byte;
		// with the empty array set by initKeys this branch is skipped.
		if (keys == null) {
			dec += length;
			index++;
		}
		while (true) {
			out[pos] = (byte) dec;
			pos++;
			// The stop check sits between writing a byte and reading the next key, so with length
			// 1 the table is never indexed.
			if (pos == length) break;
			dec += keys[index];
			index++;
		}
		// The hibyte constructor with 0 turns each byte into the char of the same unsigned value,
		// so byte -1 becomes U+00FF and the string has exactly length chars.
		return new String(out, 0);
	}

	// The key table holds no data here, so the decoders that read it give no text.
	private static void initKeys() {
		keyBytes = new byte[]{};
	}

	// Returns the database's registered callback list. From the initial stateCounter of 0,
	// stateIndex becomes 19 and then 59; since 59 is odd nothing is thrown. If stateCounter + 59
	// is even, the method throws a NullPointerException instead of returning.
	public static List getCallbacks(DelayedOnboardingDatabase_Impl instance) {
		int counter = stateCounter;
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
		// The selector below always equals p1 + p2 and p3 has no effect: checking all eight bit
		// combinations of p1, p2 and p3, the weighted bitwise terms add up to p1's bit plus p2's
		// bit. For example processIdDao passes 20501502 and -20501499, which sum to 3 and select
		// lazyProcessIdDao.
		int c = ~p3;
		int c3 = ~(p1 | c);
		int c4 = ~(~p1 | p2);
		int c5 = (p1 * 765) + (p2 * -1527);
		int c6 = ((p2 | c3) * 764);
		int c7 = (~(c | p2) | c4);
		int c8 = ((~(~p2 | p1) | c4 | c3) * 764);

		int c2 = c5 + c6 + (c7 * -1528) + c8;
		// Callers pick a case by choosing a pair that sums to it: 0 clears all tables, 1 stores a
		// database, 2 and 3 build DAOs, 4 sets up the invalidation tracker, 5 returns the callback
		// list; any other sum also falls through to clearing.
		switch (c2) {
			case 1:
				return setDatabaseInternal(p0);
			case 2:
				return lazyIdScanResultDao(p0);
			case 3:
				return lazyProcessIdDao(p0);
			case 4:
				// Case 4 expects the database object in p0[0] and the opened SupportSQLiteDatabase
				// in p0[1], as installDatabase passes them.
				DelayedOnboardingDatabase_Impl instance = (DelayedOnboardingDatabase_Impl) p0[0];
				SupportSQLiteDatabase db = (SupportSQLiteDatabase) p0[1];
				stateCounter = (stateIndex + 123) % 128;
				// Hands the opened database to Room's invalidation tracker so later table changes
				// can be noticed; the counter writes around it don't affect the call.
				instance.internalInitInvalidationTracker(db);
				stateCounter = (stateIndex + 51) % 128;
				return null;
			case 5:
				DelayedOnboardingDatabase_Impl instance2 = (DelayedOnboardingDatabase_Impl) p0[0];
				int s2 = stateIndex;
				stateCounter = (s2 + 41) % 128;
				// Case 5 reads the callback list directly, without the parity checks the public
				// callback accessors apply.
				List callbacks2 = instance2.mCallbacks;
				stateCounter = (s2 + 47) % 128;
				return callbacks2;
			default:
				return clearAllTablesInternal(p0);
		}
	}

	// Builds one string and puts it in out[0]. params holds the start and length of a slice of the
	// mapped dictionary, a value subtracted from every char, and a rotation amount. str supplies
	// one flag byte per slice position, choosing which of two transforms each char gets. Any
	// failure, checked or not, leaves through rethrow.
	private static void decryptString(String str, int[] params, boolean reverse, Object[] out) {
		try {
			Object source = str;
			// With rotorHigh fixed at 0 the sum is 97, which is odd, so the throw below is not
			// reached.
			int seed = rotorHigh + 97;
			rotorLow = seed % 128;
			if (seed % 2 == 0) {
				throw null;
			}
			// ISO-8859-1 yields one byte per char, so flag byte i lines up with slice position i;
			// a null str leaves encryptedBytes null and the flag pass is skipped.
			byte[] encryptedBytes = (byte[]) (str != null ? str.getBytes("ISO-8859-1") : source);
			IndexHolder indexHolder = new IndexHolder();
			// params must hold at least four entries, in the order start, length, shift, rotation.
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
					// rotorHigh is 0, so next is 103 and odd; the loop takes the else branch,
					// which moves dictIdx forward by one per char.
					int next = rotorHigh + 103;
					rotorLow = next % 128;

					if (next % 2 == 0) {
						char currentChar1 = dictionary[dictIdx];
						char decodedChar1;
						try {
							Map methodCache1 = CommonConfigBuilder.methodCache;

							// The reflective method is looked up once, stored under a fixed int
							// key, and reused on every later char and call; the same key is used
							// in the other branch, so whichever branch runs first fills the cache.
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
							// A null receiver means a static method is invoked; the char goes in
							// as an int and the result is unboxed from a Character.
							decodedChar1 = (Character) ((Method) methodObj1).invoke(null, new Object[]{(int) currentChar1});
						} catch (Throwable e) {
							// Reflection wraps any exception from the target in an
							// InvocationTargetException; throwing its cause passes the original
							// exception up unchanged.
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
								// The class to load is given by three numbers, two of which shift
								// by the sign of a clock reading; for non-negative readings the
								// shifts are 0 or -1.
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

				// Only the local array is replaced, so the next call maps the static dictionary
				// again from the start.
				dictionary = decoded;
			}

			char[] partialData = new char[length];
			// startIdx + length must not exceed the dictionary size, or arraycopy throws
			// IndexOutOfBoundsException.
			System.arraycopy(dictionary, startIdx, partialData, 0, length);

			// 按字节标记逐字符变换
			if (encryptedBytes != null) {
				char[] transformed = new char[length];

				indexHolder.index = 0;

				char lastChar = 0;

				while (indexHolder.index < length) {
					// A flag byte of 1 uses one cached method and any other value uses the second;
					// both take the current char and the previous output char, so every output
					// char depends on the one before it. lastChar starts at 0 for the first
					// position.
					if (encryptedBytes[indexHolder.index] == 1) {
						char currentChar1 = partialData[indexHolder.index];
						char previousChar1 = lastChar;
						char transformedChar1;
						try {
							Map methodCache1 = CommonConfigBuilder.methodCache;

							Object methodObj1 = methodCache1.get(-1513621233);
							if (methodObj1 == null) {
								Class<?> currentClass1 = (Class<?>) CommonConfigBuilder.resolveClass((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 74, (char) (Color.red(0) + 30965), TextUtils.indexOf("", '0', 0) + 372);
								// This method name is a literal rather than one produced by
								// decodeString.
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
					// The chain is fed with the transformed char, not the original one, so
					// changing one output changes all that follow.
					lastChar = transformed[indexHolder.index];
					// The loop body never increments indexHolder.index itself; it moves forward
					// only because this reflective call receives the holder and changes it, and
					// the loop ends only when that index reaches length.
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
			// Rotates the slice left by entropy places. With "abcde" and entropy 2, offset is 3,
			// "ab" is copied to positions 3 and 4 and "cde" to positions 0 to 2, giving "cdeab".
			// entropy above length makes offset negative and arraycopy throws.
			if (entropy > 0) {
				char[] shifted = new char[length];
				System.arraycopy(partialData, 0, shifted, 0, length);
				int offset = length - entropy;
				System.arraycopy(shifted, 0, partialData, offset, entropy);
				System.arraycopy(shifted, entropy, partialData, 0, offset);
			}

			// Reverses the slice, e.g. "cdeab" becomes "baedc"; this runs after the rotation, so
			// swapping the two steps would give a different string.
			if (reverse) {
				char[] reversed = new char[length];
				indexHolder.index = 0;
				while (indexHolder.index < length) {
					reversed[indexHolder.index] = partialData[length - indexHolder.index - 1];
					indexHolder.index = indexHolder.index + 1;
				}
				partialData = reversed;
			}

			// Subtracts params[2] from each char with a char cast, so 'd' (100) with shift 3
			// becomes 'a' (97), and values below zero wrap around to the top of the char range.
			if (shift > 0) {
				indexHolder.index = 0;
				while (indexHolder.index < length) {
					partialData[indexHolder.index] = (char) (partialData[indexHolder.index] - params[2]);
					indexHolder.index = indexHolder.index + 1;
					rotorLow = (rotorHigh + 9) % 128;
				}
			}
			out[0] = new String(partialData);
		} catch (Throwable th2) {
			// Any Throwable, including a checked one from reflection, leaves as is through rethrow
			// rather than being wrapped.
			throw rethrow(th2);
		}
	}

  // Control-flow counters used by the string decoder.
  private static int decodeFlowCounter;

  // decodeShifted writes this counter and decodeFlowCounter modulo 128 but never branches on
  // either, so they don't change the decoded text.
  private static int decodeFlowSeed;

  // Control-flow counters used by the callback accessors. The accessors' guards hold only while
  // flowSeed is odd, so it starts at 1.
  private static int flowCounter;

  private static int flowSeed = 1;

  // Second argument to the per-character method in decodeShifted; no shown code assigns it, so it
  // holds its default of 0.
  private static int charKey;

  // The underscore fields back delayedOnboardingDao(), combinedConsentDao(),
  // documentScanResultDao(), selfieScanDao(), selfieScanResultDao(), faceMatchDao(),
  // faceMatchResultDao() and combinedConsentResultDao(); each accessor reads and writes only its
  // own field.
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
    // Checked exceptions from reflection are caught below and passed on through rethrow, so the
    // method needs no throws clause.
    try {
      // With length 0 the loop exits on its first check and an empty string is produced, so source
      // is only read when length is positive.
      char[] input = source != null ? source.toCharArray() : null;
      DecodeState state = new DecodeState();
      char[] output = new char[length];
      state.current = 0;
      Throwable failure;
      decode:
      while (true) {
        // state.current is the position being decoded; it moves forward only through the
        // reflective call at the end of each pass, which receives state.
        int index = state.current;
        if (index >= length) {
          // Here shift is a rotation amount, not a value subtracted from chars. With "wxyz" and
          // shift 1, copy[0] goes to the last slot and copy[1..3] to the front, giving "xyzw"; a
          // shift above length makes arraycopy throw.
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
          // Reversal runs after the rotation; its loop also calls the same reflective method each
          // time, because nothing else moves state.current forward.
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
                  method = type.getMethod(decodeString(first, second, (byte) (second | 0xa)), Object.class, Object.class);
                  methodCache.put(182075930, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                // A failure while reversing leaves the whole decode loop, so no partly built
                // string reaches out[0].
                break decode;
              }
            }
          }
          // out[0] receives the result instead of a return value, so callers pass a fresh
          // one-element array for each string.
          out[0] = new String(output);
          return;
        }
        decodeFlowCounter = (decodeFlowSeed + 65) % 128;
        // Adds offset to the source char and keeps the source char in state.next; for example
        // offset 3 and 'a' (97) give 100, which is then passed with charKey to the cached two-int
        // method, and its result replaces this char.
        char shifted = output[index] = (char) (offset + (state.next = input[index]));
        int key = charKey;
        Map methodCache;
        char charValue;
        try {
          Object[] args = new Object[2];
          // Argument order matters: the shifted char goes first and charKey second, matching the
          // two int parameters looked up below.
          args[1] = key;
          args[0] = (int) shifted;
          methodCache = CommonConfigBuilder.methodCache;
          Object method = methodCache.get(597457832);
          if (method == null) {
            Class type = (Class) CommonConfigBuilder.resolveClass(44 - TextUtils.lastIndexOf("", '0', 0, 0),
                (char) (View.MeasureSpec.getMode(0) + 9460), -16774819 - Color.rgb(0, 0, 0));
            byte first = (byte) keyIndex;
            byte second = (byte) first;
            String name = decodeString(first, second, (byte) (second | 0xd));
            Class[] parameterTypes = new Class[2];
            parameterTypes[1] = parameterTypes[0] = int.class;
            method = type.getMethod(name, parameterTypes);
            methodCache.put(597457832, method);
          }
          // The cached method is static, hence the null receiver; its result is unboxed from a
          // Character.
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
          // Reuses the methodCache reference fetched in the previous step; the key is the same one
          // the reversal uses, so whichever runs first fills it.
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
            method = type.getMethod(decodeString(first, second, (byte) (second | 0xa)), Object.class, Object.class);
            methodCache.put(182075930, method);
          }
          ((Method) method).invoke(null, args);
          // On success the loop starts the next position; a failure from either reflective call is
          // kept in failure and ends the loop.
          continue;
        } catch (Throwable e) {
          failure = e;
        }
        break;
      }
      // A reflective failure carries the real exception as its cause, which is thrown in place of
      // the wrapper.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Returns the callback list after a parity check. With flowSeed at its initial 1, next is 82,
  // flowCounter becomes 82 and then 46, and because 82 is even no ArithmeticException is raised;
  // an odd next makes the division by zero throw.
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

  // From flowSeed 1, flowCounter becomes 80, next is 171 and flowSeed becomes 43; 171 is odd, so
  // the division is skipped. This method changes flowSeed, so it shifts the checks made by later
  // callback accessors.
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

  // From flowSeed 1, next is 112, which is even, so no NullPointerException; flowCounter becomes
  // 112 and flowSeed becomes 125.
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

  // From flowSeed 1, flowCounter becomes 94 and then 4; next is 4, which is even, so the list is
  // returned. An odd flowSeed + 3 makes it throw.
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

  // Puts keyBytes and keyIndex back to the values the static initializer gives them.
  public static void initStatics() {
    keyBytes = new byte[] {
    };
    keyIndex = 0;
  }

  // This check depends on flowCounter, not flowSeed, so it is steered by whichever method last
  // wrote flowCounter. From the initial flowCounter 0, next is 83 and odd, so nothing is thrown
  // and flowSeed becomes 83.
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

  // The only callback accessor with no check that can throw; it only rewrites flowCounter.
  public static List peekCallbacks(DelayedOnboardingDatabase_Impl instance) {
    int seed = flowSeed;
    flowCounter = (seed + 123) % 128;
    List res = instance.mCallbacks;
    flowCounter = (seed + 11) % 128;
    return res;
  }

  @Override
  public final DelayedOnboardingDao delayedOnboardingDao() {
    // The unlocked read is the fast path once the DAO exists; the volatile field makes sure a
    // reader sees a fully built object.
    if (_delayedOnboardingDao != null) return _delayedOnboardingDao;

    // All accessors lock the same monitor, this instance, including the static lazy helpers that
    // lock the instance they are given.
    synchronized (this) {
      // Checked again under the lock because two threads can both pass the first null check;
      // without this second check each could build its own DAO and one would be replaced.
      if (_delayedOnboardingDao == null) {
        _delayedOnboardingDao = new DelayedOnboardingDao_Impl(this);
      }
      return _delayedOnboardingDao;
    }
  }

  @Override
  public final ProcessIdDao processIdDao() {
    // The pair 20501502 and -20501499 sums to 3, so dispatch runs lazyProcessIdDao; the identity
    // hash code does not change the branch.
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
    // The pair sums to 0, which no case matches, so dispatch falls through to
    // clearAllTablesInternal.
    dispatch(new Object[]{this}, -1193047477, 1193047477, System.identityHashCode(this));
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Empty shadow-table and view maps mean the tracker watches only the plain table names built
    // below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker is given exactly 17 names, one per slot in this array; a name that doesn't match
    // a real table would make change tracking miss that table.
    String[] tableNames = new String[17];
    Object[] decoded = new Object[1];
    // Each name is decoded into a fresh one-element array and interned, so equal names share a
    // single String instance.
    decryptString("", new int[] {}, true, decoded);
    tableNames[0] = ((String) decoded[0]).intern();
    decoded = new Object[1];
    // Argument terms such as myPid() >> 22 or getBitsPerPixel(0) shift the offset, rotation and
    // length by small amounts; changing any one changes the decoded name.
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
    decryptString("", new int[] {}, true, decoded);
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
    decryptString("", new int[] {}, false, decoded);
    tableNames[7] = ((String) decoded[0]).intern();
    decoded = new Object[1];
    decryptString("", new int[] {}, true, decoded);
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
    decryptString("", new int[] {}, false, decoded);
    tableNames[11] = ((String) decoded[0]).intern();
    decoded = new Object[1];
    decodeShifted((ViewConfiguration.getScrollDefaultDelay() >> 16) + 156, View.combineMeasuredStates(0, 0) + 2, true,
        (KeyEvent.getMaxKeyCode() >> 16) + 18, "", decoded);
    tableNames[12] = ((String) decoded[0]).intern();
    decoded = new Object[1];
    decryptString("", new int[] {}, true, decoded);
    tableNames[13] = ((String) decoded[0]).intern();
    decoded = new Object[1];
    decryptString("", new int[] {}, false, decoded);
    tableNames[14] = ((String) decoded[0]).intern();
    decoded = new Object[1];
    decryptString("", new int[] {}, true, decoded);
    tableNames[15] = ((String) decoded[0]).intern();
    decoded = new Object[1];
    decodeShifted(156 - ((android.os.Process.getThreadPriority(0) + 20) >> 6), Color.argb(0, 0, 0, 0) + 20, true,
        22 - TextUtils.lastIndexOf("", '0'), "", decoded);
    tableNames[16] = ((String) decoded[0]).intern();
    // Room keeps this tracker for the database and uses the names array to report table changes to
    // observers.
    InvalidationTracker tracker = new InvalidationTracker(this, _shadowTablesMap, _viewTables, tableNames);
    // Only the counter moves here; it can change the parity checks in later callback calls.
    flowCounter = (flowSeed + 11) % 128;
    return tracker;
  }
  private static int recognitionState;

  private static int showCloseState;

  private volatile DocumentScanResultDao _documentScanResultDao;

  private volatile SelfieScanDao _selfieScanDao;

  private volatile SelfieScanResultDao _selfieScanResultDao;

  private volatile FaceMatchDao _faceMatchDao;

  private volatile FaceMatchResultDao _faceMatchResultDao;

  private volatile CombinedConsentResultDao _combinedConsentResultDao;

  @Override
  public final List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Two auto-migration objects, kept in this order in the returned list.
    List<Migration> _autoMigrations = Arrays.asList(new Migration[]{
        new DelayedOnboardingDatabase_AutoMigration_1_2_Impl(),
        new DelayedOnboardingDatabase_AutoMigration_2_3_Impl()});
    // recognitionState starts at 0 and is only ever set to (odd + 71) % 128, which is even, so
    // counter is always odd and the division below never runs. From the start: counter 63 and
    // showCloseState 63.
    int counter = recognitionState + 63;
    showCloseState = counter % 128;
    // Obfuscation guard: fails with an ArithmeticException on an even counter
    if (counter % 2 == 0) {
      int guard = 26 / 0;
    }
    return _autoMigrations;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set tells Room that none of the auto-migrations needs an AutoMigrationSpec from the
    // builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // With showCloseState at 63 from getAutoMigrations, recognitionState becomes (63 + 71) % 128 =
    // 6, which keeps it even.
    recognitionState = (showCloseState + 71) % 128;
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each of the 17 DAO interfaces to the converter classes its implementation reports,
    // which Room uses to match DAOs with the type converters they need.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DelayedOnboardingDao.class, DelayedOnboardingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FlowConfigDao.class, FlowConfigDao_Impl.getRequiredTables());
    // These three helpers take an argument array and two ints that sum to 0, plus the clock value,
    // and their result is cast to List.
    _typeConvertersMap.put(SessionConfigDao.class,
        (List) SessionConfigDao_Impl.getRequiredConverters(new Object[0], -450832371, 450832371,
        (int) System.currentTimeMillis()));
    _typeConvertersMap.put(ModuleTypeDao.class, ModuleTypeDao_Impl.supportedTypes());
    _typeConvertersMap.put(FlowModulesDao.class, FlowModulesDao_Impl.getEmptyClasses());
    _typeConvertersMap.put(IdScanDao.class, IdScanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IdScanResultDao.class, IdScanResultDao_Impl.getClasses());
    _typeConvertersMap.put(ProcessIdDao.class,
        (List) ProcessIdDao_Impl.resolveConverters(new Object[0], -1609450933, 1609450933,
        (int) System.currentTimeMillis()));
    _typeConvertersMap.put(ProcessIdResultDao.class, ProcessIdResultDao_Impl.emptyClassList());
    _typeConvertersMap.put(DocumentScanDao.class, DocumentScanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentScanResultDao.class, DocumentScanResultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SelfieScanDao.class,
        (List) SelfieScanDao_Impl.getRequiredConverters(new Object[0], 1037791709, -1037791709,
        (int) System.currentTimeMillis()));
    _typeConvertersMap.put(SelfieScanResultDao.class, SelfieScanResultDao_Impl.emptyClasses());
    _typeConvertersMap.put(FaceMatchDao.class, FaceMatchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FaceMatchResultDao.class, FaceMatchResultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CombinedConsentDao.class, CombinedConsentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CombinedConsentResultDao.class, CombinedConsentResultDao_Impl.emptyClassList());
    // recognitionState is always even, as shown in getAutoMigrations, so counter is odd and the
    // throw below is never reached; from recognitionState 6, showCloseState becomes 65.
    int counter = recognitionState + 59;
    showCloseState = counter % 128;
    // Obfuscation guard: fails with a NullPointerException on an even counter
    if (counter % 2 == 0) {
      throw null;
    }
    return _typeConvertersMap;
  }

  @Override
  public final DocumentScanResultDao documentScanResultDao() {
    // Same lock-and-recheck pattern as delayedOnboardingDao, backed by the underscore field.
    if (_documentScanResultDao != null) {
      return _documentScanResultDao;
    } else {
      synchronized(this) {
        if(_documentScanResultDao == null) {
          _documentScanResultDao = new DocumentScanResultDao_Impl(this);
        }
        return _documentScanResultDao;
      }
    }
  }

  @Override
  public final SelfieScanDao selfieScanDao() {
    if (_selfieScanDao != null) {
      return _selfieScanDao;
    } else {
      synchronized(this) {
        if(_selfieScanDao == null) {
          _selfieScanDao = new SelfieScanDao_Impl(this);
        }
        return _selfieScanDao;
      }
    }
  }

  @Override
  public final SelfieScanResultDao selfieScanResultDao() {
    if (_selfieScanResultDao != null) {
      return _selfieScanResultDao;
    } else {
      synchronized(this) {
        if(_selfieScanResultDao == null) {
          _selfieScanResultDao = new SelfieScanResultDao_Impl(this);
        }
        return _selfieScanResultDao;
      }
    }
  }

  @Override
  public final FaceMatchDao faceMatchDao() {
    if (_faceMatchDao != null) {
      return _faceMatchDao;
    } else {
      synchronized(this) {
        if(_faceMatchDao == null) {
          _faceMatchDao = new FaceMatchDao_Impl(this);
        }
        return _faceMatchDao;
      }
    }
  }

  @Override
  public final FaceMatchResultDao faceMatchResultDao() {
    if (_faceMatchResultDao != null) {
      return _faceMatchResultDao;
    } else {
      synchronized(this) {
        if(_faceMatchResultDao == null) {
          _faceMatchResultDao = new FaceMatchResultDao_Impl(this);
        }
        return _faceMatchResultDao;
      }
    }
  }

  @Override
  public final CombinedConsentResultDao combinedConsentResultDao() {
    if (_combinedConsentResultDao != null) {
      return _combinedConsentResultDao;
    } else {
      synchronized(this) {
        if(_combinedConsentResultDao == null) {
          _combinedConsentResultDao = new CombinedConsentResultDao_Impl(this);
        }
        return _combinedConsentResultDao;
      }
    }
  }

  // Empties every table in one transaction, then checkpoints the log and vacuums when possible.
  private static Object clearAllTablesInternal(Object[] args) {
    // The caller passes the database in args[0]; dispatch supplies it from clearAllTables.
    DelayedOnboardingDatabase_Impl database = (DelayedOnboardingDatabase_Impl) args[0];
    // Only the flow counter changes here; it feeds the parity check after the transaction.
    flowCounter = (stateCounter + 17) % 128;
    // Room throws if this runs on the main thread, unless main-thread queries were allowed, so no
    // table is touched in that case.
    database.superAssertNotMainThread();
    final SupportSQLiteDatabase _db = database.superGetOpenHelper().getWritableDatabase();
    int start;
    int count;
    int shift;
    Object[] out;
    try {
      // All statements below run inside one transaction, so either every one of them takes effect
      // or, on failure, none does.
      database.superBeginTransaction();
      out = new Object[1];
      decryptString("", new int[0], true, out);
      _db.execSQL(((String) out[0]).intern());
      // Here start becomes decodeShifted's offset, count its rotation amount and shift its output
      // length.
      start = 139 - (ViewConfiguration.getJumpTapTimeout() >> 16);
      count = (ViewConfiguration.getLongPressTimeout() >> 16) + 7;
      // View.resolveSizeAndState(0, 0, 0) returns 0 for an unspecified measure spec, so this
      // statement is 28 chars long.
      shift = 28 - View.resolveSizeAndState(0, 0, 0);
      out = new Object[1];
      decodeShifted(start, count, true, shift, "", out);
      _db.execSQL(((String) out[0]).intern());
      out = new Object[1];
      decryptString("", new int[0], true, out);
      _db.execSQL(((String) out[0]).intern());
      long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
      start = 139 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
      count = 18 - ExpandableListView.getPackedPositionChild(0L);
      shift = 26 - View.combineMeasuredStates(0, 0);
      out = new Object[1];
      decodeShifted(start, count, true, shift, "", out);
      _db.execSQL(((String) out[0]).intern());
      long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
      start = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 139;
      count = 9 - TextUtils.lastIndexOf("", '0');
      shift = 26 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
      out = new Object[1];
      decodeShifted(start, count, false, shift, "", out);
      _db.execSQL(((String) out[0]).intern());
      start = (ViewConfiguration.getEdgeSlop() >> 16) + 131;
      count = 1 - (ViewConfiguration.getScrollBarSize() >> 8);
      // TextUtils.indexOf("", "") is 0, so this statement is 21 chars long.
      shift = TextUtils.indexOf("", "") + 21;
      out = new Object[1];
      decodeShifted(start, count, true, shift, "", out);
      _db.execSQL(((String) out[0]).intern());
      out = new Object[1];
      decryptString("", new int[0], false, out);
      _db.execSQL(((String) out[0]).intern());
      start = View.combineMeasuredStates(0, 0) + 136;
      count = 11 - android.os.Process.getGidForName("");
      shift = 24 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
      out = new Object[1];
      decodeShifted(start, count, false, shift, "", out);
      _db.execSQL(((String) out[0]).intern());
      out = new Object[1];
      // A null str skips the per-character flag pass inside decryptString; the slice, rotation,
      // reversal and shift still apply.
      decryptString(null, new int[0], true, out);
      _db.execSQL(((String) out[0]).intern());
      out = new Object[1];
      decryptString("", new int[0], true, out);
      _db.execSQL(((String) out[0]).intern());
      start = TextUtils.lastIndexOf("", '0', 0, 0) + 143;
      // View.resolveSize(0, 0) is 0, so this statement's length is 19.
      count = View.resolveSize(0, 0) + 19;
      shift = 34 - Color.green(0);
      out = new Object[1];
      decodeShifted(start, count, false, shift, "", out);
      _db.execSQL(((String) out[0]).intern());
      out = new Object[1];
      decryptString("", new int[0], false, out);
      _db.execSQL(((String) out[0]).intern());
      out = new Object[1];
      decryptString("", new int[0], false, out);
      _db.execSQL(((String) out[0]).intern());
      out = new Object[1];
      decryptString("", new int[0], true, out);
      _db.execSQL(((String) out[0]).intern());
      out = new Object[1];
      decryptString("", new int[0], true, out);
      _db.execSQL(((String) out[0]).intern());
      start = (ViewConfiguration.getEdgeSlop() >> 16) + 139;
      long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
      count = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 4;
      shift = (ViewConfiguration.getFadingEdgeLength() >> 16) + 30;
      out = new Object[1];
      decodeShifted(start, count, false, shift, "", out);
      _db.execSQL(((String) out[0]).intern());
      start = 143 - (ViewConfiguration.getPressedStateDuration() >> 16);
      count = 31 - (ViewConfiguration.getTapTimeout() >> 16);
      // Color.rgb(0, 0, 0) is opaque black, -16777216, so the length is -16777179 + 16777216 = 37.
      shift = -16777179 - Color.rgb(0, 0, 0);
      out = new Object[1];
      decodeShifted(start, count, true, shift, "", out);
      _db.execSQL(((String) out[0]).intern());
      // Marking the transaction successful before it ends is what makes endTransaction commit; if
      // any statement throws, this line is skipped and the changes roll back.
      database.superSetTransactionSuccessful();
    } catch (Throwable e) {
      // Ends the unmarked transaction, which rolls it back, then runs the same follow-up as the
      // success path before passing the original exception on.
      database.superEndTransaction();
      start = 136 - (ViewConfiguration.getScrollBarSize() >> 8);
      count = 11 - (ViewConfiguration.getPressedStateDuration() >> 16);
      shift = AndroidCharacter.getMirror('0') - 21;
      out = new Object[1];
      decodeShifted(start, count, false, shift, "", out);
      // The cursor is closed at once; only the effect of running the query matters, and closing it
      // avoids holding the cursor open.
      _db.query(((String) out[0]).intern()).close();
      // The extra statement runs only when no transaction is open, for example when clearAllTables
      // was not called inside an outer transaction.
      if (!_db.inTransaction()) {
        out = new Object[1];
        decryptString("", new int[0], false, out);
        _db.execSQL(((String) out[0]).intern());
      }
      throw e;
    }
    // Ends the marked transaction, which commits all the statements above.
    database.superEndTransaction();
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    start = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 136;
    count = TextUtils.lastIndexOf("", '0', 0) + 12;
    shift = (ViewConfiguration.getJumpTapTimeout() >> 16) + 27;
    out = new Object[1];
    decodeShifted(start, count, false, shift, "", out);
    // Runs after the commit, so it sees the emptied tables; the cursor is closed at once.
    _db.query(((String) out[0]).intern()).close();
    if (!_db.inTransaction()) {
      int step = flowCounter + 45;
      stateCounter = step % 128;
      Object statement;
      // The counter's parity picks the reverse flag for decryptString, so the two branches produce
      // different statements from the same arguments.
      if (step % 2 != 0) {
        out = new Object[1];
        decryptString("", new int[0], true, out);
        statement = out[0];
      } else {
        out = new Object[1];
        decryptString("", new int[0], false, out);
        statement = out[0];
      }
      _db.execSQL(((String) statement).intern());
      return null;
    }
    int step = flowCounter + 71;
    stateCounter = step % 128;
    // Reached only while an outer transaction is still open; an odd step throws a
    // NullPointerException even though the tables were already cleared.
    if (step % 2 != 0) {
      throw null;
    }
    return null;
  }

  @Override
  public final SessionConfigDao sessionConfigDao() {
    // Backed by the field without an underscore; same lock-and-recheck pattern as the other
    // accessors.
    if (sessionConfigDao != null) {
      return sessionConfigDao;
    } else {
      synchronized(this) {
        if(sessionConfigDao == null) {
          sessionConfigDao = new SessionConfigDao_Impl(this);
        }
        return sessionConfigDao;
      }
    }
  }

  @Override
  public final IdScanDao idScanDao() {
    if (idScanDao != null) {
      return idScanDao;
    } else {
      synchronized(this) {
        if(idScanDao == null) {
          idScanDao = new IdScanDao_Impl(this);
        }
        return idScanDao;
      }
    }
  }

  @Override
  public final DocumentScanDao documentScanDao() {
    if (documentScanDao != null) {
      return documentScanDao;
    } else {
      synchronized(this) {
        if(documentScanDao == null) {
          documentScanDao = new DocumentScanDao_Impl(this);
        }
        return documentScanDao;
      }
    }
  }

  @Override
  public final IdScanResultDao idScanResultDao() {
    // The pair 791542914 and -791542912 sums to 2, so dispatch runs lazyIdScanResultDao.
    return (IdScanResultDao) dispatch(new Object[]{this}, 791542914, -791542912, System.identityHashCode(this));
  }

  // Static form of the lazy accessor; it locks the database object it is given, the same monitor
  // the instance accessors lock with this.
  private static Object lazyIdScanResultDao(Object[] args) {
    DelayedOnboardingDatabase_Impl impl = (DelayedOnboardingDatabase_Impl) args[0];
    if (impl.idScanResultDao != null) {
      return impl.idScanResultDao;
    } else {
      synchronized(impl) {
        if(impl.idScanResultDao == null) {
          impl.idScanResultDao = new IdScanResultDao_Impl(impl);
        }
        return impl.idScanResultDao;
      }
    }
  }

  // Reached from processIdDao through dispatch case 3; it creates ProcessIdDao_Impl at most once
  // and returns the cached one afterwards.
  private static Object lazyProcessIdDao(Object[] args) {
    DelayedOnboardingDatabase_Impl impl = (DelayedOnboardingDatabase_Impl) args[0];
    if (impl.processIdDao != null) {
      return impl.processIdDao;
    } else {
      synchronized(impl) {
        if(impl.processIdDao == null) {
          impl.processIdDao = new ProcessIdDao_Impl(impl);
        }
        return impl.processIdDao;
      }
    }
  }

  @Override
  public final ProcessIdResultDao processIdResultDao() {
    if (processIdResultDao != null) {
      return processIdResultDao;
    } else {
      synchronized(this) {
        if(processIdResultDao == null) {
          processIdResultDao = new ProcessIdResultDao_Impl(this);
        }
        return processIdResultDao;
      }
    }
  }

  @Override
  public final ModuleTypeDao moduleTypeDao() {
    if (moduleTypeDao != null) {
      return moduleTypeDao;
    } else {
      synchronized(this) {
        if(moduleTypeDao == null) {
          moduleTypeDao = new ModuleTypeDao_Impl(this);
        }
        return moduleTypeDao;
      }
    }
  }

  @Override
  public final FlowConfigDao flowConfigDao() {
    if (flowConfigDao != null) {
      return flowConfigDao;
    } else {
      synchronized(this) {
        if(flowConfigDao == null) {
          flowConfigDao = new FlowConfigDao_Impl(this);
        }
        return flowConfigDao;
      }
    }
  }

  @Override
  public final FlowModulesDao flowModulesDao() {
    if (flowModulesDao != null) {
      return flowModulesDao;
    } else {
      synchronized(this) {
        if(flowModulesDao == null) {
          flowModulesDao = new FlowModulesDao_Impl(this);
        }
        return flowModulesDao;
      }
    }
  }

  // Stores the opened database on the instance and hands it back.
  private static Object setDatabaseInternal(Object[] args) {
    // Expects the database in args[0] and the opened SupportSQLiteDatabase in args[1], as
    // swapDatabase passes them.
    DelayedOnboardingDatabase_Impl database = (DelayedOnboardingDatabase_Impl) args[0];
    SupportSQLiteDatabase sqliteDatabase = (SupportSQLiteDatabase) args[1];
    // From the initial stateCounter 0, flowCounter becomes 21 and step 34; 34 is even, so the
    // database is returned and stateCounter becomes 34.
    flowCounter = (stateCounter + 21) % 128;
    // The field is set before the parity check, so it holds the new database even when the method
    // then throws.
    database.mDatabase = sqliteDatabase;
    int step = flowCounter + 13;
    stateCounter = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return sqliteDatabase;
  }

  public static SupportSQLiteDatabase swapDatabase(DelayedOnboardingDatabase_Impl impl, SupportSQLiteDatabase database) {
    // The pair sums to 1, so dispatch runs setDatabaseInternal and returns the same database it
    // was given.
    return (SupportSQLiteDatabase) dispatch(new Object[]{impl, database}, -1483885181, 1483885182,
        (int) System.currentTimeMillis());
  }

  public static void installDatabase(DelayedOnboardingDatabase_Impl impl, SupportSQLiteDatabase database) {
    // The pair sums to 4, so dispatch runs the case that starts the invalidation tracker on this
    // database.
    dispatch(new Object[]{impl, database}, -760399645, 760399649, (int) System.currentTimeMillis());
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // These wrappers let the static clearAllTablesInternal reach the base class's instance methods
  // on the object it is given.
  private void superAssertNotMainThread() {
    super.assertNotMainThread();
  }

  private SupportSQLiteOpenHelper superGetOpenHelper() {
    return super.getOpenHelper();
  }

  private void superBeginTransaction() {
    super.beginTransaction();
  }

  private void superSetTransactionSuccessful() {
    super.setTransactionSuccessful();
  }

  private void superEndTransaction() {
    super.endTransaction();
  }
}

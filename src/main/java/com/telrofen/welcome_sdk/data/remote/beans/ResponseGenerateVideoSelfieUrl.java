/*
 * Wraps one URL string read from an HTTP JSON response body. parse reads the body as text, gets a
 * field key from decodeString and stores the value found under that key. toString builds its
 * prefix the same way, then appends the URL and a closing brace. decodeString looks up helper
 * methods by reflection through CommonConfigBuilder and caches them in that class's shared
 * methodCache under fixed integer keys. It then rebuilds a string one character at a time from
 * static encoded arrays, each character derived from the one before it. Most calls also rewrite
 * the static counters decodeCounter, decodeParity and flowParity, and some of those values decide
 * which branch a later step takes.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeState;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseGenerateVideoSelfieUrl {

	/**
	 * Delta bytes walked by buildMethodName, assigned in initKeyData.
	 */
	private static byte[] methodNameData = null;
	private static int methodNameKey = 0;
	private static short[] encodedShorts;
	/**
	 * decodeCounter and decodeParity are read and rewritten inside decodeString, and their parity
	 * picks between alternative computations there.
	 */
	private static int decodeCounter;
	private static int decodeParity;
	private static int flowCounter;
	private static int flowParity;
	/**
	 * offsetKey, lengthKey and seedKey are passed with the caller's seeds to the reflective
	 * helpers or mixed with them by XOR.
	 */
	private static int offsetKey;
	private static int lengthKey;
	private static int seedKey;
	/**
	 * Source for the byte path of decodeString; when this is null, the length is taken from
	 * encodedShorts instead.
	 */
	private static byte[] encodedBytes;
	private String videoSelfieUrl;

	static {
		// Runs first so that methodNameData is assigned before any reflective lookup can call
		// buildMethodName.
		initKeyData();
		decodeCounter = 0;
		decodeParity = 1;
		flowCounter = 0;
		flowParity = 1;
		offsetKey = -1711006223;
		lengthKey = -524716013;
		seedKey = -426727561;
		encodedBytes = new byte[]{};
	}

	// Builds the name of a reflectively invoked method from the accumulated byte deltas.
	private static String buildMethodName(byte base, short length, short offset) {
		// Reading of methodNameData starts at offset*2+4, and the output has 1 - 3*length bytes.
		// Every call site passes length 0, which gives a one-slot array and last = 0, so the loop
		// stores the starting value once and returns without reading data.
		int position = offset * 2 + 4;
		byte[] data = methodNameData;
		int scaledLength = length * 3;
		int value = 122 - base;
		byte[] chars = new byte[1 - scaledLength];
		int last = 0 - scaledLength;
		int index;
		if (data == null) {
			int step = position;
			index = 0;
			position++;
			// With no data, the starting value is shifted by the initial position.
			value += step;
		} else {
			index = 0;
		}
		while (true) {
			chars[index] = (byte) value;
			if (index == last) {
				// The high-byte argument 0 makes each byte become a char with a zero upper byte.
				return new String(chars, 0);
			}
			index++;
			byte delta = data[position];
			position++;
			value += delta;
		}
	}

	/**
	 * Private, so instances come only from parse.
	 */
	private ResponseGenerateVideoSelfieUrl(String str) {
		this.videoSelfieUrl = str;
	}

	public static ResponseGenerateVideoSelfieUrl parse(ResponseBody responseBody) throws IOException, JSONException {
		// OkHttp's string() reads and consumes the body, so the ResponseBody cannot be read again
		// after this call.
		String body = responseBody.string();
		JSONObject json = new JSONObject(body);
		int seed = (android.os.Process.myTid() >> 22) - 103407273;
		byte xorKey = (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
		short addKey = (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
		int lengthSeed = (android.os.Process.myTid() >> 22) - 119;
		double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
		int offsetSeed = -2059232630 + (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
		Object[] result = new Object[1];
		// Arguments go in decodeString's parameter order: seed, xorKey, addKey, lengthSeed,
		// offsetSeed.
		decodeString(seed, xorKey, addKey, lengthSeed, offsetSeed, result);
		// optString returns an empty string instead of throwing when the key is absent, so a
		// missing field yields an empty URL.
		String url = json.optString(((String) result[0]).intern());
		ResponseGenerateVideoSelfieUrl responseGenerateVideoSelfieUrl = new ResponseGenerateVideoSelfieUrl(url);
		// Only updates the shared counter; the returned object does not depend on it.
		flowParity = (flowCounter + 85) % 128;
		return responseGenerateVideoSelfieUrl;
	}

	// Decodes an obfuscated string into result[0]; helper methods are resolved reflectively and cached.
	private static void decodeString(int seed, byte xorKey, short addKey, int lengthSeed, int offsetSeed, Object[] result) {
		try {
			DecodeState state = new DecodeState();
			StringBuilder builder = new StringBuilder();
			int lengthKeyValue = ResponseGenerateVideoSelfieUrl.lengthKey;
			Throwable failure;
			// Each failing reflective step stores its throwable in failure and breaks out of this
			// block, so all failures are rethrown through one path after it.
			lookup: {
				Object[] lengthArgs;
				Map methodCache;
				Object lengthMethod;
				try {
					lengthArgs = new Object[2];
					lengthArgs[1] = lengthKeyValue;
					lengthArgs[0] = lengthSeed;
					methodCache = CommonConfigBuilder.methodCache;
					// The same cache key is used at the offset lookup, so one helper taking two
					// ints serves both the length and the offset computation.
					lengthMethod = methodCache.get(-1293342587);
				} catch (Throwable e) {
					failure = e;
					break lookup;
				}
				Class<Integer> intType = int.class;
				int length;
				try {
					if (lengthMethod == null) {
						// Loaded only on a cache miss; after the put, later calls skip class
						// loading and getMethod.
						Class helper = (Class) CommonConfigBuilder.loadClass(39 - (android.os.Process.myPid() >> 22),
								(char) (17520 - (android.os.Process.myPid() >> 22)), Color.green(0) + 1993);
						byte zero = (byte) 0;
						lengthMethod = helper.getMethod(buildMethodName((byte) 55, zero, (byte) zero), intType, intType);
						methodCache.put(-1293342587, lengthMethod);
					}
					length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
				} catch (Throwable e) {
					failure = e;
					break lookup;
				}
				int useBytes;
				// A helper result of -1 selects the byte path; any other value is kept as the
				// length.
				if (length == -1) {
					useBytes = 1;
				} else {
					useBytes = 0;
				}
				if (useBytes != 0) {
					byte[] encodedBytes = ResponseGenerateVideoSelfieUrl.encodedBytes;
					if (encodedBytes != null) {
						int size = encodedBytes.length;
						byte[] mapped = new byte[size];
						// Each byte is passed as an int to a one-argument helper, and the Byte it
						// returns is stored at the same index.
						for (int j = 0; j < size; j++) {
							byte raw = encodedBytes[j];
							byte mappedByte;
							try {
								Object[] byteArgs = {(int) raw};
								Map cache = CommonConfigBuilder.methodCache;
								Object byteMethod = cache.get(-987807742);
								if (byteMethod == null) {
									int classId = TextUtils.getCapsMode("", 0, 0) + 79;
									long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
									Class helper = (Class) CommonConfigBuilder.loadClass(classId,
											(char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
											+ 11004), TextUtils.lastIndexOf("", '0') + 1580);
									byte zero = (byte) 0;
									byte zeroCopy = (byte) zero;
									byteMethod = helper.getMethod(buildMethodName(zero, zeroCopy, (byte) zeroCopy), intType);
									cache.put(-987807742, byteMethod);
								}
								mappedByte = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
							} catch (Throwable e) {
								failure = e;
								break lookup;
							}
							mapped[j] = mappedByte;
						}
						// Only the local variable is replaced, so the read into sourceBytes below
						// still sees the unmapped static array.
						encodedBytes = mapped;
					}
					if (encodedBytes != null) {
						byte[] sourceBytes = ResponseGenerateVideoSelfieUrl.encodedBytes;
						int offsetKeyValue = offsetKey;
						int offset;
						try {
							Object[] offsetArgs = new Object[2];
							offsetArgs[1] = offsetKeyValue;
							offsetArgs[0] = offsetSeed;
							Map cache = CommonConfigBuilder.methodCache;
							Object offsetMethod = cache.get(-1293342587);
							if (offsetMethod == null) {
								Class helper = (Class) CommonConfigBuilder.loadClass(39
										- (ViewConfiguration.getMinimumFlingVelocity() >> 16),
										(char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 17520),
										1993 - KeyEvent.getDeadChar(0, 0));
								byte zero = (byte) 0;
								offsetMethod = helper.getMethod(buildMethodName((byte) 55, zero, (byte) zero), intType, intType);
								cache.put(-1293342587, offsetMethod);
							}
							offset = (Integer) ((Method) offsetMethod).invoke(null, offsetArgs);
						} catch (Throwable e) {
							failure = e;
							break lookup;
						}
						// The length is the byte at offset combined with lengthKey, both XORed
						// with the long constant and truncated. The final cast to byte keeps it
						// within -128..127.
						length = (byte) ((byte) (int) (sourceBytes[offset] ^ 0x8c09094e0b97869L)
								+ (int) (ResponseGenerateVideoSelfieUrl.lengthKey ^ 0x8c09094e0b97869L));
					} else {
						// The short path indexes encodedShorts at offsetSeed plus the XORed
						// offsetKey.
						length = (short) ((short) (int) (encodedShorts[offsetSeed + (int) (offsetKey ^ 0x8c09094e0b97869L)]
								^ 0x8c09094e0b97869L)
								+ (int) (ResponseGenerateVideoSelfieUrl.lengthKey ^ 0x8c09094e0b97869L));
					}
				}
				// A length of zero or below skips decoding entirely, so result[0] becomes an empty
				// string.
				if (length > 0) {
					int counter = decodeCounter;
					int step = counter + 51;
					decodeParity = step % 128;
					int start;
					int extra;
					// The parity of the updated counter chooses one of two formulas for the start
					// position; on the byte path both branches add 1.
					if (step % 2 == 0) {
						start = offsetSeed + length >>> 2 >> (int) (offsetKey + 630662916931680361L);
						if (useBytes == 0) {
							extra = 0;
						} else {
							counter += 119;
							decodeParity = counter % 128;
							extra = 1;
						}
					} else {
						start = offsetSeed + length - 2 + (int) (offsetKey ^ 0x8c09094e0b97869L);
						if (useBytes == 0) {
							extra = 0;
						} else {
							counter += 119;
							decodeParity = counter % 128;
							extra = 1;
						}
					}
					state.position = start + extra;
					int seedKeyValue = seedKey;
					Object initResult;
					// The helper receives the state, seed, seedKey and builder. Its return value
					// is cast to StringBuilder and receives state.currentChar as the first
					// character.
					try {
						Object[] initArgs = new Object[4];
						initArgs[3] = builder;
						initArgs[2] = seedKeyValue;
						initArgs[1] = seed;
						initArgs[0] = state;
						Map cache = CommonConfigBuilder.methodCache;
						Object initMethod = cache.get(1823500468);
						if (initMethod == null) {
							float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
							Class helper = (Class) CommonConfigBuilder.loadClass(32
									- (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
									(char) KeyEvent.normalizeMetaState(0),
									View.MeasureSpec.makeMeasureSpec(0, 0) + 2157);
							byte zero = (byte) 0;
							initMethod = helper.getMethod(buildMethodName((byte) 51, zero, (byte) zero), Object.class, intType, intType, Object.class);
							cache.put(1823500468, initMethod);
						}
						initResult = ((Method) initMethod).invoke(null, initArgs);
					} catch (Throwable e) {
						failure = e;
						break lookup;
					}
					((StringBuilder) initResult).append(state.currentChar);
					// previousChar carries the first character into the loop, because each later
					// character is computed from the one before it.
					state.previousChar = state.currentChar;
					byte[] encodedBytes = ResponseGenerateVideoSelfieUrl.encodedBytes;
					if (encodedBytes != null) {
						int flow = decodeParity + 99;
						decodeCounter = flow % 128;
						int size;
						byte[] decoded;
						int j;
						if (flow % 2 != 0) {
							size = encodedBytes.length;
							decoded = new byte[size];
							j = 1;
						} else {
							size = encodedBytes.length;
							decoded = new byte[size];
							j = 0;
						}
						for (; j < size; j++) {
							decoded[j] = (byte) (int) (encodedBytes[j] ^ 0x8c09094e0b97869L);
						}
						encodedBytes = decoded;
					}
					int charIndex;
					int fromBytes;
					if (encodedBytes != null) {
						decodeParity = (decodeCounter + 31) % 128;
						charIndex = 1;
						fromBytes = 1;
					} else {
						charIndex = 1;
						fromBytes = 0;
					}
					// count runs from 1 to length-1, so together with the first character the
					// output holds length characters; for length 3 the loop appends two characters
					// after the first.
					while (true) {
						state.count = charIndex;
						if (state.count >= length) {
							break;
						}
						int flow = decodeCounter;
						decodeParity = (flow + 47) % 128;
						if (fromBytes != 0) {
							flow += 27;
							decodeParity = flow % 128;
							char next;
							// On the even branch position stays where it is; on the odd branch and
							// on the short path it is decremented, so those paths read the encoded
							// data backwards.
							if (flow % 2 == 0) {
								byte raw = (byte) (int) (ResponseGenerateVideoSelfieUrl.encodedBytes[state.position = state.position]
										- 630662916931680361L);
								next = (char) (state.previousChar << ((byte) (raw + addKey) ^ xorKey));
							} else {
								byte raw = (byte) (int) (ResponseGenerateVideoSelfieUrl.encodedBytes[state.position--]
										^ 0x8c09094e0b97869L);
								next = (char) (state.previousChar + ((byte) (raw + addKey) ^ xorKey));
							}
							state.currentChar = next;
						} else {
							short raw = (short) (int) (encodedShorts[state.position--] ^ 0x8c09094e0b97869L);
							// The next character is the previous character plus ((raw + addKey) ^
							// xorKey). For example, if the previous character is 'a' (97) and that
							// term is 1, the result is 'b'.
							state.currentChar = (char) (state.previousChar + ((short) (raw + addKey) ^ xorKey));
						}
						builder.append(state.currentChar);
						state.previousChar = state.currentChar;
						charIndex = state.count + 1;
					}
				}
				result[0] = builder.toString();
				return;
			}
			// Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
			// is rethrown when present so callers see the helper's own exception.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable thrown) {
			// sneakyThrow always throws, so the throw statement here only satisfies the compiler.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Public, so calling it again resets methodNameData and methodNameKey to these values.
	 */
	public static void initKeyData() {
		methodNameData = new byte[]{};
		methodNameKey = 82;
	}

	public final String getVideoSelfieUrl() {
		// flowCounter is only set by the static initializer in this class, so i is 63 and odd, and
		// the URL is returned.
		int i = flowCounter + 63;
		flowParity = i % 128;
		if (i % 2 == 0) {
			throw null;
		}
		return this.videoSelfieUrl;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Uses its own seeds, so decodeString produces the prefix text rather than the JSON key.
		int seed = -103407308 - (android.os.Process.myPid() >> 22);
		byte xorKey = (byte) (-1 - ExpandableListView.getPackedPositionChild(0L));
		long threadTime = SystemClock.currentThreadTimeMillis();
		short addKey = (short) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
		int lengthSeed = -87 - KeyEvent.keyCodeFromString("");
		int offsetSeed = -2059232616 - AndroidCharacter.getMirror('0');
		Object[] result = new Object[1];
		decodeString(seed, xorKey, addKey, lengthSeed, offsetSeed, result);
		// The decoded prefix is followed by the stored URL and a closing brace.
		String text = sb.append(((String) result[0]).intern()).append(this.videoSelfieUrl).append('}').toString();
		flowParity = (flowCounter + 105) % 128;
		return text;
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so a checked throwable passes through without being
		// declared or wrapped.
		throw (T) thrown;
	}
}

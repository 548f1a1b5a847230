/*
 * Turns failures from network calls and face-scan checks into integer codes, then maps each code
 * to a category number, a string resource for the user message, and whether it is a known server
 * verdict. getErrorCode is the entry point: it reads an HTTP error body as JSON for a code,
 * returns -2 for connectivity failures and -1 for anything else. Small getters return the check
 * codes 100, 101, 102 and, depending on counter parity, 103 or 59. Many methods advance the shared
 * counters pendingIndex and activeIndex modulo 128 and choose a branch by their parity. Strings
 * and reflected method names are built at run time by decodeString and decodeName.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.MethodCache;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;

import logging.Logger;

import java.lang.reflect.Method;
import java.net.UnknownHostException;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

public class ErrorUtils {
	/**
	 * Byte deltas that decodeName adds one after another to build a name; initTables sets it to an
	 * empty array.
	 */
	private static byte[] nameTable = null;
	private static int nameTableLimit = 0;
	/**
	 * decodeState and decodeSeed are advanced modulo 128 only inside decodeString, and their
	 * parity picks some of its branches.
	 */
	private static int decodeState;
	private static int decodeSeed;
	/**
	 * Shared counters that most public methods advance modulo 128; because they are static, the
	 * branch a call takes depends on every earlier call.
	 */
	private static int pendingIndex;
	private static int activeIndex;
	/**
	 * Source characters for decodeString; a slice of them, taken after mapping, becomes the
	 * decoded text.
	 */
	private static char[] encodedChars;

	static {
		// Field initializers run in textual order before this block, so the null and 0 defaults
		// are applied first and initTables then replaces them.
		initTables();
		decodeState = 0;
		decodeSeed = 1;
		pendingIndex = 0;
		activeIndex = 1;
		encodedChars = new char[]{};
	}

	// Returns the code from an HTTP error body (falling back to the status), -2 for connectivity failures, else -1.
	public static int getErrorCode(Throwable e) {
		int code;
		// Only an HttpException can carry a server code; the status from code() is kept as the
		// fallback when the body is absent or yields no number.
		if (e instanceof HttpException) {
			int step = activeIndex + 39;
			pendingIndex = step % 128;
			Exception failure;
			readBody: {
				if (step % 2 == 0) {
					HttpException httpException = (HttpException) e;
					code = httpException.code();
					try {
						ResponseBody body = httpException.response().errorBody();
						if (body != null) {
							// The body is read as a string and parsed as JSON; a non-JSON body
							// throws, so control reaches the logging step below and the HTTP
							// status is returned.
							JSONObject json = new JSONObject(body.string());
							int[] keyData = {};
							Object[] result = new Object[1];
							decodeString("", true, keyData, result);
							// optInt returns the fallback when the key is absent or not numeric.
							// For example, a 400 response whose body has no such key still yields
							// 400.
							code = json.optInt(((String) result[0]).intern(), code);
						}
						return code;
					} catch (Exception caught) {
						failure = caught;
					}
				} else {
					HttpException httpException = (HttpException) e;
					code = httpException.code();
					try {
						httpException.response().errorBody();
					} catch (Exception caught) {
						failure = caught;
						break readBody;
					}
					try {
						try {
							throw null;
						} catch (Exception caught) {
							failure = caught;
						}
					} catch (Throwable caught) {
						throw caught;
					}
				}
			}
			int[] keyData = {};
			Object[] message = new Object[1];
			decodeString("", true, keyData, message);
			// Parse failures are logged rather than thrown, so callers always get a code back from
			// this branch.
			Logger.i(failure, ((String) message[0]).intern());
		} else {
			// NoConnectivityException and UnknownHostException both end at -2, which
			// getErrorMessageRes maps to the no-network message; any other throwable returns -1.
			if (!(e instanceof NoConnectivityException)) {
				int step = pendingIndex + 123;
				activeIndex = step % 128;
				if (step % 2 == 0) {
					boolean unknownHost = e instanceof UnknownHostException;
					throw null;
				}
				if (!(e instanceof UnknownHostException)) {
					return -1;
				}
			}
			activeIndex = (pendingIndex + 57) % 128;
			code = -2;
		}
		return code;
	}

	/**
	 * Code 102 is mapped by getErrorCategory to category 10 and by getErrorMessageRes to the
	 * face-mask message.
	 */
	public static int getFaceMaskCode() {
		int step = activeIndex + 43;
		pendingIndex = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		return 102;
	}

	// Decodes an obfuscated string into out[0].
	private static void decodeString(String text, boolean reverse, int[] layout, Object[] out) {
		// The text's ISO-8859-1 bytes act as a per-position mask. layout holds offset, length,
		// shift and rotation in indexes 0 to 3.
		try {
			Object data = text;
			int step = decodeSeed + 59;
			decodeState = step % 128;
			if (step % 2 != 0) {
				int trap = 91 / 0;
				if (text != null) {
					data = text.getBytes("ISO-8859-1");
				}
			} else if (text != null) {
				data = text.getBytes("ISO-8859-1");
			}
			byte[] mask = (byte[]) data;
			DecodeCursor cursor = new DecodeCursor();
			int offset = layout[0];
			int length = layout[1];
			int shift = layout[2];
			int rotation = layout[3];
			char[] chars = ErrorUtils.encodedChars;
			Throwable failure;
			decode: {
				if (chars != null) {
					int count = chars.length;
					char[] mapped = new char[count];
					// Each source char is first passed through a method looked up by reflection.
					// The Method is cached in MethodCache.methods under a fixed int key, so the
					// lookup happens only once per key.
					for (int index = 0; index < count; index++) {
						decodeSeed = (decodeState + 51) % 128;
						char source = chars[index];
						char charValue;
						try {
							Object[] args = {(int) source};
							Map cache = MethodCache.methods;
							Object method = cache.get(2145692557);
							if (method == null) {
								Class owner = (Class) MethodCache.resolveClass(View.combineMeasuredStates(0,
										0) + 2419, 20 - Color.alpha(0), (char) TextUtils.getOffsetBefore("", 0));
								byte lengthSeed = (byte) 0;
								byte valueSeed = (byte) (lengthSeed + 2);
								Object[] name = new Object[1];
								decodeName(lengthSeed, valueSeed, (byte) (valueSeed - 3), name);
								method = owner.getMethod((String) name[0], int.class);
								cache.put(2145692557, method);
							}
							charValue = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable caught) {
							failure = caught;
							break decode;
						}
						mapped[index] = charValue;
					}
					chars = mapped;
				}
				char[] result = new char[length];
				// Only the slice [offset, offset + length) of the mapped chars is kept; a slice
				// that runs past the array makes arraycopy throw.
				System.arraycopy(chars, offset, result, 0, length);
				if (mask != null) {
					decodeState = (decodeSeed + 113) % 128;
					char[] transformed = new char[length];
					cursor.index = 0;
					char previous = '\0';
					while (true) {
						int position = cursor.index;
						if (position >= length) {
							result = transformed;
							break;
						}
						int branch = decodeSeed + 81;
						decodeState = branch % 128;
						// A mask byte of 1 selects one two-argument method and any other byte
						// selects another. Both receive the current char and the previous output
						// char, so each output depends on the one before it.
						if (branch % 2 != 0 ? mask[position] == 1 : mask[position] == 1) {
							char current = result[position];
							char charValue;
							try {
								Object[] args = new Object[2];
								args[1] = (int) previous;
								args[0] = (int) current;
								Map cache = MethodCache.methods;
								Object method = cache.get(-1005336607);
								if (method == null) {
									Class owner = (Class) MethodCache.resolveClass(AndroidCharacter.getMirror('0')
											+ 2186, 19 - (android.os.Process.myPid() >> 22),
											(char) (ViewConfiguration.getEdgeSlop() >> 16));
									byte lengthSeed = (byte) 0;
									byte valueSeed = (byte) (lengthSeed + 3);
									Object[] name = new Object[1];
									decodeName(lengthSeed, valueSeed, (byte) (valueSeed - 4), name);
									String methodName = (String) name[0];
									Class[] paramTypes = new Class[2];
									paramTypes[1] = paramTypes[0] = int.class;
									method = owner.getMethod(methodName, paramTypes);
									cache.put(-1005336607, method);
								}
								charValue = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable caught) {
								failure = caught;
								break decode;
							}
							transformed[position] = charValue;
						} else {
							char current = result[position];
							char charValue;
							try {
								Object[] args = new Object[2];
								args[1] = (int) previous;
								args[0] = (int) current;
								Map cache = MethodCache.methods;
								Object method = cache.get(-223392856);
								if (method == null) {
									Class owner = (Class) MethodCache.resolveClass((ViewConfiguration.getKeyRepeatDelay()
											>> 16) + 368, 18 - (ViewConfiguration.getJumpTapTimeout() >> 16),
											(char) Gravity.getAbsoluteGravity(0, 0));
									byte lengthSeed = (byte) 0;
									byte valueSeed = (byte) lengthSeed;
									Object[] name = new Object[1];
									decodeName(lengthSeed, valueSeed, (byte) (valueSeed - 1), name);
									String methodName = (String) name[0];
									Class[] paramTypes = new Class[2];
									paramTypes[1] = paramTypes[0] = int.class;
									method = owner.getMethod(methodName, paramTypes);
									cache.put(-223392856, method);
								}
								charValue = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable caught) {
								failure = caught;
								break decode;
							}
							transformed[position] = charValue;
						}
						previous = transformed[cursor.index];
						try {
							Object[] args = new Object[2];
							args[1] = cursor;
							args[0] = cursor;
							Map cache = MethodCache.methods;
							Object method = cache.get(2023280996);
							if (method == null) {
								// This third reflected call receives the cursor twice and is
								// expected to advance cursor.index; the loop only ends once index
								// reaches length.
								method = ((Class) MethodCache.resolveClass((android.os.Process.myPid()
										>> 22) + 142, 44 - Color.argb(0, 0, 0, 0), (char) KeyEvent.getDeadChar(0, 0)))
										.getMethod("", Object.class, Object.class);
								cache.put(2023280996, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable caught) {
							failure = caught;
							break decode;
						}
					}
				}
				// Rotates left by rotation. For example, with "abcde" and rotation 2, split is 3,
				// so "ab" moves to positions 3 and 4 and "cde" to 0 to 2, giving "cdeab".
				if (rotation > 0) {
					char[] copy = new char[length];
					System.arraycopy(result, 0, copy, 0, length);
					int split = length - rotation;
					System.arraycopy(copy, 0, result, split, rotation);
					System.arraycopy(copy, rotation, result, 0, split);
				}
				// Reverses in place order: "cdeab" becomes "baedc".
				if (reverse) {
					int reverseStep = decodeSeed + 81;
					int state = decodeState = reverseStep % 128;
					int parity = reverseStep % 2;
					char[] reversed = new char[length];
					cursor.index = 0;
					decodeSeed = (state + 115) % 128;
					while (true) {
						int position = cursor.index;
						if (position >= length) {
							break;
						}
						reversed[position] = result[length - position - 1];
						cursor.index = position + 1;
					}
					result = reversed;
				}
				// Subtracts shift from every char; with shift 3, 'd' (100) becomes 'a' (97).
				if (shift > 0) {
					int next = 0;
					while (true) {
						cursor.index = next;
						int position = cursor.index;
						if (position >= length) {
							break;
						}
						result[position] -= layout[2];
						next = position + 1;
					}
				}
				out[0] = new String(result);
				return;
			}
			// Method.invoke wraps a target's exception in InvocationTargetException, so the cause
			// is thrown when present to surface the real error.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Builds a member name from the name table into out[0].
	private static void decodeName(byte lengthSeed, short valueSeed, short offsetSeed, Object[] out) {
		// Builds lengthSeed * 2 + 1 bytes. The first is valueSeed + 107, and each later byte adds
		// table[position], starting at offsetSeed + 5.
		byte[] table = nameTable;
		int value = valueSeed + 107;
		int length = lengthSeed * 2 + 1;
		int position = offsetSeed + 4;
		byte[] bytes = new byte[length];
		int index;
		// When the table is null, the first byte is position + length instead.
		if (table == null) {
			index = 0;
			value = position + length;
		} else {
			index = 0;
		}
		while (true) {
			position++;
			int next = index + 1;
			bytes[index] = (byte) value;
			// With lengthSeed 0 the length is 1, so the loop stores one byte and returns before
			// reading the table.
			if (next == length) {
				// This deprecated String(byte[], int) constructor uses hibyte 0, so each char
				// equals its byte read as 0 to 255.
				out[0] = new String(bytes, 0);
				return;
			}
			byte delta = table[position];
			index = next;
			value += delta;
		}
	}

	/**
	 * Code 100 is category 2 and gets the too-dark selfie message.
	 */
	public static int getTooDarkCode() {
		int step = (pendingIndex = (activeIndex + 79) % 128) + 7;
		activeIndex = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		return 100;
	}

	/**
	 * Code 101 is category 1 and gets the remove-lenses message.
	 */
	public static int getLensesCode() {
		pendingIndex = (activeIndex + 123) % 128;
		return 101;
	}

	public static void initTables() {
		nameTable = new byte[]{};
		nameTableLimit = 255;
	}

	/**
	 * Returns 103 when activeIndex + 93 is even, else 59. With the initial activeIndex of 1 the
	 * step is 94, giving 103, the open-eyes code; the arguments are not read.
	 */
	public static Object computeClosedEyesCode(Object[] args, int first, int second, int seed) {
		int step = activeIndex + 93;
		pendingIndex = step % 128;
		return step % 2 != 0 ? 59 : 103;
	}

	// Maps an error code to its error category.
	public static int getErrorCategory(int code) {
		// 1003, 4019 and 3004 all give 4; 100 and 3007 give 2. Any code without a case, including
		// -1, -2 and 4010, gives 7.
		if (code != 1003) {
			if (code == 3010) {
				return 6;
			}
			if (code != 4019) {
				switch (code) {
					case 100:
						break;
					case 101:
						{
							int step = pendingIndex + 57;
							activeIndex = step % 128;
							if (step % 2 == 0) {
								throw null;
							}
							return 1;
						}
					case 102:
						activeIndex = (pendingIndex + 83) % 128;
						return 10;
					case 103:
						pendingIndex = (activeIndex + 13) % 128;
						return 11;
					default:
						switch (code) {
							case 3004:
								return 4;
							case 3005:
								return 5;
							case 3006:
								return 3;
							case 3007:
								activeIndex = (pendingIndex + 77) % 128;
								return 2;
							default:
								return 7;
						}
				}
				activeIndex = (pendingIndex + 77) % 128;
				return 2;
			}
		}
		return 4;
	}

	// Maps an error code to its message string resource.
	public static int getErrorMessageRes(int code) {
		int current = activeIndex;
		int step = current + 103;
		pendingIndex = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		// Only -2 gets the no-network message. -1 and any other unlisted code fall through to the
		// spoof-detected message.
		if (code != -2) {
			if (code != 1003) {
				if (code != 4010) {
					if (code != 4019) {
						switch (code) {
							case 100:
								return R.string.onboard_sdk_face_scan_warn_selfie_too_dark;
							case 101:
								return R.string.onboard_sdk_feedback_remove_lenses;
							case 102:
								return R.string.onboard_sdk_feedback_face_mask_detected;
							case 103:
								return R.string.onboard_sdk_feedback_open_eyes;
							default:
								switch (code) {
									case 3004:
										return R.string.onboard_sdk_face_scan_error_3004;
									case 3005:
										return R.string.onboard_sdk_face_scan_error_3005;
									case 3006:
										return R.string.onboard_sdk_face_scan_error_3006;
									case 3007:
										{
											int onboard_sdk_face_scan_error_3007 = R.string.onboard_sdk_face_scan_error_3007;
											current += 113;
											pendingIndex = current % 128;
											if (current % 2 != 0) {
												int trap = 82 / 0;
											}
											return onboard_sdk_face_scan_error_3007;
										}
									case 3008:
										return R.string.onboard_sdk_face_scan_error_3008;
									case 3009:
										return R.string.onboard_sdk_face_scan_error_3009;
									case 3010:
										return R.string.onboard_sdk_face_scan_error_3010;
									default:
										return R.string.onboard_sdk_spoof_detected;
								}
						}
					}
					return R.string.onboard_sdk_face_scan_error_4019;
				}
				return R.string.onboard_sdk_face_scan_error_4010;
			}
			return R.string.onboard_sdk_face_scan_error_1003;
		}
		return R.string.onboard_sdk_face_scan_no_network;
	}

	// Whether the code is one of the server's own verdicts that getErrorMessageRes names: a retry gets the
	// same answer, so the caller ends with an error result instead of failing.
	public static boolean isHandledErrorCode(int code) {
		// The cases are exactly the explicit codes of getErrorMessageRes except -2, so
		// connectivity failures return false.
		switch (code) {
			case 100:
			case 101:
			case 102:
			case 103:
			case 1003:
			case 3004:
			case 3005:
			case 3006:
			case 3007:
			case 3008:
			case 3009:
			case 3010:
			case 4010:
			case 4019:
				return true;
			default:
				return false;
		}
	}

	/**
	 * True only for statuses 500 to 599 inclusive: 503 gives true, while 499 and 600 give false.
	 */
	public static boolean isServerError(int status) {
		int state = (activeIndex + 47) % 128;
		pendingIndex = state;
		if (status >= 500) {
			activeIndex = (state + 123) % 128;
			if (status <= 599) {
				return true;
			}
		}
		state += 21;
		activeIndex = state % 128;
		return false;
	}

	public static int getClosedEyesCode() {
		// The result is unboxed from the Integer that computeClosedEyesCode returns, so it is
		// either 103 or 59.
		return ((Integer) computeClosedEyesCode(new Object[0], -504702331, 504702331, (int) System.currentTimeMillis()))
				.intValue();
	}

	/**
	 * Throws any Throwable without declaring it, because the unchecked cast to T is erased at run
	 * time. Callers write throw rethrow(t), so the compiler sees the method end.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

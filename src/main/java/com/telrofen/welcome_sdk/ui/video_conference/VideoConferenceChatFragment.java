/*
 * Shows the host video conference activity's chat and lets the user send messages into it.
 * newInstance stores a title and a file path in the arguments bundle, using keys built at run time
 * by decodeString, and onCreate reads them back. onCreateView wires a ChatAdapter over the
 * activity's message list and a TextWatcher that enables the send button only for non-blank input.
 * onStart subscribes to the activity's new-message subject and onStop clears that subscription.
 * Sending pushes a USER message to the activity's user chat subject. Static counters are rewritten
 * from each other modulo 128 throughout.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import io.reactivex.disposables.CompositeDisposable;

import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoConferenceChatBinding;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class VideoConferenceChatFragment extends Fragment {

    /**
     * Step values that decodeText adds to its running byte; set by initTextBytes from the static
     * initializer.
     */
    private static byte[] textBytes;
    private static int seedValue;
    /**
     * Passed as the second int argument to the reflectively resolved per-character method in
     * decodeString; set once by initSpoofThreshold.
     */
    private static int spoofThreshold;
    /**
     * Only assigned in the static initializer; decodeString derives altStepCounter from it modulo
     * 128.
     */
    private static int stepCounter;
    private static int altStepCounter;
    /**
     * stateIndex and maskThreshold are shared by every instance, and each lifecycle method sets
     * one from the other plus a positive constant modulo 128. Starting from 0 and 1, both
     * therefore stay within 0..127.
     */
    private static int stateIndex;
    private static int maskThreshold;
    private String chatTitle;
    /**
     * The activity's list reference, taken again on every onStart; only its size is read here, to
     * find the last row to scroll to.
     */
    private List<VideoConferenceChatMessage> messages;
    private ChatAdapter chatAdapter;
    /**
     * Rebuilt in onCreate from the absolute path stored in the arguments, then handed to the
     * ChatAdapter.
     */
    private File chatFile;
    /**
     * Holds the subscription made in onStart. clear() in onStop disposes it but leaves the
     * container usable, so the next onStart can add a new one.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Assigned in onCreateView; sendMessage, the TextWatcher and onChatMessage all read views
     * through it.
     */
    OnboardSdkFragmentVideoConferenceChatBinding binding;

    /**
     * The title and the file's absolute path go into the arguments bundle so onCreate can recover
     * them even when the fragment is recreated. The File itself is not stored.
     */
    public static VideoConferenceChatFragment newInstance(String title, File chatFile) {
        VideoConferenceChatFragment fragment = new VideoConferenceChatFragment();
        Bundle args = new Bundle();
        // Each value is a constant adjusted by a platform call. decodeString uses the three values
        // as the rotation amount, the output length and the amount added to each source char.
        int titleShift = TextUtils.getOffsetAfter("", 0) + 14;
        int titleLength = android.os.Process.getGidForName("") + 19;
        int titleOffset = 297 - TextUtils.lastIndexOf("", '0', 0);
        Object[] titleKey = new Object[1];
        decodeString(false, titleShift, titleLength, titleOffset, "", titleKey);
        // The decoded key text comes back through titleKey[0]; intern() returns the canonical
        // instance of that text.
        args.putString(((String) titleKey[0]).intern(), title);
        int fileShift = 6 - (ViewConfiguration.getTapTimeout() >> 16);
        int fileLength = 16 - (byte) KeyEvent.getModifierMetaStateMask();
        int fileOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 296;
        Object[] fileKey = new Object[1];
        decodeString(false, fileShift, fileLength, fileOffset, "", fileKey);
        // Storing the path as a string is what lets onCreate rebuild the File with new File(path).
        args.putString(((String) fileKey[0]).intern(), chatFile.getAbsolutePath());
        fragment.setArguments(args);
        // Advances maskThreshold from stateIndex modulo 128.
        int next = stateIndex + 17;
        maskThreshold = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the bundle set in newInstance. BaseBundle.get returns Object, so the value is
        // cast to String.
        BaseBundle arguments = getArguments();
        int titleShift = 14 - View.MeasureSpec.makeMeasureSpec(0, 0);
        int titleLength = 18 - Color.alpha(0);
        int titleOffset = View.MeasureSpec.getSize(0) + 298;
        Object[] titleKey = new Object[1];
        decodeString(false, titleShift, titleLength, titleOffset, "", titleKey);
        chatTitle = (String) arguments.get(((String) titleKey[0]).intern());
        BaseBundle fileArguments = getArguments();
        int fileShift = View.resolveSize(0, 0) + 6;
        int fileLength = 65 - AndroidCharacter.getMirror('0');
        int fileOffset = 295 - TextUtils.lastIndexOf("", '0', 0);
        Object[] fileKey = new Object[1];
        decodeString(false, fileShift, fileLength, fileOffset, "", fileKey);
        // If no value is stored under the decoded key, path is null and the File constructor below
        // throws NullPointerException. The fragment therefore has to be created through
        // newInstance.
        String path = (String) fileArguments.get(((String) fileKey[0]).intern());
        chatFile = new File(path);
        stateIndex = (maskThreshold + 19) % 128;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OnboardSdkFragmentVideoConferenceChatBinding.inflate(inflater, container);
        // The chat_with string resource is formatted with the title read in onCreate.
        binding.title.setText(getString(R.string.onboard_sdk_chat_with, chatTitle));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.messageList.setLayoutManager(layoutManager);

        // The host activity must be a VideoConferenceActivity, or this cast throws
        // ClassCastException. The adapter shares the activity's own message list, so it sees new
        // messages once onNewChatMessage tells it to refresh.
        chatAdapter = new ChatAdapter(((VideoConferenceActivity) getActivity()).getChatMessages(), chatFile);
        binding.messageList.setAdapter(chatAdapter);
        // Keeps the send button in step with the input. For example, "hi" enables it with the
        // default text color, while "   " trims to length 0 and disables it with the disabled
        // color.
        binding.messageInput.addTextChangedListener(new TextWatcher() {
            private static int watcherStep;
            private static int watcherState = 1;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                watcherState = (watcherStep + 41) % 128;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int next = watcherStep + 21;
                watcherState = next % 128;
                if (next % 2 == 0) {
                    int length = s.toString().trim().length();
                    int unused = 55 / 0;
                    if (length != 0) {
                        binding.sendButton.setEnabled(true);
                        binding.sendButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.onboard_sdk_TextColorDefault));
                        return;
                    }
                } else if (s.toString().trim().length() != 0) {
                    binding.sendButton.setEnabled(true);
                    binding.sendButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.onboard_sdk_TextColorDefault));
                    return;
                }
                // Reached for blank input, including the empty text that sendMessage sets after
                // sending.
                binding.sendButton.setEnabled(false);
                binding.sendButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.onboard_sdk_TextColorDisabled));
                watcherState = (watcherStep + 43) % 128;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int next = watcherStep + 7;
                watcherState = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
            }
        });
        // Clicks can only arrive while the button is enabled, which the watcher allows only for
        // non-blank input.
        binding.sendButton.setOnClickListener(this::onSendClick);

        ConstraintLayout root = binding.getRoot();
        int next = maskThreshold + 87;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            int unused = 20 / 0;
        }
        return root;
    }

    /**
     * Delegates to sendMessage and updates stateIndex from maskThreshold modulo 128.
     */
    private void onSendClick(View view) {
        int next = maskThreshold + 103;
        stateIndex = next % 128;
        int parity = next % 2;
        sendMessage();
        if (parity != 0) {
            int unused = 49 / 0;
        }
    }

    /**
     * The text is sent as typed, without trimming, and stamped with the current epoch
     * milliseconds. The fragment does not add the message to messages itself; it only emits it on
     * the activity's subject.
     */
    private void sendMessage() {
        ((VideoConferenceActivity) getActivity()).getUserChatPublishSubject().onNext(new VideoConferenceChatMessage(binding.messageInput.getText().toString(), new Date().getTime(), VideoConferenceChatMessageAuthor.USER));
        // setText fires the TextWatcher, which sees empty text and disables the send button again.
        binding.messageInput.setText("");
        maskThreshold = (stateIndex + 95) % 128;
    }

    @Override
    public void onStart() {
        // Counter updates run both before super.onStart and after the subscription is made.
        maskThreshold = (stateIndex + 27) % 128;
        super.onStart();

        VideoConferenceActivity activity = (VideoConferenceActivity) getActivity();
        messages = activity.getChatMessages();

        // The subject emits Boolean values. onChatMessage ignores the value and treats each
        // emission as a signal that the shared list has changed.
        disposables.add(activity.getNewChatMessagePublishSubject().subscribe(this::onChatMessage));
        maskThreshold = (stateIndex + 73) % 128;
    }

    @Override
    public void onStop() {
        stateIndex = (maskThreshold + 83) % 128;
        super.onStop();
        // Stops onChatMessage from touching binding or the adapter while the fragment is stopped.
        disposables.clear();
        int next = stateIndex + 7;
        maskThreshold = next % 128;
        if (next % 2 == 0) {
            int unused = 87 / 0;
        }
    }

    /**
     * Logs a decoded debug text through Timber, tells the adapter to refresh, then scrolls to
     * index size minus 1, the newest entry of the shared list.
     */
    private void onChatMessage(Boolean b) throws Exception {
        stateIndex = (maskThreshold + 83) % 128;
        int shift = 9 - TextUtils.indexOf("", '0');
        int length = 28 - Color.argb(0, 0, 0, 0);
        int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 287;
        Object[] logMessage = new Object[1];
        decodeString(false, shift, length, offset, "", logMessage);
        Timber.d(((String) logMessage[0]).intern());

        chatAdapter.onNewChatMessage();
        binding.messageList.scrollToPosition(messages.size() - 1);
        int next = stateIndex + 35;
        maskThreshold = next % 128;
        if (next % 2 == 0) {
            int unused = 66 / 0;
        }
    }

    static {
        // Runs once, when the class is loaded. textBytes and spoofThreshold are set before any
        // decodeString call can read them, and the counters start at 0, 1, 0, 1.
        VideoConferenceChatFragment.initTextBytes();
        stepCounter = 0;
        altStepCounter = 1;
        stateIndex = 0;
        maskThreshold = 1;
        VideoConferenceChatFragment.initSpoofThreshold();
        MotionEvent.axisFromString("");
        Color.argb(0, 0, 0, 0);
        Color.argb(0, 0, 0, 0);
        View.MeasureSpec.getMode(0);
        View.MeasureSpec.getMode(0);
        Gravity.getAbsoluteGravity(0, 0);
        // With maskThreshold 1, next is 12, so stateIndex becomes 12.
        int next = maskThreshold + 11;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            int unused = 79 / 0;
        }
    }

    // Decodes an obfuscated string into result[0] using reflectively resolved helpers.
    private static void decodeString(boolean reverse, int shift, int length, int offset, String encoded, Object[] result) {
        // Any Throwable raised inside, checked or not, leaves through rethrow without being
        // wrapped.
        try {
            Object source;
            if (encoded != null) {
                altStepCounter = (stepCounter + 55) % 128;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            CipherState cipherState = new CipherState();
            // The output size comes from the length argument, not from the source text's length.
            char[] decoded = new char[length];
            cipherState.index = 0;
            Throwable failure;
            decode:
            while (true) {
                // The loop never advances cipherState.index itself; progress depends on the method
                // invoked with cipherState at the end of each pass.
                int index = cipherState.index;
                if (index >= length) {
                    // Rotates the output left by shift. For example, length 5, shift 2 turns
                    // "abcde" into "cdeab". A shift larger than length would make arraycopy throw
                    // IndexOutOfBoundsException.
                    if (shift > 0) {
                        altStepCounter = (stepCounter + 109) % 128;
                        cipherState.shift = shift;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length - cipherState.shift, cipherState.shift);
                        System.arraycopy(copy, cipherState.shift, decoded, 0, length - cipherState.shift);
                    }
                    // Reverses the output, so "cdeab" would become "baedc". Every call in this
                    // class passes false.
                    if (reverse) {
                        char[] reversed = new char[length];
                        cipherState.index = 0;
                        while (true) {
                            int reverseIndex = cipherState.index;
                            if (reverseIndex >= length) {
                                decoded = reversed;
                                break;
                            }
                            reversed[reverseIndex] = decoded[length - reverseIndex - 1];
                            try {
                                Object[] stateArgs = new Object[2];
                                stateArgs[1] = cipherState;
                                stateArgs[0] = cipherState;
                                // Methods are cached under integer IDs, so each reflective lookup
                                // runs only once and later calls reuse the stored Method.
                                Map cache = CommonConfigBuilder.cache;
                                Object method = cache.get(182075930);
                                if (method == null) {
                                    Class target = (Class) CommonConfigBuilder.resolveClass(Color.blue(0) + 48,
                                            (char) View.resolveSizeAndState(0, 0, 0),
                                            (byte) KeyEvent.getModifierMetaStateMask() + 2533);
                                    byte zero = (byte) 0;
                                    byte start = zero;
                                    method = target.getMethod(decodeText(zero, start, (byte) (start + 1)), Object.class, Object.class);
                                    cache.put(182075930, method);
                                }
                                ((Method) method).invoke(null, stateArgs);
                            } catch (Throwable throwable) {
                                failure = throwable;
                                break decode;
                            }
                        }
                    }
                    // The result is returned through result[0], which callers allocate as
                    // Object[1].
                    String text = new String(decoded);
                    altStepCounter = (stepCounter + 105) % 128;
                    result[0] = text;
                    return;
                }
                // Each char is the source char plus offset, also recorded in cipherState.current.
                // It is then replaced by the Character returned from the resolved method, which
                // receives the char and spoofThreshold.
                char current = decoded[index] = (char) (offset + (cipherState.current = chars[index]));
                int threshold = spoofThreshold;
                Map cache;
                char mapped;
                try {
                    Object[] charArgs = new Object[2];
                    charArgs[1] = threshold;
                    charArgs[0] = (int) current;
                    cache = CommonConfigBuilder.cache;
                    Object method = cache.get(597457832);
                    if (method == null) {
                        Class target = (Class) CommonConfigBuilder.resolveClass(45 - TextUtils.indexOf("", "", 0),
                                (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 9460),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2397);
                        byte zero = (byte) 0;
                        byte start = zero;
                        String methodName = decodeText(zero, start, (byte) start);
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = target.getMethod(methodName, parameterTypes);
                        cache.put(597457832, method);
                    }
                    mapped = (Character) ((Method) method).invoke(null, charArgs);
                } catch (Throwable throwable) {
                    failure = throwable;
                    break;
                }
                decoded[index] = mapped;
                try {
                    Object[] stateArgs = new Object[2];
                    stateArgs[1] = cipherState;
                    stateArgs[0] = cipherState;
                    // Reuses the cache map fetched during the character step of the same pass.
                    Object method = cache.get(182075930);
                    if (method == null) {
                        Class target = (Class) CommonConfigBuilder.resolveClass(48 - TextUtils.indexOf("", ""),
                                (char) KeyEvent.keyCodeFromString(""),
                                2532 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        byte zero = (byte) 0;
                        byte start = zero;
                        method = target.getMethod(decodeText(zero, start, (byte) (start + 1)), Object.class, Object.class);
                        cache.put(182075930, method);
                    }
                    ((Method) method).invoke(null, stateArgs);
                    // Success moves on to the next pass; any failure falls out of the loop with
                    // failure set.
                    continue;
                } catch (Throwable throwable) {
                    failure = throwable;
                }
                break;
            }
            // Reflective calls wrap the target's exception in an InvocationTargetException, so the
            // cause is rethrown when present rather than the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void initSpoofThreshold() {
        spoofThreshold = -778713701;
    }

    /**
     * seedValue is not read anywhere in the class.
     */
    public static void initTextBytes() {
        textBytes = new byte[0];
        seedValue = 143;
    }

    // Builds a method name from textBytes for the reflective lookups above.
    private static String decodeText(short count, int position, int value) {
        // Output has count*2+1 bytes. The first byte is value*3+98, and each later byte adds the
        // next textBytes entry, read from index 4-position*4 onward. With count 1, for example,
        // two entries are read. The bytes become chars through the hibyte-0 String constructor,
        // each char being the byte masked to 0..255.
        int index = 4 - position * 4;
        int current = value * 3 + 98;
        byte[] byArray = textBytes;
        int last = count * 2;
        byte[] byArray2 = new byte[last + 1];
        int outIndex;
        // With no table, the start index and the running value are shifted instead, by 1 and by
        // last.
        if (byArray == null) {
            outIndex = 0;
            index++;
            current += last;
        } else {
            outIndex = 0;
        }
        while (true) {
            byArray2[outIndex] = (byte) current;
            if (outIndex == last) {
                return new String(byArray2, 0);
            }
            outIndex++;
            byte step = byArray[index];
            index++;
            current += step;
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable propagate without a throws clause.
     * Returning RuntimeException lets callers write throw rethrow(t), so the compiler treats the
     * call site as ending the method.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

/*
 * Binds a chat fragment's views to its fields: a message input, a send button, an interviewer-name
 * text and a chat list, and it clears them again on unbind. The constructor looks up each view by
 * resource id with ViewFinder, passing a description string that decode builds at run time from a
 * numeric seed. The send button's raw view gets a click listener that forwards to the fragment and
 * is kept so unbind can detach it. decode sends each character through two reflected static
 * methods that share one state object, and decodeName builds those methods' names from the static
 * name table. unbind throws if it is called a second time.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telrofen.welcome_sdk.LongDecodeState;
import com.telrofen.welcome_sdk.IdResources;

import java.lang.reflect.Method;
import java.util.Map;

import com.telrofen.welcome_sdk.MethodLookupCache;

import binder.ViewClickListener;
import binder.ViewFinder;

/**
 * Unbinder for one fragment instance; target and view hold the only references that unbind
 * releases.
 */
public class VideoConferenceChatFragment_ViewBinding implements Unbinder {
    /**
     * Read by decodeName and filled in by initNameTable, which the static initializer calls before
     * any decode can run.
     */
    public static byte[] nameTable = null;
    public static int nameSeed = 0;
    // Counters driven by the control-flow checks.
    public static int decodeCounter;
    public static int decodeState;
    public static int bindCounter;
    public static int bindState;
    /**
     * XORed with a fixed constant and then with every long that the per-character method returns
     * in decode.
     */
    public static long key;
    /**
     * Set in the constructor and cleared in unbind; a null value marks the binding as already
     * released.
     */
    public VideoConferenceChatFragment target;
    /**
     * The send button's view, kept only so unbind can remove its click listener.
     */
    public View view;

    static {
        // The table is set up first, so decodeName sees it before any other static field is
        // initialised.
        initNameTable();
        decodeCounter = 0;
        decodeState = 1;
        bindCounter = 0;
        bindState = 1;
        key = -1384585655924523781L;
    }

    @UiThread
    public VideoConferenceChatFragment_ViewBinding(VideoConferenceChatFragment target, View source) {
        this.target = target;
        int etChatId = IdResources.etChat;
        int etChatSeed = 5471 - Color.blue(0);
        Object[] etChatName = new Object[1];
        decode("", etChatSeed, etChatName);
        // Each required view is fetched by its id together with a description decoded from its own
        // seed and the class it must be cast to.
        target.etChat = ViewFinder.findRequiredViewAsType(source, etChatId, ((String) etChatName[0]).intern(), EditText.class);
        int btnSendId = IdResources.btnSend;
        int btnSendSeed = KeyEvent.keyCodeFromString("") + 25357;
        Object[] btnSendName = new Object[1];
        decode("", btnSendSeed, btnSendName);
        // The send button is found as a plain View first, because the uncast view receives the
        // click listener and is stored in view, and only afterwards is it cast to Button.
        View sendView = ViewFinder.findRequiredView(source, btnSendId, ((String) btnSendName[0]).intern());
        int btnSendFieldSeed = (ViewConfiguration.getPressedStateDuration() >> 16) + 33071;
        Object[] btnSendField = new Object[1];
        decode("", btnSendFieldSeed, btnSendField);
        target.btnSend = ViewFinder.castView(sendView, btnSendId, ((String) btnSendField[0]).intern(), Button.class);
        view = sendView;
        sendView.setOnClickListener(new ViewClickListener() {
            public static int clickCounter;
            public static int clickState = 1;

            @Override
            public void doClick(View clicked) {
                clickState = (clickCounter + 33) % 128;
                // Each click on the send button forwards to the fragment's onBtnSendClicked.
                target.onBtnSendClicked();
                int next = clickState + 71;
                clickCounter = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
            }
        });
        int tvInterviewerNameId = IdResources.tvInterviewerName;
        int tvInterviewerNameSeed = (ViewConfiguration.getFadingEdgeLength() >> 16) + 16381;
        Object[] tvInterviewerNameName = new Object[1];
        decode("", tvInterviewerNameSeed, tvInterviewerNameName);
        target.tvInterviewerName = ViewFinder.findRequiredViewAsType(source, tvInterviewerNameId, ((String) tvInterviewerNameName[0]).intern(), TextView.class);
        int rvChatId = IdResources.rvChat;
        int rvChatSeed = (ViewConfiguration.getTouchSlop() >> 8) + 4241;
        Object[] rvChatName = new Object[1];
        decode("", rvChatSeed, rvChatName);
        target.rvChat = ViewFinder.findRequiredViewAsType(source, rvChatId, ((String) rvChatName[0]).intern(), RecyclerView.class);
    }

    @Override
    public void unbind() {
        VideoConferenceChatFragment target = this.target;
        if (target == null) {
            // After a first unbind target is null, so a second call throws IllegalStateException
            // instead of clearing fields twice.
            throw new IllegalStateException();
        }
        this.target = null;

        target.etChat = null;
        target.btnSend = null;
        target.tvInterviewerName = null;
        target.rvChat = null;

        // Removing the listener drops the button's reference to the anonymous listener, which in
        // turn holds the fragment.
        view.setOnClickListener(null);
        view = null;
    }

    // Decodes an obfuscated string and stores it in result[0].
    public static void decode(String encoded, int seed, Object[] result) {
        try {
            decodeState = (decodeCounter + 57) % 128;
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            LongDecodeState state = new LongDecodeState();
            // The seed becomes state.key, and state is the only thing the per-character method
            // receives besides the character.
            state.key = seed;
            int length = chars.length;
            long[] values = new long[length];
            state.index = 0;
            while (true) {
                int index = state.index;
                if (index < chars.length) {
                    decodeCounter = (decodeState + 113) % 128;
                    char ch = chars[index];
                    Map<Integer, Object> methods;
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        // The character is widened to int to match the int parameter of the
                        // reflected method.
                        args[0] = (int) ch;
                        methods = MethodLookupCache.methods;
                        Object method = methods.get(1046202843);
                        if (method == null) {
                            Class owner = (Class) MethodLookupCache.loadClass((char) (30815 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                    18 - View.combineMeasuredStates(0, 0),
                                    622 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) second, name);
                            // The method is found by a name built in decodeName with an (int,
                            // Object, Object) signature, then stored in the shared cache under its
                            // integer key.
                            method = owner.getMethod((String) name[0], int.class, Object.class, Object.class);
                            methods.put(1046202843, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The per-character result is XORed with key ^ 0x2463abf52c0bfdcdL before it
                    // is stored in values.
                    values[index] = longValue ^ (VideoConferenceChatFragment_ViewBinding.key ^ 0x2463abf52c0bfdcdL);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = methods.get(877460609);
                        // The same cache key and signature are used here as in the second pass, so
                        // whichever pass reaches this first does the lookup and the other reuses
                        // it.
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class owner = (Class) MethodLookupCache.loadClass((char) (1
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                    27 - Color.alpha(0), (ViewConfiguration.getTouchSlop() >> 8) + 507);
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) (second - 1), name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            methods.put(877460609, method);
                        }
                        ((Method) method).invoke(null, args);
                        // As in the first pass, the loop ends only when the call on state has
                        // moved state.index to chars.length or beyond.
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                char[] decodedChars = new char[length];
                // The index is reset to 0 because the first pass left it at the end of the array.
                state.index = 0;
                while (true) {
                    int position = state.index;
                    if (position < chars.length) {
                        // The cast keeps the low 16 bits, so a value of 0x10041 becomes the char
                        // 0x0041.
                        decodedChars[position] = (char) (int) values[position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map<Integer, Object> methods = MethodLookupCache.methods;
                            Object method = methods.get(877460609);
                            if (method == null) {
                                char classKey = (char) (-1 - android.os.Process.getGidForName(""));
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class owner = (Class) MethodLookupCache.loadClass(classKey,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 27,
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 507);
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) (second - 1), name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                methods.put(877460609, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // The second pass writes exactly length characters, so the string has the same
                    // length as the input.
                    String text = new String(decodedChars);
                    int check = decodeCounter + 75;
                    decodeState = check % 128;
                    if (check % 2 == 0) {
                        throw null;
                    }
                    result[0] = text;
                    return;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from the name table and stores it in result[0].
    public static void decodeName(short length, byte start, byte position, Object[] result) {
        // The table read starts at 4 - position * 4, because tableIndex is incremented before each
        // read, and the first byte written is start * 2 + 108.
        int tableIndex = 3 - position * 4;
        int current = start * 2 + 108;
        // The output holds length * 2 + 1 bytes, and each byte after the first is the previous one
        // minus the next table entry.
        int last = length * 2;
        byte[] table = VideoConferenceChatFragment_ViewBinding.nameTable;
        byte[] bytes = new byte[last + 1];
        int index;
        if (table == null) {
            // With no table present, the start value is lowered by length * 2.
            current += -last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) current;
            int nextIndex = index + 1;
            if (index == last) {
                // The String(byte[], int) constructor sets each char to (hibyte << 8) | (b &
                // 0xff), so with hibyte 0 every char falls in 0..255.
                result[0] = new String(bytes, 0);
                return;
            }
            tableIndex++;
            current += -table[tableIndex];
            index = nextIndex;
        }
    }

    /**
     * Static setup called once from the static initializer; it assigns the name table and
     * nameSeed.
     */
    public static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 162;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so checked throwables from the reflective calls escape decode
        // unchanged.
        throw (T) thrown;
    }
}

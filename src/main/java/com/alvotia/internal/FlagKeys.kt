/*
 * Exposes eighty-five lazily computed strings, key0 to key84, as static fields. The entries are
 * independent, so callers may read them in any order and from any thread without setup.
 */
package com.alvotia.internal

/**
 * Hidden-string table read by index-named keys (FlagKeys.keyN etc.), each read on first use. Like
 * [LazyStringCatalog], the tables they would be decoded with are empty in this tree (see [ByteTableFactory]),
 * so every entry reads as the empty string: no hidden string is decoded or written out here.
 */
internal object FlagKeys {

    /**
     * Each call builds a separate Lazy, so reading one key never computes another. The default
     * synchronized mode of lazy runs the initializer once, even when two threads make the first
     * read together.
     */
    private fun hidden(): Lazy<String> = lazy { "" }

    @JvmField
    val key0: Lazy<String> = hidden()

    /**
     * Keys are listed as text, not by number, so key10 to key19 follow key1 and key2 only comes
     * after key19; look a key up within the run of its leading digit.
     */
    @JvmField
    val key1: Lazy<String> = hidden()

    /**
     * Touching any key loads FlagKeys and creates all eighty-five Lazy objects at once, but none
     * of their strings is computed until its own value is read.
     */
    @JvmField
    val key10: Lazy<String> = hidden()

    @JvmField
    val key11: Lazy<String> = hidden()

    @JvmField
    val key12: Lazy<String> = hidden()

    @JvmField
    val key13: Lazy<String> = hidden()

    @JvmField
    val key14: Lazy<String> = hidden()

    @JvmField
    val key15: Lazy<String> = hidden()

    @JvmField
    val key16: Lazy<String> = hidden()

    @JvmField
    val key17: Lazy<String> = hidden()

    @JvmField
    val key18: Lazy<String> = hidden()

    @JvmField
    val key19: Lazy<String> = hidden()

    /**
     * Start of the twos: key20 to key29 follow before key3.
     */
    @JvmField
    val key2: Lazy<String> = hidden()

    @JvmField
    val key20: Lazy<String> = hidden()

    @JvmField
    val key21: Lazy<String> = hidden()

    @JvmField
    val key22: Lazy<String> = hidden()

    @JvmField
    val key23: Lazy<String> = hidden()

    @JvmField
    val key24: Lazy<String> = hidden()

    @JvmField
    val key25: Lazy<String> = hidden()

    @JvmField
    val key26: Lazy<String> = hidden()

    @JvmField
    val key27: Lazy<String> = hidden()

    @JvmField
    val key28: Lazy<String> = hidden()

    @JvmField
    val key29: Lazy<String> = hidden()

    @JvmField
    val key3: Lazy<String> = hidden()

    @JvmField
    val key30: Lazy<String> = hidden()

    @JvmField
    val key31: Lazy<String> = hidden()

    @JvmField
    val key32: Lazy<String> = hidden()

    @JvmField
    val key33: Lazy<String> = hidden()

    @JvmField
    val key34: Lazy<String> = hidden()

    @JvmField
    val key35: Lazy<String> = hidden()

    @JvmField
    val key36: Lazy<String> = hidden()

    @JvmField
    val key37: Lazy<String> = hidden()

    @JvmField
    val key38: Lazy<String> = hidden()

    @JvmField
    val key39: Lazy<String> = hidden()

    @JvmField
    val key4: Lazy<String> = hidden()

    @JvmField
    val key40: Lazy<String> = hidden()

    @JvmField
    val key41: Lazy<String> = hidden()

    @JvmField
    val key42: Lazy<String> = hidden()

    @JvmField
    val key43: Lazy<String> = hidden()

    @JvmField
    val key44: Lazy<String> = hidden()

    @JvmField
    val key45: Lazy<String> = hidden()

    @JvmField
    val key46: Lazy<String> = hidden()

    @JvmField
    val key47: Lazy<String> = hidden()

    @JvmField
    val key48: Lazy<String> = hidden()

    @JvmField
    val key49: Lazy<String> = hidden()

    @JvmField
    val key5: Lazy<String> = hidden()

    @JvmField
    val key50: Lazy<String> = hidden()

    @JvmField
    val key51: Lazy<String> = hidden()

    @JvmField
    val key52: Lazy<String> = hidden()

    @JvmField
    val key53: Lazy<String> = hidden()

    @JvmField
    val key54: Lazy<String> = hidden()

    @JvmField
    val key55: Lazy<String> = hidden()

    @JvmField
    val key56: Lazy<String> = hidden()

    @JvmField
    val key57: Lazy<String> = hidden()

    @JvmField
    val key58: Lazy<String> = hidden()

    @JvmField
    val key59: Lazy<String> = hidden()

    @JvmField
    val key6: Lazy<String> = hidden()

    @JvmField
    val key60: Lazy<String> = hidden()

    @JvmField
    val key61: Lazy<String> = hidden()

    @JvmField
    val key62: Lazy<String> = hidden()

    @JvmField
    val key63: Lazy<String> = hidden()

    @JvmField
    val key64: Lazy<String> = hidden()

    @JvmField
    val key65: Lazy<String> = hidden()

    @JvmField
    val key66: Lazy<String> = hidden()

    @JvmField
    val key67: Lazy<String> = hidden()

    @JvmField
    val key68: Lazy<String> = hidden()

    @JvmField
    val key69: Lazy<String> = hidden()

    @JvmField
    val key7: Lazy<String> = hidden()

    @JvmField
    val key70: Lazy<String> = hidden()

    @JvmField
    val key71: Lazy<String> = hidden()

    @JvmField
    val key72: Lazy<String> = hidden()

    @JvmField
    val key73: Lazy<String> = hidden()

    @JvmField
    val key74: Lazy<String> = hidden()

    @JvmField
    val key75: Lazy<String> = hidden()

    @JvmField
    val key76: Lazy<String> = hidden()

    @JvmField
    val key77: Lazy<String> = hidden()

    @JvmField
    val key78: Lazy<String> = hidden()

    @JvmField
    val key79: Lazy<String> = hidden()

    /**
     * key80 to key84 follow; key84 is the highest index, and key9 closes the list after them.
     */
    @JvmField
    val key8: Lazy<String> = hidden()

    @JvmField
    val key80: Lazy<String> = hidden()

    @JvmField
    val key81: Lazy<String> = hidden()

    @JvmField
    val key82: Lazy<String> = hidden()

    @JvmField
    val key83: Lazy<String> = hidden()

    @JvmField
    val key84: Lazy<String> = hidden()

    /**
     * Last field. In text order, a key85 would sort between key84 and key9.
     */
    @JvmField
    val key9: Lazy<String> = hidden()
}

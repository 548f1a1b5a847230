/*
 * Holds a large encoded character table, a 25-character key table and a key base character in
 * private file-level state, all filled by initEncodedData. The initializer of branchCounter runs
 * that fill once the file's properties are initialized, so the tables are set before other code in
 * this file reads them. Until the fill runs, both arrays are null and keyBase is the zero
 * character.
 */
package com.telrofen.welcome_sdk.data.remote.api

import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView

/**
 * Kotlin initializes top-level properties in declaration order. These defaults are applied before
 * branchCounter's initializer overwrites them. Declared below it, they would reset the tables to
 * null afterwards.
 */
private var encodedChars: CharArray? = null
private var keyBase: Char = '\u0000'
private var keyChars: CharArray? = null
private var branchSeed: Int = 0

/**
 * Fills the tables, then makes framework calls whose return values are discarded, so the stored
 * counter depends only on branchSeed.
 */
private var branchCounter: Int = run {
    initEncodedData()
    ViewConfiguration.getTapTimeout()
    ExpandableListView.getPackedPositionGroup(0L)
    TextUtils.getTrimmedLength("")
    ViewConfiguration.getTapTimeout()
    // With branchSeed still 0, next is 11. That is odd, so the block below is skipped and the
    // counter becomes 11 % 128 = 11.
    val next = branchSeed + 11
    if (next % 2 == 0) {
        @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
        val unused = 66 / 0
    }
    next % 128
}

// Populates the encoded character tables used for string decoding.
fun initEncodedData() {
    // Each call builds new arrays and replaces all three fields. Calling it again therefore
    // restores the listed contents even if an earlier array was changed in place.
    encodedChars = charArrayOf('\u4268', '\u4231', '\u4232', '\u4234', '\u4213', '\u420d', '\u422d', '\u4235',
            '\u423d', '\u4235', '\u4233', '\u4215', '\u4215', '\u423b', '\u4239', '\u4231', '\u4235', '\u423e',
            '\u4238', '\u4237', '\u4216', '\u4211', '\u4236', '\u4235', '\u4210', '\u4217', '\u423d', '\u4235',
            '\u4235', '\u4218', '\u420f', '\u4233', '\u423b', '\u4236', '\u4231', '\u4236', '\u4217', '\u4214',
            '\u4239', '\u4264', '\u4229', '\u422a', '\u422c', '\u420b', '\u4205', '\u4225', '\u422d', '\u4235',
            '\u422d', '\u422b', '\u420d', '\u420d', '\u4233', '\u4231', '\u4229', '\u422d', '\u4236', '\u4230',
            '\u422f', '\u420e', '\u4209', '\u422e', '\u422d', '\u4208', '\u420f', '\u4235', '\u422d', '\u422d',
            '\u420a', '\u42f3', '\u42ce', '\u42d1', '\u42f0', '\u42eb', '\u42f0', '\u42f5', '\u42ed', '\u42c9',
            '\u42c9', '\u42ed', '\u42f3', '\u42f5', '\u42f2', '\u42ee', '\u42cd', '\u42c8', '\u42ed', '\u42f3',
            '\u42ce', '\u42cd', '\u42ee', '\u42ec', '\u42eb', '\u420a', '\u42f2', '\u42cd', '\u42d0', '\u42ef',
            '\u42ea', '\u42ef', '\u42f4', '\u42ec', '\u42c8', '\u42d1', '\u42ee', '\u42ee', '\u42f6', '\u42d0',
            '\u42c9', '\u42ee', '\u42ef', '\u42c9', '\u42c7', '\u42ec', '\u42f2', '\u42cd', '\u42cc', '\u42ed',
            '\u42eb', '\u42ea', '\u4268', '\u4231', '\u4232', '\u4234', '\u4213', '\u4214', '\u4239', '\u4233',
            '\u420e', '\u4210', '\u4236', '\u4235', '\u4210', '\u4217', '\u423d', '\u4235', '\u4235', '\u426e',
            '\u423d', '\u423c', '\u4215', '\u420e', '\u422c', '\u4233', '\u423b', '\u4236', '\u422f', '\u422e',
            '\u4210', '\u4213', '\u4234', '\u4232', '\u4231', '\u4235', '\u426d', '\u4239', '\u4214', '\u4217',
            '\u4236', '\u4231', '\u4236', '\u423b', '\u4233', '\u420e', '\u420e', '\u422c', '\u4233', '\u423b',
            '\u4236', '\u422f', '\u422e', '\u4210', '\u4213', '\u4234', '\u4232', '\u4231', '\u426d', '\u4239',
            '\u4213', '\u420e', '\u422c', '\u4233', '\u423b', '\u4236', '\u422f', '\u422e', '\u4210', '\u4213',
            '\u4234', '\u4232', '\u4231', '\u4343', '\u434f', '\u42a2', '\u4287', '\u435c', '\u4344', '\u4347',
            '\u4353', '\u4340', '\u4341', '\u434f', '\u4347', '\u434b', '\u42a0', '\u4287', '\u4340', '\u4341',
            '\u434f', '\u437f', '\u4201', '\u42f9', '\u42c0', '\u42e0', '\u4293', '\u4292', '\u4292', '\u4297',
            '\u42f2', '\u42c1', '\u42e7', '\u4292', '\u4290', '\u428e', '\u428f', '\u4292', '\u4290', '\u42f2',
            '\u42c0', '\u42e5')
    // The key table has 25 characters. Within one call it is assigned after encodedChars and
    // before keyBase.
    keyChars = charArrayOf('\u599f', '\u6c64', '\u6c65', '\u6c6e', '\u599d', '\u6c77', '\u5999', '\u6c75',
            '\u5998', '\u599c', '\u6c67', '\u599e', '\u6c2e', '\u6c62', '\u6c6f', '\u6c68', '\u6c2c', '\u6c66',
            '\u6c72', '\u6c6c', '\u6c73', '\u599a', '\u6c60', '\u5993', '\u6c71')
    // keyBase is set last in this method, so by the time it holds this value both arrays have
    // already been assigned.
    keyBase = '\u599e'
}

package com.telrofen.welcome_sdk.data.remote.beans

/**
 * What processing an uploaded document returns: the OCR data of an address statement or the
 * answer for a medical document.
 */
interface IResponseDocumentScan

package com.telrofen.welcome_sdk.data.remote.beans

/**
 * The server's answer to processing a medical document; also emitted empty when the step is skipped.
 */
class ResponseMedicalDoc : IResponseDocumentScan

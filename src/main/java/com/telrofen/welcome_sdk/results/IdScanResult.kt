package com.telrofen.welcome_sdk.results

/**
 * Only a scanStatus of exactly 0 is OK; any other value returns false.
 */
fun IdScanResult.isScanStatusOk(): Boolean = this.scanStatus == 0

package com.alvotia.internal

import org.json.JSONObject

/**
 * Builds a DeviceInfoPayload from one JSONObject using the key names in PayloadJsonMapper. A
 * missing or misspelled key reads as null rather than raising an error, so a key mismatch shows up
 * only as empty fields.
 */
object JsonRecordParser : (JSONObject) -> DeviceInfoPayload {

	/**
	 * Every scalar field follows one rule. isNull is true for both an absent key and an explicit
	 * JSON null, and either gives null. Otherwise the typed getter reads the value and throws
	 * JSONException when it cannot convert it, so one malformed field fails the whole payload
	 * instead of becoming null. screenLayoutMode is read as a Double and narrowed to Float, which
	 * drops digits beyond Float precision. The other fractional fields stay Double.
	 */
	override fun invoke(jsonObject: JSONObject) = DeviceInfoPayload(

		brand = if (jsonObject.isNull(PayloadJsonMapper.brand)) null else jsonObject.getString(PayloadJsonMapper.brand),

		androidVersion = if (jsonObject.isNull(PayloadJsonMapper.androidVersion)) null else jsonObject.getString(PayloadJsonMapper.androidVersion),

		model = if (jsonObject.isNull(PayloadJsonMapper.model)) null else jsonObject.getString(PayloadJsonMapper.model),

		manufacturer = if (jsonObject.isNull(PayloadJsonMapper.manufacturer)) null else jsonObject.getString(PayloadJsonMapper.manufacturer),

		serialNumber = if (jsonObject.isNull(PayloadJsonMapper.serialNumber)) null else jsonObject.getString(PayloadJsonMapper.serialNumber),

		bootTime = if (jsonObject.isNull(PayloadJsonMapper.bootTime)) null else jsonObject.getLong(PayloadJsonMapper.bootTime),

		language = if (jsonObject.isNull(PayloadJsonMapper.language)) null else jsonObject.getString(PayloadJsonMapper.language),

		developerModeState = if (jsonObject.isNull(PayloadJsonMapper.developerModeState)) null else jsonObject.getBoolean(PayloadJsonMapper.developerModeState),

		batteryLevel = if (jsonObject.isNull(PayloadJsonMapper.batteryLevel)) null else jsonObject.getInt(PayloadJsonMapper.batteryLevel),

		screenWidth = if (jsonObject.isNull(PayloadJsonMapper.screenWidth)) null else jsonObject.getInt(PayloadJsonMapper.screenWidth),

		timezoneOffsetMinutes = if (jsonObject.isNull(PayloadJsonMapper.timezoneOffsetMinutes)) null else jsonObject.getDouble(
			PayloadJsonMapper.timezoneOffsetMinutes),

		screenHeight = if (jsonObject.isNull(PayloadJsonMapper.screenHeight)) null else jsonObject.getInt(PayloadJsonMapper.screenHeight),

		networkCarrier = if (jsonObject.isNull(PayloadJsonMapper.networkCarrier)) null else jsonObject.getString(PayloadJsonMapper.networkCarrier),

		networkType = if (jsonObject.isNull(PayloadJsonMapper.networkType)) null else jsonObject.getString(PayloadJsonMapper.networkType),

		networkIp = if (jsonObject.isNull(PayloadJsonMapper.networkIp)) null else jsonObject.getString(PayloadJsonMapper.networkIp),

		userAgent = if (jsonObject.isNull(PayloadJsonMapper.userAgent)) null else jsonObject.getString(PayloadJsonMapper.userAgent),

		deviceId = if (jsonObject.isNull(PayloadJsonMapper.deviceId)) null else jsonObject.getString(PayloadJsonMapper.deviceId),

		appName = if (jsonObject.isNull(PayloadJsonMapper.appName)) null else jsonObject.getString(PayloadJsonMapper.appName),

		firstInstallTime = if (jsonObject.isNull(PayloadJsonMapper.firstInstallTime)) null else jsonObject.getLong(
			PayloadJsonMapper.firstInstallTime),

		lastUpdateTime = if (jsonObject.isNull(PayloadJsonMapper.lastUpdateTime)) null else jsonObject.getLong(
			PayloadJsonMapper.lastUpdateTime),

		rootStatus = if (jsonObject.isNull(PayloadJsonMapper.rootStatus)) null else jsonObject.getBoolean(
			PayloadJsonMapper.rootStatus),

		emulatorStatus = if (jsonObject.isNull(PayloadJsonMapper.emulatorStatus)) null else jsonObject.getBoolean(
			PayloadJsonMapper.emulatorStatus),

		packageName = if (jsonObject.isNull(PayloadJsonMapper.packageName)) null else jsonObject.getString(PayloadJsonMapper.packageName),

		appCategory = if (jsonObject.isNull(PayloadJsonMapper.appCategory)) null else jsonObject.getString(PayloadJsonMapper.appCategory),

		historyList = if (jsonObject.isNull(PayloadJsonMapper.historyList)) null else ArrayList<String>().apply {
			// Array fields are copied into a new ArrayList. An empty JSON array gives an empty
			// list, which stays distinct from the null produced by an absent key or JSON null. A
			// non-array value under the key makes getJSONArray throw.
			val json = jsonObject.getJSONArray(PayloadJsonMapper.historyList)
			val length = json.length()
			var index = 0
			while (index < length) {

				// The loop advances only by the index addString returns. If that return is not
				// greater than the index passed in, the loop never terminates.
				index = JsonArrayHelper.addAndSum(json, index, this, index, 1)
			}
		},

		objectMap = if (jsonObject.isNull(PayloadJsonMapper.objectMap)) null else ArrayList<String>().apply {
			// This is the same copy loop as historyList. objectMap is built as a list of strings,
			// not as a map.
			val json = jsonObject.getJSONArray(PayloadJsonMapper.objectMap)
			val length = json.length()
			var index = 0
			while (index < length) {

				index = JsonArrayHelper.addAndSum(json, index, this, index, 1)
			}
		},

		appState = if (jsonObject.isNull(PayloadJsonMapper.appState)) null else jsonObject.getLong(PayloadJsonMapper.appState),

		screenLayoutMode = if (jsonObject.isNull(PayloadJsonMapper.screenLayoutMode)) null else jsonObject.getDouble(
			PayloadJsonMapper.screenLayoutMode).toFloat(),

		signalStrength = if (jsonObject.isNull(PayloadJsonMapper.signalStrength)) null else jsonObject.getDouble(
			PayloadJsonMapper.signalStrength),

		timezoneRegion = if (jsonObject.isNull(PayloadJsonMapper.timezoneRegion)) null else jsonObject.getDouble(
			PayloadJsonMapper.timezoneRegion),

		powerSaveMode = if (jsonObject.isNull(PayloadJsonMapper.powerSaveMode)) null else jsonObject.getBoolean(
			PayloadJsonMapper.powerSaveMode),

		keyboardState = if (jsonObject.isNull(PayloadJsonMapper.keyboardState)) null else jsonObject.getBoolean(
			PayloadJsonMapper.keyboardState),

		deviceNetworkCarrier = if (jsonObject.isNull(PayloadJsonMapper.deviceNetworkCarrier)) null else jsonObject.getString(
			PayloadJsonMapper.deviceNetworkCarrier),

		deviceFingerprint = if (jsonObject.isNull(PayloadJsonMapper.deviceFingerprint)) null else jsonObject.getLong(
			PayloadJsonMapper.deviceFingerprint),

		kernelVersion = if (jsonObject.isNull(PayloadJsonMapper.kernelVersion)) null else jsonObject.getString(
			PayloadJsonMapper.kernelVersion),

		hearingAidStatus = if (jsonObject.isNull(PayloadJsonMapper.hearingAidStatus)) null else jsonObject.getBoolean(
			PayloadJsonMapper.hearingAidStatus),

		headsetId = if (jsonObject.isNull(PayloadJsonMapper.headsetId)) null else jsonObject.getString(
			PayloadJsonMapper.headsetId),

		simRegion = if (jsonObject.isNull(PayloadJsonMapper.simRegion)) null else jsonObject.getString(
			PayloadJsonMapper.simRegion),

		rtcTimestamp = if (jsonObject.isNull(PayloadJsonMapper.rtcTimestamp)) null else jsonObject.getLong(
			PayloadJsonMapper.rtcTimestamp),

		rtcEpoch = if (jsonObject.isNull(PayloadJsonMapper.rtcEpoch)) null else jsonObject.getLong(
			PayloadJsonMapper.rtcEpoch),

		callbackUrl = if (jsonObject.isNull(PayloadJsonMapper.callbackUrl)) null else jsonObject.getString(
			PayloadJsonMapper.callbackUrl),

		refId = if (jsonObject.isNull(PayloadJsonMapper.refId)) null else jsonObject.getString(
			PayloadJsonMapper.refId),

		metaValue = if (jsonObject.isNull(PayloadJsonMapper.metaValue)) null else jsonObject.getInt(
			PayloadJsonMapper.metaValue),

		metaKey = if (jsonObject.isNull(PayloadJsonMapper.metaKey)) null else jsonObject.getString(
			PayloadJsonMapper.metaKey),

		lastBoot = if (jsonObject.isNull(PayloadJsonMapper.lastBoot)) null else jsonObject.getString(
			PayloadJsonMapper.lastBoot),

		sessionTimeout = if (jsonObject.isNull(PayloadJsonMapper.sessionTimeout)) null else jsonObject.getLong(
			PayloadJsonMapper.sessionTimeout),

		releaseChannel = if (jsonObject.isNull(PayloadJsonMapper.releaseChannel)) null else jsonObject.getString(
			PayloadJsonMapper.releaseChannel),

		bundleName = if (jsonObject.isNull(PayloadJsonMapper.bundleName)) null else jsonObject.getString(
			PayloadJsonMapper.bundleName),

		keySet = if (jsonObject.isNull(PayloadJsonMapper.keySet)) null else ArrayList<String>().apply {
			// The result is an ArrayList, not a Set, and nothing here removes duplicates.
			val json = jsonObject.getJSONArray(PayloadJsonMapper.keySet)
			val length = json.length()
			var index = 0
			while (index < length) {

				index = JsonArrayHelper.addAndSum(json, index, this, index, 1)
			}
		},

		historyObject = if (jsonObject.isNull(PayloadJsonMapper.historyObject)) null else jsonObject.getString(
			PayloadJsonMapper.historyObject),

		entryList = if (jsonObject.isNull(PayloadJsonMapper.entryList)) null else ArrayList<String>().apply {
			// entryList, categoryList, hostNames and the lists below repeat the same loop, so a
			// change to the copy rule has to be made in each block.
			val json = jsonObject.getJSONArray(PayloadJsonMapper.entryList)
			val length = json.length()
			var index = 0
			while (index < length) {

				index = JsonArrayHelper.addAndSum(json, index, this, index, 1)
			}
		},

		categoryList = if (jsonObject.isNull(PayloadJsonMapper.categoryList)) null else ArrayList<String>().apply {
			val json = jsonObject.getJSONArray(PayloadJsonMapper.categoryList)
			val length = json.length()
			var index = 0
			while (index < length) {

				index = JsonArrayHelper.addAndSum(json, index, this, index, 1)
			}
		},

		hostNames = if (jsonObject.isNull(PayloadJsonMapper.hostNames)) null else ArrayList<String>().apply {
			val json = jsonObject.getJSONArray(PayloadJsonMapper.hostNames)
			val length = json.length()
			var index = 0
			while (index < length) {

				index = JsonArrayHelper.addAndSum(json, index, this, index, 1)
			}
		},

		historyNum = if (jsonObject.isNull(PayloadJsonMapper.historyNum)) null else jsonObject.getInt(
			PayloadJsonMapper.historyNum),

		openPorts = if (jsonObject.isNull(PayloadJsonMapper.openPorts)) null else ArrayList<String>().apply {
			val json = jsonObject.getJSONArray(PayloadJsonMapper.openPorts)
			val length = json.length()
			var index = 0
			while (index < length) {

				index = JsonArrayHelper.addAndSum(json, index, this, index, 1)
			}
		},

		cookieSet = if (jsonObject.isNull(PayloadJsonMapper.cookieSet)) null else ArrayList<String>().apply {
			val json = jsonObject.getJSONArray(PayloadJsonMapper.cookieSet)
			val length = json.length()
			var index = 0
			while (index < length) {

				index = JsonArrayHelper.addAndSum(json, index, this, index, 1)
			}
		},

		headerList = if (jsonObject.isNull(PayloadJsonMapper.headerList)) null else ArrayList<String>().apply {
			val json = jsonObject.getJSONArray(PayloadJsonMapper.headerList)
			val length = json.length()
			var index = 0
			while (index < length) {

				index = JsonArrayHelper.addAndSum(json, index, this, index, 1)
			}
		},

		flagsList = if (jsonObject.isNull(PayloadJsonMapper.flagsList)) null else ArrayList<String>().apply {
			val json = jsonObject.getJSONArray(PayloadJsonMapper.flagsList)
			val length = json.length()
			var index = 0
			while (index < length) {

				index = JsonArrayHelper.addAndSum(json, index, this, index, 1)
			}
		},

		countList = if (jsonObject.isNull(PayloadJsonMapper.countList)) null else ArrayList<String>().apply {
			val json = jsonObject.getJSONArray(PayloadJsonMapper.countList)
			val length = json.length()
			var index = 0
			while (index < length) {

				index = JsonArrayHelper.addAndSum(json, index, this, index, 1)
			}
		},

		stateList = if (jsonObject.isNull(PayloadJsonMapper.stateList)) null else ArrayList<String>().apply {
			val json = jsonObject.getJSONArray(PayloadJsonMapper.stateList)
			val length = json.length()
			var index = 0
			while (index < length) {

				index = JsonArrayHelper.addAndSum(json, index, this, index, 1)
			}
		},

		taskList = if (jsonObject.isNull(PayloadJsonMapper.taskList)) null else ArrayList<String>().apply {
			val json = jsonObject.getJSONArray(PayloadJsonMapper.taskList)
			val length = json.length()
			var index = 0
			while (index < length) {

				index = JsonArrayHelper.addAndSum(json, index, this, index, 1)
			}
		},

		supportBundle = if (jsonObject.isNull(PayloadJsonMapper.supportBundle)) null else jsonObject.getString(
			PayloadJsonMapper.supportBundle),

		coarseRtc = if (jsonObject.isNull(PayloadJsonMapper.coarseRtc)) null else jsonObject.getLong(
			PayloadJsonMapper.coarseRtc),

		fidVersion = if (jsonObject.isNull(PayloadJsonMapper.fidVersion)) null else jsonObject.getLong(
			PayloadJsonMapper.fidVersion),

		historyShare = if (jsonObject.isNull(PayloadJsonMapper.historyShare)) null else jsonObject.getBoolean(
			PayloadJsonMapper.historyShare)
	)
}

package app.bugreport

class DeviceAdditionalInfoProvider(
    private val deviceInfoProvider: DeviceInfo
): AdditionalInfoProvider {

    /**
     * Builds a new ReportAdditionalInfo on each call by copying each DeviceInfo field of the same
     * name. ApiReportSender calls it on every send, so values are read at send time.
     */
    override fun execute(): ReportAdditionalInfo {
        return ReportAdditionalInfo(
            platform = deviceInfoProvider.platform,
            versionName = deviceInfoProvider.versionName,
            build = deviceInfoProvider.build,
            androidVersion = deviceInfoProvider.androidVersion,
            androidVersionName = deviceInfoProvider.androidVersionName,
            model = deviceInfoProvider.model,
            manufacturer = deviceInfoProvider.manufacturer,
            brand = deviceInfoProvider.brand,
            locale = deviceInfoProvider.locale,
            country = deviceInfoProvider.country,
            density = deviceInfoProvider.density,
            battery = deviceInfoProvider.battery,
            language = deviceInfoProvider.language,
            deviceUUID = deviceInfoProvider.deviceUUID
        )
    }
}

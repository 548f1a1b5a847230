package app.bugreport

class DeviceAdditionalInfoProvider(
    private val deviceInfoProvider: DeviceInfo
): AdditionalInfoProvider {

    /**
     * Builds a new ReportAdditionalInfo on each call by copying the matching DeviceInfo value into
     * each field. ApiReportSender calls it on every send, so values are read at send time.
     */
    override fun execute(): ReportAdditionalInfo {
        return ReportAdditionalInfo(
            platform = deviceInfoProvider.getPlatform(),
            versionName = deviceInfoProvider.getVersionName(),
            build = deviceInfoProvider.getAppVersionCode(),
            androidVersion = deviceInfoProvider.getOsVersion(),
            androidVersionName = deviceInfoProvider.getVersionCodeName(),
            model = deviceInfoProvider.getModel(),
            manufacturer = deviceInfoProvider.getManufacturer(),
            brand = deviceInfoProvider.getBrand(),
            locale = deviceInfoProvider.getLocale(),
            country = deviceInfoProvider.getCountryCode(),
            density = deviceInfoProvider.getDensity(),
            battery = deviceInfoProvider.getBatteryLevel(),
            language = deviceInfoProvider.getLanguage(),
            deviceUUID = deviceInfoProvider.getAndroidId()
        )
    }
}

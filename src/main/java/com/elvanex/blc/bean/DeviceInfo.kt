package com.elvanex.blc.bean

import android.content.Context
import android.os.Build
import cc.dradebex.foundation.util.SpUtils
import com.elvanex.blc.utils.PackageUtils
import com.orhanobut.logger.Logger
import java.security.NoSuchAlgorithmException

/**
 * Holds what UploadUtils sends, and every field may be null.
 */
class DeviceInfo {
    var appKey: String? = null // 应用key
    var deviceBrand: String? = null // 设备的品牌
    var deviceIMEI: String? = null // 设备的IMEI
    var deviceName: String? = null // 设备的型号
    var deviceIP: String? = null // 设备的IP地址
    var userId: String? = null // 用户标识
    var deviceSystemVersion: String? = null // 设备的系统版本号
    var versionNo: String? = null // APP的版本名
    var versionNumber: String? = null // APP的版本号
    var versionType: String? = null // 设备的系统类型

    constructor()

    /**
     * deviceIP and versionType are not parameters here and stay null. Note that deviceName comes
     * after deviceIMEI in this order.
     */
    constructor(
        appKey: String?,
        deviceBrand: String?,
        deviceIMEI: String?,
        deviceName: String?,
        userId: String?,
        deviceSystemVersion: String?,
        versionNo: String?,
        versionNumber: String?
    ) {
        this.appKey = appKey
        this.deviceBrand = deviceBrand
        this.deviceIMEI = deviceIMEI
        this.userId = userId
        this.deviceName = deviceName
        this.deviceSystemVersion = deviceSystemVersion
        this.versionNo = versionNo
        this.versionNumber = versionNumber
    }

    /**
     * Leaves out deviceName, deviceIP and userId, so the log in getDeviceInfo never prints the
     * stored user id.
     */
    override fun toString(): String {
        return "DeviceInfo{" +
                "appKey='" + appKey + '\''.toString() +
                ", deviceBrand='" + deviceBrand + '\''.toString() +
                ", deviceIMEI='" + deviceIMEI + '\''.toString() +
                ", deviceSystemVersion='" + deviceSystemVersion + '\''.toString() +
                ", versionNo='" + versionNo + '\''.toString() +
                ", versionNumber='" + versionNumber + '\''.toString() +
                ", versionType='" + versionType + '\''.toString() +
                '}'.toString()
    }

    companion object {

        @Throws(NoSuchAlgorithmException::class)
        fun getDeviceInfo(ctx: Context): DeviceInfo {
            val deviceInfo = DeviceInfo()
            deviceInfo.appKey = "YOUR_APP_KEY"
            deviceInfo.deviceBrand = PackageUtils.getdeviceBrand(ctx)
            deviceInfo.deviceName = PackageUtils.getDeviceName(ctx)
            // Read from the default preferences under "contact_phone". An absent key yields an
            // empty string.
            val userId = SpUtils.getDefaultSpValue("contact_phone", "") as String?
            deviceInfo.deviceIMEI = PackageUtils.getIMEI()
            deviceInfo.userId = userId
            deviceInfo.versionNo = PackageUtils.getCurrentVersion(ctx)
            deviceInfo.versionNumber = PackageUtils.getVersionCode(ctx).toString()
            // Always empty, because the IP is never looked up.
            deviceInfo.deviceIP = ""
            deviceInfo.deviceSystemVersion = Build.VERSION.RELEASE
            // Constant for every device. The OS version goes in deviceSystemVersion.
            deviceInfo.versionType = "Android"
            Logger.d("getDeviceInfo result: $deviceInfo")
            return deviceInfo
        }
    }
}

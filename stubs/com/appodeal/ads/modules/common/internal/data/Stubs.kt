// Stand-in for Appodeal's internal data (com.appodeal.ads.modules.common.internal.data): what the SDK knows of the app, device and user.
package com.appodeal.ads.modules.common.internal.data

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import org.json.JSONObject
import java.util.Locale
import java.util.TimeZone

class ApplicationData {
    var sdkVersion: String? = null
    var sdkKey: String? = null
    var frameworkName: String? = null
    var frameworkVersion: String? = null
    var pluginVersion: String? = null
    var lastResumedActivityName: String? = null
    var isAppodealInitialized = false
    var isAppodealInitializing = false
    var segmentId = -1L
    var sessionUuid: String? = null
    var uptime = 0L
    var uptimeMono = 0L

    fun getPackageName(context: Context): String = context.packageName
    fun getVersionName(context: Context): String? = packageInfo(context).versionName
    fun getVersionCode(context: Context): Long = packageInfo(context).longVersionCode
    fun getTargetSdkVersion(context: Context): String = context.applicationInfo.targetSdkVersion.toString()
    private fun packageInfo(context: Context) = context.packageManager.getPackageInfo(context.packageName, 0)
}

class DeviceData {
    val osBuildVersion: String? get() = Build.VERSION.RELEASE
    val brandName: String? get() = Build.BRAND
    val modelName: String? get() = Build.MODEL
    val deviceLanguage: String get() = Locale.getDefault().language
    val timeZone: String get() = TimeZone.getDefault().id
    val timeStamp: Long get() = System.currentTimeMillis()
    var isDeviceRooted = false
    var isDeviceEmulator = false
    val storageSize: Long get() = StatFs(Environment.getDataDirectory().path).totalBytes
    val storageFree: Long get() = StatFs(Environment.getDataDirectory().path).availableBytes

    fun getAppRamSize(context: Context): Long = memory(context).totalMem
    fun getTotalFreeRam(context: Context): Long = memory(context).availMem
    fun getLowRamMemoryStatus(context: Context): Boolean = memory(context).lowMemory
    fun getDeviceName(context: Context): String? = Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME)

    private fun memory(context: Context) = ActivityManager.MemoryInfo().also {
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(it)
    }
}

class UserPersonalData {
    var ifa: String? = null
    var country: String? = null
    var adIdGenerated = false
    var cachedToken: JSONObject? = null
    var extraData: JSONObject? = null

    fun wasAdIdGenerated(): Boolean = adIdGenerated
}

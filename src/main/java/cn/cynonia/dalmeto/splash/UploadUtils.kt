package cn.cynonia.dalmeto.splash

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.elvanex.blc.bean.DeviceInfo
import com.elvanex.blc.utils.AESUtil
import com.orhanobut.logger.Logger
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONException
import org.json.JSONObject

/**
 * Sends device details plus a log message to the upload endpoint as one AES-encrypted JSON body.
 */
class UploadUtils {
    // A system property "upload.host" replaces the upload address, as "api.host" does for ApiConfig.
    private val DEVICE_INFO_URL = System.getProperty("upload.host", "https://api.upload.example")

    /**
     * Returns silently when no usable network is found. Any exception while building or encrypting
     * the body is printed and swallowed, so callers never see a failure.
     */
    fun uploadDevice(context: Context, deviceLogInfo: String?, deviceLogDetail: String?) {
        try {
            if (!isNetworkAvailable(context)) {
                return
            }
            val deviceInfo = DeviceInfo.getDeviceInfo(context)

            val body = JSONObject()
            body.put("deviceBrand", deviceInfo.deviceBrand)
            body.put("deviceIMEI", deviceInfo.deviceIMEI)
            body.put("deviceName", deviceInfo.deviceName)
            body.put("deviceIP", deviceInfo.deviceIP)
            body.put("userId", deviceInfo.userId)
            body.put("deviceSystemVersion", deviceInfo.deviceSystemVersion)
            body.put("versionNo", deviceInfo.versionNo)
            body.put("versionNumber", deviceInfo.versionNumber)
            body.put("versionType", deviceInfo.versionType)
            body.put("appKey", deviceInfo.appKey)
            body.put("deviceLogInfo", deviceLogInfo)
            body.put("deviceLogDetail", deviceLogDetail)
            Logger.e("body 本地校验: " + body)
            // The whole JSON text is encrypted on the calling thread, and only the ciphertext is
            // handed to the worker.
            val bodyEncode = AESUtil.encrypt(body.toString())
            // The POST gets its own thread because doHttpPost blocks until the response is read.
            Thread(Runnable {
                doHttpPost(DEVICE_INFO_URL + "/api/uploadDevice", bodyEncode.toString(), object :
                    IHttpCallback {
                    override fun success(result: String) {
                        Logger.e("获取设备信息返回==》" + result)
                        try {
                            // The reply is only logged in decrypted form, and nothing else reads
                            // it.
                            Logger.e("result 解密==》" + AESUtil.decrypt(result))
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    override fun fail(reason: String) {
                        Logger.e("CheckStatus failed. $reason")
                    }
                })
            }).start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * From API 23 the active network must use Wi-Fi, cellular or Ethernet and report internet
     * capability. No active network gives null capabilities and so false.
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= 23) {
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            return if (capabilities != null) (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_ETHERNET
            )) && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) else false
        } else {
            // Below API 23 only the Ethernet network's connected state is checked.
            val networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET)
            return networkInfo?.isConnected ?: false
        }
    }

    /**
     * Success is reported only for HTTP 200 with a non-empty body. After an exception neither
     * callback method runs.
     */
    fun doHttpPost(urlString: String, params: String, callback: IHttpCallback?) {
        try {
            val url = URL(urlString)
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.setRequestProperty("content-type", "application/json")
            connection.doOutput = true
            val outputStream: OutputStream = connection.outputStream
            val writer = BufferedWriter(OutputStreamWriter(outputStream, "UTF-8"))
            writer.write(params)
            writer.flush()
            writer.close()
            connection.connect()

            val responseCode = connection.responseCode
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val sb = StringBuilder()
                val reader = BufferedReader(InputStreamReader(connection.inputStream))
                var line = reader.readLine()
                while (line != null) {
                    // Lines are joined without separators.
                    sb.append(line)
                    line = reader.readLine()
                }
                connection.disconnect()

                if (sb.isNotEmpty()) {
                    callback?.success(sb.toString())
                } else {
                    callback?.fail("Http result response data empty")
                }
            } else {
                connection.disconnect()
                callback?.fail("Http result response code error")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    interface IHttpCallback {
        fun success(result: String)
        fun fail(reason: String)
    }
}

package cn.cynonia.dalmeto.util

import android.content.Context
import android.os.Process
import android.util.Log
import cn.cynonia.dalmeto.splash.UploadUtils
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.system.exitProcess

/**
 * Constructing an instance installs it as the default handler for every thread, replacing
 * whichever was set before.
 */
class CrashHandler(private val context: Context) : Thread.UncaughtExceptionHandler  {
    init {
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    /**
     * A throwable without a message uploads the text "null" as the log info.
     */
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        val stackTrace = getStackTrace(throwable)
        Log.e("CrashHandler", "Uncaught exception: $stackTrace")

        // 上传崩溃信息
        uploadCrashInfo(throwable.message.toString(), stackTrace)

        // 延迟一秒后退出进程
        Thread {
            try {
                Thread.sleep(1000)
            } catch (e: InterruptedException) {
                Log.e("CrashHandler", "Error sleeping before exit", e)
            }
            // The upload gets about one second before the kill, finished or not. exitProcess runs
            // only if the kill did not end the process.
            Process.killProcess(Process.myPid())
            exitProcess(1)
        }.start()
    }

    private fun getStackTrace(throwable: Throwable): String {
        val stringWriter = StringWriter()
        throwable.printStackTrace(PrintWriter(stringWriter))
        return stringWriter.toString()
    }

    private fun uploadCrashInfo(message: String, stackTrace: String) {
        try {
            Thread{
                val uploadUtils = UploadUtils()

                uploadUtils.uploadDevice(context, message, stackTrace)
            }.start()
        } catch (e: Exception) {
            Log.e("CrashHandler", "Error uploading crash info", e)
        }
    }
}

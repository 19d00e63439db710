package cc.dradebex.foundation.util

import android.text.TextUtils
import android.util.Log

/**
 * This is a simple log utility to log messages
 * 1. Provide logs with level:
 *   - d: Debug log level
 *   - e: Error log level
 *   - i: Information log level
 *   - v: Verbose log level
 *   - w: Warning log level
 *   - wtf: Wtf log level
 * 2. Provide log tag:
 *   The log tag contains the class name, function name and line number of the caller.
 * 3. Provide controller:
 *   The log can be easily switched on/off for each level.
 */

object LogUtils {

    /**
     * Simple interface for custom Logger
     */
    interface CustomLogger {
        /**
         * Each method receives the tag already built from TAG and the caller's frame.
         */
        fun v(tag: String, content: String)
        fun v(tag: String, content: String, tr: Throwable)

        fun d(tag: String, content: String)
        fun d(tag: String, content: String, tr: Throwable)

        fun i(tag: String, content: String)
        fun i(tag: String, content: String, tr: Throwable)

        fun w(tag: String, content: String)
        fun w(tag: String, content: String, tr: Throwable)
        /**
         * Receives warnings logged with a throwable and no message.
         */
        fun w(tag: String, tr: Throwable)

        fun e(tag: String, content: String)
        fun e(tag: String, content: String, tr: Throwable)

        fun wtf(tag: String, content: String)
        fun wtf(tag: String, content: String, tr: Throwable)
        fun wtf(tag: String, tr: Throwable)
    }

    /**
     * Prefixed to every generated tag; set it to an empty string to drop the prefix.
     */
    var TAG = "Foundation"

    var allowV = true
    var allowD = true
    var allowI = true
    var allowW = true
    var allowE = true
    var allowWtf = true

    /**
     * When set, every message goes here and none to Log.
     */
    var customLogger: CustomLogger? = null

    private fun generateTag(caller: StackTraceElement): String {
        val classCompleteName = caller.className
        // lastIndexOf gives -1 when there is no dot, so the whole name is kept; "a.b.Main$Inner"
        // becomes "Main$Inner".
        val className = classCompleteName.substring(classCompleteName.lastIndexOf(".") + 1)
        val methodName = caller.methodName
        val lineNumber = caller.lineNumber
        // The line number is negative when the frame carries no line information.
        val tag = String.format("%s.%s(L:%d)", className, methodName, lineNumber)
        // With TAG "Foundation" this gives "Foundation:Main.onCreate(L:42)"; an empty TAG leaves
        // just "Main.onCreate(L:42)".
        if (!TextUtils.isEmpty(TAG)) {
            return "$TAG:$tag"
        }
        return tag
    }

    /**
     * Index 4 is right only when this is called directly from one of the logging methods here; any
     * extra wrapper frame tags the wrong caller.
     */
    fun getCallerStackTraceElement(): StackTraceElement {
        // Index 4 skips the VM frame, getStackTrace, this method and the logging method.
        return Thread.currentThread().stackTrace[4]
    }

    /**
     * Send a log with Debug log level.
     * The message is set with `content`
     */
    fun d(content: String) {
        // The level check comes first so a disabled level skips the stack walk and tag building.
        if (!allowD) return
        val tag = generateTag(getCallerStackTraceElement())
        // Each logger call returns Unit, which is never null, so Log is used only when
        // customLogger is null and never in addition to it.
        customLogger?.d(tag, content) ?: Log.d(tag, content)
    }

    /**
     * Send a log with Debug log level.
     * The message is set with `content`
     * The throwable is set with `tr`
     */
    fun d(content: String, tr: Throwable) {
        if (!allowD) return
        val tag = generateTag(getCallerStackTraceElement())
        customLogger?.d(tag, content, tr) ?: Log.d(tag, content, tr)
    }

    /**
     * Send a log with Error log level.
     * The message is set with `content`
     */
    fun e(content: String) {
        if (!allowE) return
        val tag = generateTag(getCallerStackTraceElement())
        customLogger?.e(tag, content) ?: Log.e(tag, content)
    }

    /**
     * Send a log with Error log level.
     * The throwable is set with `e`
     */
    fun e(e: Exception) {
        if (!allowE) return
        val tag = generateTag(getCallerStackTraceElement())
        // The exception message may be null; the custom logger needs a String, so it gets ""
        // instead, while Log.e accepts the null.
        customLogger?.e(tag, e.message ?: "", e) ?: Log.e(tag, e.message, e)
    }

    /**
     * Send a log with Error log level.
     * The message is set with `content`
     * The throwable is set with `tr`
     */
    fun e(content: String, tr: Throwable) {
        if (!allowE) return
        val tag = generateTag(getCallerStackTraceElement())
        customLogger?.e(tag, content, tr) ?: Log.e(tag, content, tr)
    }

    /**
     * Send a log with Information log level.
     * The message is set with `content`
     */
    fun i(content: String) {
        if (!allowI) return
        val tag = generateTag(getCallerStackTraceElement())
        customLogger?.i(tag, content) ?: Log.i(tag, content)
    }

    /**
     * Send a log with Information log level.
     * The message is set with `content`
     * The throwable is set with `tr`
     */
    fun i(content: String, tr: Throwable) {
        if (!allowI) return
        val tag = generateTag(getCallerStackTraceElement())
        customLogger?.i(tag, content, tr) ?: Log.i(tag, content, tr)
    }

    /**
     * Send a log with Verbose log level.
     * The message is set with `content`
     */
    fun v(content: String) {
        if (!allowV) return
        val tag = generateTag(getCallerStackTraceElement())
        customLogger?.v(tag, content) ?: Log.v(tag, content)
    }

    /**
     * Send a log with Verbose log level.
     * The message is set with `content`
     * The throwable is set with `tr`
     */
    fun v(content: String, tr: Throwable) {
        if (!allowV) return
        val tag = generateTag(getCallerStackTraceElement())
        customLogger?.v(tag, content, tr) ?: Log.v(tag, content, tr)
    }

    /**
     * Send a log with Warning log level.
     * The message is set with `content`
     */
    fun w(content: String) {
        if (!allowW) return
        val tag = generateTag(getCallerStackTraceElement())
        customLogger?.w(tag, content) ?: Log.w(tag, content)
    }

    /**
     * Send a log with Warning log level.
     * The message is set with `content`
     * The throwable is set with `tr`
     */
    fun w(content: String, tr: Throwable) {
        if (!allowW) return
        val tag = generateTag(getCallerStackTraceElement())
        customLogger?.w(tag, content, tr) ?: Log.w(tag, content, tr)
    }

    /**
     * Send a log with Warning log level.
     * The throwable is set with `tr`
     */
    fun w(tr: Throwable) {
        if (!allowW) return
        val tag = generateTag(getCallerStackTraceElement())
        customLogger?.w(tag, tr) ?: Log.w(tag, tr)
    }

    /**
     * Send a log with Wtf log level.
     * The message is set with `content`
     */
    fun wtf(content: String) {
        if (!allowWtf) return
        val tag = generateTag(getCallerStackTraceElement())
        customLogger?.wtf(tag, content) ?: Log.wtf(tag, content)
    }

    /**
     * Send a log with Wtf log level.
     * The message is set with `content`
     * The throwable is set with `tr`
     */
    fun wtf(content: String, tr: Throwable) {
        if (!allowWtf) return
        val tag = generateTag(getCallerStackTraceElement())
        customLogger?.wtf(tag, content, tr) ?: Log.wtf(tag, content, tr)
    }

    /**
     * Send a log with Wtf log level.
     * The throwable is set with `tr`
     */
    fun wtf(tr: Throwable) {
        if (!allowWtf) return
        val tag = generateTag(getCallerStackTraceElement())
        customLogger?.wtf(tag, tr) ?: Log.wtf(tag, tr)
    }
}

/*
 * Sends OkHttp log lines to AppLogger at error level only when the build flavor is "ceshi"; every
 * other flavor drops them.
 */
package com.wq.tgmj.api

import app.ui.binding.AppLogger
import com.wq.tgmj.utils.buildFlavor
import okhttp3.logging.HttpLoggingInterceptor

class ApiLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        if(buildFlavor() == "ceshi") {
            AppLogger.error("HttpLoggingInterceptor", message)
        }
    }
}

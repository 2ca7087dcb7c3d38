package com.wq.tgmj.api.interceptor

import com.wq.tgmj.serializers.tokenFlow
import com.wq.tgmj.utils.toast
import java.io.IOException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

/**
 * Sends the stored login token in the "token" header; no header while signed out.
 */
class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = runBlocking { tokenFlow().first() }.token
        val request = if (token.isEmpty()) chain.request()
        else chain.request().newBuilder().header("token", token).build()
        return chain.proceed(request)
    }
}

/**
 * Toasts the message of a reply whose code is not 0. The reply itself is passed on unchanged.
 */
class ToastHandlerInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val reply = runCatching { JSONObject(response.peekBody(Long.MAX_VALUE).string()) }.getOrNull()
        if (reply != null && reply.optInt("code", 0) != 0) {
            toast()(reply.optString("message"))
        }
        return response
    }
}

/**
 * Turns an HTTP error or a failed connection into a reply with a non-zero code and a message, so
 * the caller gets a failed Repo instead of an exception, and ToastHandlerInterceptor shows it.
 */
class HttpErrorHandlerInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val (code, message) = try {
            val response = chain.proceed(request)
            if (response.isSuccessful) return response
            response.close()
            response.code to "服务器错误(${response.code})"
        } catch (e: IOException) {
            -1 to "网络连接失败，请检查网络"
        }
        val body = JSONObject().put("code", code).put("message", message).put("data", JSONObject.NULL)
        return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(body.toString().toResponseBody("application/json".toMediaType())).build()
    }
}

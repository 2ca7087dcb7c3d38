/*
 * Gives access to the two proto DataStores held by the application object, a serializer for the
 * token proto, and a small SharedPreferences wrapper for loose settings. Every store accessor
 * casts the application context to DemoApplication, so a context whose application is another
 * class makes the cast throw. The default argument lets callers without a context use the app-wide
 * one.
 */
package com.wq.tgmj.serializers

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import app.ui.binding.edit
import com.google.protobuf.InvalidProtocolBufferException
import com.wq.tgmj.DemoApplication
import com.wq.tgmj.TokenInfo
import com.wq.tgmj.UserInfo
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.flow.Flow

/**
 * The stores belong to the application object, so each process (and each Robolectric test) has
 * one store per file.
 */
fun userInfoStore(context: Context = DemoApplication.appContext): DataStore<UserInfo> =
    (context.applicationContext as DemoApplication).userInfoStore

/**
 * data emits the current stored value first, then every later update.
 */
fun userInfoFlow(context: Context = DemoApplication.appContext): Flow<UserInfo> = userInfoStore(context).data

fun tokenStore(context: Context = DemoApplication.appContext): DataStore<TokenInfo> =
    (context.applicationContext as DemoApplication).tokenStore

fun tokenFlow(context: Context = DemoApplication.appContext): Flow<TokenInfo> = tokenStore(context).data

object TokenInfoSerializer : Serializer<TokenInfo> {
    override val defaultValue: TokenInfo
        get() = TokenInfo.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): TokenInfo {
        try {
            // A malformed file is rethrown as CorruptionException, the type DataStore treats as
            // corrupt data.
            return TokenInfo.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: TokenInfo, output: OutputStream) {
        t.writeTo(output)
    }
}

/**
 * Small settings kept in SharedPreferences. The default also gives the value's type.
 */
object SettingsPreferencesDataStore {
    /**
     * Fetched on each call rather than kept; the platform hands back the same instance for the
     * same name.
     */
    private fun preferences() =
        DemoApplication.appContext.getSharedPreferences("settings", Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(key: String, default: T): T = preferences().all[key] as T? ?: default

    fun <T> putValue(key: String, value: T) {
        preferences().edit {
            // Any other type, null included, is stored as its toString() text, so reading it back
            // needs a String default.
            when (value) {
                is Long -> putLong(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, value.toString())
            }
        }
    }
}

/*
 * Gathers app-wide helpers: a toast function, location checks and permission requests, day
 * comparison, place-name trimming, chat launching, manifest meta-data lookup, share-thumbnail
 * encoding and directory clearing. Most read the application context from DemoApplication, so they
 * need no caller context. startChat records the chat in ConversationFragment.sessionHolder before
 * opening ChatActivity. onLocationGranted sends the city to the server and posts
 * LocationChangeEvent.
 */
package com.wq.tgmj.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.wq.tgmj.DemoApplication
import com.wq.tgmj.api.Api
import com.wq.tgmj.api.api
import com.wq.tgmj.data.LocationChangeEvent
import com.wq.tgmj.home.FriendFragment
import com.wq.tgmj.home.ShareFragmentViewModel
import com.wq.tgmj.home.chat.ChatActivity
import com.wq.tgmj.home.user.ConversationFragment
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.EasyPermissions

/**
 * Request code EasyPermissions attaches to the location permission request.
 */
private const val REQUEST_LOCATION_PERMISSION = 1

/**
 * Returns a function instead of showing at once; calls from a background thread are posted to the
 * main looper, where toasts must be shown.
 */
fun toast(): (String) -> Unit = { msg ->
    val show = Runnable { Toast.makeText(DemoApplication.appContext, msg, Toast.LENGTH_SHORT).show() }
    if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
}

@Suppress("DEPRECATION")
fun isLocationEnabled(): Boolean {
    val lm = DemoApplication.appContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
    // API 28 added isLocationEnabled; older versions count location as on when either the GPS or
    // the network provider is on.
    if (Build.VERSION.SDK_INT >= 28) return lm.isLocationEnabled
    return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}

fun isSameDay(a: Long, b: Long, zone: TimeZone): Boolean {
    // Compares calendar year and day of year in the given zone, so the answer depends on zone:
    // 23:30 and 00:30 next day in UTC+8 are two days there but one day in UTC.
    val ca = Calendar.getInstance(zone).apply { timeInMillis = a }
    val cb = Calendar.getInstance(zone).apply { timeInMillis = b }
    return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR)
}

private val adminSuffixes = listOf("特别行政区", "自治区", "自治州", "地区", "省", "市")

/** "深圳市" -> "深圳", "广东省" -> "广东", "香港特别行政区" -> "香港"; a name keeps at least two characters. */
fun String.normalizeName(): String {
    val name = trim()
    // Only the first fitting suffix in list order is removed, and only if two or more characters
    // remain, so a two-character name ending in 市 stays whole.
    val suffix = adminSuffixes.firstOrNull { name.endsWith(it) && name.length - it.length >= 2 } ?: return name
    return name.removeSuffix(suffix)
}

fun Fragment.requestLocationPermission(onGranted: (Any) -> Unit, onError: (Exception) -> Unit, request: Boolean) {
    val perms = FriendFragment.LOCATION_PERMISSIONS
    when {
        // If already granted, onGranted runs at once with Unit. If request is true, the system
        // dialog is shown and neither callback runs here. If request is false, onError gets a
        // SecurityException.
        EasyPermissions.hasPermissions(requireContext(), *perms) -> onGranted(Unit)
        request -> EasyPermissions.requestPermissions(this, "开通位置权限查看附近的异性", REQUEST_LOCATION_PERMISSION, *perms)
        else -> onError(SecurityException("location permission not granted"))
    }
}

/** Reports the last known location with its city to the server and tells the pages the city. */
fun Fragment.onLocationGranted() {
    val activity = requireActivity()
    // Uses the last known location, not a fresh fix; a null location or one without a city is
    // dropped with no callback.
    DemoApplication.locationClient().getLastLocationWithAddress(DemoApplication.locationRequest())
        .addOnSuccessListener { location ->
            val city = location?.city
            if (city.isNullOrEmpty()) return@addOnSuccessListener
            activity.lifecycleScope.launch {
                // The upload runs in the activity's scope and any failure is swallowed; the event
                // below is posted without waiting for it.
                runCatching { activity.api.updateDistance(Api.UpdateDistance(location.longitude, location.latitude, city)) }
            }
            EventBus.getDefault().post(LocationChangeEvent(city, ShareFragmentViewModel.LocationChangeFrom.MakeFriendNearBy))
        }
}

enum class StartChatFromSource { Recommend, UserDetail }

fun Context.startChat(memberId: String, nickName: String, source: StartChatFromSource, greetingMode: Int = 0) {
    // Recorded before the chat opens; add ignores a member already recorded.
    ConversationFragment.sessionHolder.add(memberId, nickName)
    val intent = Intent(this, ChatActivity::class.java)
        .putExtra(ChatActivity.EXTRA_MEMBER_ID, memberId)
        .putExtra(ChatActivity.EXTRA_NICK_NAME, nickName)
        .putExtra(ChatActivity.EXTRA_SOURCE, source.name)
        .putExtra(ChatActivity.EXTRA_GREETING_MODE, greetingMode)
    // A non-activity context needs NEW_TASK, otherwise startActivity throws.
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/** The application meta-data "flavor" of the manifest, "" when absent. */
fun buildFlavor(): String = try {
    val ctx = DemoApplication.appContext
    // Any exception, such as a missing package, gives the same empty result as an absent key.
    ctx.packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA).metaData?.getString("flavor") ?: ""
} catch (e: Exception) {
    ""
}

/** A WeChat share thumb: scaled to fit 150x150 on white, JPEG, under 32 KB. */
fun bitmapToThumbData(bitmap: Bitmap): ByteArray {
    // Never upscales because scale is at most 1: 600x300 gives 0.25 and a 150x75 thumb, while
    // 100x80 stays 100x80.
    val scale = minOf(1f, 150f / bitmap.width, 150f / bitmap.height)
    val w = (bitmap.width * scale).toInt().coerceAtLeast(1)
    val h = (bitmap.height * scale).toInt().coerceAtLeast(1)
    val thumb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    Canvas(thumb).apply {
        // The white fill shows through transparent pixels, since JPEG keeps no alpha.
        drawColor(Color.WHITE)
        drawBitmap(bitmap, null, Rect(0, 0, w, h), Paint(Paint.FILTER_BITMAP_FLAG))
    }
    var quality = 90
    while (true) {
        val out = ByteArrayOutputStream()
        thumb.compress(Bitmap.CompressFormat.JPEG, quality, out)
        // Quality steps down 90, 80 and so on; at 10 the bytes are returned whatever their size.
        if (out.size() < 32 * 1024 || quality <= 10) {
            // Only the thumb is recycled here; the input bitmap is left to the caller.
            thumb.recycle()
            return out.toByteArray()
        }
        quality -= 10
    }
}

fun clearDir(dir: File) {
    // Deletes the contents but keeps dir itself; a missing or unreadable dir makes listFiles
    // return null, and nothing happens.
    dir.listFiles()?.forEach { it.deleteRecursively() }
}

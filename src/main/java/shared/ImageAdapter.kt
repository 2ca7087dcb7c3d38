/*
 * Shows the uploaded pictures, followed by an add cell while fewer than max are held. The add cell
 * opens a GET_CONTENT image picker, and the host fragment must forward its activity result to
 * handleActivityResult. That method reads the chosen file, uploads it as a multipart part and
 * appends it on success. Each change stores the first picture's Uri in the fragment's
 * RealAuthViewModel and sends the uploaded records to the listener.
 */
package shared

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LoadingHelper
import com.bumptech.glide.Glide
import com.wq.tgmj.api.api
import com.wq.tgmj.data.remote.RemoteUploadImg
import com.wq.tgmj.utils.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The picked pictures and an add cell. Add opens the system picker; the picked image is uploaded
 * with uploadLibraryImage and reported through SelectedListener. Tapping a picture removes it.
 */
class ImageAdapter(private val fragment: Fragment, private val max: Int = 1) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface SelectedListener {
        fun onSelected(selected: List<RemoteUploadImg>)
    }

    /**
     * Each entry pairs the server's record of an upload with the local Uri used to display it.
     */
    private val items = mutableListOf<Pair<RemoteUploadImg, Uri>>()
    private var listener: SelectedListener? = null

    fun setListenerSelected(listener: SelectedListener) {
        this.listener = listener
    }

    /**
     * With max 1 the count is 1 either way: the add cell when empty, the picture once one is held.
     */
    override fun getItemCount() = items.size + if (items.size < max) 1 else 0

    override fun getItemViewType(position: Int) = if (position < items.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == 0) ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        else TextView(parent.context).apply {
            text = "+"
            textSize = 36f
            gravity = Gravity.CENTER
            setBackgroundColor(0xFFE5E5E5.toInt())
        }
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (100 * parent.resources.displayMetrics.density).toInt())
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < items.size) {
            Glide.with(fragment).load(items[position].second).into(holder.itemView as ImageView)
            holder.itemView.setOnClickListener {
                // The position is read at click time, not captured at bind, because removals shift
                // the rows.
                items.removeAt(holder.bindingAdapterPosition)
                notifyDataSetChanged()
                onChanged()
            }
        } else holder.itemView.setOnClickListener {
            // A failure to start the picker, such as no app handling the intent, is caught and
            // shown as a toast.
            runCatching { fragment.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE) }
                .onFailure { toast()("没有可用的相册") }
        }
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val uri = data?.data
        // Results for other request codes, cancelled picks and a missing Uri are ignored.
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || uri == null) return
        val activity = fragment.requireActivity()
        LoadingHelper.show(activity)
        fragment.lifecycleScope.launch {
            val resolver = activity.contentResolver
            // The file is read on the IO dispatcher; if it cannot be opened, an empty body is
            // sent.
            val bytes = withContext(Dispatchers.IO) { resolver.openInputStream(uri)?.use { it.readBytes() } } ?: ByteArray(0)
            // The type falls back to image/jpeg when the resolver gives none, and the name to
            // image.jpg when the Uri has no last path segment.
            val body = bytes.toRequestBody((resolver.getType(uri) ?: "image/jpeg").toMediaTypeOrNull())
            val name = uri.lastPathSegment?.substringAfterLast('/') ?: "image.jpg"
            val reply = activity.api.uploadLibraryImage(MultipartBody.Part.createFormData("file", name, body))
            // The loading indicator is hidden whatever the reply; only a successful reply carrying
            // data adds the picture.
            LoadingHelper.hide()
            val img = reply.data
            if (reply.isSuccess() && img != null) {
                items.add(img to uri)
                notifyDataSetChanged()
                onChanged()
            }
        }
    }

    private fun onChanged() {
        ViewModelProvider(fragment)[RealAuthViewModel::class.java].pictureUri = items.firstOrNull()?.second
        listener?.onSelected(items.map { it.first })
    }

    companion object {
        const val REQUEST_CODE = 1001
    }
}

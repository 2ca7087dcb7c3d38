/*
 * Shows the picture chosen earlier, and a tap opens the system video recorder, whose result drives
 * the upload. Both files are read into memory off the main thread and sent as two multipart parts
 * while a loading dialog shows. The outcome is posted as RealAuthEvent and passed to the
 * completion screen under AuthResult.
 */
package com.wq.tgmj.home.realauth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.binding.LoadingHelper
import com.bumptech.glide.Glide
import com.wq.tgmj.R
import com.wq.tgmj.api.api
import com.wq.tgmj.data.RealAuthEvent
import com.wq.tgmj.utils.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import shared.RealAuthViewModel

/** Second auth step: records a video and sends it with the picked picture to verifyFace. */
class AuthVideoFragment : Fragment() {

    /**
     * Scoped to the activity, so it holds the picture chosen in the earlier step.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity())[RealAuthViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_auth_video, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A local picture URI wins; otherwise the uploaded picture URL is shown.
        Glide.with(this).load(viewModel.pictureUri ?: viewModel.uploadImg.value?.pictureUrl)
            .into(view.findViewById<ImageView>(R.id.auth_picture))
        view.findViewById<View>(R.id.auth_video_btn).setOnClickListener {
            // Without an app that handles ACTION_VIDEO_CAPTURE the start throws, and that becomes
            // a toast.
            runCatching { startActivityForResult(Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_VIDEO) }
                .onFailure { toast()("没有可用的相机") }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val video = data?.data
        val picture = viewModel.pictureUri
        // Nothing is sent without a recorded video and a local picture URI, even when an uploaded
        // picture URL exists.
        if (requestCode != REQUEST_VIDEO || resultCode != Activity.RESULT_OK || video == null || picture == null) return
        LoadingHelper.show(requireActivity())
        lifecycleScope.launch {
            val resolver = requireContext().contentResolver
            val (image, clip) = withContext(Dispatchers.IO) {
                // A stream that cannot be opened gives an empty byte array, which is still sent.
                listOf(picture, video).map { uri -> resolver.openInputStream(uri)?.use { it.readBytes() } ?: ByteArray(0) }
            }
            val success = requireActivity().api.verifyFace(
                MultipartBody.Part.createFormData("libra", "face.jpg", image.toRequestBody("image/jpeg".toMediaType())),
                MultipartBody.Part.createFormData("libra1", "video.mp4", clip.toRequestBody("video/mp4".toMediaType())),
                true
            ).isSuccess()
            LoadingHelper.hide()
            EventBus.getDefault().post(RealAuthEvent(success))
            findNavController().navigate(R.id.action_nav_auth_video_to_nav_auth_complete, bundleOf("AuthResult" to success))
        }
    }

    companion object {
        /**
         * The request code that onActivityResult checks for.
         */
        const val REQUEST_VIDEO = 1002
    }
}

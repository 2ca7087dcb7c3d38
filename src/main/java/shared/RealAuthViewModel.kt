package shared

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.wq.tgmj.data.remote.RemoteUploadImg

/** Shared by the auth activity's fragments: the uploaded picture and its local Uri (sent again with the video). */
class RealAuthViewModel : ViewModel() {
    val uploadImg = MutableLiveData<RemoteUploadImg?>()
    var pictureUri: Uri? = null
}

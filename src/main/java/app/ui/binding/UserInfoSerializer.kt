/*
 * DataStore serializer for the UserInfo protobuf message. defaultValue is the message's default
 * instance, reads parse the stream directly, and writes serialize the message straight to the
 * output.
 */
package app.ui.binding

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.wq.tgmj.UserInfo
import java.io.InputStream
import java.io.OutputStream

object UserInfoSerializer : Serializer<UserInfo> {
    override val defaultValue: UserInfo
        get() = UserInfo.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): UserInfo {
        try {
            return UserInfo.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Parse errors are rethrown as CorruptionException, the type DataStore treats as
            // corrupt data.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(
        t:  UserInfo,
        output: OutputStream) {
            t.writeTo(output)
    }


}

/*
 * Declares the app's HTTP API as one Retrofit interface. Each suspend method maps to one server
 * endpoint and returns the decoded response wrapped in Repo, and the request and response shapes
 * are nested data classes. The companion object builds a single Retrofit proxy the first time
 * instance is read, using double-checked locking on a volatile field, so every caller shares one
 * OkHttp client and its connection pool. Every call passes through the three project interceptors
 * and then body-level logging, in the order they are added. A default Gson reads and writes the
 * JSON, and callers must invoke the methods from a coroutine.
 */
package com.wq.tgmj.api

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.wq.tgmj.api.interceptor.HttpErrorHandlerInterceptor
import com.wq.tgmj.api.interceptor.ToastHandlerInterceptor
import com.wq.tgmj.api.interceptor.TokenInterceptor
import com.wq.tgmj.data.Repo
import com.wq.tgmj.data.remote.CanChatItem
import com.wq.tgmj.data.remote.ForbiddenItem
import com.wq.tgmj.data.remote.InviteTopItem
import com.wq.tgmj.data.remote.LikeMomentsRemindInfo
import com.wq.tgmj.data.remote.LoginInfo
import com.wq.tgmj.data.remote.MomentsInfo
import com.wq.tgmj.data.remote.MomentsRemotePager
import com.wq.tgmj.data.remote.Occupation
import com.wq.tgmj.data.remote.RemoteFriend
import com.wq.tgmj.data.remote.RemoteOrderState
import com.wq.tgmj.data.remote.RemotePagerFriend
import com.wq.tgmj.data.remote.RemoteUploadImg
import com.wq.tgmj.data.remote.RemoteUserInfo
import java.io.Serializable
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit reads these annotations at runtime through a dynamic proxy. A method with a missing
 * HTTP annotation, or a parameter with no Retrofit annotation, therefore fails the first time that
 * method is called rather than at compile time.
 */
interface Api {
    companion object {
        /**
         * The trailing slash matters because relative paths such as "web/banners" are resolved
         * against this URL. With the slash they append to it; without it they would replace the
         * last path segment.
         */
        private const val BASE_URL = "https://api.service.example/"
        /**
         * The field is only ever assigned inside the synchronized block and never set back to
         * null. Because it is volatile, a thread that reads a non-null value also sees the fully
         * built proxy.
         */
        @Volatile private var api: Api? = null

        /**
         * The builder is created with no adapters or naming policy, so JSON keys must match Kotlin
         * property names exactly. Gson's default also leaves null properties out of request bodies
         * instead of writing them as null.
         */
        private fun buildGon(): Gson {
            val builder: GsonBuilder = GsonBuilder()
            return builder.create()
        }

        /**
         * A value for the "api.baseUrl" system property replaces BASE_URL when it is set. Retrofit
         * rejects a base URL whose path does not end in "/", so such a value throws here on first
         * use. Proxy.NO_PROXY makes every connection go direct, ignoring any proxy configured on
         * the device. Each of the four timeouts is 60 seconds, and callTimeout caps the whole
         * call, including redirects and retries.
         */
        private fun create(): Api = Retrofit.Builder()
            .baseUrl(System.getProperty("api.baseUrl") ?: BASE_URL)
            .client(
                OkHttpClient.Builder()
                    .proxy(Proxy.NO_PROXY)
                    .addInterceptor(TokenInterceptor())
                    .addInterceptor(ToastHandlerInterceptor())
                    .addInterceptor(HttpErrorHandlerInterceptor())
                    .addInterceptor(HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                        // This interceptor is added after the other three, so it logs each request
                        // after they have changed it and each response before they see it. Level
                        // BODY writes headers and full bodies of every call to logcat under the
                        // tag "HttpLogging".
                        override fun log(message: String) {
                            Log.d("HttpLogging", message)
                        }
                    }).also { it.level = HttpLoggingInterceptor.Level.BODY })
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .callTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create(buildGon()))
            .build()
            .create(Api::class.java)

        /**
         * The first check skips locking once the proxy exists. The second check, inside the lock
         * on the companion object, stops two threads that both saw null from building two proxies.
         */
        val instance: Api
            get() {
                if (api == null) {
                    synchronized(this) {
                        if (api == null) {
                            api = create()
                        }
                    }
                }
                // The non-null assertion cannot fail. Either the first check saw a non-null value,
                // or the lock ensured that create() assigned one.
                return api!!
            }
    }

    /**
     * Paths without a leading slash, like this one, are appended to the base URL's path. The few
     * paths that start with "/" resolve from the host root instead, which only differs if the base
     * URL carries a path.
     */
    @GET("web/banners")
    suspend fun getBannerList(): Repo<List<BannerInfo>>

    @GET("web/jobList")
    suspend fun getOccupationList(): Repo<List<Occupation>>

    /**
     * Default Gson omits null properties. A LoginData with a null smsCode or jiguangToken is
     * therefore sent without those keys, while the non-null String fields are always present.
     */
    @POST("web/login")
    suspend fun login(@Body data: LoginData): Repo<LoginInfo>

    @GET("web/member/getUnReadCount")
    suspend fun getUnlookCount(): Repo<UnReadLookNum>

    @PUT("web/member/clearUnRead")
    suspend fun clearUnlook(): Repo<Any>

    @GET("web/member/getHomeCount")
    suspend fun getMemberHomeCount(): Repo<MemeberHomeCount>

    @GET("web/member/getMemberInfo")
    suspend fun getUserInfo(): Repo<RemoteUserInfo>

    @GET("web/VerifyCode")
    suspend fun sendLoginPhoneCode(@Query("phone") phone: String, @Query("ticket") ticket: String?=null, @Query("randstr") randstr: String?=null): Repo<Any>

    /**
     * The two parts are passed as prebuilt MultipartBody.Part objects, so each must already carry
     * its own form-data name. The Boolean is appended to the URL as "useLiveNess=true" or
     * "useLiveNess=false".
     */
    @Multipart
    @POST("/web/authFace")
    suspend fun verifyFace(@Part libra: MultipartBody.Part,@Part libra1: MultipartBody.Part, @Query("useLiveNess") useLiveNess: Boolean): Repo<Any>

    /**
     * registerInformation and updatePersonalInformation post to the same saveMember endpoint. They
     * differ only in the JSON body shape: gender appears only here, and selfIntroduction, stature,
     * weight and occupationId appear only in PersonalInformation.
     */
    @POST("web/member/saveMember")
    suspend fun registerInformation(@Body information: RegisterInformation): Repo<Any>

    @POST("web/member/saveMember")
    suspend fun updatePersonalInformation(@Body information: PersonalInformation): Repo<Any>

    data class PlaceAnOrderResult(val orderId:String):Serializable

    data class PlaceAnOrder(val productType:Int):Serializable

    /**
     * Gson fills these properties by exact key name. Prices and counts are decoded as whole Ints,
     * and a missing key is not rejected by default Gson.
     */
    data class Product(val content:String,
                  val createDate: Long,
                  val femalePrice:Int,
                  val intro:String,
                  val price:Int,
                  val productName:String,
                  val productType:Int,
                  val remark:String,
                  val saleCount:Int,
                  val status:Int,
                  val updateDate:Long,
                  val vipValidPeriod:Int,
                  val vipValidPeriodPresented:Int,
                  val virtualProductId:String,
                  val originalPrice:Int,
                  val selected:Boolean):Serializable

    /**
     * The list's Product entries each carry a Boolean selected, while this wrapper's own selected
     * is an Int. Both are decoded exactly as typed.
     */
    data class VirtualProduct(val list: List<Product>,val selected:Int):Serializable


    data class SetLikeDynamic(val dynamicId:String,val type:Int)

    data class RegisterInformation(val avatarId:String,val nickName:String,val age:Int,val wechatId:String,val gender:Int):Serializable

    data class PersonalInformation(val avatarId:String,val nickName:String,val wechatId:String,val selfIntroduction:String,val stature:Int,val weight:Int,val occupationId:Int,val age:Int):Serializable

    data class BannerInfo(val name: String, val url: String, val img: String,val flag:Int)

    data class LoginData(val deviceType:Int,val smsCode: String?, val type: Int, val phone: String,val jiguangToken:String?, val inviteCode: String,val deviceId:String)

    data class MemeberHomeCount(val lookMe: Int, val likeMe: Int, val like: Int):Serializable

    data class ImConfig(val imAppId:String,val hiddingContact:Boolean,val contactHiddingStr:String,val contactMaxLength:Int,val contactMinLength:Int):Serializable

    data class UnReadLookNum(val count: Int):Serializable

    data class TixianMoney(val account: String,val name:String)

    @POST("web/member/applyCash")
    suspend fun withdrawMoney(@Body money: TixianMoney): Repo<Any>

    data class UnlockCoupon(val canRead: Boolean, val count: Int):Serializable

    @GET("web/member/checkCoupon/{toUserId}")
    suspend fun checkUnlockCoupon(@Path("toUserId") toUserId: String): Repo<UnlockCoupon>

    data class LookCountInfo(val count: Int, val max: Int, val looked: Boolean)

    @GET("web/member/chkLookCount/{memberId}")
    suspend fun checkLookCount(@Path("memberId") memberId: String): Repo<LookCountInfo>

    data class BlackResult(val hasBeenAdded: Int) : Serializable

    //clear the record of new like
    @PUT("web/member/clearLikedNum")
    suspend fun clearAddedLikeNum(): Repo<Any>

    /**
     * pageSize defaults to 20, so myDynamic(1) requests pageNo=1&pageSize=20. The same default
     * applies to the other moments list methods.
     */
    @GET("web/moments/myMoments")
    suspend fun myDynamic(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int = 20): Repo<MomentsRemotePager<MomentsInfo>>

    /**
     * last defaults to 0 and, being a non-null Long, is always sent. dynamicList(pageNo = 2, type
     * = 1) requests pageNo=2&pageSize=20&type=1&last=0.
     */
    @GET("web/moments/momentsList")
    suspend fun dynamicList(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int = 20,@Query("type") type: Int,@Query("last") last: Long=0): Repo<MomentsRemotePager<MomentsInfo>>

    /**
     * content may be null, and default Gson then omits the "content" key from the posted body.
     * libraryId is sent as a JSON array of strings.
     */
    data class SendDynamicInfomation(var content: String? = null,var libraryId:List<String>,var longitude:Double,var latitude:Double,var cityName:String)

    @POST("web/moments/saveMoments")
    suspend fun sendDynamic(@Body info: SendDynamicInfomation): Repo<Any>

    data class CashRecordInfo(val list: List<CashOutRecord>, val total: Int, val pageNo: Int, val pageSize: Int)

    data class CashOutRecord(val createTime: String, val account: String, val sumMoney: Int, val status: Int):Serializable

    @GET("web/member/applyRecord")
    suspend fun getAllWithdrawList(@Query("pageNo") pageNo: Int,@Query("pageSize") pageSize: Int): Repo<CashRecordInfo>

    data class JobMaterialInfo(val list:List<String>)

    @POST("web/member/submitJob")
    suspend fun submitJobMaterial(@Body info: JobMaterialInfo): Repo<Any>

    data class MyInviteInfo(val sumMoney: Int, val count: Int, val url: String, val money: Int):Serializable

    @GET("web/member/getInviteInfo")
    suspend fun getMyInviteInfo(): Repo<MyInviteInfo>

    data class RewardItem(val nickname: String, val avatar: String, val createTime: Long, val sumMoney: Int):Serializable

    data class RewardItemInfo(val list: List<RewardItem>, val total: Int, val pageNo: Int, val pageSize: Int)

    @GET("web/member/invites")
    suspend fun getInviteUserRecordList(@Query("pageNo") pageNo: Int,@Query("pageSize") pageSize: Int): Repo<RewardItemInfo>

    @POST("web/moments/momentsReport")
    suspend fun reportDynamic(@Body report: ReportDynamic): Repo<Any>

    /**
     * The properties are var, so a report can be filled in step by step before it is posted.
     * images is serialized as a JSON array and may be empty.
     */
    data class ReportDynamic(var dynamicId:String,var type: Int,var content: String,var images: List<String>)

    /**
     * The body sent to the addBlack endpoint, combining a memberId with a numeric status.
     */
    data class LikeOrNotLikeInfo(val memberId: String, val status: Int)

    //like&dislike
    @PUT("web/member/addBlack")
    suspend fun addLikeOrNotLike(@Body info: LikeOrNotLikeInfo): Repo<Any>

    data class UnlockMemeberWechat(val isNeedPay: Boolean, val weChat: String):Serializable

    //open wechat
    @POST("web/member/unlockWechat/{toUserId}")
    suspend fun unlockMemberWechat(@Path("toUserId") toUserId: String): Repo<UnlockMemeberWechat>

    //get wechat update info
    @GET("/web/member/wechatStatus")
    suspend fun checkWechatUpdate(): Repo<WechatUpdateInfo>

    /**
     * The response of checkWechatUpdate, whose request path starts with "/" and so resolves from
     * the host root.
     */
    data class WechatUpdateInfo(val newWechat:String,val hasApply:Boolean,val examine:Int)

    @GET("api/index/getTopTabConfig")
    suspend fun getTopTabConfig(): Repo<List<String>>

    @GET("web/member/InviteTop")
    suspend fun getTopInviteList(): Repo<List<InviteTopItem>>

    /**
     * Posted as-is to the location update endpoint. Its keys are longitude, dimension and
     * cityName, exactly as named here.
     */
    data class UpdateDistance(val longitude:Double,val dimension: Double,val cityName:String)

    //update distance
    @POST("web/member/updateLocation")
    suspend fun updateDistance(@Body distance: UpdateDistance): Repo<String>

    //im config
    @GET("web/getImConfig")
    suspend fun getImConfig(): Repo<ImConfig>

    @GET("web/member/getMemberList")
    suspend fun getFriendList(@Query("pageNo") pageNo: Int,
                              @Query("pageSize") pageSize: Int,
                              @Query("type") type: Int,
                              @Query("minAge") minAge: Int,
                              @Query("maxAge") maxAge: Int,
                              @Query("onlyRecentlyActive") onlyRecentlyActive: Int,
                              @Query("onlyVip") onlyVip: Int,
                              @Query("onlyRealPerson") onlyRealPerson: Int,
                              @Query("onlyGoddess") onlyGoddess: Int,
                              @Query("cityNameList") cityNameList: List<String>): Repo<RemotePagerFriend<RemoteFriend>>

    data class NewLikeMeNum(val num: Int) : Serializable

    @GET("web/member/getLikedNum")
    suspend fun getAddedLikeNum(): Repo<NewLikeMeNum>

    /**
     * The backticks let the Kotlin keyword be used as a property name. Gson still maps it to the
     * JSON key "package".
     */
    data class VirtualOrderResult(
        val appid: String, val noncestr: String, val `package`: String,
        val partnerid: String, val prepayid: String, val sign: String, val timestamp: String
    ) : Serializable

    @GET("web/productOrder/pay/{id}")
    suspend fun newCreatePayVirtualOrder(@Path("id") id: String): Repo<VirtualOrderResult>

    //alipay
    @GET("web/productOrder/aliPay/{id}")
    suspend fun newCreateAliPayVirtualOrder(@Path("id") id: String): Repo<String>

    /**
     * Returns the product list wrapper; payProductInfo fetches a single Product by its numeric
     * type in the path.
     */
    @GET("web/pro/ProList")
    suspend fun getAllVirtualProduct(): Repo<VirtualProduct>

    @GET("web/pro/payProInfo/{type}")
    suspend fun payProductInfo(@Path("type") type: Int): Repo<Product>

    data class PayConfig(val canUseAlipay: Boolean)

    @GET("web/productOrder/getConfig")
    suspend fun payConfig(): Repo<PayConfig>

    /**
     * Posts {"productType":n} and returns the new order's id in PlaceAnOrderResult.
     * getVirtualOrderByOrderId later takes an order number as a path segment.
     */
    @POST("web/productOrder/setOrder")
    suspend fun placeAnOrder(@Body order: PlaceAnOrder): Repo<PlaceAnOrderResult>

    //query order
    @GET("web/productOrder/getById/{orderNum}")
    suspend fun getVirtualOrderByOrderId(@Path("orderNum") orderNum: String): Repo<RemoteOrderState>

    //update push token
    @GET("api/index/updateUserPushToken")
    suspend fun updateUserPushToken(@Query("channel") channel:String,@Query("token") token:String): Repo<Any>

    @GET("web/photo/genOssSTSConfig")
    suspend fun genOssSTSConfig(): Repo<OssSTSConfig>

    data class Threshold(val hideWechat:Boolean,val hideOnlineListTab:Boolean)

    @GET("web/getSwitch")
    suspend fun getThresholdFlagSwitch(): Repo<Threshold>

    @PUT("web/member/updatePhotoStatus/{status}")
    suspend fun updateAlbumVipFlag(@Path("status") status: Int): Repo<Any>

    /**
     * Decoded from web/member/chatRecord/{toUserId}. getChatHistoryRecord reads the same endpoint
     * into CanChatItem instead, so the same response can be viewed as either type.
     */
    data class FreeChat(val canChat:Boolean,val msg:String,val freeCount:Int,val showVipGuideDialog:Boolean):Serializable

    //free chat history record
    @GET("web/member/chatRecord/{toUserId}")
    suspend fun getFreeChatRecord(@Path("toUserId") toUserId: String): Repo<FreeChat>

    /**
     * Sent as {"memberId":[...]}, a single key holding a list of ids, to fetch one ForbiddenItem
     * per member.
     */
    data class MemberBeanForLoginStatusInfo(val memberId:List<String>)

    @POST("web/member/getMembers")
    suspend fun getMemberBeanForLoginStatus(@Body info: MemberBeanForLoginStatusInfo): Repo<List<ForbiddenItem>>

    /**
     * The leading "/" resolves this path from the host root rather than from the base URL's path.
     */
    @GET("/web/member/getMemberById/{memberId}")
    suspend fun getMemberInfoById(@Path("memberId") id: String): Repo<RemoteUserInfo>

    /**
     * dynamicLikeList and userDynamicLikeList share the momentsLikeList endpoint. Only this one
     * sends dynamicId, and each decodes the pager with a different item type.
     */
    @GET("web/moments/momentsLikeList")
    suspend fun dynamicLikeList(@Query("pageNo") pageNo: Int,@Query("pageSize") pageSize: Int = 20, @Query("dynamicId") dynamicId: String): Repo<MomentsRemotePager<MomentsInfo>>

    /**
     * Posts SetLikeDynamic as {"dynamicId":...,"type":n}; the numeric type travels unchanged.
     */
    @POST("web/moments/likeMoments")
    suspend fun likeDynamic(@Body dynamic: SetLikeDynamic): Repo<Any>
    //user dynamic list
    @GET("web/moments/userMomentsList")
    suspend fun userDynamicList(@Query("pageNo") pageNo: Int,@Query("pageSize") pageSize: Int = 20,@Query("memberId") memberId: String): Repo<MomentsRemotePager<MomentsInfo>>

    /**
     * Uses the same paged friend wrapper as getFriendList and likeMemberList, with type selecting
     * the record kind.
     */
    @GET("web/member/wechatRecord")
    suspend fun wechatLookRecord(@Query("pageNo") pageNo: Int,@Query("pageSize") pageSize: Int,@Query("type") type: Int): Repo<RemotePagerFriend<RemoteFriend>>

    @GET("web/moments/momentsLikeList")
    suspend fun userDynamicLikeList(@Query("pageNo") pageNo: Int,@Query("pageSize") pageSize: Int = 20): Repo<MomentsRemotePager<LikeMomentsRemindInfo>>

    @GET("web/moments/momentsInfo")
    suspend fun getDynamicInfo(@Query("dynamicId") dynamicId: String): Repo<MomentsInfo>

    @DELETE("web/moments/momentsDelete/{dynamicId}")
    suspend fun deleteDynamic(@Path("dynamicId") id: String): Repo<Any>

    /**
     * saveFreeChatRecord and saveChatHistoryRecord post to the same saveChatRecord path with an
     * empty body. Either can be used and the request is identical.
     */
    @POST("web/member/saveChatRecord/{toUserId}")
    suspend fun saveFreeChatRecord(@Path("toUserId") userId: String): Repo<Any>

    /**
     * The body is a bare JSON array of strings, not an object. deletePhotoAlbums likewise sends a
     * bare array, but of Ints.
     */
    @POST("web/member/saveAlbums")
    suspend fun savePhotoAlbums(@Body info: List<String>): Repo<Any>

    /**
     * The numeric hasBeenAdded flag comes back in BlackResult for the member id in the path.
     */
    @GET("web/member/chkBlacks/{memberId}")
    suspend fun checkUserHasBeenAddedToBlacklist(@Path("memberId") id: String): Repo<BlackResult>

    data class LogOffReason(val reason: String)

    //cancel user
    @POST("web/member/cancel")
    suspend fun logoff(@Body reason: LogOffReason): Repo<Any>

    @Multipart
    @POST("web/photo/uploadImage")
    suspend fun uploadLibraryImage(@Part part:  MultipartBody.Part): Repo<RemoteUploadImg>

    /**
     * Each element of the list becomes one part of the same multipart body, in list order. The
     * video upload still decodes a single RemoteUploadImg.
     */
    @Multipart
    @POST("web/photo/uploadVideo")
    suspend fun uploadLibraryVideo(@Part part:  List<MultipartBody.Part>): Repo<RemoteUploadImg>

    /**
     * Several image parts go up in one request and come back as a list of RemoteUploadImg.
     */
    @Multipart
    @POST("web/photo/uploadImages")
    suspend fun uploadLibraryImages(@Part part:  List<MultipartBody.Part>): Repo<List<RemoteUploadImg>>

    /**
     * Same multipart shape as uploadLibraryVideo but posted to the moments video path.
     */
    @Multipart
    @POST("web/moments/momentsVideoUpload")
    suspend fun uploadDynamicVideo(@Part part:  List<MultipartBody.Part>): Repo<RemoteUploadImg>

    /**
     * Moments images use the same list-of-parts upload and decode a list of results.
     */
    @Multipart
    @POST("web/moments/momentsImagesUpload")
    suspend fun uploadDynamicMedia(@Part part: List<MultipartBody.Part>): Repo<List<RemoteUploadImg>>

    //upload
    @POST("api/media/reportMediaLibrarys/")
    suspend fun reportMediaLibrarys(@Body media: MediaLibraries): Repo<List<RemoteUploadImg>>

    //moment image upload
    @POST("web/moments/reportMomentsImage")
    suspend fun reportDynamicImage(@Body media: MediaFile2): Repo<RemoteUploadImg>

    //moment images upload
    @POST("/web/moments/reportMomentsImages")
    suspend fun reportDynamicImages(@Body media: MediaLibraries2): Repo<List<RemoteUploadImg>>

    //video upload
    @POST("web/moments/reportMomentsVideo")
    suspend fun reportDynamicVideo(@Body media: MediaVideo): Repo<RemoteUploadImg>

    /**
     * Mirrors ReportDynamic, but the target is a member id. images is serialized as a JSON array.
     */
    data class ReportMemberInfo(val memberId:String,val type:Int,val content:String,val images: List<String>)

    @POST("web/member/reportMember")
    suspend fun reportMember(@Body member: ReportMemberInfo): Repo<Any>

    /**
     * type is always sent as an Int query parameter alongside the page arguments.
     */
    @GET("web/member/likedList")
    suspend fun likeMemberList(@Query("pageNo") pageNo: Int,@Query("pageSize") pageSize: Int,@Query("type") type: Int): Repo<RemotePagerFriend<RemoteFriend>>

    @POST("web/member/deleteAlbums")
    suspend fun deletePhotoAlbums(@Body info: List<Int>): Repo<Any>

    @POST("web/member/like/{toUserId}")
    suspend fun likeMember(@Path("toUserId") toUserId: String): Repo<Any>

    /**
     * Same GET path as getFreeChatRecord, decoded into CanChatItem.
     */
    @GET("web/member/chatRecord/{toUserId}")
    suspend fun getChatHistoryRecord(@Path("toUserId") toUserId: String): Repo<CanChatItem>

    @POST("web/member/saveChatRecord/{toUserId}")
    suspend fun saveChatHistoryRecord(@Path("toUserId") toUserId: String): Repo<Any>

    /**
     * The PUT carries no body, so the server decides the new state on its own.
     */
    @PUT("web/member/setAutoChat")
    suspend fun changeAccost(): Repo<Any>

    /**
     * One shape is used both to read the auto-reply setting and to write it back through
     * setReplySetting. The object fetched by getReplySetting can be changed with copy() and sent
     * unchanged otherwise.
     */
    data class ReplySetting(val delayTime: Int, val content: Int, val wechat: Boolean)

    @GET("/web/member/getAutoReplySetting")
    suspend fun getReplySetting(): Repo<ReplySetting>

    @PUT("web/member/setAutoReply")
    suspend fun setReplySetting(@Body setting: ReplySetting): Repo<Any>

    /**
     * The POST carries no body. Any identifying data can only come from what the interceptors add
     * to the request.
     */
    @POST("web/logout")
    suspend fun logout():Repo<Any>

}

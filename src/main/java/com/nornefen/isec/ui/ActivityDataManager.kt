/*
 * Declares the operations a UI layer uses for account sign-up and login, order, currency and
 * subscription lists, lock, PIN and password state, text and file encryption, QR images and file
 * transfer. Network calls are suspend functions, so they run from a coroutine, and they return
 * either a ResponseState or an ApiResponse wrapper. File uploads and downloads go through
 * WorkManager: each start method returns a request UUID, which is then passed to
 * getObserveWorkManagerData to follow that work.
 */
package com.nornefen.isec.ui

import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.work.WorkInfo

import com.nornefen.isec.ResponseState
import com.nornefen.isec.data.LockEnum
import com.nornefen.isec.network.model.ApiResponse
import com.nornefen.isec.network.model.OrderBody
import com.nornefen.isec.network.model.response.CurrencyResponse
import com.nornefen.isec.network.model.response.OrderDataResponse
import com.nornefen.isec.network.model.response.OrderResponse
import com.nornefen.isec.network.model.response.SubscribeResponse
import com.nornefen.isec.network.model.response.UploadFileResponse

import java.io.File
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.util.UUID

import javax.crypto.NoSuchPaddingException

import okhttp3.ResponseBody

import retrofit2.Call

interface ActivityDataManager {

    suspend fun getAccountData(): ResponseState

    suspend fun signup(login: String, password: String, passwordConfirmation: String): ResponseState

    suspend fun auth(login: String, password: String): ResponseState

    suspend fun fetchOrderList(): ApiResponse<OrderResponse>

    suspend fun fetchCurrencyList(): ApiResponse<List<CurrencyResponse>>

    suspend fun fetchSubscribeList(): ApiResponse<List<SubscribeResponse>>

    fun isSubscribeFinishOrNull(): Boolean

    fun getSubscribeName(): String?

    fun getSubscribeEnd(): String?

    suspend fun buySubscription(subscription: SubscribeResponse): ResponseState

    fun getLogin(): String?

    fun isUserAcceptRules(): Boolean

    fun isUserAuth(): Boolean

    fun saveAcceptRules()

    fun getCommission(currency: String): Float?

    fun getOrderActive(): String?

    fun getBalance(): String

    fun saveLockData(lock: LockEnum, dataString: String)

    /**
     * Unlike saveLockData, this takes a nullable LockEnum, so each implementation decides what a
     * null key returns.
     */
    fun getLockData(lockEnum: LockEnum?): String?

    fun getPin(): String?

    fun isPinEnter(): Boolean

    fun setPinEntered(enter: Boolean)

    fun saveLockVariant(lock: LockEnum)

    fun getLockVariant(): LockEnum

    fun getHash(lockData: String): String

    fun encryptText(bundleData: String): String

    fun getPass(): String?

    fun isPassEnter(): Boolean

    fun setPassEntered(enter: Boolean)

    fun logout()

    fun authFinish(login: String)

    /**
     * The percent goes in as a nullable String, while getCommission reads it back as a nullable
     * Float for the same currency.
     */
    fun saveCommissionByCurrency(currency: String, percent: String?)

    /**
     * The returned UUID identifies the enqueued WorkManager request. Pass it to
     * getObserveWorkManagerData to follow its progress and result.
     */
    fun startWorkerForUploadFile(
        passwordText: String,
        lifeTime: Long,
        tempFileName: String
    ): UUID

    /**
     * The LiveData emits WorkInfo updates for the request whose UUID a start method returned.
     */
    fun getObserveWorkManagerData(uuid: UUID): LiveData<WorkInfo>

    /**
     * The password that the upload or download work with this id was started with.
     */
    fun getWorkerPassword(id: UUID): String?

    suspend fun uploadFile(encFile: File, lifeTime: Long): ApiResponse<UploadFileResponse>

    /**
     * Kotlin does not force callers to catch these exceptions, so Kotlin callers of encryptionFile
     * must catch them on their own; the annotation declares them for Java callers.
     */
    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        NoSuchPaddingException::class
    )
    fun encryptionFile(key: String, fileRaw: File): File

    suspend fun createOrder(orderBody: OrderBody): ApiResponse<OrderDataResponse>

    fun saveOrderId(orderId: String?)

    fun generateQRLink(link: String): Bitmap?

    fun getTempFileForCamera(): File

    fun isPickaQr(text: String): Boolean

    /**
     * This is suspend and returns a nullable String, while encryptText is not suspend and returns
     * a non-null String, so callers must handle a null result.
     */
    suspend fun decryptText(text: String): String?

    fun decodeText(resultText: String): String

    fun startWorkerForDownloadFile(passwordText: String, rawLink: String): UUID

    fun decryptFile(password: String, fileEnc: File): File?

    suspend fun downloadFile(uuid: String): Call<ResponseBody>
}

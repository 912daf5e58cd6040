/*
 * Serves as the data layer behind the activities by passing work to preferences, hashing and
 * encoding, encryption, file, network and WorkManager helpers. Network calls run on the IO
 * dispatcher from DispatchersWrapper. Login, signup, account and subscription calls turn
 * ApiResponse variants into ResponseState and cache the token and account fields in PrefManager on
 * success. Lock secrets are kept only as SHA-256 hashes next to the chosen LockEnum name. File
 * transfers run as workers identified by UUID and are observed through LiveData, and logout resets
 * the cached session state.
 */
package com.nornefen.isec.ui

import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.work.WorkInfo

import com.nornefen.isec.Consts
import com.nornefen.isec.ResponseState
import com.nornefen.isec.data.LockEnum
import com.nornefen.isec.data.PrefManager
import com.nornefen.isec.data.datawrapper.DispatchersWrapper
import com.nornefen.isec.managers.EncodingManager
import com.nornefen.isec.managers.EncryptionManager
import com.nornefen.isec.managers.FileManager
import com.nornefen.isec.managers.WorkerManager
import com.nornefen.isec.network.ApiRepository
import com.nornefen.isec.network.model.ApiResponse
import com.nornefen.isec.network.model.AuthBody
import com.nornefen.isec.network.model.OrderBody
import com.nornefen.isec.network.model.SignUpBody
import com.nornefen.isec.network.model.Subscription
import com.nornefen.isec.network.model.SubscriptionBody
import com.nornefen.isec.network.model.response.AccountDataResponse
import com.nornefen.isec.network.model.response.CurrencyResponse
import com.nornefen.isec.network.model.response.OrderDataResponse
import com.nornefen.isec.network.model.response.OrderResponse
import com.nornefen.isec.network.model.response.SubscribeResponse
import com.nornefen.isec.network.model.response.UploadFileResponse

import java.io.File
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call

@Singleton
class ActivityDataManagerImpl @Inject constructor(
	private val prefManager: PrefManager,
	private val encryptionManager: EncryptionManager,
	private val encodingManager: EncodingManager,
	private val dispatchersWrapper: DispatchersWrapper,
	private val apiRepository: ApiRepository,
	private val fileManager: FileManager,
	private val workerManager: WorkerManager
): ActivityDataManager {

	override fun isUserAuth(): Boolean = prefManager.isUserAuth()

	override fun authFinish(login: String) {
		prefManager.login = login
	}

	override fun getPin(): String? = prefManager.pinApp

	override fun isPinEnter(): Boolean = prefManager.isPinEnter

	override fun setPinEntered(enter: Boolean) {
		prefManager.isPinEnter = enter
	}

	override fun getPass(): String? = prefManager.passApp

	override fun isPassEnter(): Boolean = prefManager.isPassEntered

	override fun setPassEntered(enter: Boolean) {
		prefManager.isPassEntered = enter
	}

	/**
	 * A stored name that matches no LockEnum constant makes valueOf throw
	 * IllegalArgumentException. Only a null stored value maps to UNKNOWN.
	 */
	override fun getLockVariant(): LockEnum {
		return if (prefManager.lockVariant != null) {
			LockEnum.valueOf(prefManager.lockVariant.orEmpty())
		} else {
			LockEnum.UNKNOWN
		}
	}

	override fun saveLockVariant(lock: LockEnum) {
		prefManager.lockVariant = lock.name
	}


	/**
	 * A null argument falls back to the saved variant. The value returned is the stored hash, so
	 * callers compare it with getHash of the entered text rather than with the raw text. Variants
	 * other than PASSWORD and PIN_CODE yield null.
	 */
	override fun getLockData(lockEnum: LockEnum?): String? {
		val checkLockEnum = lockEnum ?: getLockVariant()
		return when (checkLockEnum) {
			LockEnum.PASSWORD -> prefManager.passApp
			LockEnum.PIN_CODE -> prefManager.pinApp
			else -> null
		}
	}

	/**
	 * The raw secret is never written, only its SHA-256. The variant is saved even for other
	 * values such as UNKNOWN, in which case no secret is stored but getLockVariant reports that
	 * variant.
	 */
	override fun saveLockData(lock: LockEnum, dataString: String) {
		when (lock) {
			LockEnum.PASSWORD -> prefManager.passApp = encodingManager.calculateSHA256(dataString)
			LockEnum.PIN_CODE -> prefManager.pinApp = encodingManager.calculateSHA256(dataString)
			else -> Unit
		}
		saveLockVariant(lock)
	}

	override fun encryptionFile(key: String, fileRaw: File): File {
		return encryptionManager.encryptionFile(key, fileRaw.absolutePath)
	}

	/**
	 * Any exception thrown by decryptionFile is caught and reported as null.
	 */
	override fun decryptFile(password: String, fileEnc: File): File? {
		return try {
			encryptionManager.decryptionFile(password, fileEnc.absolutePath)
		} catch (e: Exception) {
			null
		}
	}

	override fun getHash(lockData: String): String = encodingManager.calculateSHA256(lockData)

	override fun getTempFileForCamera(): File = fileManager.getFileForCameraImage()

	/**
	 * On success the login is saved before the token. On Error the message is preferred; otherwise
	 * the reason's toString is used, which gives the text "null" when error or reason is null.
	 * Failure carries only its errorCode.
	 */
	override suspend fun auth(login: String, password: String): ResponseState {
		return withContext(dispatchersWrapper.io) {
			val result = apiRepository.auth(AuthBody(login, password))
			when (result) {
				is ApiResponse.Success -> {
					authFinish(login)
					val accessToken = result.data.accessToken
					prefManager.accessToken = accessToken
					ResponseState.Success
				}
				is ApiResponse.Error -> ResponseState.Error(
					result.message ?: result.error?.reason.toString()
				)
				is ApiResponse.Failure -> ResponseState.Error(result.errorCode)
			}
		}
	}

	/**
	 * Maps the result the same way as auth, so a successful signup also leaves the user logged in
	 * with a stored token.
	 */
	override suspend fun signup(
		login: String,
		password: String,
		passwordConfirmation: String,
	): ResponseState {
		return withContext(dispatchersWrapper.io) {
			val result =
				apiRepository.signUp(SignUpBody(login, password, passwordConfirmation))
			when (result) {
				is ApiResponse.Success -> {
					authFinish(login)
					val accessToken = result.data.accessToken
					prefManager.accessToken = accessToken
					ResponseState.Success
				}
				is ApiResponse.Error -> ResponseState.Error(
					result.message ?: result.error?.reason.toString()
				)
				is ApiResponse.Failure -> ResponseState.Error(result.errorCode)
			}
		}
	}

	override suspend fun getAccountData(): ResponseState {
		return withContext(dispatchersWrapper.io) {
			val result = apiRepository.getAccountData()
			when (result) {
				is ApiResponse.Success -> {
					// A missing wallet or subscription writes null into the matching cached field.
					// When both subscription fields end up null, isSubscribeFinishOrNull reports
					// true.
					with(result.data as AccountDataResponse) {
						prefManager.accountBalance = wallet?.balance
						prefManager.accountSubscribeDate = subscription?.expiryDate
						prefManager.accountSubscribeName = subscription?.name
						ResponseState.Success
					}
				}
				is ApiResponse.Error -> ResponseState.Error(
					result.message ?: result.error?.reason.toString()
				)
				is ApiResponse.Failure -> ResponseState.Error(result.errorCode)
			}
		}
	}

	override fun getLogin(): String? = prefManager.login

	/**
	 * Returns true only when both the expiry date and the name are null. If just one of them is
	 * set, it returns false.
	 */
	override fun isSubscribeFinishOrNull(): Boolean =
		prefManager.accountSubscribeDate == null && prefManager.accountSubscribeName == null

	override suspend fun fetchSubscribeList(): ApiResponse<List<SubscribeResponse>> {
		return withContext(dispatchersWrapper.io) {
			apiRepository.fetchSubscriptionList()
		}
	}


	/**
	 * A null cached balance is returned as the text "null".
	 */
	override fun getBalance(): String = prefManager.accountBalance.toString()

	override fun getSubscribeEnd(): String? = prefManager.accountSubscribeDate

	override fun getSubscribeName(): String? = prefManager.accountSubscribeName

	override suspend fun buySubscription(subscription: SubscribeResponse): ResponseState {
		return withContext(dispatchersWrapper.io) {
			// A subscription without an id throws NullPointerException here, before any request is
			// sent.
			val body = SubscriptionBody(subscription.id!!)
			val result = apiRepository.buySubscription(body)
			when (result) {
				is ApiResponse.Success -> {
					// The expiry date comes from the response but the name comes from the
					// argument. getAccountData then refreshes all three cached fields, and its
					// ResponseState becomes this method's result.
					val subscriptionResult = (result.data as Subscription)
					prefManager.accountSubscribeDate = subscriptionResult.expiryDate
					prefManager.accountSubscribeName = subscription.name
					getAccountData()
				}
				is ApiResponse.Error -> ResponseState.Error(
					result.message ?: result.error?.reason.toString()
				)
				is ApiResponse.Failure -> ResponseState.Error(result.errorCode)
			}
		}
	}

	/**
	 * The pattern gives ISO-style UTC text with milliseconds and a literal Z. The current time of
	 * day is kept and only the date moves forward.
	 */
	private fun addDaysToCurrentUtcDate(daysToAdd: Long): String {
		val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
		val date = ZonedDateTime.now(ZoneOffset.UTC)
			.plusDays(daysToAdd)
		return date.format(formatter)
	}

	/**
	 * Integer division truncates toward zero. For example, 129,600,000 ms (36 hours) gives 1 day,
	 * and anything under 86,400,000 ms gives 0.
	 */
	private fun msToDays(milliseconds: Long): Long {
		return milliseconds / 1000 / 60 / 60 / 24
	}

	override suspend fun uploadFile(
		encFile: File,
		lifeTime: Long,
	): ApiResponse<UploadFileResponse> {
		return withContext(dispatchersWrapper.io) {
			// The lifetime in ms becomes whole days and then an expiry timestamp, which is sent as
			// a text/plain part alongside the file part. A lifetime under one day therefore sends
			// the current time.
			val date = addDaysToCurrentUtcDate(msToDays(lifeTime))
			val descriptionRequest = RequestBody.create(
				"text/plain".toMediaTypeOrNull(), date
			)
			val fileRequest = apiRepository.prepareFilePart(
				encFile.absolutePath
			)
			apiRepository.uploadFile(fileRequest, descriptionRequest)
		}
	}

	/**
	 * The returned UUID is the key for getObserveWorkManagerData and getWorkerPassword.
	 */
	override fun startWorkerForUploadFile(
		passwordText: String,
		lifeTime: Long,
		tempFileName: String,
	): UUID {
		return workerManager.startWorkerUploadFile(passwordText, lifeTime, tempFileName)
	}

	override fun getObserveWorkManagerData(uuid: UUID): LiveData<WorkInfo> {
		return workerManager.observeOutputData(uuid)
	}

	override fun getWorkerPassword(id: UUID): String? = workerManager.getWorkerPassword(id)

	/**
	 * The link is Base64-encoded without line breaks before QR encoding. A null bitmap from the
	 * encoder is passed through unchanged.
	 */
	override fun generateQRLink(link: String): Bitmap? {
		return encodingManager.encodeToQrText(
			encodingManager.encodeBase64NoWrap(
				link
			)
		)
	}

	override fun encryptText(bundleData: String): String {
		return encryptionManager.encryptionText(bundleData)
	}

	/**
	 * The Call is returned as is; the withContext block covers only obtaining it from
	 * apiRepository.
	 */
	override suspend fun downloadFile(uuid: String): Call<ResponseBody> {
		return withContext(dispatchersWrapper.io) {
			apiRepository.downloadFile(uuid)
		}
	}

	override suspend fun decryptText(text: String): String? {
		return withContext(dispatchersWrapper.io) {
			encryptionManager.decryptionText(text)
		}
	}

	/**
	 * Matches the prefix anywhere in the text, case-sensitively, since ignoreCase is false.
	 */
	override fun isPickaQr(text: String): Boolean = text.contains(Consts.PREFF_PICKA, false)

	override fun startWorkerForDownloadFile(passwordText: String, rawLink: String): UUID {
		return workerManager.startWorkerDownloadFile(passwordText, rawLink)
	}

	override fun decodeText(resultText: String): String {
		return encodingManager.decodeToString(resultText)
	}

	/**
	 * Clears the token, login, lock secrets and cached account data; orderId, commissions and
	 * acceptOurRules are left in place.
	 */
	override fun logout() {
		prefManager.accessToken = null
		prefManager.login = null
		prefManager.isPinEnter = false
		prefManager.isPassEntered = false
		prefManager.passApp = null
		prefManager.pinApp = null
		prefManager.accountSubscribeName = null
		prefManager.accountSubscribeDate = null
		// With the variant cleared, getLockVariant returns UNKNOWN and getLockData returns null
		// until a new lock is saved.
		prefManager.lockVariant = null
		prefManager.accountBalance = null
	}

	/**
	 * Unlike auth and getAccountData, the list and order calls return the raw ApiResponse without
	 * mapping it or touching cached state.
	 */
	override suspend fun fetchCurrencyList(): ApiResponse<List<CurrencyResponse>> {
		return withContext(dispatchersWrapper.io) {
			apiRepository.fetchCurrencyList()
		}
	}

	override suspend fun fetchOrderList(): ApiResponse<OrderResponse> = withContext(dispatchersWrapper.io) {
		apiRepository.fetchOrderList()
	}

	override suspend fun createOrder(orderBody: OrderBody): ApiResponse<OrderDataResponse> = withContext(dispatchersWrapper.io) {
		apiRepository.createOrder(orderBody)
	}

	override fun saveOrderId(orderId: String?) {
		prefManager.orderId = orderId
	}

	override fun getOrderActive(): String? = prefManager.orderId

	/**
	 * Commissions are stored per currency key, and a null percent is passed straight to
	 * PrefManager.
	 */
	override fun saveCommissionByCurrency(currency: String, percent: String?) {
		prefManager.setCommission(currency, percent)
	}

	/**
	 * A missing commission stays null; otherwise the stored value is converted with toFloat.
	 */
	override fun getCommission(currency: String): Float? =
		prefManager.getCommission(currency)?.toFloat()

	override fun saveAcceptRules() {
		prefManager.acceptOurRules = true
	}

	/**
	 * The flag is set by saveAcceptRules and is not reset by logout.
	 */
	override fun isUserAcceptRules(): Boolean = prefManager.acceptOurRules
}

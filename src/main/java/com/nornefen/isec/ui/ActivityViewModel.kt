/*
 * Hilt view model that sits between the screens and ActivityDataManager. Plain getters and setters
 * pass straight through to that manager. Network-backed actions run in viewModelScope and publish
 * their results in two ways. StateFlows hold the latest value, such as auth, sign-up, account and
 * subscription states and the loaded lists. SharedFlows carry one-shot events such as errors,
 * decrypt results and download results. Order and download results are pushed by emitter objects
 * that are handed this instance, which is why some backing flows are internal rather than private.
 * The view model also renders QR bitmaps, writes them to the cache or MediaStore, and shares them
 * through a FileProvider.
 */
package com.nornefen.isec.ui

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.nornefen.isec.Consts
import com.nornefen.isec.ResponseState
import com.nornefen.isec.data.LockEnum
import com.nornefen.isec.managers.EncodingManager
import com.nornefen.isec.network.model.ApiResponse
import com.nornefen.isec.network.model.OrderBody
import com.nornefen.isec.network.model.UploadResponseData
import com.nornefen.isec.network.model.response.CurrencyResponse
import com.nornefen.isec.network.model.response.OrderDataResponse
import com.nornefen.isec.network.model.response.SubscribeResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Properties initialise top to bottom, so each initAuthViewStateFlow call launches its collector
 * in viewModelScope during construction.
 */
@HiltViewModel
class ActivityViewModel @Inject constructor(
    internal val activityDataManager: ActivityDataManager,
    private val encodingManager: EncodingManager
) : ViewModel() {
    /**
     * Starts at null, meaning nothing has been requested yet. startAuth sets Loading and then the
     * manager's result, and StateFlow conflation can hide Loading from a slow collector.
     */
    private val _userAuthState: MutableStateFlow<ResponseState?> =
        initAuthViewStateFlow(getAuthSourceStateFlow())
    val userAuthState = _userAuthState.asStateFlow()

    private val _userSignUpState: MutableStateFlow<ResponseState?> =
        initAuthViewStateFlow(getAuthSourceStateFlow())
    val userSignUpState = _userSignUpState.asStateFlow()

    private val _accountInfo: MutableStateFlow<ResponseState?> =
        initAuthViewStateFlow(getAuthSourceStateFlow())
    val accountInfo = _accountInfo.asStateFlow()

    /**
     * Stays null until a fetch returns a non-empty list. Failures go to errorFlow instead.
     */
    private val _subscribeList: MutableStateFlow<List<SubscribeResponse>?> =
        MutableStateFlow(null)
    val subscribeList = _subscribeList.asStateFlow()

    private val _subscriptionPurchased: MutableStateFlow<ResponseState?> =
        initAuthViewStateFlow(getAuthSourceStateFlow())
    val subscriptionPurchased = _subscriptionPurchased.asStateFlow()

    private val uriImageCrop: MutableStateFlow<String?> = MutableStateFlow(null)
    val imageUri = uriImageCrop.asStateFlow()

    /**
     * Holds a permission answer only briefly; emitPermissionState returns it to null after 100 ms.
     */
    private val _permissionResult: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val permissionResult = _permissionResult.asStateFlow()

    /**
     * Internal, so code outside this class in the module can publish upload results here.
     */
    internal val _uploadFileResult: MutableStateFlow<UploadResponseData?> = MutableStateFlow(null)
    val uploadFileResult = _uploadFileResult.asStateFlow()

    /**
     * With no buffer, emit suspends until every current subscriber has taken the value.
     */
    private val _decryptTextFlow = MutableSharedFlow<String?>()
    val decryptTextFlow = _decryptTextFlow

    /**
     * One extra buffer slot lets tryEmit succeed without suspending while a subscriber is busy.
     * With no subscribers at all, the value is dropped and tryEmit still reports success.
     */
    private val _errorFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val errorFlow = _errorFlow

    internal val _downloadFlow = MutableSharedFlow<UploadResponseData>(extraBufferCapacity = 1)
    val downloadFlow = _downloadFlow

    private val _decryptFileFlow = MutableSharedFlow<UploadResponseData>()
    val decryptFileFlow = _decryptFileFlow

    private val _currencyList: MutableStateFlow<List<CurrencyResponse>?> =
        MutableStateFlow(null)
    val currencyList = _currencyList.asStateFlow()

    internal val _orderList: MutableStateFlow<List<OrderDataResponse>?> =
        MutableStateFlow(null)
    val orderList = _orderList.asStateFlow()

    internal val _createOrder: MutableStateFlow<OrderDataResponse?> =
        MutableStateFlow(null)
    val createOrder = _createOrder.asStateFlow()


    /**
     * collectLatest cancels the running source collection when the subscriber count falls to 0 and
     * starts it again when it rises above 0. The source from getAuthSourceStateFlow never emits,
     * so the returned state changes only through direct writes.
     */
    private fun initAuthViewStateFlow(source: Flow<ResponseState>): MutableStateFlow<ResponseState?> {
        val sharedReps: MutableStateFlow<ResponseState?> = MutableStateFlow<ResponseState?>(null)
        // Forward the source only while the state has subscribers
        val hasSubscribers: Flow<Boolean> = sharedReps.subscriptionCount
            .map { count -> count > 0 }
            .distinctUntilChanged()
        viewModelScope.launch {
            hasSubscribers.collectLatest { isActive ->
                if (isActive) {
                    source.collect { sharedReps.value = it }
                }
            }
        }
        return sharedReps
    }


    /**
     * The callbackFlow body only waits in awaitClose until its collector is cancelled, so it sends
     * no values.
     */
    private fun getAuthSourceStateFlow(): Flow<ResponseState> {
        return callbackFlow<ResponseState> {
            awaitClose()
        }.distinctUntilChanged()
    }

    fun startAuth(login: String, password: String) {
        viewModelScope.launch {
            _userAuthState.value = ResponseState.Loading
            _userAuthState.value = activityDataManager.auth(login, password)
        }
    }

    fun isPinEnter(): Boolean {
        return activityDataManager.isPinEnter()
    }

    fun setPinEnter(isEnter: Boolean) {
        activityDataManager.setPinEntered(isEnter)
    }


    fun getLockVariant(): LockEnum {
        return activityDataManager.getLockVariant()
    }

    fun getLockData(lockEnum: LockEnum?): String? {
        return activityDataManager.getLockData(lockEnum)
    }

    fun getHash(lockData: String): String {
        return activityDataManager.getHash(lockData)
    }

    fun saveLockData(lockEnum: LockEnum, data: String) {
        activityDataManager.saveLockData(lockEnum, data)
    }

    /**
     * The setup wizard counts as finished once any lock variant other than UNKNOWN is stored.
     */
    fun isSetupWizardFinish(): Boolean {
        return getLockVariant() != LockEnum.UNKNOWN
    }


    fun isUserAuth(): Boolean {
        return activityDataManager.isUserAuth()
    }

    /**
     * A StateFlow ignores a value equal to its current one. Resetting to null after 100 ms lets a
     * second identical answer, for example true then true, reach collectors again.
     */
    fun emitPermissionState(isPermissionGranted: Boolean) {
        viewModelScope.launch {
            _permissionResult.emit(isPermissionGranted)
            delay(100)
            _permissionResult.emit(null)
        }
    }

    fun notifyUriImage(uri: String) {
        viewModelScope.launch {
            // tryEmit on a MutableStateFlow always succeeds and simply sets the value. The same
            // uri string twice in a row is delivered only once.
            uriImageCrop.tryEmit(uri)
        }
    }

    fun getTempFileForCameraImage(): File {
        return activityDataManager.getTempFileForCamera()
    }

    fun isPassEnter(): Boolean {
        return activityDataManager.isPassEnter()
    }

    fun setPassEnter(isEnter: Boolean) {
        activityDataManager.setPassEntered(isEnter)
    }


    fun startSignUp(login: String, password: String, passwordConfirmation: String) {
        viewModelScope.launch {
            _userSignUpState.value = ResponseState.Loading
            _userSignUpState.value = activityDataManager.signup(login, password, passwordConfirmation)
        }
    }

    fun getAccountData() {
        viewModelScope.launch {
            _accountInfo.value = ResponseState.Loading
            _accountInfo.value = activityDataManager.getAccountData()
        }
    }

    fun getLogin(): String? {
        return activityDataManager.getLogin()
    }

    fun isSubscribeFinishOrNull(): Boolean {
        return activityDataManager.isSubscribeFinishOrNull()
    }

    fun loadSubscribeList() {
        viewModelScope.launch {
            // A Success with a null or empty list counts as an error. Error and Failure share one
            // branch and both report their errorCode.
            when (val data = activityDataManager.fetchSubscribeList()) {
                is ApiResponse.Success -> {
                    if (data.data.isNullOrEmpty().not())
                        _subscribeList.tryEmit(data.data)
                    else
                        _errorFlow.tryEmit("SUBSCRIPTION DATE is NULL")
                }

                is ApiResponse.Error, is ApiResponse.Failure -> {
                    _errorFlow.tryEmit(data.errorCode)
                }
            }
        }
    }

    fun getBalance(): String {
        return activityDataManager.getBalance()
    }

    fun getSubscribeEnd(): String? {
        return activityDataManager.getSubscribeEnd()
    }

    fun getSubscribeName(): String? {
        return activityDataManager.getSubscribeName()
    }

    fun buySubscription(subscription: SubscribeResponse) {
        viewModelScope.launch {
            _subscriptionPurchased.value = ResponseState.Loading
            _subscriptionPurchased.value = activityDataManager.buySubscription(subscription)
        }
    }

    /**
     * Resets to None rather than null, so observers see an explicit idle state after a purchase
     * result has been handled.
     */
    fun resetBySubscription() {
        viewModelScope.launch {
            _subscriptionPurchased.value = ResponseState.None
        }
    }

    /**
     * Starts the upload worker, then watches its WorkInfo LiveData by id until the state is
     * finished (succeeded, failed or cancelled). observeForever has to be called on the main
     * thread, which viewModelScope's dispatcher provides. Either output key may be missing, so
     * uploadResult receives nullable success and error strings and runs on the IO dispatcher.
     */
    fun uploadFile(passwordText: String, lifeTime: Long, tempFileName: String) {
        viewModelScope.launch {
            val workerId =
                activityDataManager.startWorkerForUploadFile(
                    passwordText,
                    lifeTime,
                    tempFileName
                )
            val workObserveLiveData = activityDataManager.getObserveWorkManagerData(workerId)
            // observeForever is not bound to any lifecycle; the observer removes itself once the
            // work has finished.
            workObserveLiveData.observeForever(object : Observer<WorkInfo?> { override fun onChanged(workInfo: WorkInfo?) {
                if (workInfo != null) {
                    if (workInfo.state.isFinished) {
                        workObserveLiveData.removeObserver(this)
                        val error = workInfo.outputData.getString(Consts.KEY_WORKER_DATA_ERROR)
                        val result = workInfo.outputData.getString(Consts.KEY_WORKER_DATA_SUCCESS)
                        CoroutineScope(Dispatchers.IO).launch {
                            uploadResult(result, error)
                        }
                    }
                }
            } })
        }
    }

    fun generateQRLink(link: String): Bitmap? {
        return activityDataManager.generateQRLink(link)
    }

    fun encryptText(bundleData: String): String {
        // Prefixes the ciphertext with Consts.PREFF_PICKA; decryptText strips it again before
        // decrypting.
        return Consts.PREFF_PICKA + activityDataManager.encryptText(bundleData)
    }

    fun decryptText(text: String) {
        viewModelScope.launch {
            if (activityDataManager.isPickaQr(text)) {
                // replace removes every occurrence of the prefix, not only the leading one.
                val data = activityDataManager.decryptText(text.replace(Consts.PREFF_PICKA, ""))
                _decryptTextFlow.emit(data)
            } else {
                // The SharedFlow has no replay: if there are no subscribers, the value is lost.
                _errorFlow.emit("Is not Pikachu QR!")
            }
        }
    }

    /**
     * downloadFile runs as a child job. invokeOnCompletion gets a non-null cause when that job
     * throws or is cancelled, and then publishes an UploadResponseData with a null path and the
     * cause's message.
     */
    fun startDownloadWorker(link: String, passwordText: String) {
        viewModelScope.launch {
            val job = launch { this@ActivityViewModel
                .downloadFile(link, passwordText) }

            job.invokeOnCompletion {
                if (it != null) {
                    // The flow's buffer takes the value while a subscriber is busy.
                    _downloadFlow.tryEmit(
                        UploadResponseData(
                            null,
                            it.message
                        )
                    )
                }
            }
        }
    }

    /**
     * Builds a DownloadWorkerEmitter with this instance and the two nullable result strings, then
     * invokes it as a function.
     */
    internal suspend fun handleDownloadResult(successData: String?, errorData: String?) =
        DownloadWorkerEmitter(this, successData, errorData)()

    fun decodeText(resultText: String): String {
        return activityDataManager.decodeText(resultText)
    }


    /**
     * A null result from the manager becomes an UploadResponseData carrying "Can't decrypt".
     * Otherwise the decrypted file's absolute path is emitted with a null error.
     */
    fun decryptFile(passwordText: String, filePath: String) {
        viewModelScope.launch {
            val dataFile = activityDataManager.decryptFile(passwordText, File(filePath))
            _decryptFileFlow.emit(
                if (dataFile == null)
                    UploadResponseData(null, "Can't decrypt")
                else
                    UploadResponseData(dataFile.absolutePath, null)
            )
        }
    }

    fun logout() {
        activityDataManager.logout()
    }

    /**
     * A Success publishes its list as is, including null or empty. Unlike loadSubscribeList, it
     * does not treat an empty list as an error.
     */
    fun loadCurrencyList() {
        viewModelScope.launch {
            when (val data = activityDataManager.fetchCurrencyList()) {
                is ApiResponse.Success -> {
                    _currencyList.tryEmit(data.data)
                }

                is ApiResponse.Error, is ApiResponse.Failure -> {
                    _errorFlow.tryEmit(data.errorCode)
                }
            }
        }
    }

    fun loadOrderList() {
        viewModelScope.launch {
            when (val data = activityDataManager.fetchOrderList()) {
                is ApiResponse.Success -> {
                    // OrderListEmitter runs on Dispatchers.Default in a new scope, which is not a
                    // child of viewModelScope.
                    CoroutineScope(Dispatchers.Default).launch {
                        OrderListEmitter(this@ActivityViewModel, data)()
                    }
                }

                is ApiResponse.Error, is ApiResponse.Failure -> {
                    _errorFlow.tryEmit(data.errorCode)
                }
            }
        }
    }

    fun createOrder(orderBody: OrderBody) {
        viewModelScope.launch {
            when (val data = activityDataManager.createOrder(orderBody)) {
                is ApiResponse.Success -> {
                    // The new order id is stored before CreateOrderEmitter publishes the created
                    // order.
                    activityDataManager.saveOrderId(data.data.orderId)
                    CoroutineScope(Dispatchers.Default).launch {
                        CreateOrderEmitter(this@ActivityViewModel, data)()
                    }
                }

                is ApiResponse.Error, is ApiResponse.Failure -> {
                    _errorFlow.tryEmit(data.errorCode)
                }
            }
        }
    }

    /**
     * Encodes the address into a 550 x 550 BitMatrix. Each module is then copied to an RGB_565
     * bitmap pixel by pixel, black for set and white for unset, which is 302,500 setPixel calls.
     */
    fun generateQRWallet(walletAddress: String): Bitmap {
        val writer = QRCodeWriter()
        val bitMatrix: BitMatrix? = try {
            writer.encode(walletAddress, BarcodeFormat.QR_CODE, 550, 550)
        } catch (e: WriterException) {
            e.printStackTrace()
            null
        }
        val bitmap = Bitmap.createBitmap(550, 550, Bitmap.Config.RGB_565)
        for (x in 0 until 550) {
            for (y in 0 until 550) {
                bitmap.setPixel(x, y, if (bitMatrix!!.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }

    fun getOrderActive(): String? {
        return activityDataManager.getOrderActive()
    }

    fun setCurrencyCommission(currency: String, percent: String?) {
        activityDataManager.saveCommissionByCurrency(currency, percent)
    }

    fun getCommission(currency: String): Float? {
        return activityDataManager.getCommission(currency)
    }

    fun saveTermAndPrivacyAccept() {
        activityDataManager.saveAcceptRules()
    }

    fun isUserAcceptTerms(): Boolean {
        return activityDataManager.isUserAcceptRules()
    }

    /**
     * Writes the QR image of the link as a PNG into cacheDir/images, naming it with a
     * millisecond timestamp. A file is returned even when generateQRLink gives null, and in that
     * case the file is empty.
     */
    fun saveImage(context: Context, link: String): File? {
        val bitmap = generateQRLink(link)
        val imagesFolder = File(context.cacheDir, "images")
        // mkdirs returns false when the folder already exists; the result is not checked.
        imagesFolder.mkdirs()
        val file = File(imagesFolder, "shared_image_${System.currentTimeMillis()}.png")
        val stream = FileOutputStream(file)
        // PNG is lossless, so the quality value of 90 has no effect on the output.
        bitmap?.compress(Bitmap.CompressFormat.PNG, 90, stream)
        stream.flush()
        stream.close()
        return file
    }

    /**
     * Inserts a MediaStore image entry under Pictures with the given display name. It returns the
     * entry's uri, or null when the insert fails. The RELATIVE_PATH and IS_PENDING columns exist
     * from API 29 onward.
     */
    fun saveImageToGallery(
        context: Context,
        link: String,
        fileName: String = "shared_image_${System.currentTimeMillis()}.png"
    ): Uri? {
        val bitmap = generateQRLink(link)
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        // While IS_PENDING is 1, the entry stays hidden from other apps during the write.
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)
        val contentResolver = context.contentResolver
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        if (uri != null) {
            // use closes the stream even if compress throws. A null bitmap leaves the entry with
            // no image data.
            contentResolver.openOutputStream(uri)?.use { stream ->
                bitmap?.compress(Bitmap.CompressFormat.PNG, 100, stream)
            }
            // Make the image visible to other apps once it is written
            contentValues.clear()
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
            contentResolver.update(uri, contentValues, null, null)
        }
        return uri
    }

    fun shareImage(context: Context, link: String): Boolean {
        val file = saveImage(context, link)
        Log.e("TAG", "shareImage: ${file?.name}")
        if (file == null) return false
        val mimeTypeMap = MimeTypeMap.getSingleton()
        // Takes the text after the last dot as the extension, so "shared_image_123.png" gives
        // "png" and the type "image/png".
        val mimeType = mimeTypeMap.getMimeTypeFromExtension(
            file.name.substring(file.name.lastIndexOf(".") + 1)
        )
        // The authority packageName + ".provider" has to match a FileProvider declared for the
        // app, or getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        Log.e("TAG", "shareImage: $uri")
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = mimeType
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // The chooser lets the user pick the receiving app; the method returns true once the
        // chooser is started.
        context.startActivity(Intent.createChooser(intent, "Share using"))
        return true
    }

    fun sendFileToApi(passwordText: String, file: File): Boolean {
        return false
    }
}

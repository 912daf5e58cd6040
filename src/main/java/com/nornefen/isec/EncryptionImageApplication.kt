/*
 * Sets up the process: Hilt injection, ACRA crash reports, the WorkManager worker factory and a
 * watcher on activity lifecycles. attachBaseContext configures ACRA using two basic-auth strings
 * built from byte tables in the constructor. onCreate then starts the account-status worker and
 * registers the class as its own activity callback. The callbacks share openActivity, which
 * decides whether MainActivity closes its task when it stops.
 */
package com.nornefen.isec

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import com.nornefen.isec.managers.WorkerManager
import com.nornefen.isec.ui.MainActivity
import com.nornefen.isec.ui.editor.EditImageActivity
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import org.acra.ACRA
import org.acra.ReportField
import org.acra.annotation.AcraCore
import org.acra.config.CoreConfigurationBuilder
import org.acra.config.HttpSenderConfigurationBuilder
import org.acra.data.StringFormat
import org.acra.sender.HttpSender

@HiltAndroidApp
@AcraCore(reportFormat = StringFormat.JSON)
class EncryptionImageApplication : Configuration.Provider, Hilt_EncryptionImageApplication(),
    Application.ActivityLifecycleCallbacks {
    /**
     * Injected during super.onCreate(); getWorkManagerConfiguration passes it to WorkManager so
     * that workers can receive injected dependencies.
     */
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var workerManager: WorkerManager

    // Built at runtime from shifted constants.
    val KEY_ACRA: String = object {
        var t: Int = 0

        override fun toString(): String {
            t = 190079781
            // Each Int is shifted right with zero fill, and toByte then keeps only its lowest 8
            // bits, giving one byte per entry.
            val bs = byteArrayOf(
                (381688166 ushr 7).toByte(),
                (-2058018518 ushr 18).toByte(),
                (1896045266 ushr 12).toByte(),
                (1905187299 ushr 19).toByte(),
                (1398009378 ushr 16).toByte(),
                (-771428637 ushr 5).toByte(),
                (476690057 ushr 11).toByte(),
                (-2136372624 ushr 5).toByte(),
                (30071449 ushr 18).toByte(),
                (1026937610 ushr 6).toByte(),
                (-22723320 ushr 10).toByte(),
                (-1704042929 ushr 13).toByte(),
                (1235041974 ushr 24).toByte(),
                (1817542785 ushr 16).toByte(),
                (37900014 ushr 8).toByte(),
                (190079781 ushr 19).toByte()
            )
            // String(ByteArray) decodes with the platform default charset; toString runs once,
            // while the property initializes, so the val holds that result from then on.
            return String(bs)
        }
    }.toString()

    // Built at runtime from shifted constants.
    val LOGIN_ACRA: String = object {
        var t: Int = 0

        override fun toString(): String {
            t = -588585220
            // Same scheme as KEY_ACRA, here producing the basic-auth login from sixteen bytes.
            val bs = byteArrayOf(
                (2069171825 ushr 6).toByte(),
                (-1478138681 ushr 10).toByte(),
                (-1539791163 ushr 20).toByte(),
                (656398881 ushr 21).toByte(),
                (1118665699 ushr 17).toByte(),
                (1494725418 ushr 3).toByte(),
                (-851639031 ushr 2).toByte(),
                (-406513550 ushr 10).toByte(),
                (1308323294 ushr 21).toByte(),
                (-1861513571 ushr 22).toByte(),
                (1049345996 ushr 11).toByte(),
                (-850644443 ushr 13).toByte(),
                (-2003139475 ushr 21).toByte(),
                (-709916401 ushr 22).toByte(),
                (-823519013 ushr 7).toByte(),
                (-588585220 ushr 13).toByte()
            )
            // Both strings are property initializers, so they are ready in the constructor, before
            // the framework calls attachBaseContext, which reads them.
            return String(bs)
        }
    }.toString()

    override fun onCreate() {
        // Must come first: the Hilt base class injects the lateinit fields here, and reading
        // workerManager before that throws UninitializedPropertyAccessException.
        super.onCreate()
        workerManager.startWorkerCheckAccountStatus()
        registerActivityLifecycleCallbacks(this)
    }

    /**
     * Runs before onCreate, so ACRA is already installed when injection and the worker start
     * happen.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Reports are JSON and hold just the listed fields, among them logcat, the settings tables
        // and the user IP.
        val builder = CoreConfigurationBuilder(this)
        builder.setReportFormat(StringFormat.JSON)
            .setReportContent(
                ReportField.PACKAGE_NAME,
                ReportField.ANDROID_VERSION,
                ReportField.APP_VERSION_CODE,
                ReportField.APP_VERSION_NAME,
                ReportField.AVAILABLE_MEM_SIZE,
                ReportField.BRAND,
                ReportField.PRODUCT,
                ReportField.BUILD_CONFIG,
                ReportField.BUILD,
                ReportField.CRASH_CONFIGURATION,
                ReportField.CUSTOM_DATA,
                ReportField.DEVICE_FEATURES,
                ReportField.DISPLAY,
                ReportField.USER_COMMENT,
                ReportField.ENVIRONMENT,
                ReportField.INITIAL_CONFIGURATION,
                ReportField.INSTALLATION_ID,
                ReportField.IS_SILENT,
                ReportField.LOGCAT,
                ReportField.REPORT_ID,
                ReportField.STACK_TRACE,
                ReportField.TOTAL_MEM_SIZE,
                ReportField.PHONE_MODEL,
                ReportField.SETTINGS_GLOBAL,
                ReportField.SETTINGS_SECURE,
                ReportField.SETTINGS_SYSTEM,
                ReportField.USER_CRASH_DATE,
                ReportField.USER_IP
            )
            .setAlsoReportToAndroidFramework(false)
        // Reports are sent by HTTP POST to the given URI (the isec.acra.uri system property points it
        // elsewhere), authenticated with the two strings built
        // above as the basic-auth login and password.
        builder.getPluginConfigurationBuilder(HttpSenderConfigurationBuilder::class.java)
            .setUri(System.getProperty("isec.acra.uri", "https://reports.crash.example/report"))
            .setBasicAuthLogin(LOGIN_ACRA)
            .setBasicAuthPassword(KEY_ACRA)
            .setHttpMethod(HttpSender.Method.POST)
            .setEnabled(true)
        ACRA.init(this, builder)
    }


    /**
     * WorkManager reads this configuration when it initializes on demand; DelegatingWorkerFactory
     * hands worker creation to the Hilt factory added below.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setWorkerFactory(
                DelegatingWorkerFactory().apply {
                    // workerFactory is read only when WorkManager asks for the configuration, so
                    // that must not happen before super.onCreate() has injected it.
                    addFactory(workerFactory)
                }
            )
            .build()

    /**
     * Last activity created or started; it is cleared when an EditImageActivity stops or is
     * destroyed, and only onActivityStopped reads it.
     */
    private var openActivity: Activity? = null
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        openActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        openActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        // Opening the editor from MainActivity creates and starts EditImageActivity before
        // MainActivity stops, so openActivity is the editor and MainActivity stays. Leaving
        // MainActivity any other way, for example with Home, leaves openActivity as MainActivity
        // or null, and finishAffinity closes MainActivity and the activities below it in the task
        // that share its affinity.
        if (activity is MainActivity && openActivity !is EditImageActivity) {
            Log.e("TAG", "onActivityStopped: MainActivity")
            activity.finishAffinity()
        } else if (activity is EditImageActivity)
            // After the editor stops, the field is null, so the next time MainActivity stops
            // without opening the editor again, it is finished.
            openActivity = null
    }


    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is EditImageActivity)
            openActivity = null
    }
}

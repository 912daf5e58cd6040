/*
 * Keeps the app's login, lock settings, token, account and order details in one encrypted
 * preferences file, exposing each as a property whose getter reads and whose setter writes that
 * entry directly. The master key is built first and the preferences that depend on it second, both
 * at construction, so the first injection does keystore and disk work. As a singleton, every
 * caller shares one prefs instance, and every write goes through edit, which applies without
 * blocking the caller.
 */
package com.nornefen.isec.data

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.nornefen.isec.Extensions
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PrefManager @Inject constructor(
    @ApplicationContext context: Context
) {

    /**
     * An AES-256-GCM master key held by the Android keystore; it must exist before prefs below,
     * which encrypts with it, so the declaration order matters.
     */
    private val masterKey: MasterKey = Extensions.permitDiskReads {
        MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
    }

    /**
     * Keys are encrypted deterministically with AES-256-SIV so lookups by name still work, while
     * values are encrypted with AES-256-GCM.
     */
    private val prefs: SharedPreferences = Extensions.permitDiskReads {
        EncryptedSharedPreferences.create(
            context,
            "PREF_IMG_APP",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    var login: String?
        get() = prefs.getString(KEY_LOGIN_DATA, null)
        set(value) = prefs.edit {
            putString(KEY_LOGIN_DATA, value)
        }

    /**
     * An empty login counts as signed out, the same as null.
     */
    fun isUserAuth(): Boolean {
        return !login.isNullOrEmpty()
    }

    /**
     * The currency string itself is the preference key, so each currency has exactly one
     * commission entry.
     */
    fun setCommission(currency: String, commission: String?) = prefs.edit().putString(currency, commission).apply()
    fun getCommission(currency: String): String? = prefs.getString(currency, null)

    var pinApp: String?
        get() = prefs.getString(KEY_PIN, null)
        set(value) = prefs.edit {
            putString(KEY_PIN, value)
        }

    var passApp: String?
        get() = prefs.getString(KEY_PASS, null)
        set(value) = prefs.edit {
            putString(KEY_PASS, value)
        }

    /**
     * Boolean flags read as false until they have been written.
     */
    var isPinEnter: Boolean
        get() = prefs.getBoolean(KEY_PIN_ENTERED, false)
        set(value) = prefs.edit {
            putBoolean(KEY_PIN_ENTERED, value)
        }


    var lockVariant: String?
        get() = prefs.getString(KEY_LOCK_VARIANT, null)
        set(value) = prefs.edit {
            putString(KEY_LOCK_VARIANT, value)
        }

    var isPassEntered: Boolean
        get() = prefs.getBoolean(KEY_PASS_ENTERED, false)
        set(value) = prefs.edit {
            putBoolean(KEY_PASS_ENTERED, value)
        }

    var accessToken: String?
        get() = prefs.getString(KEY_ACCESS_TOKEN, null)
        set(value) = prefs.edit {
            putString(KEY_ACCESS_TOKEN, value)
        }

    /**
     * Nullable only on the write side: null is stored as 0f and a missing key reads as 0f, so the
     * getter never returns null, and a zero balance looks the same as a cleared one.
     */
    var accountBalance: Float?
        get() = prefs.getFloat(KEY_ACCOUNT_BALANCE, 0f)
        set(value) = prefs.edit {
            if (value != null) {
                putFloat(KEY_ACCOUNT_BALANCE, value)
            } else {
                putFloat(KEY_ACCOUNT_BALANCE, 0f)
            }
        }

    var accountSubscribeName: String?
        get() = prefs.getString(KEY_ACCOUNT_SUBSCRIBE_NAME, null)
        set(value) = prefs.edit {
            putString(KEY_ACCOUNT_SUBSCRIBE_NAME, value)
        }

    var accountSubscribeDate: String?
        get() = prefs.getString(KEY_ACCOUNT_SUBSCRIBE_DATE, null)
        set(value) = prefs.edit {
            putString(KEY_ACCOUNT_SUBSCRIBE_DATE, value)
        }

    var orderId: String?
        get() = prefs.getString(KEY_ORDER_ID_ACTIVE, null)
        set(value) = prefs.edit {
            putString(KEY_ORDER_ID_ACTIVE, value)
        }

    var acceptOurRules: Boolean
        get() = prefs.getBoolean(KEY_ACCEPT_RULES, false)
        set(value) = prefs.edit {
            putBoolean(KEY_ACCEPT_RULES, value)
        }

    /**
     * Returns the value stored under the active-order key, the same entry the orderId property
     * reads and writes.
     */
    fun getCommision(): String? {
        return prefs.getString(KEY_ORDER_ID_ACTIVE, null)
    }

    /**
     * These strings name the stored entries, and renaming one leaves data saved under the old name
     * unread.
     */
    companion object {
        private const val KEY_LOGIN_DATA = "login"
        private const val KEY_PIN_ENTERED = "PIN_ENTERED"
        private const val KEY_PASS_ENTERED = "PASS_ENTERED"
        private const val KEY_LOCK_VARIANT = "LOCK_VARIANT"
        private const val KEY_PIN = "PIN"
        private const val KEY_PASS = "PASS"
        private const val KEY_ACCESS_TOKEN = "ACCESS_TOKEN"
        private const val KEY_ACCOUNT_BALANCE = "ACCOUNT_BALANCE"
        private const val KEY_ACCOUNT_SUBSCRIBE_NAME = "ACCOUNT_SUBSCRIBE_NAME"
        private const val KEY_ACCOUNT_SUBSCRIBE_DATE = "ACCOUNT_SUBSCRIBE_DATE"
        private const val KEY_ORDER_ID_ACTIVE = "ORDER_ID_ACTIVE"

        private const val KEY_ACCEPT_RULES = "RULES_ACCEPT"
    }
}

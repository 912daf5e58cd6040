/*
 * Maps a stored lock type string to its constant, so "PIN" gives PIN_CODE, while null or any
 * unmatched string gives UNKNOWN.
 */
package com.nornefen.isec.data

enum class LockEnum(val lockType: String?) {
  PASSWORD(lockType = "PASS"),
  PIN_CODE(lockType = "PIN"),

  UNKNOWN(lockType = null);

  companion object {
    fun fromType(type: String?): LockEnum {
      return values().firstOrNull { it.lockType == type } ?: UNKNOWN
    }
  }
}

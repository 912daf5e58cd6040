/*
 * Holds string keys, two Int codes and a base URI as plain vals, set when the object is first
 * used. Whoever writes a value and whoever reads it must use the same constant, because the key
 * text is their only link.
 */
package com.nornefen.isec

object Consts {
    val KEY_ORDER_BUNDLE = "ORDER_KEY_BUNDLE"
    val PREFF_PICKA = "PIKCA_DATA:"
    val KEY_INPUT_LIFETIME_FILE = "LIFETIME_FILE_WORKER"
    val KEY_INPUT_PASSWORD = "PASSWORD_ENC_TO_WORKER"
    val KEY_INPUT_FILE_PATH = "RAW_FILE_PATH_TO_WORKER"
    val KEY_DASHBORD_ENC_URI = "URI_FROM_DUSH_TO_ENC"
    val KEY_BOUNDLE_URI_IMAGE = "IMAGE_TO_EDIT"
    val KEY_WORKER_DATA_ERROR = "OUTPUT_ERROR_WORKER_DATA"
    val KEY_WORKER_DATA_SUCCESS = "OUTPUT_SUCCESS_WORKER_DATA"
    val KEY_INPUT_LINK = "LINK_DOWNLOAD_TO_WORKER"
    val URL_FOR_QR_FRAGMENT = "URL_UPLOAD_FILE_FOR_ENCODE"

    val REQUEST_EDITED_FILE = 9813294
    val REQUEST_IMAGE_CAPTURE = 12312312
    val BASE_URI = "https://api.backend.example"
}

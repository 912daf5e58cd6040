package com.nornefen.isec.ui

/**
 * The BaseActivity that PasswordActivity builds on.
 */
abstract class BarcodeResultActivity : BaseActivity()

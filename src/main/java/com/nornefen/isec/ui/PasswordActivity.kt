/*
 * Runs one password screen in one of three modes taken from the CHANGE_MODE intent extra: setting
 * up a new password, changing the stored one, or checking it before entry. onCreate shows or hides
 * the current, new and confirm fields to suit the mode. The login button's listener then runs that
 * mode's checks in order and shows a long Toast for the first one that fails. A successful setup
 * or check marks the password as entered through the view model and opens MainActivity. A
 * successful change stores the new password and closes the screen. The current password is
 * verified by comparing the stored PASSWORD lock data with the view model's getHash of the typed
 * text.
 */
package com.nornefen.isec.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import com.nornefen.isec.R
import com.nornefen.isec.data.LockEnum
import com.nornefen.isec.databinding.ActivityPasswordBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.ceil

@AndroidEntryPoint
class PasswordActivity : Hilt_PasswordActivity() {
    /**
     * Callers put one of the MODE_ values under KEY_CHANGE_MODE. Any other value, or no extra at
     * all, matches no branch in onCreate or in the click listener, so the fields keep their layout
     * defaults and the button does nothing.
     */
    companion object{
        const val KEY_CHANGE_MODE = "CHANGE_MODE"
        const val MODE_SETUP_PASSWORD = "MODE_SETUP_PASS"
        const val MODE_CHANGE_PASSWORD = "MODE_CHANGE_PASS"
        const val MODE_CHECK_PASSWORD = "MODE_CHECK_PASS"
    }

    /**
     * Set once in onCreate and read again on every click and in onBackPressed, so the mode stays
     * fixed for the life of this activity.
     */
    private var changeMode: String? = null

    val bindingActivity: ActivityPasswordBinding by lazyMainThread {
        ActivityPasswordBinding.inflate(layoutInflater)
    }

    private val viewModel: ActivityViewModel by viewModels()

    override val snackAnchor: View
        get() = bindingActivity.root

    override val container: View by lazyMainThread { bindingActivity.root }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bindingActivity.root)
        setSupportActionBar(bindingActivity.toolbar)
        supportActionBar?.hide()

        addMarginTop()

        changeMode = intent.getStringExtra(KEY_CHANGE_MODE)

        when (changeMode) {
            MODE_SETUP_PASSWORD -> {
                bindingActivity.pinTitle.text = getString(R.string.message_pass_setup)
                bindingActivity.textInputPassChecked.visibility = View.GONE
                bindingActivity.textInputPass.visibility = View.VISIBLE
                bindingActivity.textInputPassConfirm.visibility = View.VISIBLE
            }
            MODE_CHANGE_PASSWORD -> {
                bindingActivity.pinTitle.text = getString(R.string.message_pass_enter)
                bindingActivity.textInputPassChecked.visibility = View.VISIBLE
                bindingActivity.textInputPass.visibility = View.VISIBLE
                bindingActivity.textInputPassConfirm.visibility = View.VISIBLE
            }
            MODE_CHECK_PASSWORD -> {
                bindingActivity.pinTitle.text = getString(R.string.message_pass_enter)
                bindingActivity.textInputPassChecked.visibility = View.VISIBLE
                bindingActivity.textInputPass.visibility = View.GONE
                bindingActivity.textInputPassConfirm.visibility = View.GONE
            }
        }

        bindingActivity.buttonLogin.setOnClickListener {
            // Both new-password fields are read on every click, even in check mode where they are
            // hidden and only editTextPassChecked is used.
            val passEditText = bindingActivity.editTextPass.text.toString()
            val passEditTextConfirm = bindingActivity.editTextPassConfirm.text.toString()
            when(changeMode){
                MODE_SETUP_PASSWORD -> {
                    // The checks run in this order: empty, then shorter than 4 characters, then
                    // mismatch. For example, "abc"/"abc" fails the length check, and "abcd"/"abce"
                    // fails the match.
                    if (passEditText.isEmpty() || passEditTextConfirm.isEmpty()) Toast.makeText(
                        applicationContext,
                        getString(R.string.string_empty),
                        Toast.LENGTH_LONG
                    ).show()
                    else if (passEditText.length < 4 || passEditTextConfirm.length < 4){
                        Toast.makeText(
                            applicationContext, getString(R.string.password_small_activity), Toast.LENGTH_LONG).show()
                    }
                    else if (passEditText != passEditTextConfirm) Toast.makeText(applicationContext, getString(R.string.password_not_match_title), Toast.LENGTH_LONG).show()
                    else {
                        // Reached only when both entries are equal and at least 4 characters long.
                        viewModel.saveLockData(LockEnum.PASSWORD, passEditText)
                        // Marks the password as entered before opening MainActivity; finish() keeps
                        // this screen out of the back stack.
                        viewModel.setPassEnter(true)
                        startActivity(Intent(applicationContext, MainActivity::class.java))
                        finish()
                    }
                }
                MODE_CHANGE_PASSWORD -> {
                    // Change mode requires all three fields, then verifies the current password
                    // before it compares the new pair. No minimum length is checked on this path.
                    if (bindingActivity.editTextPassChecked.text.toString().isEmpty() || passEditText.isEmpty() || passEditTextConfirm.isEmpty()){
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.string_empty),
                            Toast.LENGTH_LONG
                        ).show()
                    }else if (viewModel.getLockData(LockEnum.PASSWORD)!! == viewModel.getHash(bindingActivity.editTextPassChecked.text.toString())) {
                        if (passEditText == passEditTextConfirm) {
                            viewModel.saveLockData(LockEnum.PASSWORD, passEditText)
                            // finish() returns to whichever screen started the change, without
                            // opening MainActivity.
                            finish()
                        }
                        else Toast.makeText(
                            applicationContext,
                            getString(R.string.password_not_match_title),
                            Toast.LENGTH_LONG
                        ).show()
                    } else Toast.makeText(applicationContext, getString(R.string.password_invalid), Toast.LENGTH_LONG).show()
                }
                MODE_CHECK_PASSWORD -> {
                    if (bindingActivity.editTextPassChecked.text.toString().isEmpty()) {
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.string_empty),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    else if (viewModel.getLockData(LockEnum.PASSWORD)!! == viewModel.getHash(bindingActivity.editTextPassChecked.text.toString())) {
                        viewModel.setPassEnter(true)
                        startActivity(Intent(applicationContext, MainActivity::class.java))
                        finish()
                    } else Toast.makeText(
                        applicationContext, getString(R.string.password_not_match_title), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * In check mode, backing out clears the entered flag, and finishAffinity closes every activity
     * in the task instead of returning to an earlier screen. The other modes get only the default
     * back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (changeMode == MODE_CHECK_PASSWORD) {
            viewModel.setPassEnter(false)
            finishAffinity()
        }
    }

    // Moves the toolbar down by 27dp so it sits below the transparent status bar.
    private fun addMarginTop() {
        val dpRatio = resources.displayMetrics.density
        // Example: at density 2.625, 27 × 2.625 = 70.875, which ceil rounds up to 71 px.
        val marginTopInPx = ceil(27 * dpRatio).toInt()
        // The cast requires the toolbar's parent to supply MarginLayoutParams. Assigning the
        // params back afterwards makes the view apply the new margin.
        val layoutParams = bindingActivity.toolbar.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, marginTopInPx, 0, 0)
        bindingActivity.toolbar.layoutParams = layoutParams
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart. Clearing the translucent flag and drawing system bar backgrounds
        // lets statusBarColor take effect, and the toolbar's top margin keeps it clear of the
        // transparent bar.
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = getColor(android.R.color.transparent)
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

/*
 * Runs the login screen. As the user types, a text watcher switches between email and mobile
 * sign-in, and it shows the country-code view only for numeric input. LoginViewModel supplies the
 * country list through a flow and login outcomes as LoginAction values through an observable.
 * handleAction turns each outcome into field errors, toasts or a move to MainActivity. The sign-in
 * button collects the code, the entry, the password and the current mode and passes them to
 * validateEmailOrPhoneNumber. A country picked in CustomCountriesDialog comes back through the
 * DialogListener callback, which rewrites the code view from countriesList.
 */
package com.pelnovia.teacher.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.pelnovia.teacher.R
import com.pelnovia.teacher.room.entities.CountriesEntity
import com.pelnovia.teacher.ui.CustomCountriesDialog
import com.pelnovia.teacher.ui.MainActivity
import com.pelnovia.teacher.utils.AppAnalytics
import com.pelnovia.teacher.utils.Constants
import com.pelnovia.teacher.utils.DialogType
import com.pelnovia.teacher.utils.UiUtils
import com.evvero.master.interfaces.DialogListener
import com.evvero.master.utils.others.CommonUtils

import kotlinx.android.synthetic.main.activity_login.*
import kotlinx.coroutines.flow.collect

class LoginActivity : AppCompatActivity(), DialogListener {
    private var listener: DialogListener? = null
    private var dialogFragment: CustomCountriesDialog? = null
    lateinit var loginViewModel: LoginViewModel

    /**
     * Starts empty and is replaced only when the countries flow emits a non-empty list. Until then
     * the dialog is built from an empty list.
     */
    internal var countriesList: List<CountriesEntity> = ArrayList<CountriesEntity>()
    /**
     * SIGN_IN_WITH_EMAIL means the entry is an email or username and SIGN_IN_WITH_MOBILE_NUMBER a
     * mobile number; the watcher keeps it current and it goes to validateEmailOrPhoneNumber.
     */
    private var signInWith: String = Constants.SIGN_IN_WITH_EMAIL
    /**
     * Passed unchanged to the countries dialog from the click listener; nothing in this class adds
     * entries to it.
     */
    private val map = HashMap<String, Any>()

    private val userNameTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        // A purely numeric entry is treated as a mobile number and needs a country code
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Clears any shown field error on every keystroke, so an old validation message
            // disappears once the user edits the entry.
            handleError("", false)
            // For example, "5551234" makes the mode mobile and shows the code view and its
            // divider, while "a5551234" switches back to email and hides both.
            if (CommonUtils.isNumber(s.toString())) {
                signInWith = Constants.SIGN_IN_WITH_MOBILE_NUMBER
                userCountryCodeTextView?.visibility = View.VISIBLE
                view5?.visibility = View.VISIBLE

            } else {
                signInWith = Constants.SIGN_IN_WITH_EMAIL
                userCountryCodeTextView?.visibility = View.GONE
                view5?.visibility = View.GONE
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]

        // Collection runs only while the activity is at least started, so the list and the code
        // view are refreshed from the database flow each time it emits.
        lifecycleScope.launchWhenStarted {
            loginViewModel.getAllCountries().collect {
                if (it.isNotEmpty()) {
                    // The emitted list is kept as is; setSpinnerValues then fills the code view
                    // from it.
                    countriesList = it as MutableList<CountriesEntity>
                    setSpinnerValues()

                }

            }
        }

        // Observing with the activity as owner delivers actions only while it is active; null
        // actions are ignored.
        loginViewModel.getAction().observe(this) { action ->
            if (action != null) {
                handleAction(action)
            }
        }

        // The label names the next action. When it reads "Hide", the password is masked again and
        // the label becomes "Show"; otherwise plain text is shown and the label becomes "Hide".
        // The cursor is moved back to the end because changing the input type resets the
        // selection.
        showPwdTV?.setOnClickListener {
            if (showPwdTV?.text.toString().equals("Hide", ignoreCase = true)) {
                showPwdTV?.text = "Show"
                passwordEditText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                passwordEditText?.text?.length?.let { passwordEditText?.setSelection(it) }
            } else {
                showPwdTV?.text = "Hide"
                passwordEditText?.inputType = InputType.TYPE_CLASS_TEXT
                passwordEditText?.text?.length?.let { passwordEditText?.setSelection(it) }
            }
        }

        userEmailMobileEdittext?.addTextChangedListener(userNameTextWatcher)

        userCountryCodeTextView?.setOnClickListener {

            dialogFragment =
                CustomCountriesDialog.newInstance(
                    DialogType.COUNTRIES_DIALOG,
                    map,
                    countriesList as java.util.ArrayList<CountriesEntity>,
                    this
                )
            supportFragmentManager.beginTransaction()
                .commitAllowingStateLoss()
            dialogFragment?.show(this.supportFragmentManager, "countriesDialog")

        }


        // Opens the same dialog when the code view gains focus, but passes a fresh empty map
        // instead of the field map.
        userCountryCodeTextView.setOnFocusChangeListener { _, isFocused ->
            if (isFocused) {
                var map = HashMap<String?, Any?>()
                dialogFragment =
                    CustomCountriesDialog.newInstance(
                        DialogType.COUNTRIES_DIALOG,
                        map,
                        countriesList as java.util.ArrayList<CountriesEntity>,
                        this
                    )
                supportFragmentManager.beginTransaction()
                    .commitAllowingStateLoss()
                dialogFragment?.show(this.supportFragmentManager, "countriesDialog")

            }


        }
        sign_in_button.setOnClickListener {
            var code = userCountryCodeTextView?.text.toString()
            var emailOrMobile = userEmailMobileEdittext?.text.toString()
            var password = passwordEditText?.text.toString()
            // Hides the soft keyboard using the entry field's window token before validation. The
            // view model answers through getAction, not through a return value.
            val inputMgr =
                this@LoginActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMgr.hideSoftInputFromWindow(userEmailMobileEdittext.windowToken, 0)
            loginViewModel.validateEmailOrPhoneNumber(code, emailOrMobile, password, signInWith)
        }


    }

    /**
     * Values with no branch here, such as LOGIN and NETWORK_ISSUE, cause no change on screen.
     */
    private fun handleAction(action: LoginAction) {
        when (action.value) {
            LoginAction.SHOW_WELCOME -> {
                // The text is ignored when status is false. This branch only hides the field error
                // and the password error before opening MainActivity and closing the login screen.
                handleError(" ", false)
                showPasswordError(false)
                AppAnalytics.getInstance(this).updateProfiletoCleverTap()
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }

            LoginAction.SHOW_INVALID_PASSWARD_OR_LOGIN -> {
                handleError(" ", false)
                showPasswordError(false)
                // The message from the view model is shown as a toast after both field errors are
                // cleared.
                Toast.makeText(this, action.data, Toast.LENGTH_SHORT).show()
            }

            LoginAction.IS_MOBILE -> {
                // Shows the view model's message under the email/mobile field and turns its
                // underline red.
                handleError(action.data, true)
            }

            LoginAction.IS_PASSWORD -> {
                showPasswordError(true)
            }
            LoginAction.HANDLE_ERROR -> {
                // Shows the message both under the field and as a toast.
                handleError(action.data, true)
                Toast.makeText(this, action.data, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Passes -1 as the position, where itemClicked passes the chosen row, then moves focus to the
     * entry field. The null check guards against the view not being in the current layout.
     */
    fun setSpinnerValues() {
        if (userCountryCodeTextView != null) {
            UiUtils.getCountryText(this, userCountryCodeTextView, -1, countriesList as MutableList<CountriesEntity>)
            userCountryCodeTextView.text = userCountryCodeTextView.text
            userEmailMobileEdittext?.requestFocus()
        }

    }

    private fun showPasswordError(visible: Boolean) {
        when {
            visible -> tvPasswordError.visibility = View.VISIBLE
            else -> tvPasswordError.visibility = View.GONE
        }
    }

    /**
     * status true shows the text and colours the underline red. status false hides the message and
     * restores the grey underline, whatever text is passed.
     */
    fun handleError(text: String, status: Boolean) {
        if (status) {
            error_not_TextView?.setText(text)
            error_not_TextView?.visibility = View.VISIBLE
            view6?.setBackgroundColor(this.resources.getColor(R.color.red))
        } else {
            error_not_TextView?.visibility = View.GONE
            view6?.setBackgroundColor(this.resources.getColor(R.color.grey_1))
        }

    }

    /**
     * Called by the countries dialog with the tapped row, which indexes countriesList through
     * UiUtils.getCountryText before focus returns to the entry field.
     */
    override fun itemClicked(status: Boolean, position: Int) {
        UiUtils.getCountryText(this, userCountryCodeTextView, position, countriesList as MutableList<CountriesEntity>)
        userCountryCodeTextView.text = userCountryCodeTextView.text
        userEmailMobileEdittext?.requestFocus()
    }

    override fun itemClicked(status: Boolean, position: Int, action: Int) {
    }

    /**
     * Loads the image at imageUrl as a 23 by 22 centre-cropped bitmap with automatic disk caching.
     * It returns the TextView at once; Glide sets the drawables later, when the load finishes.
     */
    private fun createBitmapImage(
        imageUrl: String,
        countryText: TextView,
        showArrow: Boolean
    ): TextView? {

        Glide.with(this).asBitmap()

            .load(imageUrl)
            .apply(RequestOptions().centerCrop())
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .into(object : SimpleTarget<Bitmap?>(23, 22) {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    // The loaded bitmap becomes the start drawable and the down-arrow resource the
                    // end drawable. API 17 and above use the relative, intrinsic-bounds setter.
                    val bitmapDrawable: Drawable = BitmapDrawable(resources, resource)
                    if (showArrow) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                            countryText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                bitmapDrawable,
                                null,
                                resources?.getDrawable(R.drawable.ic_arrow_down),
                                null
                            )
                        else
                            countryText.setCompoundDrawables(
                                bitmapDrawable,
                                null,
                                resources?.getDrawable(R.drawable.ic_arrow_down),
                                null
                            )

                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                            countryText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                bitmapDrawable,
                                null,
                                resources?.getDrawable(R.drawable.ic_arrow_down),
                                null
                            )
                        else
                            countryText.setCompoundDrawables(
                                bitmapDrawable,
                                null,
                                resources?.getDrawable(R.drawable.ic_arrow_down),
                                null
                            )
                    }

                    // Sets a 3-pixel gap between the drawables and the country text.
                    countryText.compoundDrawablePadding = 3
                }
            })
        return countryText

    }


}

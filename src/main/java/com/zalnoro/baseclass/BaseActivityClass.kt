/*
 * Base activity that prepares shared services for every subclass screen: REST clients, preference
 * stores, tools, a location helper and a progress dialog. onCreate builds these in a fixed order
 * and only then calls onViewReady, so subclass setup can rely on them. On pause and resume it
 * stops and starts location updates when a location permission is held. When the stored preference
 * marks the push token as fake, it asks Firebase for a real token, falls back to a Firebase
 * Installations token, and finally to a random local token, saving whichever it gets under the
 * "token" key.
 */
package com.zalnoro.baseclass

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.annotation.CallSuper
import androidx.annotation.NonNull
import androidx.appcompat.app.AppCompatActivity

import butterknife.ButterKnife

import com.zalnoro.AppLevel
import com.zalnoro.R
import com.zalnoro.network.RestCall
import com.zalnoro.network.RestClient
import com.zalnoro.utils.LanguagePreferenceManager
import com.zalnoro.utils.PreferenceManager
import com.zalnoro.utils.Tools
import com.zalnoro.utils.VariableBag
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging

import im.delight.android.location.SimpleLocation

/**
 * Abstract class for all activity base purpose/task
 */
abstract class BaseActivityClass : AppCompatActivity() {

    /**
     * These three clients are built in onCreate from fixed URLs and MAIN_KEY, so they stay null
     * until onCreate runs.
     */
    @JvmField var callCommonUrl: RestCall? = null
    @JvmField var callMainUrl: RestCall? = null
    @JvmField var callMasterUrl: RestCall? = null
    /**
     * Being lateinit, reading this before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var preferenceManager: PreferenceManager
    lateinit var languagePreferenceManager: LanguagePreferenceManager

    lateinit var tools: Tools

    @JvmField var location: SimpleLocation? = null

    /**
     * Left null when the stored base URL equals SUB_URL, so callers must null-check it.
     */
    @JvmField var residentApiNew: RestCall? = null

    /**
     * Created lazily by showProgressDialog and reused for the activity's lifetime.
     */
    private var mProgressDialog: ProgressDialog? = null

    /**
     * Holds the most recent token stored by the FCM flow and stays null until one of its paths
     * assigns it.
     */
    var tokenStr: String? = null

    /**
     * The content view id which is used for creating the particular view.
     *
     * @return layout id
     */
    abstract fun getContentView(): Int

    /**
     * Used for view initialization.
     * @param state  saved state of bundle data
     * @param intent intent to open this activity
     */
    @CallSuper
    open fun onViewReady(state: Bundle?, intent: Intent?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The font scale is fixed before the layout is inflated, so the views are measured with
        // the adjusted scaled density.
        adjustFontScale(resources.configuration)
        setContentView(getContentView())

        // Binding must follow setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this)

        preferenceManager = PreferenceManager(AppLevel.getInstance())
        languagePreferenceManager = LanguagePreferenceManager(AppLevel.getInstance())
        callCommonUrl = RestClient.createService(RestCall::class.java, VariableBag.COMMON_URL, VariableBag.MAIN_KEY)
        callMainUrl = RestClient.createService(RestCall::class.java, VariableBag.MAIN_URL, VariableBag.MAIN_KEY)
        callMasterUrl = RestClient.createService(RestCall::class.java, VariableBag.MASTER_URL, VariableBag.MAIN_KEY)

        // The trim drops every character up to and including space, and the match ignores case, so
        // " Sub_Url " still counts as equal to SUB_URL.
        if (!preferenceManager.baseUrl.trim { it <= ' ' }.equals(VariableBag.SUB_URL, ignoreCase = true)) {
            residentApiNew = RestClient.createService(RestCall::class.java, preferenceManager.baseUrl, VariableBag.MAIN_KEY)
        }

        tools = Tools(this@BaseActivityClass)
        location = SimpleLocation(this@BaseActivityClass)

        // Every field above is assigned by this point, so subclasses can use them inside
        // onViewReady.
        onViewReady(savedInstanceState, intent)


        //FCM Code
        if (preferenceManager.isFakeFCM) {
            // Runs only while the stored token is flagged as fake, so once a real token is saved,
            // later activities skip this request.
            initCodeFCM()
        }
    }

    // Falls back to a locally generated token and marks it as fake
    private fun checkNetworkConnection() {
        tokenStr = Tools.generateRandomHexToken(100)
        preferenceManager.setKeyValueString("token", tokenStr)
        preferenceManager.setFakeFCM(true)
    }

    /**
     * Four listeners are attached to the same token task. On success, both the success and
     * complete listeners store the token. On failure, the failure listener and the complete
     * listener each start their own fallback.
     */
    private fun initCodeFCM() {

        val instance = FirebaseMessaging.getInstance()

        instance.token.addOnSuccessListener { token ->
            checkGenerateToken(token)
        }.addOnFailureListener { e ->

            checkGenerateToken(null)

        }.addOnCanceledListener {

            // isSuccessful reads the task's state right now and is false while the task is still
            // pending, so this branch stores a token only if one is already available.
            if (FirebaseInstallations.getInstance().getToken(true).isSuccessful) {
                tokenStr = FirebaseInstallations.getInstance().getToken(true).result.token
                preferenceManager.setKeyValueString("token", tokenStr)
                preferenceManager.setFakeFCM(false)
            }

        }.addOnCompleteListener { task: Task<String?> ->

            if (task.isSuccessful) {

                tokenStr = task.result
                preferenceManager.setKeyValueString("token", task.result)
                preferenceManager.setFakeFCM(false)

                val token = task.result
            } else {
                // Like the cancel path, this is an immediate check with no wait. If it is not
                // already successful, the random fallback is used.
                if (FirebaseInstallations.getInstance().getToken(true).isSuccessful) {
                    tokenStr = FirebaseInstallations.getInstance().getToken(true).result.token
                    preferenceManager.setKeyValueString("token", tokenStr)
                    preferenceManager.setFakeFCM(false)
                } else {
                    checkNetworkConnection()
                }
            }
        }
    }

    /**
     * A null or empty token starts an asynchronous Installations token request. Its success stores
     * the real token, and its failure falls back to the random token.
     */
    private fun checkGenerateToken(token: String?) {

        if (!TextUtils.isEmpty(token)) {
            tokenStr = token
            preferenceManager.setKeyValueString("token", token)
            preferenceManager.setFakeFCM(false)
        } else {
            FirebaseInstallations.getInstance().getToken(true).addOnCompleteListener { t ->
                if (t.isSuccessful) {
                    tokenStr = t.result.token
                    preferenceManager.setKeyValueString("token", tokenStr)
                    preferenceManager.setFakeFCM(false)
                } else {
                    checkNetworkConnection()
                }
            }
        }
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive its window.
        hideDialog()
        super.onDestroy()
    }

    @SuppressLint("MissingPermission")
    override fun onPause() {
        super.onPause()
        // Below API 23, neither hook touches location updates. On API 23 and above, holding either
        // fine or coarse permission is enough.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return
            }
            location?.endUpdates()
        }
    }

    @SuppressLint("MissingPermission")
    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return
            }
            location?.beginUpdates()
        }
    }

    /**
     * Forcing fontScale to 1.0 makes scaledDensity equal density. For example, density 2.75 gives
     * scaledDensity 2.75, so sp sizes ignore the user's system text-size setting.
     */
    fun adjustFontScale(configuration: Configuration) {
        configuration.fontScale = 1.0.toFloat()
        val metrics = resources.displayMetrics
        val wm = getSystemService(WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        metrics.scaledDensity = configuration.fontScale * metrics.density
        baseContext.resources.updateConfiguration(configuration, metrics)
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    fun showBackArrow() {
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setDisplayShowHomeEnabled(true)
        }
    }


    /**
     * Back and outside taps cannot close this dialog because it is not cancelable. Only the OK
     * button dismisses it.
     */
    fun showAlertDialog(msg: String?) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(null)
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setMessage(msg)
        builder.setPositiveButton(getString(R.string.ok)) { dialog: DialogInterface, id: Int -> dialog.cancel() }
        builder.setCancelable(false)
        builder.show()
    }

    fun showWarningAlert(msg: String?) = showAlertDialog(msg)

    /**
     * Does nothing when no view has focus, and any exception from the input service is swallowed.
     */
    fun hideKeyboard() {
        try {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            if (currentFocus != null) {
                imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Each read calls createService again. A stored base URL of 4 characters or fewer uses
     * MAIN_URL with MAIN_KEY. A longer one uses the stored URL, key and user id, plus a password
     * derived from the society id, user id and stored mobile.
     */
    val callSociety: RestCall
        get() {
            return if (preferenceManager.baseUrl.length > 4) {
                RestClient.createService(RestCall::class.java, preferenceManager.baseUrl, preferenceManager.apiKey, preferenceManager.registeredUserId, Tools.getCurrentPassword(preferenceManager.societyId, preferenceManager.registeredUserId, preferenceManager.getKeyValueString(VariableBag.USER_Mobile)))
            } else {
                RestClient.createService(RestCall::class.java, VariableBag.MAIN_URL, VariableBag.MAIN_KEY)
            }
        }

    fun getCallSocietyWithCustomValue(_url: String?, _key: String?): RestCall {
        return RestClient.createService(RestCall::class.java, _url, _key)
    }

    fun getCallSocietyWithCustomValue(_url: String?, _key: String?, _mFcmUserId: String?, _mUserMobile: String?, _mSocietyId: String?): RestCall {
        // The password helper receives society id, user id and mobile in that order, which differs
        // from this method's parameter order.
        return RestClient.createService(RestCall::class.java, _url, _key, _mFcmUserId, Tools.getCurrentPassword(_mSocietyId, _mFcmUserId, _mUserMobile))
    }

    fun noInternetConnectionAvailable() {
        showToast(getString(R.string.no_internet_connection))
    }

    /**
     * Title, icon, style and cancelability are set only when the dialog is first created, so later
     * calls cannot change the title. The message is updated only while the dialog is hidden.
     */
    fun showProgressDialog(title: String?, @NonNull message: String) {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(this)
            if (null != title) mProgressDialog!!.setTitle(title)
            mProgressDialog!!.setIcon(R.mipmap.ic_launcher)
            mProgressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            mProgressDialog!!.setCancelable(false)
        }
        if (!mProgressDialog!!.isShowing) {
            mProgressDialog!!.setMessage(message)
            mProgressDialog!!.show()
        }
    }

    /**
     * Dismisses without clearing the field, so the next showProgressDialog reuses the same
     * instance.
     */
    fun hideDialog() {
        if (mProgressDialog != null && mProgressDialog!!.isShowing) {
            mProgressDialog!!.dismiss()
        }
    }

    companion object {
        // The push-token listener bodies of initCodeFCM that the split-out
        // LoginActivity{Success,Canceled,Complete}Listener call.
        @JvmStatic fun onFcmTokenSuccess(a: BaseActivityClass, token: String?) = a.checkGenerateToken(token)
        /**
         * Same immediate Installations check as the instance cancel listener, writing through the
         * passed activity.
         */
        @JvmStatic fun onFcmTokenCanceled(a: BaseActivityClass) { if (FirebaseInstallations.getInstance().getToken(true).isSuccessful) { a.tokenStr = FirebaseInstallations.getInstance().getToken(true).result.token; a.preferenceManager.setKeyValueString("token", a.tokenStr); a.preferenceManager.setFakeFCM(false) } }
        /**
         * On failure this goes straight to the random token without trying Installations first,
         * and on success a null or empty result still triggers the Installations request.
         */
        @JvmStatic fun onFcmTokenComplete(a: BaseActivityClass, task: Task<Any?>) = if (task.isSuccessful) a.checkGenerateToken(task.result as String?) else a.checkNetworkConnection()
    }

}

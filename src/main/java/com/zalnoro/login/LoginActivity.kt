/*
 * Runs the sign-in screen for one society. It first downloads the society's language strings, then
 * shows a form that takes either an email address or a mobile number, asks the society server for
 * a one-time code, and verifies that code to log the user in as a member or a guest. A tap on the
 * continue button goes through loginActivityBtnLogin and validation to callForOtp, which calls
 * get_login_new. Once userRole is "1", callForOtp calls guest_login through GuestLogin instead.
 * Depending on the server reply and isFirebase, the code is either sent by the society server and
 * shown in OTPDialogFragment, or sent through Firebase phone auth and shown in
 * OTPDialogFirebaseFragment, with verifyVerificationCode and callNetwork as the public entry
 * points for a typed code. callNetwork needs ResponseStatus and otpType to be set, and validation
 * lets no request out until tokenStr holds a push token or a generated fallback.
 */
package com.zalnoro.login

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.zalnoro.R
import com.zalnoro.activity.TermAndConditions
import com.zalnoro.baseclass.BaseActivityClass
import com.zalnoro.contryCodePicker.CountryCodePicker
import com.zalnoro.dailyNews.WebViewActivity
import com.zalnoro.network.RestCall
import com.zalnoro.network.RestClient
import com.zalnoro.networkResponce.CommonResponse
import com.zalnoro.networkResponce.GuestLoginResponse
import com.zalnoro.networkResponce.LoginResponse
import com.zalnoro.networkResponce.SecurityAlertAppResponse
import com.zalnoro.networkResponce.SocietyResponse
import com.zalnoro.registration.PrimaryUserRegistrationActivity
import com.zalnoro.service.OtpReceivedInterface
import com.zalnoro.service.SmsBroadcastReceiver
import com.zalnoro.utils.AppSignatureHelper
import com.zalnoro.utils.FincasysDialog
import com.zalnoro.utils.FincasysTextView
import com.zalnoro.utils.Tools
import com.zalnoro.utils.VariableBag
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.FirebaseException
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson

import java.util.concurrent.TimeUnit

import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class LoginActivity : BaseActivityClass(), OtpReceivedInterface {
    /**
     * Container of the whole entry form. It is hidden in onViewReady and shown only by setData, so
     * the user cannot type anything until the language request has answered, whether it succeeded
     * or failed.
     */
    @BindView(R.id.lin_login)
    lateinit var lin_login: LinearLayout
    /**
     * Society flag read from preferences in onViewReady. setData and loginActivityBtnLogin switch
     * to email entry only when this is "0", the OTP_ON_TEXT flag is not "0", and isFirebase is
     * false. It is dereferenced with !!, so onViewReady must have read it before either of them
     * runs.
     */
    var OTP_ON_EMAIL: String? = null

    /**
     * One input serves as either the email field or the mobile field. Its text is the identity
     * sent in every login, guest and verify request, it is the number given to Firebase phone
     * auth, and it is stored as USER_Mobile after a login reply.
     */
    @BindView(R.id.loginActivityEtLoginMobile_Email)
    lateinit var loginActivityEtLoginMobile_Email: AppCompatEditText

    @BindView(R.id.ps_int_load)
    lateinit var ps_int_load: ProgressBar

    /**
     * selectedCountryCodeWithPlus from this picker is sent as its own field to the society server.
     * It is also glued in front of the typed number to form the Firebase phone number.
     */
    @BindView(R.id.loginActivityCcp)
    lateinit var loginActivityCcp: CountryCodePicker

    @BindView(R.id.loginActivityTvTerms1)
    lateinit var loginActivityTvTerms1: TextView

    @BindView(R.id.loginActivityBtnLogin)
    lateinit var loginActivityBtnLogin: Button

    @BindView(R.id.ivEmail)
    lateinit var ivEmail: ImageView

    @BindView(R.id.loginActivityTv_society_name)
    lateinit var loginActivityTv_society_name: TextView

    @BindView(R.id.loginActivityTxt_register)
    lateinit var loginActivityTxt_register: TextView

    @BindView(R.id.loginActivityTvPrivacyPolicy)
    lateinit var loginActivityTvPrivacyPolicy: TextView

    @BindView(R.id.loginTvAnd)
    lateinit var loginTvAnd: TextView

    /**
     * Set to checked in onViewReady. validation refuses to request a code while it is unchecked.
     */
    @BindView(R.id.ch_policy)
    lateinit var ch_policy: CheckBox

    @BindView(R.id.loginActivityTvDontHaveAccount)
    lateinit var loginActivityTvDontHaveAccount: TextView

    @BindView(R.id.loginActivityByCont)
    lateinit var loginActivityByCont: TextView

    @BindView(R.id.loginActivityTvSelectOtherBuilding)
    lateinit var loginActivityTvSelectOtherBuilding: TextView

    @BindView(R.id.recy_otherlink)
    lateinit var recy_otherlink: RecyclerView

    @BindView(R.id.lyt_other_link)
    lateinit var lyt_other_link: LinearLayout

    @BindView(R.id.lyt_phoneNumber)
    lateinit var lyt_phoneNumber: LinearLayout

    @BindView(R.id.lyt_website)
    lateinit var lyt_website: LinearLayout

    @BindView(R.id.txtWebsite)
    lateinit var txtWebsite: FincasysTextView

    @BindView(R.id.txtEmail)
    lateinit var txtEmail: FincasysTextView

    @BindView(R.id.txtMobileNumber)
    lateinit var txtMobileNumber: FincasysTextView

    @BindView(R.id.lyt_email)
    lateinit var lyt_email: LinearLayout

    @BindView(R.id.loginActivityLlRegister)
    lateinit var loginActivityLlRegister: LinearLayout

    /**
     * Shown while the language strings are loading; setData hides it again.
     */
    @BindView(R.id.lin_setUp)
    lateinit var lin_setUp: LinearLayout

    @BindView(R.id.tv_initial_setup)
    lateinit var tv_initial_setup: FincasysTextView

    @BindView(R.id.loginActivityLlTermsAndConditions)
    lateinit var loginActivityLlTermsAndConditions: LinearLayout

    /**
     * Assigned only in setOtherLinks, which runs only when the stored society has a non-empty
     * other_links list. On any other path it stays uninitialised, and reading it throws.
     */
    lateinit var otherlinkAdapter: OtherlinkAdapter
    var builder: AlertDialog.Builder? = null
    /**
     * Society name from the launching intent. setData puts it after the localized "welcome_to"
     * text.
     */
    var sName: String? = null
    /**
     * Country id from the launching intent, sent with the language request.
     */
    var countryId: String? = null
    /**
     * SPhone, SWebsite and SEmail are filled from VariableBag constants in onViewReady. setData
     * hides each contact row whose value is null or empty.
     */
    var SPhone: String? = null
    var SWebsite: String? = null
    var SEmail: String? = null
    var societyAddress: String? = null
    /**
     * Loaded from the "society_data" preference only when the launching intent has extras. Its
     * other_links list decides whether the links section appears.
     */
    var society: SocietyResponse.Society? = null
    /**
     * Last code delivered by the SMS receiver through onOtpReceived.
     */
    var otp: String? = null
    /**
     * Dialog for codes sent by the society server. It is shown under the tag
     * "PayBillDialogFragment" and looked up by that tag again in onViewReady, so after a rotation
     * onOtpReceived and the back handler reach the restored instance.
     */
    var payBillDialogFragment: OTPDialogFragment? = null
    /**
     * Dialog for Firebase codes, created in setUpFireBaseSMS only when isCall is true.
     * onVerificationCompleted dereferences it with !!, so it has to exist whenever Firebase
     * returns an automatically read code.
     */
    var otpDialogFirebaseFragment: OTPDialogFirebaseFragment? = null
    /**
     * Delivery type chosen in validation ("0", "1" or "2") and stored by callForOtp. callNetwork
     * sends it with the verification, and onSaveInstanceState keeps it across a rotation.
     */
    lateinit var otpType: String

    @BindView(R.id.iv_back_icon)
    lateinit var iv_back_icon: ImageView
    /**
     * Set from the login response. The value "200" sends callNetwork to member verification, and
     * any other value sends it to guest verification. Reading it before callDialog or callForOtp
     * has set it throws; a rotation keeps it (onSaveInstanceState).
     */
    lateinit var ResponseStatus: String
    /**
     * Taken from the "isFirebase" extra, then forced to true when OTP_ON_TEXT is "1", and forced
     * to false by the demo number in loginActivityBtnLogin. It is sent with every request and
     * helps choose between the Firebase path and the server-code path.
     */
    var isFirebase = false

    @BindView(R.id.loginActivityLlSelectSociety)
    lateinit var loginActivityLlSelectSociety: LinearLayout
    /**
     * Registered in onViewReady with this activity as its listener and unregistered in onDestroy.
     * Codes it reads arrive in onOtpReceived.
     */
    var mSmsBroadcastReceiver: SmsBroadcastReceiver? = null
    /**
     * Set by onCodeSent. verifyVerificationCode builds the credential from it; before any code has
     * been sent it is null, and the !! there throws into that method's catch, which shows the
     * wrong-OTP toast.
     */
    private var mVerificationId: String? = null
    private lateinit var mAuth: FirebaseAuth
    /**
     * Set by onCodeSent. setUpFireBaseSMS resends with it only when isResent is true and this is
     * non-null; otherwise it sends a fresh code.
     */
    private var mResendToken: PhoneAuthProvider.ForceResendingToken? = null
    var isVerifyClick = false
    /**
     * One callback object shared by sendVerificationCode and resendVerificationCode, so both paths
     * store the verification id and resend token in the same fields.
     */
    private val mCallbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks =
        object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            // When smsCode is null nothing happens. The credential is not signed in here, so even
            // an automatically read code still goes through the dialog and verifyVerificationCode.
            override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                // An automatically retrieved code is put into the OTP dialog
                val code = phoneAuthCredential.smsCode
                code?.let { otpDialogFirebaseFragment!!.setOtp(it) }
            }

            // Every failure, whatever its cause, shows the same localized wrong_otp text.
            override fun onVerificationFailed(e: FirebaseException) {
                val message = e.message
                Tools.toast(
                    this@LoginActivity,
                    "" + preferenceManager.getJSONKeyStringObject("wrong_otp"),
                    VariableBag.ERROR
                )
            }

            // The id is required later to build the credential from the typed code, and the token
            // is required for a resend; a second send replaces both.
            override fun onCodeSent(s: String, forceResendingToken: PhoneAuthProvider.ForceResendingToken) {
                mVerificationId = s
                mResendToken = forceResendingToken
                super.onCodeSent(s, forceResendingToken)
            }
        }

    /**
     * "0" sends callForOtp to member login. GuestLogin sets it to "1", and from then on every
     * later callForOtp on this screen goes to guest_login.
     */
    var userRole = "0"

    override fun getContentView(): Int = R.layout.activity_main_login_new

    /**
     * The order matters here. The saved status and type are restored first, initCode starts the
     * push-token fetch, the flags and extras are read, the SMS receiver is registered, and only
     * then does downloadLanguage start the request whose answer calls setData, which reads
     * OTP_ON_EMAIL and the contact fields set above.
     */
    override fun onViewReady(savedInstanceState: Bundle?, intent: Intent?) {
        super.onViewReady(savedInstanceState, intent)

        window.statusBarColor = this.resources.getColor(R.color.colorPrimary)
        // After a rotation the system restores the OTP dialog; it verifies through these again.
        savedInstanceState?.getString("ResponseStatus")?.let { ResponseStatus = it }
        savedInstanceState?.getString("otpType")?.let { otpType = it }
        // The tag must match the one used in callDialog; a null result simply leaves no dialog to
        // fill.
        payBillDialogFragment = supportFragmentManager.findFragmentByTag("PayBillDialogFragment") as OTPDialogFragment?
        initCode()
        // This must come before downloadLanguage, because setData dereferences it as soon as the
        // language request answers.
        OTP_ON_EMAIL = preferenceManager.getKeyValueString(VariableBag.OTP_ON_EMAIL)
        mAuth = FirebaseAuth.getInstance()
        builder = AlertDialog.Builder(this)
        builder!!.setTitle("Please check internet connection to continue")
        builder!!.setCancelable(false)
        val extras = this.intent.extras

        // Without extras, sName, countryId and society stay null and the other-links section keeps
        // its layout default.
        if (extras != null) {
            societyAddress = extras.getString("societyAddress")
            countryId = extras.getString("countryId")
            isFirebase= extras.getBoolean("isFirebase")
            sName = extras.getString("sName")

            society = preferenceManager.getObject("society_data", SocietyResponse.Society::class.java)
            if (society != null) {
                val otherLinksArrayList = society!!.other_links
                // A null or empty list leaves the links section untouched.
                if (otherLinksArrayList != null && otherLinksArrayList.size > 0) {
                    lyt_other_link!!.visibility = VISIBLE
                    val linearLayoutManager1 = LinearLayoutManager(this)
                    recy_otherlink!!.layoutManager = linearLayoutManager1
                    setOtherLinks(otherLinksArrayList)
                }
            }
        }

        // Logs each signature hash computed by AppSignatureHelper. Any exception is printed and
        // the screen carries on.
        try {
            val appSignatures = AppSignatureHelper(this).appSignatures
            for (signature in appSignatures) {
                Tools.log("@@##", "onCreate: $signature")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            e.localizedMessage
        }
        // OTP_ON_TEXT "1" forces the Firebase path whatever the launching intent said.
        if (preferenceManager.getKeyValueString(VariableBag.OTP_ON_TEXT).equals("1", ignoreCase = true)) {
            isFirebase=true
        }
        SWebsite = VariableBag.SOCIETY_WEBSITE
        SEmail = VariableBag.SOCIETY_EMAIL
        SPhone = VariableBag.SOCIETY_PHONE
        // The policy box starts checked, so validation passes this check unless the user clears
        // it.
        ch_policy!!.isChecked = true
        loginActivityLlTermsAndConditions!!.visibility = VISIBLE
        mSmsBroadcastReceiver = SmsBroadcastReceiver()
        mSmsBroadcastReceiver!!.setOnOtpListeners(this)
        loginActivityCcp!!.setKeyboardAutoPopOnSearch(false)

        // The receiver is registered with the SmsRetriever send permission, so only a sender
        // holding that permission can deliver these actions. The overload that takes flags exists
        // from API 26, and RECEIVER_EXPORTED lets a broadcast from outside the app reach the
        // receiver.
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
        intentFilter.addAction("com.google.android.gms.auth.api.phone.EXTRA_STATUS")
        intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(mSmsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(mSmsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
        }

        // The setup view stays up until the language download answers. setData then swaps in the
        // login form.
        lin_setUp!!.visibility = VISIBLE
        lin_login!!.visibility = GONE

        // Always loads language id "1" at start. If the request fails, setData shows the form with
        // the strings stored before.
        downloadLanguage("1", false)

        // Both labels take the paint flags of loginActivityTvTerms1 and add underline to them.
        loginActivityTxt_register!!.paintFlags = (loginActivityTvTerms1!!.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
        loginActivityTvPrivacyPolicy!!.paintFlags = (loginActivityTvTerms1!!.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
        // Registers the back handler once, bound to this activity's lifecycle.
        onBackPress()
    }

    /**
     * Requests a guest code. userRole is set to "1" before the call, so later calls to callForOtp
     * come back here. Only status "300" counts as a code being issued; any other status shows the
     * server message.
     */
    internal fun GuestLogin(is_call: Boolean, otpType: String?) {
        tools.showLoading()
        userRole = "1"
        callSociety
            .guest_login(
                preferenceManager!!.societyId,
                "guest_login",
                loginActivityCcp!!.selectedCountryCodeWithPlus,
                otpType,
                loginActivityEtLoginMobile_Email!!.text.toString(),
                isFirebase , preferenceManager.languageId
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : rx.Subscriber<Any?>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    Tools.toast(this@LoginActivity, preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1)
                    tools.stopLoading()
                }

                override fun onNext(response: Any?) {
                    val data = response as CommonResponse?
                    tools.stopLoading()
                    if (data!!.status.equals("300", ignoreCase = true)) {
                        // Either the local flag or the server flag is enough to pick Firebase
                        // here. callForOtp also requires both flags and otpType "0".
                        if (isFirebase || data.isIs_firebase) {
                            // Here "300" is stored, so callNetwork later takes the guest
                            // verification branch, because only "200" selects the member branch.
                            ResponseStatus = data.status
                            // isResent is false, so a fresh Firebase code is always sent from
                            // here.
                            setUpFireBaseSMS( is_call,false,data.isEmailOtp,data.isVoiceOtp)

                        } else {
                            Tools.toast(this@LoginActivity, data.message, 2)
                            // With is_call false only the toast shows; no dialog opens and no SMS
                            // listener starts.
                            if (is_call) {
                                callDialog(data.isVoiceOtp, data.isEmailOtp, data.status)
                                startSMSListener()
                            }
                        }
                    } else {
                        Toast.makeText(this@LoginActivity, "" + data.message, Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }


    /**
     * Shows the non-cancellable dialog for a server-sent code and records the status that
     * callNetwork will branch on. status must be non-null because of the !!; both callers pass the
     * status they have just compared.
     */
    private fun callDialog(isVoiceOtp: Boolean, isEmailOtp: Boolean, status: String?) {
        val ft = supportFragmentManager.beginTransaction()
        payBillDialogFragment = OTPDialogFragment(
            loginActivityEtLoginMobile_Email!!.text.toString(),
            loginActivityCcp.selectedCountryCodeWithPlus, isVoiceOtp, isEmailOtp
        )
        payBillDialogFragment!!.isCancelable = false
        payBillDialogFragment!!.show(ft, "PayBillDialogFragment")
        ResponseStatus = status!!
    }

    private fun callSecurelyAppList() {
        // Builds its own client against VariableBag.COMMON_URL with VariableBag.MAIN_KEY rather
        // than using the society client that the other calls use.
        val retrofit = RestClient.createService(RestCall::class.java, VariableBag.COMMON_URL, VariableBag.MAIN_KEY)
        retrofit.getSecurityAlertApp("getSecurityAlertApp", preferenceManager.languageId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .subscribe(object : Subscriber<Any?>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {}

                // The response is cast to SecurityAlertAppResponse; a response of another type
                // throws ClassCastException inside onNext.
                override fun onNext(o: Any?) {
                    val commonResponse = o as SecurityAlertAppResponse
                    runOnUiThread {
                    }
                }
            })
    }

    /**
     * The language id is written before the request and again after it succeeds. The labels read
     * through getJSONKeyStringObject in setData come from the JSON saved in onNext, or from the
     * JSON stored before when the request fails.
     */
    private fun downloadLanguage(lang_id: String, fromLangSelect: Boolean) {
        // The id is stored before the request, so it already reads as the new language even if the
        // request fails.
        preferenceManager.languageId = lang_id
        languagePreferenceManager.languageId = lang_id
        callCommonUrl!!.getLanguageValues(
            "getLanguageValues",
            preferenceManager!!.societyId,
            this.countryId,
            lang_id
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : rx.Subscriber<Any?>() {
                    override fun onCompleted() {}
                    // On failure the form is still shown through setData, so the screen never
                    // stays on the setup view. The toast and the labels use whatever strings were
                    // stored before.
                    override fun onError(e: Throwable) {
                        tools.stopLoading()
                        Tools.toast(this@LoginActivity, preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1)
                        setData()
                    }

                    // The response is turned back into JSON and stored in both preference managers
                    // under LANGUAGE plus the society id, so each society keeps its own strings.
                    // setData then reads its labels from this JSON.
                    override fun onNext(o: Any?) {
                        val gson = Gson()
                        val myResponse = gson.toJson(o)
                        preferenceManager.setJSONPref(VariableBag.LANGUAGE + preferenceManager!!.societyId, gson.toJson(o))
                        preferenceManager.languageId = lang_id
                        languagePreferenceManager.setJSONPref(VariableBag.LANGUAGE + preferenceManager.societyId, gson.toJson(o))
                        languagePreferenceManager.languageId = lang_id
                       setData()
                    }
                })
    }
    /**
     * Hides the setup view and fills every label from the stored language JSON. It shows only the
     * contact rows that have values, picks email or mobile entry, and rebuilds the clickable terms
     * and privacy links. It runs once per downloadLanguage answer, from onNext or from onError.
     */
    private fun setData() {
        lin_setUp!!.visibility = GONE
        lin_login!!.visibility = VISIBLE
        loginActivityTv_society_name!!.text =
            preferenceManager.getJSONKeyStringObject("welcome_to") + " " + sName
        // A case-insensitive comparison with "" is simply an emptiness check.
        if (SPhone != null && !SPhone!!.equals("",true)) {

                lyt_phoneNumber!!.visibility = VISIBLE
                txtMobileNumber!!.text = SPhone
                txtMobileNumber!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        Tools.callDialer(this@LoginActivity, SPhone)
                    }
                })

        } else {
            lyt_phoneNumber!!.visibility = GONE
        }
        if (SEmail != null && !SEmail!!.equals("",true)) {
            lyt_email!!.visibility = VISIBLE
            txtEmail!!.text = SEmail
        } else {
            lyt_email!!.visibility = GONE
        }
        if (SWebsite != null && !SWebsite!!.equals("",true)) {
            lyt_website!!.visibility = VISIBLE
            txtWebsite!!.text = SWebsite
        } else {
            lyt_website!!.visibility = GONE
        }
        tv_initial_setup!!.text =
            preferenceManager.getJSONKeyStringObject("initial_setup")
        loginActivityTvSelectOtherBuilding!!.text = preferenceManager.getJSONKeyStringObject("select_other_society")
        loginActivityBtnLogin!!.text = preferenceManager.getJSONKeyStringObject("Continue")
        loginActivityTvDontHaveAccount!!.text =
            preferenceManager.getJSONKeyStringObject("don_t_have_an_account")
        loginActivityTxt_register!!.text = preferenceManager.getJSONKeyStringObject("register_now")
        // This is the same condition as in loginActivityBtnLogin, so the entry mode and the input
        // check always agree. Example: with OTP_ON_EMAIL "0", OTP_ON_TEXT "2" and isFirebase
        // false, the form switches to email; with OTP_ON_TEXT "0" it stays on mobile with the
        // country picker.
        if (OTP_ON_EMAIL!!.equals("0", true) &&
            !preferenceManager.getKeyValueString(VariableBag.OTP_ON_TEXT)
                .equals("0", ignoreCase = true) && !isFirebase ) {
            loginActivityCcp!!.setVisibility(GONE)
            ivEmail!!.setVisibility(VISIBLE)
            loginActivityEtLoginMobile_Email!!.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            loginActivityEtLoginMobile_Email!!.hint = preferenceManager.getJSONKeyStringObject("email_address")
        } else {
            loginActivityCcp!!.visibility = VISIBLE
            // Mobile mode restores the country picker and numeric input in case an earlier pass
            // had switched to email.
            loginActivityEtLoginMobile_Email!!.inputType = InputType.TYPE_CLASS_NUMBER
            ivEmail!!.visibility = GONE
            loginActivityEtLoginMobile_Email!!.hint =
                preferenceManager.getJSONKeyStringObject("enter_your_mobile_number")
        }
        loginActivityByCont!!.text = preferenceManager.getJSONKeyStringObject("i_agree_to_fincasys")
        loginActivityTvTerms1!!.text = preferenceManager.getJSONKeyStringObject("terms_conditions")

        loginTvAnd!!.text = " " + preferenceManager.getJSONKeyStringObject("and") + " "
        loginActivityTvPrivacyPolicy!!.text = preferenceManager.getJSONKeyStringObject("privacy_policy")
        termsAndPrivacyPolicyTextView()
    }

    /**
     * Each tapped link opens WebViewActivity with the link's URL, ISWEBSITE true, the link's about
     * text as DOCNAME and an empty download URL.
     */
    private fun setOtherLinks(otherLinksArrayList: List<SocietyResponse.Other_links>) {
        otherlinkAdapter = OtherlinkAdapter(this, otherLinksArrayList)
        recy_otherlink!!.adapter = otherlinkAdapter
        otherlinkAdapter.SetUp(object : OtherlinkAdapter.LinkClick {
            override fun DataClick(other_links: SocietyResponse.Other_links) {
                val intent = Intent(this@LoginActivity, WebViewActivity::class.java)
                intent.putExtra("WEBURL", other_links.about_hyper_link)
                intent.putExtra("ISWEBSITE", true)
                intent.putExtra("DOCNAME", other_links.association_about_data)
                intent.putExtra("DOWNLOADURL", "")
                startActivity(intent)
            }
        })
    }

    /**
     * Signs in to Firebase with the credential. On success the second argument goes to
     * callNetwork; verifyVerificationCode fills it with the typed code, so callNetwork receives
     * the code itself. Both listeners are bound to the activity. A failed task fires the complete
     * listener and the failure listener, so the user sees a snackbar and a toast.
     */
    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential, otpType: String) {
        try {
            mAuth.signInWithCredential(credential)
                .addOnCompleteListener(
                    this@LoginActivity
                ) { task: Task<AuthResult?> ->
                    tools.stopLoading()
                    if (task.isSuccessful) {
                        callNetwork(otpType)

                    } else {
                        var message = "Something is wrong, we will fix it soon..."
                        // Only an invalid-credentials exception gets the specific message; every
                        // other failure gets the generic one.
                        if (task.exception is FirebaseAuthInvalidCredentialsException) {
                            message = "Invalid code entered..."
                        }
                        // Anchored on the view with id parent, which the layout must contain.
                        val snackbar = Snackbar.make(findViewById(R.id.parent), message, Snackbar.LENGTH_LONG)
                        // The action has an empty body; tapping it only dismisses the snackbar.
                        snackbar.setAction("Dismiss") { view: View? ->

                        }
                        snackbar.show()
                    }
                }.addOnFailureListener(
                    this@LoginActivity
                ) { e: Exception ->
                    val message = e.localizedMessage
                    val snackbar =
                        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT)
                    snackbar.show()
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each label's span covers its whole text, because the builder holds only that one string.
     * Example: a 5-character "terms_conditions" value gives start 5 − 5 = 0 and end 5. Tapping a
     * label opens TermAndConditions with the matching URL constant and the localized title.
     */
    private fun termsAndPrivacyPolicyTextView() {
        if (loginActivityTvTerms1 != null) {
            // Spannable text makes the terms label clickable
            val text = SpannableStringBuilder()
            text.append(preferenceManager.getJSONKeyStringObject("terms_conditions"))
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@LoginActivity, TermAndConditions::class.java)
                    intent.putExtra("load_url", VariableBag.TERMS_CON_URL)
                    intent.putExtra("page_title", preferenceManager.getJSONKeyStringObject("terms_conditions"))
                    startActivity(intent)
                }


                // Draws the link in the primary colour, underlined and fake bold, in place of the
                // default link style.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resources.getColor(R.color.colorPrimary)
                    ds.isUnderlineText = true
                    ds.isFakeBoldText = true
                }
            }, text.length - preferenceManager.getJSONKeyStringObject("terms_conditions").length, text.length, 0)
            // make link working
            loginActivityTvTerms1!!.movementMethod = LinkMovementMethod.getInstance()
            loginActivityTvTerms1!!.setText(text, TextView.BufferType.SPANNABLE)
        }
        if (loginActivityTvPrivacyPolicy != null) {
            // Spannable text makes the privacy policy label clickable
            val text = SpannableStringBuilder()
            text.append(preferenceManager.getJSONKeyStringObject("privacy_policy"))
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@LoginActivity, TermAndConditions::class.java)
                    intent.putExtra("load_url", VariableBag.PRIVACY_POLICY_URL)
                    intent.putExtra("page_title", preferenceManager.getJSONKeyStringObject("privacy_policy"))
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resources.getColor(R.color.colorPrimary)
                    ds.isUnderlineText = true
                    ds.isFakeBoldText = true
                }
            }, text.length - preferenceManager.getJSONKeyStringObject("privacy_policy").length, text.length, 0)
            // make link working
            loginActivityTvPrivacyPolicy!!.movementMethod = LinkMovementMethod.getInstance()
            loginActivityTvPrivacyPolicy!!.setText(text, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * Reading an uninitialised lateinit throws, so each value is saved only once it has been set.
     * onViewReady restores both.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::ResponseStatus.isInitialized) outState.putString("ResponseStatus", ResponseStatus)
        if (::otpType.isInitialized) outState.putString("otpType", otpType)
    }

    /**
     * Rebuilds both spans on every resume. On the first resume, before the language request
     * answers, they use the strings stored earlier; setData builds them again later.
     */
    override fun onResume() {
        super.onResume()
        termsAndPrivacyPolicyTextView()
    }

    @OnClick(R.id.loginActivityLlSelectSociety)
    fun loginActivityLlSelectSociety() {
        onBackPress()
    }

    /**
     * Stores otpType first so that callNetwork and a rotation see the chosen type. With userRole
     * "1" it goes straight to GuestLogin. Otherwise it calls get_login_new with the button made
     * unclickable until the reply or the error arrives, so the request cannot be sent twice from
     * repeated taps.
     */
    fun callForOtp(is_call: Boolean, otpType: String) {
        this.otpType = otpType
        Tools.log("@@", "base url: " + preferenceManager!!.baseUrl)
        if (userRole.equals("1", ignoreCase = true)) {
            GuestLogin(is_call, otpType)
        } else {
            tools.showLoading()
            loginActivityBtnLogin.isClickable = false
            callSociety
                .get_login(
                    preferenceManager!!.societyId,
                    "get_login_new",
                    loginActivityCcp!!.selectedCountryCodeWithPlus,
                    otpType,
                    loginActivityEtLoginMobile_Email!!.text.toString(),
                    isFirebase , preferenceManager.languageId
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : rx.Subscriber<Any?>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        loginActivityBtnLogin.isClickable = true
                        Tools.toast(this@LoginActivity, preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1)
                        tools.stopLoading()
                    }

                    override fun onNext(response: Any?) {
                        val data = response as CommonResponse?
                        tools.stopLoading()
                        val gson = Gson()
                        val myResponse = gson.toJson(data)
                        loginActivityBtnLogin.isClickable = true
                        // A null reply, a null status or "201" only shows the server message.
                        // Every other status stores the typed identity as USER_Mobile before
                        // branching, including "301" and "401".
                        if (data != null && data.status != null && !data.status.equals("201", ignoreCase = true)) {
                            preferenceManager.setKeyValueString(
                                VariableBag.USER_Mobile,
                                loginActivityEtLoginMobile_Email!!.text.toString()
                            )
                            // "301" and "401" both offer to continue as a guest and differ only in
                            // the subtitle key. Confirming calls GuestLogin with the same
                            // arguments; cancelling just closes the dialog.
                            if (data.status.equals("301", ignoreCase = true)) {
                                val sd = FincasysDialog(this@LoginActivity, 3)
                                sd.setTitleText(preferenceManager.getJSONKeyStringObject("continue_as_guest"))
                                sd.setContentText(preferenceManager.getJSONKeyStringObject("continue_as_guest_sub_title"))
                                sd.setConfirmText(preferenceManager.getJSONKeyStringObject("yes"))
                                sd.setCancelText(preferenceManager.getJSONKeyStringObject("no"))
                                sd.setConfirmClickListener { sweetAlertDialog ->
                                    sweetAlertDialog.dismiss()
                                    GuestLogin(is_call, otpType)
                                }
                                sd.setCancelable(false)
                                sd.setCancelClickListener { sweetAlertDialog ->
                                    sweetAlertDialog.cancel()
                                }
                                sd.show()
                            } else if (data.status.equals("401", ignoreCase = true)) {
                                val sd = FincasysDialog(this@LoginActivity, 3)
                                sd.setTitleText(preferenceManager.getJSONKeyStringObject("continue_as_guest"))
                                sd.setContentText(preferenceManager.getJSONKeyStringObject("member_request_pending_continue_as_guest_sub_title"))
                                sd.setConfirmText(preferenceManager.getJSONKeyStringObject("yes"))
                                sd.setCancelText(preferenceManager.getJSONKeyStringObject("no"))
                                sd.setConfirmClickListener { sweetAlertDialog ->
                                    sweetAlertDialog.dismiss()
                                    GuestLogin(is_call, otpType)
                                }
                                sd.setCancelable(false)
                                sd.setCancelClickListener { sweetAlertDialog ->
                                    sweetAlertDialog.cancel()
                                }
                                sd.show()
                            } else {
                                // Drops the first six characters of trx_id. Example: "ABCDEF123"
                                // stores "123". A trx_id shorter than six characters throws here.
                                preferenceManager.setRegisteredUserId(data.trx_id.substring(6))

                                ResponseStatus = data.status
                                // The Firebase path needs the local flag, the server flag and
                                // otpType "0" all at once. Any other combination uses the
                                // server-sent code and its dialog.
                                if (isFirebase && data.isIs_firebase() && this@LoginActivity.otpType.equals("0", ignoreCase = true)) {
                                    setUpFireBaseSMS(  is_call,false, data.isEmailOtp,data.isVoiceOtp)
                                    if (this@LoginActivity.otpType.equals(
                                            "2",
                                            ignoreCase = true
                                        ) || this@LoginActivity.otpType.equals("1", ignoreCase = true)
                                    ) {
                                        Tools.toast(this@LoginActivity, data.message, 2)
                                    }
                                } else {
                                    Tools.toast(this@LoginActivity, data.message, 2)
                                    // is_call false leaves only the toast, with no dialog and no
                                    // SMS listener.
                                    if (is_call) {
                                        callDialog(data.isVoiceOtp, data.isEmailOtp, data.status)
                                        startSMSListener()
                                    }
                                }
                            }
                        } else {
                            this@LoginActivity.runOnUiThread {
                                if (data != null) {
                                    Tools.toast(this@LoginActivity, data.message, VariableBag.ERROR)
                                }
                            }
                        }
                    }
                })
        }
    }

    /**
     * Verifies the code with the society server. A ResponseStatus of "200" selects member
     * verification; any other value selects guest verification. Example: "300" from GuestLogin and
     * "202" from get_login_new both end in verify_guest_otp. Results arrive on a new thread, so
     * all UI and preference work runs inside runOnUiThread. ResponseStatus must already be set, or
     * reading it throws.
     */
    fun callNetwork(otp: String) {
        tools.showLoading()
        if (ResponseStatus.equals("200", true)) {
            // Sends the push token, whether tokenStr was generated as a fallback (isFakeFCM), the
            // device model and maker, and the code and type.
            callSociety
                .verify_user_otp_new(
                    preferenceManager!!.societyId,
                    "verify_user_otp_new",
                    loginActivityEtLoginMobile_Email!!.text.toString(),
                    loginActivityCcp!!.selectedCountryCodeWithPlus,
                    tokenStr,
                    preferenceManager.isFakeFCM,
                    "android",
                    "" + Build.MODEL,
                    "" + Build.MANUFACTURER
                    , "1",
                    otp,
                    otpType , isFirebase ,preferenceManager.languageId
                )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(object : rx.Subscriber<Any?>() {
                    override fun onCompleted() {
                        tools.stopLoading()
                    }

                    override fun onError(e: Throwable) {
                        try {

                            this@LoginActivity.runOnUiThread {
                                tools.stopLoading()
                                Tools.toast(this@LoginActivity, "" + e.localizedMessage, VariableBag.ERROR)
                            }
                        } catch (iex: Exception) {
                            iex.printStackTrace()
                        }
                    }

                    override fun onNext(o: Any?) {
                        val data = o as LoginResponse?
                        try {
                            this@LoginActivity.runOnUiThread {
                                // On success almost every server flag is stored as a "1"/"0"
                                // string or a boolean for other screens to read. Only the final
                                // LoginActivityRunnable call leaves this screen.
                                if (data!!.isSuccess) {
                                    preferenceManager.isSelfApprove = data.isSelfapprove
                                    preferenceManager.paymentUrl = data.getPaymentUrl()
                                    preferenceManager.socketUrl = VariableBag.SOCKET_URL
                                    preferenceManager.socketFlag = data.getSocketFlag().toString() + ""
                                    preferenceManager.showAdmin(data.showAdmin())
                                    preferenceManager.hideNotice(data.isShowNotice)
                                    preferenceManager.isLoginCount = true
                                    preferenceManager.showDashboard = data?.isShowDashboard
                                    preferenceManager.showCorpusBalance = data?.isShowCorpusBalance
                                    preferenceManager.adminName = data.getAdminName()
                                    // A missing or empty payment base URL is stored as "" rather
                                    // than left at its old value.
                                    if (data.getPaymentBaseUrl() != null && !data.getPaymentBaseUrl().isEmpty()) {
                                        preferenceManager.paymentBaseUrl = data.getPaymentBaseUrl()
                                    } else
                                        preferenceManager.paymentBaseUrl = ""
                                    // An empty expiry time leaves the stored one unchanged.
                                    if (!TextUtils.isEmpty(data.getExpTime()))
                                        preferenceManager.expTime = data.getExpTime()
                                    preferenceManager.setKeyValueInt(VariableBag.NO_OF_GUEST, data.getNoOfGuest())

                                    // The chat settings have their own try block, so a failure
                                    // there does not stop the settings that follow. Each chat
                                    // value is written only when it is non-empty.
                                    try {
                                        if (!TextUtils.isEmpty(data.getChat_url_wss_url()))
                                            preferenceManager.setWSS_URL(data.getChat_url_wss_url())
                                        if (!TextUtils.isEmpty(data.getChatLocalUrl()))
                                            preferenceManager.chatUrl = data.getChatLocalUrl()
                                        if (!TextUtils.isEmpty(data.getChatUrl()))
                                            preferenceManager.changeBaseUrl(data.getChatUrl())
                                        if (!TextUtils.isEmpty(data.getChat_api_key()))
                                            preferenceManager.setApikey(data.getChat_api_key())
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    // Kept under its own key, so the society's email-OTP setting
                                    // that chooses email or mobile entry on this screen stays.
                                    preferenceManager.setKeyValueString(
                                        "show_admin_profile",
                                        if (data.isShowAdminProfile) "1" else "0"
                                    )
                                    preferenceManager.billFiles = data.getBillStoragePath()
                                    preferenceManager.financialTab = data.getBillStoragePath()
                                    preferenceManager.isFinancialTab = if (data.getFinancial_tab()) "1" else "0"
                                    preferenceManager.billGroupFlag = data.getBillGroupFlag()
                                    preferenceManager.showAmountToRegister = data.isShowAmountToRegister
                                    preferenceManager.showPaymentStatusToApp = data.isShowPaymentStatusToApp
                                    preferenceManager.PostMuteFlag(if (data.isShowMuteOption) "1" else "0")
                                    preferenceManager.setKeyValueBoolean(
                                        VariableBag.ISFACINLITY_USER,
                                        data.isFacility
                                    )
                                    preferenceManager.setKeyValueString(
                                        VariableBag.CH_PREFIX,
                                        data.getChBookingPrefix()
                                    )
                                    preferenceManager.setKeyValueString(
                                        VariableBag.CH_SUFFIX,
                                        data.getChBookingSuffix()
                                    )
                                    preferenceManager.ClubBookingOtpVerification(
                                        if (data.isClubBookingOtpVerification()) "1" else "0"
                                    )
                                    preferenceManager.showBlockDetails(if (data.isShowBlockDetails()) "1" else "0")
                                    preferenceManager.showUnitDetails(if (data.isShowBlockDetails()) "1" else "0")
                                    preferenceManager.showMyDocument(if (data.isShowMyDocument()) "1" else "0")
                                    preferenceManager.SetShowOwnerShipDetails(if (data.showOwnerShipDetails) "1" else "0")
                                    preferenceManager.SetShowNomineeDetails(if (data.showNomineeDetails) "1" else "0")
                                    preferenceManager.ShowPayout(if (data.showPayOut) "1" else "0")
                                    preferenceManager.showDiscrimination(if (data.isCastImgUploadFlag) "1" else "0")
                                    preferenceManager.ShowFamilyMembers(if (data.showFamilyMember) "1" else "0")
                                    preferenceManager.ShowVehicleDetails(if (data.showVehicleDetails) "1" else "0")
                                    preferenceManager.ShowResidentTab(if (data.showResidentTab) "1" else "0")
                                    preferenceManager.ShowAdharDetails(if (data.showAdharDetails) "1" else "0")
                                    preferenceManager.setKeyValueString(VariableBag.IS_CHAT, data.isIs_chat)
                                    // If either getter throws, both privacy flags fall back to
                                    // "0".
                                    try {
                                        preferenceManager.PrivacyFlag(
                                            if (data.getPrivacyFlag()) "1" else "0"
                                        )
                                        preferenceManager.forceDownloadPrivacyFlag(
                                            if (data.getForcedUpdateFlag()) "1" else "0"
                                        )
                                    } catch (e: Exception) {
                                        preferenceManager.PrivacyFlag("0")
                                        preferenceManager.forceDownloadPrivacyFlag("0")
                                    }
                                    preferenceManager.ShowTermAndCondition(
                                        if (data.isShowTermAndCondition) "1" else "0"
                                    )
                                    preferenceManager.ShowRentalSociety(
                                        if (data.showRentalSociety) "1" else "0"
                                    )
                                    preferenceManager.DefaultLanguage(
                                        if (data.isDefaultLanguage) "1" else "0"
                                    )
                                    preferenceManager.ADMIN_SELECTED_LANGUAGE_INT(data.getAdminSelectedLanguageInt)
                                    preferenceManager.KEY_ENABLE_SEND_PAYMENT_LINK_DATE_WISE(
                                        if (data.isKeyEnableSendPaymentLinkDateWise) "1" else "0"
                                    )
                                    preferenceManager.ShowBillingNomineeDetails(if (data.isShowBillingNomineeDetails) "1" else "0")
                                    preferenceManager.setKeyValueString(VariableBag.CHANGE_PASSWORD_FLAG, if (data.changed_password) "1" else "0" )
                                    preferenceManager.enablePostityForAllUsers(if (data.isEnablePostityForAllUsers) "1" else "0" )
                                    preferenceManager.enableChatApprovalFlag(if (data.isEnableChatApprovalFlag) "1" else "0")
                                    preferenceManager.configureAccessDashboard(if (data.isConfigureAccessDashboard) "1" else "0")
                                    preferenceManager.setKeyValueBoolean(VariableBag.CALL_FOR_PAYMENT ,data.isCall_for_payment)
                                    preferenceManager!!.userRole = data.user_role
                                    preferenceManager.setKeyValueString(
                                        VariableBag.SELECTED_USER_ROLE,
                                        data.selectedUserRole
                                    )
                                    preferenceManager.setKeyValueString(VariableBag.UNIT_NO, data.unit_no)
                                    preferenceManager.phone = data.getMobile()
                                    preferenceManager.isStatus = data.status
                                    preferenceManager.useFamilyMember(data.isShowVehicleDetails)
                                    preferenceManager.showVehicleDetails(data.isShowVehicleDetails)
                                    preferenceManager.badge = data.badge
                                    preferenceManager.userRole = data.user_role
                                    preferenceManager.setKeyValueBoolean(
                                        VariableBag.VENDOR_PROFILE,
                                        data.isVendorProfile
                                    )
                                    preferenceManager.setKeyValueBoolean(
                                        VariableBag.IS_ALLOW_ADD_COMMITEE_MEMBERS,
                                        data.isAllow_add_committee_members
                                    )
                                    preferenceManager.setKeyValueBoolean(
                                        VariableBag.AMENITY_BILLING,
                                        data.isAmenity_billing
                                    )
                                    preferenceManager.loginJsonData=Gson().toJson(data)
                                    preferenceManager.selfAlertMobile =data.self_alert_onMobile
                                    preferenceManager.selfAlertOwnerApproval=data.self_alert_withOwnerApproval
                                    preferenceManager.setKeyValueString(VariableBag.IS_FIREBASE , data.isIs_firebase.toString())
                                    // An empty session name is stored as "Bill Session Name".
                                    if (!TextUtils.isEmpty(data.session_name)) preferenceManager.setKeyValueString(
                                        VariableBag.SESSION_NAME,
                                        data.session_name
                                    ) else preferenceManager.setKeyValueString(
                                        VariableBag.SESSION_NAME,
                                        "Bill Session Name"
                                    )
                                    preferenceManager!!.userRole = data.user_role
                                    // Both branches mark the user as logged in. A new-dashboard
                                    // login stores the response under USER_DATA and sets isNewV2;
                                    // otherwise it goes under USER.
                                    if (data.isNew_dash_board) {
                                        preferenceManager.isLoggedIn = true
                                        preferenceManager.setJSONObject(VariableBag.USER_DATA, Gson().toJson(data))
                                        preferenceManager.isNewV2 = true
                                        callSecurelyAppList()
                                    } else {
                                        preferenceManager.isLoggedIn = true
                                        preferenceManager.setJSONObject(VariableBag.USER, Gson().toJson(data))
                                        callSecurelyAppList()
                                    }
                                    // The session is stored and the next screen opened by LoginActivityRunnable.
                                    LoginActivityRunnable(LoginSubscriber(this@LoginActivity), data, 2).run()
                                } else Tools.toast(this@LoginActivity, data.getMessage(), VariableBag.ERROR)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else {
            callSociety
                .verify_guest_otp(
                    preferenceManager!!.societyId,
                    "verify_guest_otp",
                    loginActivityEtLoginMobile_Email!!.text.toString(),
                    loginActivityCcp!!.selectedCountryCodeWithPlus,
                    tokenStr,
                    "android",
                    Build.MODEL,
                    Build.MANUFACTURER,
                    "1",
                    otp,
                    otpType ,isFirebase , preferenceManager.languageId
                )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(object : rx.Subscriber<Any?>() {
                    override fun onCompleted() {
                        tools.stopLoading()
                    }

                    override fun onError(e: Throwable) {
                        this@LoginActivity.runOnUiThread {
                            tools.stopLoading()
                            Tools.toast(this@LoginActivity, "" + e.localizedMessage, VariableBag.ERROR)
                        }
                    }

                    // Only VariableBag.SUCCESS_CODE counts as success. showAdmin is set to true
                    // when the reply has 1, and is not cleared otherwise. The login flag follows
                    // whether user_data is present, and FULL_ACCESS is always written as "0" for a
                    // guest.
                    override fun onNext(o: Any?) {
                        val data = o as GuestLoginResponse?
                        this@LoginActivity.runOnUiThread {
                            if (data!!.status == VariableBag.SUCCESS_CODE) {
                                if (data.showAdmin == 1) {
                                    preferenceManager.showAdmin(true)
                                }
                                if (data.user_data != null) {
                                    preferenceManager.isLoggedIn = true
                                    preferenceManager.setJSONObject(VariableBag.USER_DATA, Gson().toJson(data.user_data))
                                    preferenceManager.setAccessToken(data.usr_token)
                                } else {
                                    preferenceManager.isLoggedIn = false
                                }
                                preferenceManager.setKeyValueString(VariableBag.FULL_ACCESS, "0")

                                // The guest message is stored only when non-empty, so an older
                                // message stays when the new one is empty.
                                if (!TextUtils.isEmpty(data.guestMessage)) preferenceManager.setKeyValueString(
                                    VariableBag.GUEST_MESSAGE,
                                    data.guestMessage
                                )
                                // The guest session is stored and the guest home opened by LoginActivityRunnable.
                                LoginActivityRunnable(GuestLoginSubscriber(this@LoginActivity), data, 3).run()
                            } else Tools.toast(this@LoginActivity , data.message, VariableBag.ERROR)
                        }
                    }
                })
        }
    }

    /**
     * Despite its name, this makes a random token with Tools.generateRandomHexToken(100), stores
     * it under "token" and sets isFakeFCM, which callNetwork sends with member verification.
     * validation calls it when no push token is present yet.
     */
    fun checkNetworkConnection(error: String?) {
        try {
            tokenStr = Tools.generateRandomHexToken(100)
            preferenceManager.setKeyValueString("token", tokenStr)
            preferenceManager.isFakeFCM = true
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Hides society selection, shows or hides registration by HIDE_REGISTRATION, and starts the
     * push-token fetch that validation waits for.
     */
    private fun initCode() {
        loginActivityLlSelectSociety.setVisibility(android.view.View.GONE)
        if (preferenceManager.getKeyValueBoolean(VariableBag.HIDE_REGISTRATION)) {
            loginActivityLlRegister.setVisibility(android.view.View.GONE)
        } else {
            loginActivityLlRegister.setVisibility(android.view.View.VISIBLE)
        }
        // The complete listener runs in addition to the success, failure or cancel listener. A
        // successful fetch therefore writes tokenStr twice with the same value, and a failed one
        // can reach checkNetworkConnection from two listeners.
        FirebaseMessaging.getInstance().getToken()
            .addOnSuccessListener { token ->
                if (!TextUtils.isEmpty(token)) {
                    tokenStr = "" + token
                    preferenceManager.setKeyValueString("token", tokenStr)
                } else {
                    // The Firebase Installations token is only copied into tokenStr; unlike the
                    // push token, it is not stored under "token".
                    if (FirebaseInstallations.getInstance().getToken(true).isSuccessful) {
                        tokenStr =
                            FirebaseInstallations.getInstance().getToken(true).getResult().token
                    } else {
                        checkNetworkConnection("" + token)
                    }
                }
            }
            .addOnFailureListener { e ->
                if (FirebaseInstallations.getInstance().getToken(true).isSuccessful) {
                    tokenStr =
                        FirebaseInstallations.getInstance().getToken(true).getResult().token
                } else {
                    checkNetworkConnection(e.localizedMessage)
                }
            }
            .addOnCanceledListener {
                if (FirebaseInstallations.getInstance().getToken(true).isSuccessful) {
                    tokenStr =
                        FirebaseInstallations.getInstance().getToken(true).getResult().token
                }
            }
            .addOnCompleteListener { task: Task<String> ->
                if (task.isSuccessful) {
                    tokenStr = task.result
                    preferenceManager.setKeyValueString("token", task.result)
                    val msg = task.result
                } else {
                    if (FirebaseInstallations.getInstance().getToken(true).isSuccessful) {
                        tokenStr =
                            FirebaseInstallations.getInstance().getToken(true).getResult().token
                    } else {
                        checkNetworkConnection("" + task.exception)
                    }
                }
            }
    }

    /**
     * Checks the typed identity against the current entry mode before validation. The demo number
     * rewrites the stored country, society id, base URL, API key and society name and turns
     * Firebase off, all before the mode check below runs.
     */
    @OnClick(R.id.loginActivityBtnLogin)
    fun loginActivityBtnLogin() {
        // A fixed demo number switches to a preset demo society
        if(loginActivityEtLoginMobile_Email!!.text.toString().equals("3213213210",true)){
            preferenceManager.setKeyValueString("countryId","101")
            preferenceManager.setSocietyId("1")
            isFirebase=false
            preferenceManager.setBaseUrl("https://dev.demo-portal.example/")
            preferenceManager.setApikey("YOUR_API_KEY")
            preferenceManager.setSocietyName("Demo Society")
        }
        // The same condition as in setData, so email is checked exactly when the form is in email
        // mode.
        if (OTP_ON_EMAIL!!.equals("0", true) &&
            !preferenceManager.getKeyValueString(VariableBag.OTP_ON_TEXT)
                .equals("0", ignoreCase = true) && !isFirebase) {
            if (loginActivityEtLoginMobile_Email!!.text != null &&
                Tools.isValidEmail(loginActivityEtLoginMobile_Email!!.text.toString())
            ) {
                validation()
            } else {
                loginActivityEtLoginMobile_Email!!.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_email"))
                loginActivityEtLoginMobile_Email!!.requestFocus()
            }
        } else {
            // Mobile input must be 8 to 15 characters inclusive. Example: "12345678" passes and
            // "1234567" fails.
            if (loginActivityEtLoginMobile_Email!!.text != null &&
                loginActivityEtLoginMobile_Email!!.text!!.length >= 8 && loginActivityEtLoginMobile_Email!!.text!!.length <= 15
            ) {
                validation()
            } else {
                loginActivityEtLoginMobile_Email!!.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number"))
                loginActivityEtLoginMobile_Email!!.requestFocus()
            }
        }
    }

    /**
     * Opens primary registration with zero floor, unit, type and origin values and all add-more
     * flags false. It carries the society id, base URL, API key and address, so the next screen
     * uses the same society.
     */
    @OnClick(R.id.loginActivityTxt_register)
    fun loginActivityTxt_register() {
        val intent = Intent(this@LoginActivity, PrimaryUserRegistrationActivity::class.java)
        intent.putExtra("floorId", "0")
        intent.putExtra("unitId", "0")
        intent.putExtra("isFamily", false)
        intent.putExtra("societyId", preferenceManager.societyId)
        intent.putExtra("type", "0")
        intent.putExtra("from", "0")
        intent.putExtra("baseUrl", preferenceManager.baseUrl)
        intent.putExtra("apiKey", preferenceManager.getApiKey())
        intent.putExtra("isAddMore", false)
        intent.putExtra("isAddMoreUnit", false)
        intent.putExtra("isSociety", false)
        intent.putExtra("societyAddress", societyAddress)
        intent.putExtra("open_member_registration", "0")
        startActivity(intent)
    }

    /**
     * Registers a back handler for this activity. When the server-code dialog is visible, back
     * dismisses it and the activity stays; when the field is null or the dialog is hidden, the
     * activity finishes.
     */
    fun onBackPress() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                if (payBillDialogFragment?.isVisible != null&&
                    payBillDialogFragment?.isVisible != null&&
                    payBillDialogFragment?.isVisible!!){
                    payBillDialogFragment?.dismiss()
                    return
                }
                else
                finish()
            }
        })
    }

    /**
     * unregisterReceiver throws if the receiver is not registered; the catch keeps onDestroy going
     * to super.
     */
    override fun onDestroy() {
        try {
            if (mSmsBroadcastReceiver != null) unregisterReceiver(mSmsBroadcastReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * The code fills only the server-code dialog. The Firebase dialog gets automatically read
     * codes through onVerificationCompleted instead.
     */
    override fun onOtpReceived(otp: String) {
        this.otp = otp

        if (payBillDialogFragment != null) payBillDialogFragment!!.setOtp(otp)
    }

    override fun onOtpTimeout() {}
    /**
     * With isCall true a new non-cancellable Firebase dialog is shown. A code is always requested:
     * a resend when isResent is true and a resend token exists, otherwise a fresh send. The number
     * is the country code plus the typed text, so "+1" and "5550100" become "+15550100".
     */
    fun setUpFireBaseSMS(isCall: Boolean , isResent: Boolean,isEmail_otp :Boolean,isVoice_otp :Boolean) {
        if (isCall) {
            try{
            otpDialogFirebaseFragment = OTPDialogFirebaseFragment(
                loginActivityEtLoginMobile_Email!!.text.toString(),
                loginActivityCcp!!.selectedCountryCodeWithPlus,isEmail_otp ,isVoice_otp)
            otpDialogFirebaseFragment!!.show(supportFragmentManager, "otp_dialog")
                otpDialogFirebaseFragment!!.isCancelable = false
            }catch (e :Exception){
                e.printStackTrace()
            }
        }
        if (isResent && mResendToken !=null)
            resendVerificationCode(
                loginActivityCcp!!.selectedCountryCodeWithPlus,
                loginActivityEtLoginMobile_Email!!.text.toString()
            )
        else {

            sendVerificationCode(
                loginActivityCcp!!.selectedCountryCodeWithPlus,
                loginActivityEtLoginMobile_Email!!.text.toString()
            )
        }
    }

    /**
     * Same request as sendVerificationCode, with the stored resend token added. mResendToken must
     * be non-null; setUpFireBaseSMS checks this before calling.
     */
    private fun resendVerificationCode(
        code: String,
        number: String,
    ) {
        val options = PhoneAuthOptions.newBuilder(mAuth)
            .setPhoneNumber(code + number) // Phone number to verify
            .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
            .setActivity(this) // Activity (for callback binding)
            .setCallbacks(mCallbacks) // OnVerificationStateChangedCallbacks
            .setForceResendingToken(mResendToken!!) // already sent
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    /**
     * Starts SmsRetriever so the registered receiver can pick up the code message. Only a failure
     * is reported, with a fixed English toast.
     */
    fun startSMSListener() {
        val mClient = SmsRetriever.getClient(this)
        val task = mClient.startSmsRetriever()
        task.addOnSuccessListener(
            OnSuccessListener<Void?> { aVoid: Void? ->
            })
        task.addOnFailureListener(OnFailureListener { e ->
            Toast.makeText(this@LoginActivity, "Error to detect auto fill OTP", Toast.LENGTH_LONG).show()
        })
    }

    /**
     * Turns a typed Firebase code into a credential and signs in with it. Any exception here, such
     * as a null verification id before a code was sent, stops the loading and shows wrong_otp. The
     * success path stops the loading in signInWithPhoneAuthCredential.
     */
    fun verifyVerificationCode(otp: String) {
        tools.showLoading()
        try {

            //creating the credential
            val credential = PhoneAuthProvider.getCredential(mVerificationId!!, otp)
            signInWithPhoneAuthCredential(credential, otp)
        } catch (e: Exception) {
            e.printStackTrace()
            tools.stopLoading()
            Toast.makeText(this, preferenceManager.getJSONKeyStringObject("wrong_otp"), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Asks Firebase to send a code to the full number, with a 60-second timeout. The results
     * arrive in mCallbacks.
     */
    private fun sendVerificationCode(code: String, number: String) {

        val options = PhoneAuthOptions.newBuilder(mAuth)
            .setPhoneNumber(code + number) // Phone number to verify
            .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
            .setActivity(this) // Activity (for callback binding)
            .setCallbacks(mCallbacks) // OnVerificationStateChangedCallbacks
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    /**
     * Needs a token longer than one character; otherwise it only generates a fallback token, and
     * the user must tap again. The flags are tested in order. OTP_ON_TEXT "0" or "1" gives type
     * "0"; otherwise OTP_ON_CALL "0" gives "1"; otherwise OTP_ON_EMAIL "0" gives "2"; otherwise
     * OTP_ON_TEXT "2" shows login_disabled. Example: OTP_ON_TEXT "2", OTP_ON_CALL "1" and
     * OTP_ON_EMAIL "0" give type "2". If none matches, nothing happens.
     */
    fun validation() {
        if (tokenStr != null && tokenStr!!.length > 1) {
            if (ch_policy!!.isChecked) {
                if (preferenceManager.getKeyValueString(VariableBag.OTP_ON_TEXT)
                        .equals("0", ignoreCase = true)
                ) {
                    callForOtp(true, "0")
                }else if (preferenceManager.getKeyValueString(VariableBag.OTP_ON_TEXT)
                        .equals("1", ignoreCase = true)
                ) {
                    callForOtp(true, "0")
                }
                else if (preferenceManager.getKeyValueString(VariableBag.OTP_ON_CALL)
                        .equals("0", ignoreCase = true)
                ) {
                    callForOtp(true, "1")
                } else if (preferenceManager.getKeyValueString(VariableBag.OTP_ON_EMAIL)
                        .equals("0", ignoreCase = true)
                ) {
                    callForOtp(true, "2")
                }
                else if (preferenceManager.getKeyValueString(VariableBag.OTP_ON_TEXT)
                        .equals("2", ignoreCase = true)
                ) {

                   Toast.makeText(
                        this,
                        preferenceManager.getJSONKeyStringObject("login_disabled"),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_agree_to_are_user_policy_to_continue") , 1)
                ch_policy!!.requestFocus()
            }
        } else {
            checkNetworkConnection("Token null")
        }
    }

    companion object {
        // The listener bodies that the split-out LoginActivity{Failure,Click,Success,Canceled,Complete,StatelessSuccess}Listener call:
        // push token (initCode), sign-in failure, SMS listener and snackbar action.
        @JvmStatic fun onPushTokenSuccess(a: LoginActivity, token: String?) { if (!TextUtils.isEmpty(token)) { a.tokenStr = token; a.preferenceManager.setKeyValueString("token", token) } else a.checkNetworkConnection(token) }
        /**
         * A failed push-token fetch always falls back to a generated token.
         */
        @JvmStatic fun onPushTokenFailure(a: LoginActivity, e: Exception) = a.checkNetworkConnection(e.localizedMessage)
        @JvmStatic fun onSignInFailure(a: LoginActivity, e: Exception) = Toast.makeText(a, "" + e.localizedMessage, Toast.LENGTH_SHORT).show()
        @JvmStatic fun onSmsRetrieverFailure(a: LoginActivity, e: Exception) = Toast.makeText(a, "Error to detect auto fill OTP", Toast.LENGTH_LONG).show()
        @JvmStatic fun onPushTokenCanceled(a: LoginActivity) {}
        /**
         * On success the result is turned into a string before it is stored in tokenStr and under
         * "token"; on failure a generated token is used.
         */
        @JvmStatic fun onPushTokenComplete(a: LoginActivity, task: Task<Any?>) { if (task.isSuccessful) { a.tokenStr = "" + task.result; a.preferenceManager.setKeyValueString("token", a.tokenStr) } else a.checkNetworkConnection("" + task.exception) }
        @JvmStatic fun onSnackbarAction(view: View?) {}
        @JvmStatic fun onSmsRetrieverStarted(v: Void?) {}
    }
}

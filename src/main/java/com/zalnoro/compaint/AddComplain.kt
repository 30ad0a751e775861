/*
 * Collects a complaint's title, description and category, plus an optional photo or video and a
 * recorded voice note, and sends them as multipart form parts. onCreate binds the views and loads
 * the categories through RxJava. It also prepares the upload notification and registers
 * activity-result launchers: the photo launcher fills the photo path list, and the video launcher
 * starts a duration check and then compression. A recording runs through prepareRecording and
 * startRecording and ends in stopRecording; prepareforStop and the bounce animation keep the
 * buttons and pickers in step with it. Saving checks the title, runs Saripaar validation, reaches
 * onValidationSucceeded and then callApi, which stops any recording, builds the parts, starts
 * UploadComplaint and finishes the activity.
 */
package com.zalnoro.compaint

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.Chronometer
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationCompat
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.bumptech.glide.Glide
import com.zalnoro.R
import com.zalnoro.askPermission.Permissions
import com.zalnoro.network.RestCall
import com.zalnoro.network.RestClient
import com.zalnoro.utils.Delegate
import com.zalnoro.utils.MyBounceInterpolator
import com.zalnoro.utils.PreferenceManager
import com.zalnoro.utils.Tools
import com.zalnoro.utils.UploadComplaint
import com.zalnoro.utils.VariableBag
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import com.mobsandgeeks.saripaar.annotation.Select
import java.io.File
import java.io.IOException
import kotlin.jvm.JvmField
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Implements Validator.ValidationListener, so validator.validate() in the save listener reports
 * back through onValidationSucceeded or onValidationFailed.
 */
@SuppressLint
class AddComplain : AppCompatActivity(), Validator.ValidationListener {
    @JvmField
    @BindView(R.id.ivVideoRec)
    var ivVideoRec: ImageView? = null
    @JvmField
    @BindView(R.id.addComplainEtcomplaindescription)
    var addComplainEtcomplaindescription: EditText? = null
    @JvmField
    @BindView(R.id.addComplainTvFileName)
    var addComplainTvFileName: TextView? = null
    @JvmField
    @BindView(R.id.addComplainImgFileCancel)
    var addComplainImgFileCancel: ImageView? = null
    @JvmField
    @BindView(R.id.addComplainLinFileData)
    var addComplainLinFileData: LinearLayout? = null
    @JvmField
    @BindView(R.id.toolBar)
    var toolBar: Toolbar? = null
    @JvmField
    @BindView(R.id.addComplainLinaIv_profile)
    var addComplainLinaIv_profile: PorterShapeImageView? = null
    @JvmField
    @BindView(R.id.addComplainEtcomplainname)
    var addComplainEtcomplainname: EditText? = null
    @JvmField
    @Select
    @BindView(R.id.addComplainLinaSpinnerComplaintCategory)
    var addComplainLinaSpinnerComplaintCategory: Spinner? = null
    @JvmField
    @BindView(R.id.addComplainBtnComlainSave)
    var addComplainBtnComlainSave: Button? = null
    @JvmField
    @BindView(R.id.addComplainPs_bar)
    var addComplainPs_bar: ProgressBar? = null
    @JvmField
    @BindView(R.id.addComplainLinaddComplain)
    var addComplainLinaddComplain: LinearLayout? = null
    @JvmField
    @BindView(R.id.addComplainRelativelayourBtn)
    var addComplainRelativelayourBtn: RelativeLayout? = null
    /**
     * The recorder of the current voice note. startRecording creates it; stopRecording, the cancel
     * handler and a failed start set it back to null, so a non-null value means a recording may be
     * running.
     */
    var mRecorder: MediaRecorder? = null
    private var mNotifyManager: NotificationManager? = null
    private var nReceiver: NotificationReceiver? = null
    var preferenceManager: PreferenceManager? = null
    var validator: Validator? = null
    /**
     * Both lists start empty in onCreate; complainCatId holds the category ids and complainCatName
     * the matching labels.
     */
    var complainCatId: MutableList<String>? = null
    var complainCatName: MutableList<String>? = null
    /**
     * startRecording points this at the recording directory, not at the recorded file.
     */
    var file: File? = null
    /**
     * The recorded voice file. The voice part is built from it, its name is shown after stopping,
     * and the cancel handler deletes it.
     */
    var fileUp: File? = null
    /**
     * Multipart part "complaint_voice" for the voice note. When it is non-null,
     * onValidationSucceeded skips the description check and callApi posts the upload notification.
     */
    var fileToUpload: MultipartBody.Part? = null
    /**
     * Video part. Both close handlers reset it to null; a non-null value also makes callApi post
     * the upload notification.
     */
    var fileToUploadVideo: MultipartBody.Part? = null
    @JvmField
    @BindView(R.id.videoCloseIcon)
    var videoCloseIcon: ImageView? = null
    @JvmField
    @BindView(R.id.selectVideoIcon)
    var selectVideoIcon: ImageView? = null
    @JvmField
    @BindView(R.id.imageCloseIcon)
    var imageCloseIcon: ImageView? = null
    @JvmField
    @BindView(R.id.imageLayout)
    var imageLayout: RelativeLayout? = null
    @JvmField
    @BindView(R.id.videoLayout)
    var videoLayout: RelativeLayout? = null
    @JvmField
    @BindView(R.id.videoIcon)
    var videoIcon: ImageView? = null
    private var mBuilder: NotificationCompat.Builder? = null
    /**
     * Notification id passed to notify. Every submission uses the same id, so a later upload
     * notification replaces the earlier one.
     */
    var id = 1
    /**
     * Set when the photo launcher returns a path and cleared by the image close icon. Together
     * with a non-empty filePathstemp it makes callApi compress and attach the photo.
     */
    @JvmField
    var flgPic = false

    /**
     * Each photo result clears the list before adding, so it holds at most one path, and only
     * index 0 is read.
     */
    var filePathstemp: ArrayList<String?> = ArrayList()

    @JvmField
    @BindView(R.id.addComplainViewNewNotification)
    var addComplainViewNewNotification: View? = null

    /**
     * Starts true and is set to false by the first callApi. onValidationSucceeded checks it only
     * on the no-voice-note path.
     */
    private var isApiCall = true

    @JvmField
    @BindView(R.id.addComplainImgBtPause)
    var addComplainImgBtPause: ImageView? = null

    @JvmField
    @BindView(R.id.addComplainImgBtRecord)
    var addComplainImgBtRecord: ImageView? = null

    @JvmField
    @BindView(R.id.addComplainTvRecord)
    var addComplainTvRecord: TextView? = null

    @JvmField
    @BindView(R.id.addComplainChronometer)
    var addComplainChronometer: Chronometer? = null

    @JvmField
    @BindView(R.id.progress)
    var progress: ProgressBar? = null

    /**
     * compressVideo fills destSorce with the output file's absolute path and urlSorce with the
     * source Uri's path.
     */
    var destSorce: String? = null
    var urlSorce: String? = null

    /**
     * Gates the restart in startAnim's listener: the bounce repeats only while this stays true.
     */
    private var animStarted = true

    /**
     * Passed to getComplainCategory in onCreate and handed on to ComplainCategoryObserver.
     */
    var CCatId: String? = null

    /**
     * Sent as the category part only when it is non-null; otherwise the upload gets a null
     * category part.
     */
    var selectCatId: String? = null

    var fileStr: String? = null

    /**
     * Passed to MediaRecorder.setMaxDuration. Zero or less, as in the initial 0, disables the time
     * limit.
     */
    var audioDuration = 0

    /**
     * Submits the complaint once. It hides the form, ends any recording, builds each text and file
     * part, starts UploadComplaint, then closes the screen and asks the dashboard to refresh its
     * list.
     */
    private fun callApi() {

        // Cleared before anything else, so a second pass through onValidationSucceeded's
        // description path does not start another submission.
        isApiCall = false

        // The buttons and form are hidden and the progress bar is shown, so nothing can be edited
        // while the parts are built.
        addComplainRelativelayourBtn!!.visibility = View.GONE
        addComplainLinaddComplain!!.visibility = View.GONE
        addComplainPs_bar!!.visibility = View.VISIBLE

        // The REST service gets the stored base URL, API key and user id, plus a password that
        // Tools.getCurrentPassword derives from the society id, user id and stored mobile number.
        val restCall = RestClient.createService(
            RestCall::class.java,
            preferenceManager!!.getBaseUrl(),
            preferenceManager!!.getApiKey(),
            preferenceManager!!.getRegisteredUserId(),
            Tools.getCurrentPassword(
                preferenceManager!!.getSocietyId(),
                preferenceManager!!.getRegisteredUserId(),
                preferenceManager!!.getKeyValueString(VariableBag.USER_Mobile)
            )
        )

        // An ongoing recording is ended first. stopRecording releases the MediaRecorder, so the
        // voice file is complete before the part's body reads it, and prepareforStop re-enables
        // the photo and video pickers.
        prepareforStop()
        stopRecording()


        // The progress notification is posted only when there is a voice part, a chosen photo or a
        // video part; a text-only complaint posts nothing from here.
        if (fileToUpload != null || flgPic || fileToUploadVideo != null) {
            // setProgress with indeterminate set to true shows a running bar rather than a
            // percentage, and autoCancel false keeps the notification when it is tapped.
            mBuilder!!.setContentTitle(getString(R.string.app_name))
                .setContentText(preferenceManager!!.getJSONKeyStringObject("upload_in_progress"))
                .setAutoCancel(false)
                .setProgress(100, 100, true)
            mBuilder!!.setLights(Color.RED, 1000, 300)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.drawable.logo)
            mNotifyManager!!.notify(id, mBuilder!!.build())
        }

        // Each field goes as a text/plain part. The method part names the server action, and
        // priority is always "0".
        val method = RequestBody.create("text/plain".toMediaTypeOrNull(), "addComplainNew")
        val societyId =
            RequestBody.create("text/plain".toMediaTypeOrNull(), preferenceManager!!.getSocietyId())
        val title = RequestBody.create(
            "text/plain".toMediaTypeOrNull(),
            addComplainEtcomplainname!!.text.toString()
        )
        val description = RequestBody.create(
            "text/plain".toMediaTypeOrNull(),
            addComplainEtcomplaindescription!!.text.toString()
        )
        val priority = RequestBody.create("text/plain".toMediaTypeOrNull(), "0")
        val blockName = RequestBody.create(
            "text/plain".toMediaTypeOrNull(),
            preferenceManager!!.getBlockUnitName()
        )
        val unitId =
            RequestBody.create("text/plain".toMediaTypeOrNull(), preferenceManager!!.getUnitId())
        val userId = RequestBody.create(
            "text/plain".toMediaTypeOrNull(),
            preferenceManager!!.getRegisteredUserId()
        )

        // Stays null when no category has been chosen, and is passed on as null.
        var complaint_category_id: RequestBody? = null

        val selectedCategoryId = selectCatId
        if (selectedCategoryId != null) {
            complaint_category_id = RequestBody.create("text/plain".toMediaTypeOrNull(), selectedCategoryId)
        }
        val complaint_language_id =
            RequestBody.create("text/plain".toMediaTypeOrNull(), preferenceManager!!.getLanguageId())

        // The stored photo path is compressed through Tools.compressImage and sent under
        // "complain_photo" with the compressed file's name. If this throws, fileToUploadPhoto
        // keeps its previous value, which is null after the image close icon or before any photo.
        if (flgPic && filePathstemp.size > 0) {
            try {
                val file = File(
                    Tools.compressImage(
                        this@AddComplain,
                        filePathstemp[0]
                    )
                )

                val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)

                // MultipartBody.Part is used to send also the actual file name
                fileToUploadPhoto = MultipartBody.Part.createFormData(
                    "complain_photo",
                    file.name,
                    requestFile
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Hands over the notification builder and manager with every part. Absent voice, photo,
        // video or category parts arrive here as null.
        UploadComplaint(
            mBuilder,
            mNotifyManager,
            restCall,
            method,
            societyId,
            title,
            description,
            priority,
            blockName,
            unitId,
            userId,
            complaint_category_id,
            complaint_language_id,
            fileToUpload,
            fileToUploadPhoto,
            fileToUploadVideo
        )
            .execute()
        // The activity is finished right after execute() returns. The dashboard is refreshed only
        // if Delegate currently holds one.
        finish()
        val dashBoardActivity = Delegate.dashBoardActivity
        dashBoardActivity?.refreshComplaint(true)
    }

    var tools: Tools? = null

    /**
     * Order matters here. ButterKnife.bind must come before any view access, and preferenceManager
     * must exist before setData and getComplainCategory read from it. The notification builder
     * must be set up before any save can reach callApi.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_complain)

        ButterKnife.bind(this)

        setSupportActionBar(toolBar)

        // Starts with the form and buttons showing and the progress bars hidden, the reverse of
        // what callApi sets.
        addComplainPs_bar!!.visibility = View.GONE
        addComplainRelativelayourBtn!!.visibility = View.VISIBLE
        addComplainLinaddComplain!!.visibility = View.VISIBLE
        complainCatName = ArrayList()
        complainCatId = ArrayList()
        preferenceManager = PreferenceManager(this@AddComplain)
        progress!!.visibility = View.GONE

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = preferenceManager!!.getJSONKeyStringObject("complaint")

        setData()
        tools = Tools(this@AddComplain)

        // Sets the chronometer to read zero until a recording starts.
        addComplainChronometer!!.base = SystemClock.elapsedRealtime()
        getComplainCategory(CCatId)
        validator = Validator(this)
        validator!!.setValidationListener(this)
        // A title that is blank after trimming, such as "   ", is rejected here with a toast and
        // focus on the field, before Saripaar runs at all.
        addComplainBtnComlainSave!!.setOnClickListener { view: View? ->
            val text = addComplainEtcomplainname!!.text.toString()
            if (text.trim { it <= ' ' }.isNotEmpty()) {
                validator!!.validate()
            } else {
                addComplainEtcomplainname!!.requestFocus()
                Tools.toast(
                    this,
                    preferenceManager!!.getJSONKeyStringObject("please_add_complaint_title"),
                    VariableBag.ERROR
                )
            }
        }
        // The builder is created here and reused by callApi; its channel id matches the channel
        // created below on Android O and later.
        mNotifyManager = this@AddComplain.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            mBuilder = NotificationCompat.Builder(
                this@AddComplain,
                "payu_surepay_channel"
            )
        // Android O and later drop notifications whose channel does not exist, so the channel is
        // created with high importance, lights and vibration before any notify call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //Creating Notification Channel
                val notificationChannel = NotificationChannel(
                    "payu_surepay_channel",
                    "NOTIFICATION_CHANNEL_NAME",
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationChannel.enableLights(true)
                notificationChannel.lightColor = Color.RED
                notificationChannel.enableVibration(true)
                notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400)
                mBuilder!!.setChannelId("payu_surepay_channel")
                mNotifyManager!!.createNotificationChannel(notificationChannel)
            }
            val ENABLED_NOTIFICATION_LISTENERS =
                "enabled_notification_listeners"
            val flat = Settings.Secure.getString(
                this@AddComplain.contentResolver,
                ENABLED_NOTIFICATION_LISTENERS
            )
            val packageName = this@AddComplain.packageName
            if (!(flat != null && flat.contains(packageName))) {
            }
            // The receiver listens for a single custom action, and onDestroy unregisters it.
            nReceiver = NotificationReceiver()
            val filter = IntentFilter()
            filter.addAction("com.ravalandtrivediassociate.utils")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this@AddComplain.registerReceiver(nReceiver, filter, Context.RECEIVER_EXPORTED)
            } else {
                this@AddComplain.registerReceiver(nReceiver, filter)
            }

        // A photo result carries its file path in the "onPhotoTaken" extra. That path replaces any
        // earlier one, is shown in the image view and sets flgPic; the video layout is hidden, so
        // a photo and a video are not both picked.
        waitResultForPhoto = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val onPhotoTaken = data.getStringExtra(
                        "onPhotoTaken"
                    )
                    filePathstemp.clear()
                    filePathstemp.add(onPhotoTaken)
                    Tools.displayImageBanner(this, addComplainLinaIv_profile, filePathstemp[0])
                    flgPic = true
                    videoLayout!!.visibility = View.GONE
                    imageCloseIcon!!.visibility = View.VISIBLE
                }
            }
        }

        // Clears the chosen video: the placeholder background comes back, the photo area is shown
        // again and the video part is dropped.
        videoCloseIcon!!.setOnClickListener { v: View? ->
            videoCloseIcon!!.visibility = View.GONE
            videoIcon!!.visibility = View.GONE
            selectVideoIcon!!.visibility = View.VISIBLE
            ivVideoRec!!.setImageDrawable(this@AddComplain.getDrawable(R.drawable.card_bg))
            imageLayout!!.visibility = View.VISIBLE
            fileToUploadVideo = null
        }

        // Clears the chosen photo and also resets the video part, then shows the video area again.
        imageCloseIcon!!.setOnClickListener { v: View? ->
            videoLayout!!.visibility = View.VISIBLE
            imageCloseIcon!!.visibility = View.GONE
            addComplainLinaIv_profile!!.setImageResource(R.drawable.ic_add_camera)
            fileToUploadVideo = null
            flgPic = false
            filePathstemp.clear()
            fileToUploadPhoto = null
        }

        // The result must carry a data URI. getRealPathFromURI returns either a file path or the
        // content URI's own string, which is parsed back into a Uri for the duration check.
        waitResultForVideo = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val uri = Uri.parse(getRealPathFromURI(data.data!!)!!)
                    videoDuration(uri)
                }
            }
        }
    }

    /**
     * For request code 233 with an OK result, the first entry of "SELECTED_PHOTOS" goes through
     * the same duration check as the video launcher. A missing list throws at the !!.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 233 && resultCode == RESULT_OK && data != null) {
            val selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS")
            val uri = Uri.parse(selectedPhotos!![0])
            videoDuration(uri)
        }
    }

    /**
     * Reads the clip's length and accepts only clips of up to one minute. Accepted clips get a
     * thumbnail and are sent for compression; a longer clip only produces a toast.
     */
    fun videoDuration(uri: Uri) {
        val retriever = MediaMetadataRetriever()
        val time = try {
            retriever.setDataSource(this@AddComplain, uri)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        } finally {
            // Releasing in finally frees the retriever even when setDataSource throws; that
            // exception still propagates to the caller.
            retriever.release()
        }
        // The duration value is a string of milliseconds. Media with no duration metadata is
        // treated as having a duration of 0.
        val timeInMilliseconds = time?.toLongOrNull() ?: 0L
        // The check is strictly greater than: a 60000 ms clip passes, a 75000 ms clip is rejected.
        // A clip with no duration counts as 0 and passes.
        if (timeInMilliseconds > 60000) {
            Tools.toast(this, "Please select 1 min video only", Toast.LENGTH_LONG)
        } else {
            try {
                setVideoPath(uri.path)
                compressVideo(uri)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shows the video as chosen: Glide loads a frame from the path into ivVideoRec, the close icon
     * appears and the photo area is hidden.
     */
    fun setVideoPath(path: String?) {
        videoIcon!!.visibility = View.VISIBLE
        selectVideoIcon!!.visibility = View.GONE
        videoCloseIcon!!.visibility = View.VISIBLE
        val requestBuilder = Glide
            .with(this@AddComplain)
            .load(path)
        requestBuilder
            .into(ivVideoRec!!);
        imageLayout!!.visibility = View.GONE
    }

    var waitResultForPhoto: ActivityResultLauncher<Intent>? = null

    class NotificationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val not_key = intent.extras?.getString("not_key")
            if (not_key != null && not_key.trim { it <= ' ' }.contentEquals("REMOVED")) {
            }
        }
    }

    var waitResultForVideo: ActivityResultLauncher<Intent>? = null

    /**
     * Starts compressing the chosen video into a new output file. The save button and close icon
     * are hidden, and the progress bar shown, for as long as compression runs.
     */
    private fun compressVideo(mSelectedVideoUri: Uri) {
        progress!!.visibility = View.VISIBLE
        videoCloseIcon!!.visibility = View.GONE
        addComplainBtnComlainSave!!.visibility = View.GONE
        urlSorce = mSelectedVideoUri.path
        // The destination path comes from Tools.getOutputMediaVideoFile; the source is the Uri's
        // path.
        destSorce = Tools.getOutputMediaVideoFile(this@AddComplain).absolutePath
        try {
            VideoCompressor.start(
                applicationContext,
                mSelectedVideoUri,
                CompressVideoListener(this),
                Configuration(VideoQuality.MEDIUM, null, false, null),
                urlSorce, destSorce!!
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

        /**
         * Fetches the categories for the stored society and language. The request runs on the IO
         * scheduler, and ComplainCategoryObserver receives the result on the main thread.
         */
        private fun getComplainCategory(CCatId: String?) {
            val restCall = RestClient.createService(
                RestCall::class.java,
                preferenceManager!!.getBaseUrl(),
                preferenceManager!!.getApiKey(),
                preferenceManager!!.getRegisteredUserId(),
                Tools.getCurrentPassword(
                    preferenceManager!!.getSocietyId(),
                    preferenceManager!!.getRegisteredUserId(),
                    preferenceManager!!.getKeyValueString(VariableBag.USER_Mobile)
                )
            )
            restCall.getComplainCategory(
                "getComplainCategory",
                preferenceManager!!.getSocietyId(),
                preferenceManager!!.getLanguageId()
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ComplainCategoryObserver(this, CCatId))
        }

    /**
     * The toolbar's up arrow closes the screen, but the event still goes to super, so the return
     * value is whatever the base class reports.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The title is trimmed and checked again. Without a voice part, the description must also be
     * non-blank and isApiCall still true before callApi runs. With a voice part, callApi runs with
     * no description check.
     */
    override fun onValidationSucceeded() {
        val title = addComplainEtcomplainname!!.text.toString()
        if (title.trim { it <= ' ' }.isNotEmpty()) {
            if (fileToUpload == null) {
                val description = addComplainEtcomplaindescription!!.text.toString()
                if (description.trim { it <= ' ' }.isNotEmpty()) {
                    if (isApiCall) {
                        callApi()
                    }
                } else {
                    Tools.toast(
                        this,
                        preferenceManager!!.getJSONKeyStringObject("please_add_complaint_description"),
                        VariableBag.ERROR
                    )
                    addComplainEtcomplaindescription!!.requestFocus()
                }
            } else {
                callApi()
            }
        } else {
            Tools.toast(
                this,
                preferenceManager!!.getJSONKeyStringObject("please_add_complaint_title"),
                VariableBag.ERROR
            )
            addComplainEtcomplainname!!.requestFocus()
        }
    }

    /**
     * Each error is shown on its own view. EditTexts get the collated message, and a spinner's
     * selected row (read as a TextView) gets the localized category prompt. Any other view falls
     * back to a toast.
     */
    override fun onValidationFailed(
        errors: List<ValidationError>) {
            for (error in errors) {
                val view = error.view
                val message = error.getCollatedErrorMessage(this)
                // Display error messages ;)
                if (view is EditText) {
                    view.error = message
                } else if (view is Spinner) {
                    (view.selectedView as TextView).error =
                        preferenceManager!!.getJSONKeyStringObject("please_select_category")
                } else {
                    Tools.toast(this, message, VariableBag.ERROR)
                }
            }
        }

    /**
     * The receiver is unregistered only if onCreate got far enough to create it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (nReceiver != null) {
            this@AddComplain.unregisterReceiver(nReceiver)
        }
    }

    private fun getPath(uri: Uri): String {
        val cursor: Cursor = managedQuery(uri, arrayOf("_data", "_size", "duration"), null, null, null)
        cursor.moveToFirst()
        return cursor.getString(cursor.getColumnIndexOrThrow("_data"))
    }

    /**
     * Resolves a content URI to a file path through the provider's DATA column. If there is no
     * cursor, the URI's own path is returned. The cursor is closed only on the branch that opened
     * one.
     */
    private fun getRealPathFromURI(contentUri: Uri): String? {
        val cursor = contentResolver.query(contentUri, null, null, null, null)
        val path: String?
        if (cursor == null) {
            path = contentUri.path
        } else {
            cursor.moveToFirst()
            // getColumnIndex returns -1 when the provider has no DATA column. The content URI
            // itself is then returned, so the caller still reads the video through the resolver.
            val index: Int = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            path = if (index >= 0 && !cursor.isAfterLast) cursor.getString(index) else contentUri.toString()
            cursor.close()
        }
        return path
    }

    var fileToUploadPhoto: MultipartBody.Part? = null

    /**
     * Puts the screen into recording mode: record is swapped for pause, the photo and video
     * pickers are disabled so attachments can't change mid-recording, and the bounce indicator
     * starts.
     */
    fun prepareRecording() {
        addComplainImgBtRecord!!.visibility = View.GONE
        addComplainImgBtPause!!.visibility = View.VISIBLE
        addComplainLinaIv_profile!!.isEnabled = false
        addComplainLinaIv_profile!!.isClickable = false
        animStarted = true
        startAnim()

        selectVideoIcon!!.isEnabled = false
        ivVideoRec!!.isEnabled = false
        selectVideoIcon!!.isClickable = false
        ivVideoRec!!.isClickable = false
    }

    /**
     * Records microphone audio as AAC in an ADTS stream into a new file under Tools.getDefaultPath
     * and builds the voice part for it. The chronometer then restarts from zero. The setter order
     * (source, format, encoder, output file, prepare, start) follows MediaRecorder's required
     * state order.
     */
    fun startRecording() {
        // Replaces the VM policy with one that has no checks enabled.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        addComplainLinFileData!!.visibility = View.GONE
        mRecorder = MediaRecorder()
        mRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
        mRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
        mRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        mRecorder!!.setMaxDuration(audioDuration)
        // When the time limit set above is reached, the indicator and buttons are reset and the
        // recorder is stopped, as if pause had been tapped.
        mRecorder!!.setOnInfoListener { mr: MediaRecorder?, what: Int, extra: Int ->
            if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                stopAnim()
                prepareforStop()
                stopRecording()
            }
        }

        val dir = File(
            Tools.getDefaultPath(
                this@AddComplain
            )
        )
        file = dir

        if (!dir.exists()) {
            dir.mkdirs()
        }
        val direcPath = dir.absolutePath
        // The name joins the current millis and the user id with no separator: millis 1234 and
        // user id 57 give "123457.mp3" in the directory.
        fileName = direcPath + File.separator + System.currentTimeMillis() + preferenceManager!!.getRegisteredUserId() + ".mp3"
        mRecorder!!.setOutputFile(fileName!!)
        fileUp = File(
            fileName
        )
        // The part is built before recording starts. An OkHttp file body reads the file when the
        // request is written, so it picks up the finished audio.
        fileToUpload = MultipartBody.Part.createFormData(
            "complaint_voice", fileUp!!.name, RequestBody.create("*/*".toMediaTypeOrNull(), fileUp!!)
        )
        try {
            mRecorder!!.prepare()
            mRecorder!!.start()
        } catch (ioe: Exception) {
            // If prepare or start fails, the recorder is released, the voice part is dropped and
            // the chronometer is not started.
            ioe.printStackTrace()
            // If prepare or start fails, the recorder is released and the voice part dropped, the
            // UI returns to idle, and the chronometer is not started.
            mRecorder!!.release()
            mRecorder = null
            fileToUpload = null
            fileUp = null
            stopAnim()
            prepareforStop()
            return
        }
        lastProgress = 0
        addComplainChronometer!!.base = SystemClock.elapsedRealtime()
        addComplainChronometer!!.start()
    }

    var fileName: String? = null
    var lastProgress = 0

    /**
     * Ends a recording and shows the file row with the recorded file's name. It can also be called
     * when nothing is recording, as callApi does; then only the row and the chronometer change.
     */
    private fun stopRecording() {
        try {
            addComplainLinFileData!!.visibility = View.VISIBLE

            if (fileUp != null) {
                addComplainTvFileName!!.text = fileUp!!.name
            }
            if (mRecorder != null) {
                // MediaRecorder.stop throws when no valid audio was captured. The finally still
                // releases the recorder, and the outer catch keeps the exception from leaving this
                // method.
                try {
                    mRecorder!!.stop()
                } finally {
                    mRecorder!!.release()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mRecorder = null
        addComplainChronometer!!.stop()
    }

    /**
     * Undoes prepareRecording's button swap and re-enables the photo and video pickers; it does
     * not stop the animation.
     */
    private fun prepareforStop() {
        addComplainImgBtRecord!!.visibility = View.VISIBLE
        addComplainImgBtPause!!.visibility = View.GONE
        addComplainLinaIv_profile!!.isEnabled = true
        addComplainLinaIv_profile!!.isClickable = true

        selectVideoIcon!!.isEnabled = true
        ivVideoRec!!.isEnabled = true
        selectVideoIcon!!.isClickable = true
        ivVideoRec!!.isClickable = true
    }

    /**
     * Fills the hints and labels from the stored localized strings; the title and description
     * hints get a trailing "*".
     */
    private fun setData() {
        addComplainEtcomplainname!!.hint =
            preferenceManager!!.getJSONKeyStringObject("complaint_title") + "*"
        addComplainEtcomplaindescription!!.hint =
            preferenceManager!!.getJSONKeyStringObject("complaint_description") + "*"
        addComplainTvRecord!!.text = preferenceManager!!.getJSONKeyStringObject("record_audio")
        addComplainBtnComlainSave!!.text = preferenceManager!!.getJSONKeyStringObject("save")
    }

    /**
     * Shows the recording indicator and bounces it with MyBounceInterpolator. When each run ends,
     * the listener restarts it while animStarted is still true.
     */
    private fun startAnim() {

        val myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_one)
        val interpolator = MyBounceInterpolator(0.2, 20.0)
        myAnim.interpolator = interpolator
        if (addComplainViewNewNotification != null) {
            addComplainViewNewNotification!!.visibility = View.VISIBLE
            addComplainViewNewNotification!!.startAnimation(myAnim)
        }

        // Restart the bounce until recording stops
        myAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            // This restart is what makes the bounce repeat; once stopAnim clears animStarted, the
            // next end leaves the indicator still.
            override fun onAnimationEnd(animation: Animation) {
                if (animStarted && addComplainViewNewNotification != null)
                    addComplainViewNewNotification!!.startAnimation(myAnim)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * Stops the indicator. The work is posted through runOnUiThread, so the method can be called
     * from any thread, including the recorder's info listener.
     */
    private fun stopAnim() {
        runOnUiThread {
            // The flag is cleared before cancel, so the onAnimationEnd that cancelling may trigger
            // does not restart the bounce.
            animStarted = false
            if (addComplainViewNewNotification != null) {
                addComplainViewNewNotification!!.animation?.cancel()
                addComplainViewNewNotification!!.clearAnimation()
                addComplainViewNewNotification!!.visibility = View.GONE
            }
        }
    }

    /**
     * Asks for the RECORD_AUDIO permission; what happens once it is granted is left to
     * RecordAudioPermissionHandler.
     */
    @OnClick(R.id.addComplainImgBtRecord)
    fun addComplainImgBtRecord() {
        Permissions.check(
            this,
            arrayOf(Manifest.permission.RECORD_AUDIO),
            getString(R.string.storege_per) + " " + getString(R.string.micro_per),
            null,
            RecordAudioPermissionHandler(this)
         )
    }

    /**
     * Pause ends the recording: buttons and pickers are restored, the recorder is stopped and
     * released, and then the indicator stops.
     */
    @OnClick(R.id.addComplainImgBtPause)
    fun addComplainImgBtPause() {
        prepareforStop()
        stopRecording()
        stopAnim()
    }

    /**
     * Offers recording or choosing a video. Both choices ask for camera and storage permissions
     * and pass the dialog to their handler.
     */
    @OnClick(R.id.ivVideoRec)
    fun ivVideoRec() {
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        val pictureDialog = AlertDialog.Builder(this)
        pictureDialog.setTitle(preferenceManager!!.getJSONKeyStringObject("select_option"))
        val pictureDialogItems = arrayOf(
            preferenceManager!!.getJSONKeyStringObject("take_video"),
            preferenceManager!!.getJSONKeyStringObject("choose_from_gallery"),
            preferenceManager!!.getJSONKeyStringObject("cancel")
        )
        // The choice is matched by comparing label text rather than the index, so if two localized
        // labels are equal, the earlier branch wins.
        pictureDialog.setItems(pictureDialogItems) { dialog: DialogInterface, which: Int ->
            if (pictureDialogItems[which] == preferenceManager!!.getJSONKeyStringObject("take_video")) {
                Permissions.check(
                    this,
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    getString(R.string.camera_storege_per),
                    null,
                    TakeVideoPermissionHandler(dialog, this)
                )
            } else if (pictureDialogItems[which] == preferenceManager!!.getJSONKeyStringObject(
                    "choose_from_gallery"
                )
            ) {
                Permissions.check(
                    this,
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    getString(R.string.camera_storege_per),
                    null,
                    ChooseVideoPermissionHandler(dialog, this)
                )
            } else if (pictureDialogItems[which] == preferenceManager!!.getJSONKeyStringObject(
                    "cancel"
                )
            ) {
                dialog.dismiss()
            }
        }
        pictureDialog.show()
    }

    /**
     * Offers taking or choosing a photo, with the same permission set and label matching as the
     * video dialog.
     */
    @OnClick(R.id.addComplainLinaIv_profile)
    fun addComplainLinaIv_profile() {
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        val pictureDialog = AlertDialog.Builder(this)
        pictureDialog.setTitle(preferenceManager!!.getJSONKeyStringObject("select_option"))
        val pictureDialogItems = arrayOf(
            preferenceManager!!.getJSONKeyStringObject("take_photo"),
            preferenceManager!!.getJSONKeyStringObject("choose_from_gallery"),
            preferenceManager!!.getJSONKeyStringObject("cancel")
        )
        pictureDialog.setItems(pictureDialogItems) { dialog: DialogInterface, which: Int ->
            if (pictureDialogItems[which] == preferenceManager!!.getJSONKeyStringObject("take_photo")) {
                Permissions.check(
                    this,
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    getString(R.string.camera_storege_per),
                    null,
                    TakePhotoPermissionHandler(dialog, this)
                )
            } else if (pictureDialogItems[which] == preferenceManager!!.getJSONKeyStringObject(
                    "choose_from_gallery"
                )
            ) {
                Permissions.check(
                    this,
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    getString(R.string.camera_storege_per),
                    null,
                    ChoosePhotoPermissionHandler(dialog, this)
                )
            } else if (pictureDialogItems[which] == preferenceManager!!.getJSONKeyStringObject(
                    "cancel"
                )
            ) {
                dialog.dismiss()
            }
        }
        pictureDialog.show()
    }

    /**
     * Discards the voice note: the file row is hidden, the recorded file is deleted if it exists,
     * and a running recorder is stopped. The voice part is cleared, so the description becomes
     * required again, and the chronometer goes back to zero.
     */
    @OnClick(R.id.addComplainImgFileCancel)
    fun addComplainImgFileCancel() {
        addComplainLinFileData!!.visibility = View.GONE

        if (fileUp != null) {
            if (fileUp!!.exists()) {
                if (fileUp!!.delete()) {
                    println("file Deleted :")
                } else {
                    println("file not Deleted :")
                }
            }
        }
        // If stop throws here, the catch skips release; either way mRecorder is set to null just
        // below.
        if (mRecorder != null) {
            try {
                mRecorder!!.stop()
                mRecorder!!.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        fileToUpload = null
        mRecorder = null
        addComplainChronometer!!.base = SystemClock.elapsedRealtime()
    }
}

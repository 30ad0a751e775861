/*
 * Lets a user edit an existing complaint: it shows the complaint's title and description from
 * intent extras, offers a status spinner and a required reply message, and accepts optional
 * attachments. The attachments can be a recorded voice clip plus either one photo or one video of
 * at most a minute. Each attachment is kept as a multipart part in a field (voice and video as
 * soon as they are captured, the photo only at save time), and flgPic and filePathsTemp track the
 * photo. On save, a trim check and then the validator run, and onValidationSucceeded turns
 * everything into request bodies and hands them to UploadEditComplaint. onCreate must run first,
 * because it binds the views and creates the validator, the notification builder and both result
 * launchers that the click handlers use.
 */
package com.zalnoro.compaint

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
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
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Chronometer
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.zalnoro.R
import com.zalnoro.activity.ClickImageActivity
import com.zalnoro.askPermission.Permissions
import com.zalnoro.askPermission.PermissionHandler
import com.zalnoro.filepicker.FilePickerBuilder
import com.zalnoro.network.RestCall
import com.zalnoro.network.RestClient
import com.zalnoro.utils.Delegate
import com.zalnoro.utils.FincasysDialog
import com.zalnoro.utils.MyBounceInterpolator
import com.zalnoro.utils.PreferenceManager
import com.zalnoro.utils.Tools
import com.zalnoro.utils.UploadEditComplaint
import com.zalnoro.utils.VariableBag
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import com.mobsandgeeks.saripaar.annotation.NotEmpty

import java.io.File
import java.io.IOException

import kotlin.jvm.JvmField

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@SuppressLint
class EditComplainActivity : AppCompatActivity(), Validator.ValidationListener {
    /**
     * Maximum recording length in milliseconds, passed to MediaRecorder.setMaxDuration; getInt
     * yields 0 when the extra is missing.
     */
    var audioDuration = 0
    /**
     * Sent as the complaint id text part; when null, the matching request body is null as well.
     */
    var ComplainId: String? = null
    var ComplainName: String? = null
    var ComplainDec: String? = null
    var ComplainPhoto: String? = null
    @JvmField
    @BindView(R.id.toolBar)
    var toolBar: Toolbar? = null
    var tools: Tools? = null
    @JvmField
    @BindView(R.id.tv_title)
    var tv_title: TextView? = null
    @JvmField
    @BindView(R.id.tv_desc)
    var tv_desc: TextView? = null
    @JvmField
    @BindView(R.id.editComplainLinaIv_profile)
    var editComplainLinaIv_profile: PorterShapeImageView? = null
    /**
     * The only field carrying a validation annotation, so it is the one the Validator checks on
     * save.
     */
    @JvmField
    @BindView(R.id.et_reply_msg)
    @NotEmpty
    var et_reply_msg: EditText? = null

    @JvmField
    @BindView(R.id.tvRecord)
    var tvRecord: TextView? = null
    @JvmField
    @BindView(R.id.tvFileName)
    var tvFileName: TextView? = null
    @JvmField
    @BindView(R.id.chronometer)
    var chronometer: Chronometer? = null
    @JvmField
    @BindView(R.id.imgBtRecord)
    var imgBtRecord: ImageView? = null
    @JvmField
    @BindView(R.id.imgBtPause)
    var imgBtPause: ImageView? = null
    @JvmField
    @BindView(R.id.imgFileCancel)
    var imgFileCancel: ImageView? = null
    @JvmField
    @BindView(R.id.linaddComplain)
    var linaddComplain: LinearLayout? = null
    @JvmField
    @BindView(R.id.linFileData)
    var linFileData: LinearLayout? = null
    @JvmField
    @BindView(R.id.relativelayourBtn)
    var relativelayourBtn: RelativeLayout? = null
    @JvmField
    @BindView(R.id.main_ps)
    var main_ps: ProgressBar? = null
    @JvmField
    @BindView(R.id.scroll)
    var scroll: ScrollView? = null
    @JvmField
    @BindView(R.id.spinnerComplaintStatus)
    var spinnerComplaintStatus: Spinner? = null
    @JvmField
    @BindView(R.id.imageVideoEditLayout)
    var imageVideoLayout: LinearLayout? = null
    @JvmField
    @BindView(R.id.videoIcon)
    var videoIcon: ImageView? = null

    @JvmField
    @BindView(R.id.imageLayout)
    var imageLayout: RelativeLayout? = null
    @JvmField
    @BindView(R.id.imageCloseIcon)
    var imageCloseIcon: ImageView? = null
    @JvmField
    @BindView(R.id.videoLayout)
    var videoLayout: RelativeLayout? = null
    @JvmField
    @BindView(R.id.selectVideoIcon)
    var selectVideoIcon: ImageView? = null
    @JvmField
    @BindView(R.id.ivVideoRec)
    var ivVideoRec: PorterShapeImageView? = null
    @JvmField
    @BindView(R.id.videoCloseIcon)
    var videoCloseIcon: ImageView? = null

    /**
     * Voice part; startRecording creates it before any audio is written, and it is set back to
     * null when starting fails or the recording is cancelled.
     */
    var fileToUpload: MultipartBody.Part? = null
    /**
     * Photo part; built only inside onValidationSucceeded from the first entry of filePathsTemp.
     */
    var fileToUploadPhoto: MultipartBody.Part? = null
    /**
     * Video part; built from either a camera capture result or a gallery pick that passes the
     * duration check.
     */
    var fileToUploadVideo: MultipartBody.Part? = null
    var fileStr: String? = null
    var urlSorce: String? = null
    var destSorce: String? = null

    var preferenceManager: PreferenceManager? = null

    @JvmField
    @BindView(R.id.viewNewNotification)
    var viewNewNotification: View? = null

    @JvmField
    @BindView(R.id.progress)
    var progress: ProgressBar? = null
    /**
     * Loop flag for the bounce animation: onAnimationEnd restarts it only while this is true, and
     * stopAnim clears it.
     */
    private var animStarted = true
    /**
     * Output file of the current or last recording; imgFileCancel deletes it.
     */
    var fileUp: File? = null
    var file: File? = null
    var mRecorder: MediaRecorder? = null
    var fileName: String? = null
    var lastProgress = 0
    var validator: Validator? = null

    @JvmField
    @BindView(R.id.BtnComlainSave)
    var saveComplan: Button? = null
    /**
     * One-shot guard so repeated validation successes start at most one upload per screen
     * instance.
     */
    private var isApiCall = true
    private var mNotifyManager: NotificationManager? = null
    /**
     * Notification id used when posting the upload-in-progress notification.
     */
    var id = 1
    private var mBuilder: NotificationCompat.Builder? = null
    var CNo: String? = null
    private var nReceiver: NotificationReceiver? = null
    /**
     * True once a photo path has come back; cleared when the photo is removed or a new pick
     * starts, and the photo part is built only while it is true.
     */
    var flgPic = false
    var complainCatName: MutableList<String?>? = null
    var complainCatId: MutableList<String?>? = null
    /**
     * Photo paths from ClickImageActivity; it is cleared before each launch, so index 0 is the
     * newest pick and the only one shown and uploaded.
     */
    var filePathsTemp = ArrayList<String?>()
    /**
     * Category id from the extra "CCatId", sent unchanged as a text part.
     */
    var complainCatIdStr: String? = null
    /**
     * Status label/value pairs; the spinner shows the labels and getCurrentStatus maps the chosen
     * label back to its value.
     */
    private var complaintHelpers: List<ComplaintHelper>? = null
    /**
     * Registered in onCreate; registerForActivityResult has to run before the activity is started,
     * so the launchers cannot be created lazily in the click handlers.
     */
    var waitResultForPhoto: ActivityResultLauncher<Intent>? = null
    var waitResultForVideo: ActivityResultLauncher<Intent>? = null

    /**
     * Linear, case-insensitive search by label that returns the first match's value. With helpers
     * ("Open","1") and ("Closed","2"), "closed" gives "2" and "Pending" gives "0". The !! means it
     * needs complaintHelpers to be set.
     */
    private fun getCurrentStatus(selectedItem: String?): String {
        for (complaintHelper in complaintHelpers!!) {
            if (complaintHelper.status.equals(selectedItem, ignoreCase = true)) {
                return complaintHelper.value
            }
        }
        return "0"
    }

    /**
     * Resolves a content Uri to a file path. With no cursor it returns the Uri's own path, for
     * example a file Uri. Otherwise it reads the DATA column of the first row. A missing column or
     * an empty cursor also falls back to the Uri path, and use closes the cursor in every case.
     */
    private fun getRealPathFromURI(contentUri: Uri): String? {
        var cursor = contentResolver.query(contentUri, null, null, null, null)
        return if (cursor == null) {
            contentUri.path
        } else {
            cursor.use {
                val idx = it.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                if (idx >= 0 && it.moveToFirst()) it.getString(idx) else contentUri.path
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_complain)
        // Must precede every view access below, since the bound fields are null until this call.
        ButterKnife.bind(this)
        setSupportActionBar(toolBar)
        // Publishes this instance through the static Delegate field, so code outside the activity
        // can reach it.
        Delegate.editComplainActivity = this
        tools = Tools(this)
        relativelayourBtn!!.visibility = View.VISIBLE
        linaddComplain!!.visibility = View.VISIBLE
        complainCatName = ArrayList()
        complainCatId = ArrayList()
        preferenceManager = PreferenceManager(this)
        // Resets the chronometer so it reads zero before any recording.
        chronometer!!.base = SystemClock.elapsedRealtime()
        progress!!.visibility = View.GONE
        val extras = intent.extras
        // Everything that depends on the complaint data runs only when extras exist; without them
        // the spinner gets no adapter and the labels keep their layout text.
        if (extras != null) {
            ComplainId = extras.getString("CId")
            ComplainName = extras.getString("CName")
            ComplainDec = extras.getString("CDesc")
            ComplainPhoto = extras.getString("CPhoto")
            audioDuration = extras.getInt("audioDuration")
            complainCatIdStr = extras.getString("CCatId")
            // Unchecked cast of the serialized list; it is null when the extra is absent.
            complaintHelpers =
                extras.getSerializable("complaintHelpers") as List<ComplaintHelper>?

            tv_title!!.text = ComplainName
            tv_desc!!.text = ComplainDec
            CNo = extras.getString("CNo")
            supportActionBar!!.title =
                CNo + preferenceManager!!.getJSONKeyStringObject("edit_complain")
            // The spinner is filled only for a non-empty list; list order follows
            // complaintHelpers, so a selected label can be mapped back by getCurrentStatus.
            if (complaintHelpers != null && !complaintHelpers!!.isEmpty()) {
                val list: MutableList<String?> = ArrayList()
                for (complaintHelper in complaintHelpers!!) {
                    list.add(complaintHelper.status)
                }
                val adapter = ArrayAdapter(
                    this,
                    android.R.layout.simple_spinner_item, list
                )
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                // attaching data adapter to spinner
                spinnerComplaintStatus!!.adapter = adapter
            }
            et_reply_msg!!.hint =
                preferenceManager!!.getJSONKeyStringObject("complaint_message") + "*"
            tvRecord!!.text = preferenceManager!!.getJSONKeyStringObject("record_audio")
            saveComplan!!.text = preferenceManager!!.getJSONKeyStringObject("save")
        }
        // Kept in a local for setup and then stored in the field the click listener reads.
        val validator = Validator(this)
        validator.setValidationListener(this)
        this.validator = validator
        saveComplan!!.setOnClickListener(View.OnClickListener {
            // The trim lambda drops every character up to a space, so a whitespace-only message
            // shows the error here and the validator never runs; otherwise validate() calls back
            // into onValidationSucceeded or onValidationFailed.
            if (et_reply_msg!!.text.toString().trim { it <= ' ' }.length > 0) {
                this@EditComplainActivity.validator!!.validate()
            } else {
                et_reply_msg!!.requestFocus()
                et_reply_msg!!.error =
                    "" + preferenceManager!!.getJSONKeyStringObject("Enter_valid_message")
            }
        })
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        mNotifyManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // One builder is created here and reused by onValidationSucceeded for the upload
        // notification, which is also passed on to UploadEditComplaint.
        mBuilder = NotificationCompat.Builder(this, "payu_surepay_channel")

        // Due to changes from Oreo onwards official note
        // Creating an Notification Channel is compulsory
        // otherwise notifications wont be shown
        val SDK_INT = Build.VERSION.SDK_INT
        // Notification channels exist from Oreo on, and a notification posted to a channel id that
        // was never created is not shown there, so the channel is created before any notify call.
        if (SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "payu_surepay_channel",
                "NOTIFICATION_CHANNEL_NAME",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400)
            mBuilder!!.setChannelId("payu_surepay_channel") // Channel ID
            mNotifyManager!!.createNotificationChannel(notificationChannel)
        }
        val enabledNotificationListeners = Settings.Secure.getString(
            this.contentResolver,
            "enabled_notification_listeners"
        )
        val packageName = packageName
        if (enabledNotificationListeners != null) {
            enabledNotificationListeners.contains(packageName)
        }

        // Registered here and unregistered in onDestroy, so its lifetime matches the activity's.
        nReceiver = NotificationReceiver()
        val filter1 = IntentFilter()
        filter1.addAction("com.example.utils")
        if (SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(nReceiver, filter1, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(nReceiver, filter1)
        }

        // ClickImageActivity returns the picked path under "onPhotoTaken". Because filePathsTemp
        // is cleared before launch, index 0 is this photo. Showing it hides the video layout, so
        // photo and video are never both offered at once.
        waitResultForPhoto =
            this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    val mData = result.data
                    if (mData != null) {
                        var photoUri = mData.getStringExtra("onPhotoTaken")
                        filePathsTemp.add(photoUri)
                        flgPic = true
                        Tools.displayImageBanner(
                            this@EditComplainActivity,
                            editComplainLinaIv_profile,
                            filePathsTemp[0]
                        )

                        // Hiding the video area while a photo is set keeps the two attachments
                        // exclusive in the UI.
                        videoLayout!!.visibility = View.GONE
                        imageCloseIcon!!.visibility = View.VISIBLE
                    }
                }
            }
        // Undoes a chosen video: it restores the placeholder and the picker icon, shows the photo
        // area again and drops the video part so nothing is uploaded for it.
        videoCloseIcon!!.setOnClickListener {
            videoCloseIcon!!.visibility = View.GONE
            videoIcon!!.visibility = View.GONE
            selectVideoIcon!!.visibility = View.VISIBLE
            ivVideoRec!!.setImageDrawable(getDrawable(R.drawable.card_bg))
            imageLayout!!.visibility = View.VISIBLE
            fileToUploadVideo = null
        }
        // Undoes a chosen photo; with flgPic false, onValidationSucceeded builds no photo part
        // even though filePathsTemp may still hold a path.
        imageCloseIcon!!.setOnClickListener {
            videoLayout!!.visibility = View.VISIBLE
            imageCloseIcon!!.visibility = View.GONE
            editComplainLinaIv_profile!!.setImageResource(R.drawable.ic_add_camera)
            flgPic = false
            fileToUploadVideo = null
        }
        // Handles camera video capture. The returned data Uri is required (!!), resolved to a
        // path, previewed, and wrapped as the "complaint_video" part. No duration check runs here;
        // the capture intent itself asks for a 60 second limit.
        waitResultForVideo =
            this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    val mData = result.data
                    if (mData != null) {
                        val data = mData.data!!
                        var imageStr = getRealPathFromURI(data)
                        setVideoPath(imageStr!!)
                        val flgImage1 = File(imageStr)
                        val requestBody1: RequestBody = imageStr.let {
                            RequestBody.create(
                                "multipart/form-data".toMediaTypeOrNull(),
                                flgImage1
                            )
                        }
                        fileToUploadVideo = MultipartBody.Part.createFormData(
                            "complaint_video",
                            flgImage1.name,
                            requestBody1
                        )
                    }
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate; the null check covers an onCreate that never
        // reached that point.
        if (nReceiver != null) unregisterReceiver(nReceiver)
    }

    /**
     * Swaps the record button for the pause button and disables the photo picker, so no photo can
     * be chosen while recording; it then starts the indicator animation.
     */
    fun prepareRecording() {
        imgBtRecord!!.visibility = View.GONE
        imgBtPause!!.visibility = View.VISIBLE
        editComplainLinaIv_profile!!.isEnabled = false
        editComplainLinaIv_profile!!.isClickable = false
        startAnim()
    }

    /**
     * Reverses prepareRecording's UI changes only; stopping the recorder itself is left to
     * stopRecording.
     */
    private fun prepareforStop() {
        imgBtRecord!!.visibility = View.VISIBLE
        imgBtPause!!.visibility = View.GONE
        editComplainLinaIv_profile!!.isEnabled = true
        editComplainLinaIv_profile!!.isClickable = true
    }

    /**
     * Shows the indicator view and starts the bounce. The listener is attached right after, before
     * the first cycle ends, and each end restarts the animation until stopAnim clears animStarted.
     */
    private fun startAnim() {
        animStarted = true
        val bounceAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_one)
        val interpolator = MyBounceInterpolator(0.2, 20.0)
        bounceAnim.interpolator = interpolator
        if (viewNewNotification != null) {
            viewNewNotification!!.visibility = View.VISIBLE
            viewNewNotification!!.startAnimation(bounceAnim)
        }
        bounceAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Keep bouncing while recording is in progress
                if (animStarted) {
                    if (viewNewNotification != null) viewNewNotification!!.startAnimation(
                        bounceAnim
                    )
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * MediaRecorder needs this order: source, format, encoder and limits, then the output file,
     * then prepare and start. The row showing the previous file is hidden first, since a new
     * recording replaces it.
     */
    fun startRecording() {
        linFileData!!.visibility = View.GONE
        mRecorder = MediaRecorder()
        mRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
        mRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
        mRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        // setMaxDuration takes milliseconds; when the limit is hit, this listener runs the same
        // stop sequence as the pause button.
        mRecorder!!.setMaxDuration(audioDuration)
        mRecorder!!.setOnInfoListener { mr, what, extra ->
            if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                stopAnim()
                prepareforStop()
                stopRecording()
            }
        }
        // Creates the recordings directory when missing, so setOutputFile points into an existing
        // folder.
        file = File(Tools.getDefaultPath(this))
        if (!file!!.exists()) {
            file!!.mkdirs()
        }
        // Unique per user and moment: the directory, a separator, the current epoch milliseconds,
        // the registered user id and ".mp3".
        fileName = file!!.absolutePath + File.separator + System.currentTimeMillis() + preferenceManager!!.getRegisteredUserId() + ".mp3"
        mRecorder!!.setOutputFile(fileName)
        fileUp = File(fileName!!)
        // The part is created while the file is still empty; OkHttp reads a file body only when
        // the request is written, so the upload carries whatever was recorded by then.
        val reqFile_file = RequestBody.create("*/*".toMediaTypeOrNull(), fileUp!!)
        fileToUpload = MultipartBody.Part.createFormData(
            "complaint_voice",
            fileUp!!.name,
            reqFile_file
        )
        try {
            mRecorder!!.prepare()
            mRecorder!!.start()
        } catch (e: Exception) {
            // If prepare or start fails, the recorder is released, the voice part is dropped and
            // the chronometer is not started.
            e.printStackTrace()
            mRecorder!!.release()
            mRecorder = null
            fileToUpload = null
            fileUp = null
            stopAnim()
            prepareforStop()
            return
        }
        // The chronometer is restarted only after a successful start, so its display matches the
        // actual recording time.
        lastProgress = 0

        chronometer!!.base = SystemClock.elapsedRealtime()
        chronometer!!.start()
    }

    /**
     * Posts to the UI thread so the recorder's info callback can call it; clearing animStarted
     * first stops onAnimationEnd from starting another cycle.
     */
    private fun stopAnim() {
        runOnUiThread {
            animStarted = false
            if (viewNewNotification != null) {
                if (viewNewNotification!!.animation != null) {
                    viewNewNotification!!.animation.cancel()
                }
                viewNewNotification!!.clearAnimation()
                viewNewNotification!!.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the file row with the recording's name, then stops the recorder. stop() sits inside
     * the try because it throws when the recorder was never started or is null; the catch lets
     * release, reset and the chronometer stop still run.
     */
    private fun stopRecording() {
        try {
            linFileData!!.visibility = View.VISIBLE
            tvFileName!!.text = fileUp!!.name
            mRecorder!!.stop()
        } catch (x: Exception) {
            x.printStackTrace()
        }
        mRecorder?.release()
        mRecorder = null
        chronometer!!.stop()
    }

    /**
     * First installs a VM policy built with no detections, then offers camera, gallery or cancel.
     * The choice is matched by its localized label, so the labels must be distinct. Both picker
     * options request the same permissions, reset any current photo and launch ClickImageActivity
     * for one picture, differing only in isGallery.
     */
    @OnClick(R.id.editComplainLinaIv_profile)
    fun editComplainLinaIv_profile() {
        val policyBuilder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(policyBuilder.build())
        val items = arrayOf<CharSequence>(
            preferenceManager!!.getJSONKeyStringObject("take_photo"),
            preferenceManager!!.getJSONKeyStringObject("choose_from_gallery"),
            preferenceManager!!.getJSONKeyStringObject("cancel")
        )
        val builder = AlertDialog.Builder(this)
        builder.setTitle(preferenceManager!!.getJSONKeyStringObject("select_option"))
        builder.setItems(items) { dialog, item ->
            if (items[item] == preferenceManager!!.getJSONKeyStringObject("take_photo")) {
                Permissions.check(
                    this, arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    getString(R.string.camera_storege_per), null, object : PermissionHandler() {
                        override fun onGranted() {
                            dialog.dismiss()
                            filePathsTemp!!.clear()
                            flgPic = false
                            editComplainLinaIv_profile!!.setImageResource(R.drawable.ic_add_camera)
                            val intent1 = Intent(this@EditComplainActivity, ClickImageActivity::class.java)
                            intent1.putExtra("picCount", 1)
                            intent1.putExtra("isGallery", false)
                            waitResultForPhoto!!.launch(intent1)
                        }
                    })
            } else if (items[item] == preferenceManager!!.getJSONKeyStringObject("choose_from_gallery")) {
                Permissions.check(
                    this, arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    getString(R.string.camera_storege_per), null, object : PermissionHandler() {
                        override fun onGranted() {
                            dialog.dismiss()
                            filePathsTemp!!.clear()
                            flgPic = false
                            editComplainLinaIv_profile!!.setImageResource(R.drawable.ic_add_camera)
                            val intent1 = Intent(this@EditComplainActivity, ClickImageActivity::class.java)
                            intent1.putExtra("picCount", 1)
                            intent1.putExtra("isGallery", true)
                            waitResultForPhoto!!.launch(intent1)
                        }
                    })
            } else if (items[item] == preferenceManager!!.getJSONKeyStringObject("cancel")) {
                dialog.dismiss()
            }
        }
        builder.show()
    }

    /**
     * Stop sequence used by the pause button; the max-duration listener runs the same three steps,
     * with stopAnim first.
     */
    @OnClick(R.id.imgBtPause)
    fun imgBtPause() {
        prepareforStop()
        stopRecording()
        stopAnim()
    }

    /**
     * Recording starts only after RECORD_AUDIO is granted and Tools reports the microphone free;
     * otherwise a dialog warns and nothing changes.
     */
    @OnClick(R.id.imgBtRecord)
    fun imgBtRecord() {
        Permissions.check(this, arrayOf(Manifest.permission.RECORD_AUDIO),
            getString(R.string.storege_per) + " " + getString(R.string.micro_per),
            null, object : PermissionHandler() {
                override fun onGranted() {
                    if (Tools.getMicrophoneAvailable(this@EditComplainActivity)) {
                        prepareRecording()
                        startRecording()
                    } else {
                        val dialog = FincasysDialog(this@EditComplainActivity, 0)
                        dialog.setTitleText(resources.getString(R.string.warnning_mic))
                        dialog.setConfirmText("Ok")
                        dialog.setCancelable(true)
                        dialog.setConfirmClickListener { sDialog: FincasysDialog -> sDialog.dismiss() }
                        dialog.show()
                    }
                }
            })
    }

    /**
     * Discards the voice clip: the part is dropped, and a running recorder is stopped and
     * released; stop() throws if it never started, which the catch absorbs. The file is then
     * deleted. The chronometer base is reset, but the chronometer is not stopped here.
     */
    @OnClick(R.id.imgFileCancel)
    fun imgFileCancel() {
        linFileData!!.visibility = View.GONE
        try {
            fileToUpload = null

            mRecorder?.stop()
            mRecorder?.release()
            if (fileUp != null) {
                if (fileUp!!.exists()) {
                    val deleted = fileUp!!.delete()
                    if (deleted) {
                        println("file Deleted :")
                    } else {
                        println("file not Deleted :")
                    }
                }
            }
        } catch (x: Exception) {
            x.printStackTrace()
        }
        mRecorder = null
        chronometer!!.base = SystemClock.elapsedRealtime()
    }

    /**
     * Camera capture goes through waitResultForVideo with a 60 second limit. A gallery pick goes
     * through FilePickerBuilder with request code 233 for a single video and returns in
     * onActivityResult. Both need the same permissions.
     */
    @OnClick(R.id.ivVideoRec)
    fun ivVideoRec() {
        val policyBuilder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(policyBuilder.build())
        val items = arrayOf<CharSequence>(
            preferenceManager!!.getJSONKeyStringObject("take_video"),
            preferenceManager!!.getJSONKeyStringObject("choose_from_gallery"),
            preferenceManager!!.getJSONKeyStringObject("cancel")
        )
        val builder = AlertDialog.Builder(this)
        builder.setTitle(preferenceManager!!.getJSONKeyStringObject("select_option"))
        builder.setItems(items) { dialog, item ->
            if (items[item] == preferenceManager!!.getJSONKeyStringObject("take_video")) {
                Permissions.check(
                    this, arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    getString(R.string.camera_storege_per), null, object : PermissionHandler() {
                        override fun onGranted() {
                            dialog.dismiss()
                            if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                                val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60)
                                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                                waitResultForVideo!!.launch(intent)
                            } else {
                                Toast.makeText(this@EditComplainActivity, "No camera on device", Toast.LENGTH_LONG).show()
                            }
                        }
                    })
            } else if (items[item] == preferenceManager!!.getJSONKeyStringObject("choose_from_gallery")) {
                Permissions.check(
                    this, arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    getString(R.string.camera_storege_per), null, object : PermissionHandler() {
                        override fun onGranted() {
                            dialog.dismiss()
                            FilePickerBuilder.getInstance().setMaxCount(1).setActivityTitle("Select Video").enableVideoPicker(true).enableCameraSupport(false).showGifs(false).showFolderView(true).enableSelectAll(false).enableImagePicker(false).withOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT).pickPhoto(this@EditComplainActivity, 233)
                        }
                    })
            } else if (items[item] == preferenceManager!!.getJSONKeyStringObject("cancel")) {
                dialog.dismiss()
            }
        }
        builder.show()
    }

    /**
     * Handles only the video picker's code 233: the first selected path is parsed as a Uri and
     * checked by videoDuration before it can become the video part.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 233 && resultCode == RESULT_OK && data != null) {
            val photoPaths: ArrayList<String?>
            photoPaths = data.getStringArrayListExtra("SELECTED_PHOTOS")!!
            var uri = Uri.parse(photoPaths[0])
            videoDuration(uri)
        }
    }

    /**
     * Uses Glide to show a frame of the video in ivVideoRec, switches the icons to the
     * chosen-video state and hides the photo area, so photo and video stay exclusive.
     */
    fun setVideoPath(url: String?) {
        videoIcon!!.visibility = View.VISIBLE
        selectVideoIcon!!.visibility = View.GONE
        videoCloseIcon!!.visibility = View.VISIBLE
        val requestBuilder: RequestBuilder<Drawable> = Glide.with(this)
            .load(url)
        requestBuilder.into(ivVideoRec!!)
        imageLayout!!.visibility = View.GONE
    }

    @Throws(IOException::class)
    fun videoDuration(uri: Uri) {
        val retriever = MediaMetadataRetriever()
        val durationStr = try {
            retriever.setDataSource(this, uri)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: "0"
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            retriever.release()
        }
        // A source that cannot be read is not used. One with no duration metadata counts as 0 ms,
        // as in AddComplain.
        val millSecond = durationStr?.toLongOrNull() ?: return
        if (millSecond > 60000) { // duration in millis
            Tools.toast(this, "Please select 1 min video only", 1)
        } else {
            try {
                // The !! throws when no path resolves; the surrounding catch then leaves the
                // previous video part unchanged.
                val imageStr = getRealPathFromURI(uri)!!
                setVideoPath(imageStr)
                val flgImage1 = File(imageStr)
                val requestBody1: RequestBody = imageStr.let {
                    RequestBody.create(
                        "multipart/form-data".toMediaTypeOrNull(),
                        flgImage1
                    )
                }
                fileToUploadVideo = MultipartBody.Part.createFormData(
                    "complaint_video",
                    flgImage1.name,
                    requestBody1
                )
                setVideoPath(uri.path)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar back arrow closes the screen with no upload and no cleanup of a
            // recording in progress.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each error is shown where it applies: an EditText error on a text field, a fixed message on
     * a Spinner's selected view, and a toast for any other view.
     */
    override fun onValidationFailed(errors: List<ValidationError>) {
        for (error in errors) {
            val view = error.view
            val message = error.getCollatedErrorMessage(this)

            // Display error messages
            if (view is EditText) {
                (view as EditText).error = message
            } else if (view is Spinner) {
                val selectedTextView = view.selectedView as TextView
                selectedTextView.error = "Please select category"
            } else {
                Tools.toast(this, message, VariableBag.ERROR)
            }
        }
    }

    /**
     * Hides the form and shows the progress bar, builds the REST service from the stored URL, key,
     * user id and derived password, and stops any recording so the voice file is complete. It then
     * builds the text and file parts, hands them to UploadEditComplaint and finishes at once, so
     * this activity never sees the upload result.
     */
    override fun onValidationSucceeded() {
        if (isApiCall) {
            isApiCall = false
            relativelayourBtn!!.visibility = View.GONE
            linaddComplain!!.visibility = View.GONE
            scroll!!.visibility = View.GONE
            main_ps!!.visibility = View.VISIBLE
            val req_handler = RestClient.createService(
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
            // Called even when nothing is recording; stopRecording's catch covers that case.
            prepareforStop()
            stopRecording()
            // The progress notification is posted only when some attachment exists; a text-only
            // edit shows none.
            if (fileToUpload != null || flgPic || fileToUploadVideo != null) {
                mBuilder!!.setContentTitle(getString(R.string.app_name))
                mBuilder!!.setContentText("Upload in progress")
                mBuilder!!.setAutoCancel(false)
                // Passing true makes the bar indeterminate, so the two 100 values are not shown as
                // a fraction.
                mBuilder!!.setProgress(100, 100, true)
                mBuilder!!.setLights(Color.RED, 1000, 300)
                mBuilder!!.setDefaults(Notification.DEFAULT_VIBRATE)
                mBuilder!!.priority = NotificationCompat.PRIORITY_MAX
                mBuilder!!.setSmallIcon(R.drawable.logo)
                mNotifyManager!!.notify(id, mBuilder!!.build())
            }
            val editComplainNew = "editComplainNew"
            val getcomlintIdB = ComplainId?.toRequestBody("text/plain".toMediaTypeOrNull())
            val getSocietyId = preferenceManager!!.getSocietyId()
            val reqSocietyId = getSocietyId.toRequestBody("text/plain".toMediaTypeOrNull())
            val reqSocName = ComplainName?.toRequestBody("text/plain".toMediaTypeOrNull())
            val getDescB = et_reply_msg!!.text.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val catIdB = preferenceManager!!.getBlockUnitName().toRequestBody("text/plain".toMediaTypeOrNull())
            val rsReqUnitId =
                preferenceManager!!.getUnitId().toRequestBody("text/plain".toMediaTypeOrNull())
            val blockNameB =
                preferenceManager!!.getRegisteredUserId().toRequestBody("text/plain".toMediaTypeOrNull())
            val complainCatSubId = complainCatIdStr?.toRequestBody("text/plain".toMediaTypeOrNull())
            // Sends the value mapped from the chosen label, for example "2" for "Closed", or "0"
            // when the label has no match.
            val statusB = getCurrentStatus(spinnerComplaintStatus!!.selectedItem.toString())
                .toRequestBody("text/plain".toMediaTypeOrNull())
            val langB = preferenceManager!!.getLanguageId()
                .toRequestBody("text/plain".toMediaTypeOrNull())
            // The photo part is built only here, from a compressed copy of filePathsTemp[0], and
            // only while flgPic is true.
            if (flgPic && filePathsTemp!!.size > 0) {
                val flgImage1 = File(Tools.compressImage(this, filePathsTemp!![0]))
                val requestBody1: RequestBody =
                    flgImage1.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                fileToUploadPhoto = MultipartBody.Part.createFormData(
                    "complain_photo",
                    flgImage1.name,
                    requestBody1
                )
            }
            // The arguments are positional, so their order has to match UploadEditComplaint's
            // constructor; the null parts are the attachments that were not chosen.
            val m = UploadEditComplaint(
                mBuilder,
                mNotifyManager,
                req_handler,
                editComplainNew.toRequestBody("text/plain".toMediaTypeOrNull()),
                reqSocietyId,
                reqSocName,
                getDescB,
                statusB,
                catIdB,
                rsReqUnitId,
                blockNameB,
                complainCatSubId,
                langB,
                fileToUpload,
                fileToUploadPhoto,
                fileToUploadVideo,
                getcomlintIdB
            )
            // The task is started before finish, so the upload keeps going after the activity
            // closes.
            m.execute()
            finish()
        }
    }

    /**
     * Receives broadcasts with the action "com.example.utils" registered in onCreate and reads
     * their "not_key" string extra.
     */
    class NotificationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val bundle = intent.extras
            // A broadcast with no extras gives a null key.
            val key = bundle?.getString("not_key")
            if (key != null) {
                key.trim { it <= ' ' } == "REMOVED"
            }
        }
    }
}

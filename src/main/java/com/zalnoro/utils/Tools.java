/*
 * Gathers helpers used across screens: toasts, dialogs and a reusable loading dialog, Glide image
 * loading, input validation, text, number and date formatting, file copying and compression,
 * sharing, logout and device checks. Most members are static. The loading dialog, some message
 * helpers and appGson belong to an instance built with a Context, which they use for dialogs and
 * language lookups. User-facing text comes from the stored language table through
 * PreferenceManager.getJSONKeyStringObject, and logout clears those preferences before restarting
 * at the splash screen. Date helpers share a display pattern and a yyyy-MM-dd pattern, and they
 * return the input or a fallback instead of throwing on parse errors.
 */
package com.zalnoro.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zalnoro.AppLevel;
import com.zalnoro.R;

import org.json.JSONArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.HttpException;

/**
 * Shared helpers: toasts and the loading dialog (an instance per screen: new Tools(context)),
 * image loading with Glide, validations, date and text formatting, files and the keyboard.
 */
public class Tools {

    /** Set by a payment screen that wants the next screen to go back to the main page. */
    public static boolean BACKTOMAINPAGE = false;

    private static final String TAG = "Tools";
    /**
     * These are the display pattern and the storage pattern; getFormattedDate and the one-argument
     * getFormattedDateYMD convert between them in opposite directions.
     */
    static final String DATE_SHOWN = "dd MMM yyyy";
    static final String DATE_YMD = "yyyy-MM-dd";

    /**
     * Each Tools instance holds one Gson, which is public so callers can serialize and parse with
     * it.
     */
    public final Gson appGson = new Gson();
    private final Context context;
    /**
     * Created lazily by the first showLoading and reused for the life of this Tools, so repeated
     * show and stop calls work on a single dialog.
     */
    private Dialog loading;

    public Tools(Context context) {
        this.context = context;
    }

    // ---- loading dialog ----

    public void showLoading() {
        // The dialog is built only once; its layout comes from dialog_loading, and it cannot be
        // cancelled by the back key or outside taps, so only stopLoading or its aliases close it.
        if (loading == null) {
            loading = new Dialog(context);
            loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loading.setContentView(R.layout.dialog_loading);
            loading.setCancelable(false);
        }
        // The isShowing check keeps a nested showLoading call from showing the dialog a second
        // time.
        if (!loading.isShowing()) {
            loading.show();
        }
    }

    public void stopLoading() {
        // Does nothing when no dialog was ever created or when it is already hidden.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    /**
     * hideLoading, dismissLoading, disLoading and dismiss all forward to stopLoading.
     */
    public void hideLoading() {
        stopLoading();
    }

    public void dismissLoading() {
        stopLoading();
    }

    public void disLoading() {
        stopLoading();
    }

    public void dismiss() {
        stopLoading();
    }

    // ---- toasts and messages ----

    /** Shows msg as a toast; type is VariableBag.SUCCESS, ERROR, WARNING or INFO. */
    public static void toast(Context context, String msg, int type) {
        // Errors stay on screen with the long duration; every other type uses the short one.
        Toast.makeText(context, msg, type == VariableBag.ERROR ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public void toast(int stringRes, Context context) {
        Toast.makeText(context, context.getString(stringRes), Toast.LENGTH_SHORT).show();
    }

    public void showToast(String msg, int type) {
        toast(context, msg, type);
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showToastError(Context context, String msg) {
        toast(context, msg, VariableBag.ERROR);
    }

    private static String language(Context context, String key) {
        // Creates a PreferenceManager for each lookup and returns the stored language text for
        // key.
        return new PreferenceManager(context).getJSONKeyStringObject(key);
    }

    public static void displayErrorToastMessage(Context context) {
        toast(context, language(context, "something_went_wrong"), VariableBag.ERROR);
    }

    public static String getMessage(Context context) {
        return language(context, "something_went_wrong");
    }

    /** The language table's text for key (e.g. VariableBag.SERVER_ERROR_MESSAGE). */
    public static String getString(String key) {
        // Uses the application instance as context, so it can be called without a screen.
        return language(AppLevel.getInstance(), key);
    }

    public String getFormattedMessage() {
        return language(context, "something_went_wrong");
    }

    public String getMassageFromThrowable(Throwable e) {
        // Falls back to the language table's generic error text when the throwable has no message.
        return e.getLocalizedMessage() == null ? getFormattedMessage() : e.getLocalizedMessage();
    }

    /** The body of an HTTP error when the server sent one, else the throwable's message. */
    public String getAPIError(Throwable e) {
        // Takes the server's error body only for HTTP errors that have both a response and an
        // error body; if reading the body fails, the throwable's message is used.
        if (e instanceof HttpException && ((HttpException) e).response() != null
                && ((HttpException) e).response().errorBody() != null) {
            try {
                return ((HttpException) e).response().errorBody().string();
            } catch (Exception ignored) {
                return getMassageFromThrowable(e);
            }
        }
        return getMassageFromThrowable(e);
    }

    /** Shows the error body; true once it is shown (callers show a result of their own otherwise). */
    public boolean showRestError(String errorBody, Context context) {
        toast(context, errorBody, VariableBag.ERROR);
        return true;
    }

    public void errorNetwork() {
        toast(context, language(context, "no_internet_connection"), VariableBag.ERROR);
    }

    public static void error(Context context, Throwable e) {
        toast(context, e.getLocalizedMessage(), VariableBag.ERROR);
    }

    public static void onError(Context context, Throwable e, boolean finish) {
        toast(context, e.getLocalizedMessage(), VariableBag.ERROR);
        // Only an Activity context can be finished; for any other context the toast is all that
        // happens.
        if (finish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static void showErrorLog(Throwable e, PreferenceManager preferenceManager) {
        Log.e(TAG, "error", e);
    }

    public static void showErrorLayout(String msg, Activity activity, TextView textView) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(msg);
    }

    public static void EmptyView(LinearLayout layout, ImageView imageView, TextView textView) {
        layout.setVisibility(View.VISIBLE);
    }

    public static void setServerError(String resCode) {
        log(TAG, "server code " + resCode);
    }

    /** True when the result code is the success code. */
    public static boolean checkError(String resCode, String resMessage, String msg) {
        // The message pair is logged whatever the outcome, and the return value depends only on
        // resCode.
        log(TAG, resMessage + " " + msg);
        return VariableBag.SUCCESS_CODE.equals(resCode);
    }

    public void setMessageDialog(String msg) {
        // A null button listener lets the OK button just close the dialog.
        new AlertDialog.Builder(context).setMessage(msg).setPositiveButton(android.R.string.ok, null).show();
    }

    public void showErrorDialog(Throwable e) {
        setMessageDialog(getMassageFromThrowable(e));
    }

    public void showErrorMessage(String title, String msg, int type) {
        FincasysDialog dialog = new FincasysDialog(context, type);
        dialog.setTitleText(title);
        dialog.setContentText(msg);
        dialog.setConfirmText(language(context, "ok"));
        // The confirm button closes the dialog through a method reference to dismiss.
        dialog.setConfirmClickListener(FincasysDialog::dismiss);
        dialog.show();
    }

    /** The success alert, ready for the caller to show. */
    public AlertDialog.Builder showSuccessAlert(String msg, boolean cancelable, String title, DialogInterface.OnClickListener listener) {
        // listener runs on OK; with cancelable false, neither the back key nor an outside tap
        // closes the alert.
        return new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, listener);
    }

    public static FincasysDialog getSuccessDialog(Context context, String msg) {
        return messageDialog(context, FincasysDialog.SUCCESS_TYPE, msg);
    }

    public static FincasysDialog getWarningDialog(Context context, String msg) {
        return messageDialog(context, FincasysDialog.WARNING_TYPE, msg);
    }

    /**
     * Shared by the success and warning factories: it sets the text and a localized OK button that
     * dismisses the dialog, but leaves showing it to the caller.
     */
    private static FincasysDialog messageDialog(Context context, int type, String msg) {
        FincasysDialog dialog = new FincasysDialog(context, type);
        dialog.setContentText(msg);
        dialog.setConfirmText(language(context, "ok"));
        dialog.setConfirmClickListener(FincasysDialog::dismiss);
        return dialog;
    }

    // ---- session ----

    /** The per-user credential sent as HTTP Basic password: SHA-256 hex of the three values. */
    public static String getCurrentPassword(String societyId, String userId, String mobile) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The three ids are joined with colons before hashing, so the same values give the
            // same 64 hex character credential.
            byte[] hash = digest.digest((societyId + ":" + userId + ":" + mobile).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // %02x prints a byte's unsigned value in two digits, so byte -1 becomes ff and
                // byte 10 becomes 0a.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // Wraps the checked lookup exception in an unchecked one, so callers need no try
            // block.
            throw new IllegalStateException(e);
        }
    }

    public static String generateRandomHexToken(int byteLength) {
        // Each random byte gives two hex characters, so byteLength 16 yields a 32 character token;
        // zero yields an empty string, and a negative length throws.
        byte[] token = new byte[byteLength];
        new SecureRandom().nextBytes(token);
        StringBuilder sb = new StringBuilder();
        for (byte b : token) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** Clears the session and opens the splash screen as a new task. */
    public static void logoutUser(Activity activity, PreferenceManager preferenceManager, boolean showMessage) {
        // Preferences are cleared before the splash screen starts, so it finds no stored session.
        preferenceManager.clearPreferences();
        // The splash screen is named by class string; the restart intent clears the task and makes
        // the splash screen its new root.
        Intent intent = Intent.makeRestartActivityTask(new ComponentName(activity, "com.zalnoro.activity.SplashScreen"));
        activity.startActivity(intent);
        activity.finish();
    }

    public static void logOutUser(Activity activity) {
        logoutUser(activity, new PreferenceManager(activity), false);
    }

    public static void tokenExpired(String msg, PreferenceManager preferenceManager) {
        // The toast uses the application context because there may be no current activity; logout
        // happens only when there is one.
        Activity activity = AppLevel.getInstance().getCurrentActivity();
        toast(AppLevel.getInstance(), msg, VariableBag.ERROR);
        if (activity != null) {
            logoutUser(activity, preferenceManager, false);
        }
    }

    // ---- logging ----

    public static void log(String tag, String msg) {
        // Prefixing an empty string turns a null msg into the text null before it is logged.
        Log.d(tag, "" + msg);
    }

    public static void log(String msg) {
        Log.d(TAG, "" + msg);
    }

    public static void logNetwork(String tag, String msg) {
        Log.d(tag, "" + msg);
    }

    public static void logResponse(Object response) {
        // Serializes the response with a fresh Gson so the whole object appears in one debug line.
        Log.d(TAG, new Gson().toJson(response));
    }

    // ---- images ----

    public static void displayImage(Context context, ImageView imageView, Object source) {
        // The display helpers differ only in the Glide transform they apply (none, centerCrop,
        // fitCenter or circleCrop); source may be any model Glide accepts, such as a URL string, a
        // Uri or a File.
        Glide.with(context).load(source).into(imageView);
    }

    public static void displayImageBanner(Context context, ImageView imageView, Object source) {
        Glide.with(context).load(source).centerCrop().into(imageView);
    }

    public static void displayImageBannerNoPlaceHolder(Context context, ImageView imageView, Object source) {
        Glide.with(context).load(source).into(imageView);
    }

    public static void displayShapeableImageViewBanner(Context context, ImageView imageView, Object source) {
        displayImageBanner(context, imageView, source);
    }

    public static void displayImageOriginal(Context context, ImageView imageView, Object source) {
        Glide.with(context).load(source).fitCenter().into(imageView);
    }

    public static void displayImageProfile(Context context, ImageView imageView, Object source) {
        Glide.with(context).load(source).centerCrop().into(imageView);
    }

    public static void displayImageProfileCir(Context context, ImageView imageView, Object source) {
        Glide.with(context).load(source).circleCrop().into(imageView);
    }

    public static void displayImageURL(Context context, ImageView imageView, Object source) {
        Glide.with(context).load(source).into(imageView);
    }

    public static void displayImageURLGroup(Context context, ImageView imageView, Object source) {
        Glide.with(context).load(source).circleCrop().into(imageView);
    }

    public static void displayImageViewURI(Context context, ImageView imageView, Object source) {
        Glide.with(context).load(source).into(imageView);
    }

    public static void displayImageViewURL(Context context, ImageView imageView, Object source) {
        Glide.with(context).load(source).into(imageView);
    }

    public static void displayImageServiceProvider(Context context, ImageView imageView, Object source) {
        Glide.with(context).load(source).centerCrop().into(imageView);
    }

    public static void displayBusinessCardLogo(Context context, ImageView imageView, Object source) {
        Glide.with(context).load(source).fitCenter().into(imageView);
    }

    /** A round tile in the primary colour with the given letter, for people without a photo. */
    public static BitmapDrawable getAlphabetImage(Context context, String letter) {
        // 48 dp converted to pixels for this screen, for example 144 px at density 3.
        int size = dpToPx(context, 48);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(size / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Ascent is negative, so subtracting half of descent plus ascent from the centre moves the
        // baseline down and centres the glyph vertically. The letter is upper-cased first, and a
        // null letter throws.
        canvas.drawText(letter.toUpperCase(Locale.ROOT), size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /** Shows a map image of "lat,lng" from the static map service, with the app's map key. */
    public static void viewImageFromLatLong(Context context, ImageView imageView, String latLong) {
        // latLong goes into the URL unencoded as both map centre and marker, so it must already be
        // in lat,lng form; the key comes from the manifest meta-data.
        String url = "https://maps.googleapis.com/maps/api/staticmap?center=" + latLong
                + "&zoom=16&size=600x300&markers=" + latLong + "&key=" + getMapKey(context);
        Glide.with(context).load(url).into(imageView);
    }

    public static void setImageViewTint(Context context, ImageView imageView, String color) {
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot read, and
        // setButtonBackTint behaves the same way.
        imageView.setColorFilter(Color.parseColor(color));
    }

    public static void setButtonBackTint(Context context, Button button, String color) {
        button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));
    }

    public static void setSystemBarColor(Activity activity) {
        setSystemBarColor(activity, R.color.colorPrimary);
    }

    public static void setSystemBarColor(Activity activity, int colorRes) {
        // colorRes is a colour resource id, resolved through ContextCompat for the activity.
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    public void activity_anim(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel, so 10 dp at density 2.625 gives 26.25 and then 26.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    // ---- validation ----

    public static boolean isValidEmail(CharSequence email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidUrl(String url) {
        // Besides matching the URL pattern, the text must start with http in either case, so a
        // bare host without a scheme is rejected.
        return url != null && Patterns.WEB_URL.matcher(url).matches() && url.toLowerCase(Locale.ROOT).startsWith("http");
    }

    /** 8 to 15 digits, optionally after a plus sign. */
    public static boolean checkMobileNumber(String mobile) {
        // Pattern.matches checks the whole string, so spaces or dashes fail; +12345678 passes with
        // eight digits, and a sixteen digit number fails.
        return mobile != null && Pattern.matches("\\+?[0-9]{8,15}", mobile);
    }

    /** A UPI id: name@handle. */
    public static boolean checkUPI(String upi) {
        // The handle after @ is letters only, two to 64 of them.
        return upi != null && Pattern.matches("[a-zA-Z0-9._-]{2,256}@[a-zA-Z]{2,64}", upi);
    }

    /** A 15 character GSTIN: state code, PAN, entity number, Z, check character. */
    public static boolean isValidGstNumber(String gst) {
        // Upper case only: the thirteenth character is 1-9 or A-Z, the fourteenth is a literal Z,
        // and lower-case input fails.
        return gst != null && Pattern.matches("[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][1-9A-Z]Z[0-9A-Z]", gst);
    }

    // ---- text ----

    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        // Only the first character changes and the rest keeps its case, so hello World becomes
        // Hello World.
        return text.substring(0, 1).toUpperCase(Locale.ROOT) + text.substring(1);
    }

    public static String capFirstLetter(String text) {
        return capitalize(text);
    }

    public static String toCamelCase(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        boolean start = true;
        // Whitespace is copied and marks the next character as a word start. Word starts are
        // upper-cased and the rest lower-cased, so hELLO wORLD becomes Hello World.
        for (char c : text.toCharArray()) {
            if (Character.isWhitespace(c)) {
                start = true;
                sb.append(c);
            } else {
                sb.append(start ? Character.toUpperCase(c) : Character.toLowerCase(c));
                start = false;
            }
        }
        return sb.toString();
    }

    public static String getOnlyDigits(String text) {
        // Removes everything but ASCII digits, so +91 98-76 becomes 919876.
        return text == null ? null : text.replaceAll("[^0-9]", "");
    }

    public static String getOnlyStrings(String text) {
        return text == null ? null : text.replaceAll("[^A-Za-z]", "");
    }

    public static String removeLastCharacter(String text) {
        // Drops one char unit; null and empty input come back unchanged.
        return text == null || text.isEmpty() ? text : text.substring(0, text.length() - 1);
    }

    /** The entries of a JSON array text (as the language table holds lists) as strings. */
    public static String[] getStringArray(String jsonArray) {
        try {
            // getString coerces entries that are not strings to text; null or malformed input
            // gives an empty array instead of an exception.
            JSONArray array = new JSONArray(jsonArray);
            String[] out = new String[array.length()];
            for (int i = 0; i < array.length(); i++) {
                out[i] = array.getString(i);
            }
            return out;
        } catch (Exception e) {
            return new String[0];
        }
    }

    /** The keys of the selection joined with commas. */
    public static String getIds(Map<String, String> selected) {
        // Keys appear in the map's iteration order, and an empty map gives an empty string.
        return String.join(",", selected.keySet());
    }

    public static Spanned parseHtmlData(String html) {
        // Legacy mode puts blank lines between block-level elements; null is treated as empty
        // text.
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static String getUrlExtenssion(String url) {
        // Uses the last path segment, so the query and fragment are ignored; report.final.PDF
        // gives pdf, and a name without a dot gives an empty string.
        String path = Uri.parse(url).getLastPathSegment();
        if (path == null || !path.contains(".")) {
            return "";
        }
        return path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }

    public static String getParamValue(String name, String url) {
        // Returns null when the query has no such parameter.
        return Uri.parse(url).getQueryParameter(name);
    }

    public static RequestBody getRequestBodyTextPain(String value) {
        // A null value is sent as an empty body.
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    public static String round(float value, int places) {
        // Going through Float.toString keeps the short decimal form, so 2.675f rounds half up to
        // 2.68 instead of being rounded from its longer binary expansion; NaN and infinity throw.
        return new BigDecimal(Float.toString(value)).setScale(places, RoundingMode.HALF_UP).toPlainString();
    }

    public static String getFormattedAmount(String amount) {
        // The amount must parse as a double or NumberFormatException is thrown; 1234567.5 gives
        // 1,234,567.50, with the default locale's separators.
        return new DecimalFormat("#,##0.00").format(Double.parseDouble(amount));
    }

    public static String getFormattedPrice(String amount) {
        return new DecimalFormat("#,##0.00").format(Double.parseDouble(amount));
    }

    // ---- dates ----

    /** yyyy-MM-dd as shown in forms (dd MMM yyyy). */
    public static String getFormattedDate(String date) {
        return getFormattedDateYMD(date, DATE_YMD, DATE_SHOWN);
    }

    /** A date as shown in forms (dd MMM yyyy) back to yyyy-MM-dd. */
    public static String getFormattedDateYMD(String date) {
        return getFormattedDateYMD(date, DATE_SHOWN, DATE_YMD);
    }

    public static String getFormattedDateYMD(String date, String from, String to) {
        try {
            // Both patterns use English month names; on any parse failure, including a null date,
            // the input comes back unchanged.
            return new SimpleDateFormat(to, Locale.ENGLISH).format(new SimpleDateFormat(from, Locale.ENGLISH).parse(date));
        } catch (Exception e) {
            return date;
        }
    }

    public static Date convertDateToAnotherFormat(String date, SimpleDateFormat format) {
        try {
            return format.parse(date);
        } catch (Exception e) {
            // An unparseable date becomes the current moment, and addDayInCurrentDate uses that as
            // its fallback.
            return new Date();
        }
    }

    /** yyyy-MM-dd plus days; today plus days when date is empty. */
    public static String addDayInCurrentDate(String date, int days) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_YMD, Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        if (date != null && !date.isEmpty()) {
            calendar.setTime(convertDateToAnotherFormat(date, format));
        }
        // Calendar.add carries over month and year ends, and negative days go back in time.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format.format(calendar.getTime());
    }

    public static String getCurrentDateTime() {
        return getCurrentDateTime("yyyy-MM-dd HH:mm:ss");
    }

    public static String getCurrentDateTime(String format) {
        return new SimpleDateFormat(format, Locale.ENGLISH).format(new Date());
    }

    public static long getCurrentDateTimeLong() {
        return System.currentTimeMillis();
    }

    /** Seconds from start to end, both as "hh:mm a". */
    public static long getTimeDiff(String start, String end) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            // Both times fall on the same default day, so 09:00 AM to 10:30 AM gives 5400, while
            // an end past midnight such as 11:00 PM to 01:00 AM gives -79200; a parse failure
            // gives 0.
            return (format.parse(end).getTime() - format.parse(start).getTime()) / 1000;
        } catch (Exception e) {
            return 0;
        }
    }

    /** Length of an audio or video file as mm:ss. */
    public static String getDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Milliseconds are truncated to whole seconds and minutes are not capped at 59, so
            // 125000 ms shows as 02:05 and 3700 seconds as 61:40.
            long seconds = ms == null ? 0 : Long.parseLong(ms) / 1000;
            return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60);
        } catch (Exception e) {
            return "00:00";
        } finally {
            try {
                // release runs whether extraction worked or not, and any failure of release itself
                // is ignored.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    // ---- files ----

    public static String getDefaultPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        // Falls back to internal storage when external app storage is unavailable.
        return (dir == null ? context.getFilesDir() : dir).getAbsolutePath();
    }

    private static File newFile(File dir, String prefix, String ext) {
        dir.mkdirs();
        // Creates dir when it is missing and names the file prefix plus a millisecond timestamp
        // plus ext; the file itself is not created here.
        return new File(dir, prefix + getCurrentDateTime("yyyyMMdd_HHmmss_SSS") + ext);
    }

    public static File getOutputMediaFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return newFile(dir == null ? context.getFilesDir() : dir, "IMG_", ".jpg");
    }

    public static File getOutputMediaFileFromCacheDir(Context context) {
        return newFile(context.getCacheDir(), "IMG_", ".jpg");
    }

    public static File getOutputMediaVideoFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        return newFile(dir == null ? context.getFilesDir() : dir, "VID_", ".mp4");
    }

    /** Scales the picture at path to at most 1280 px on its long side, saves it as JPEG, returns its path. */
    public static String compressImage(Context context, String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        // The scale never exceeds 1, so small pictures are not enlarged; 4000 by 3000 gives 0.32
        // and so 1280 by 960.
        float scale = Math.min(1f, 1280f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        // Math.max keeps each side at least one pixel for very thin pictures, so 10000 by 1
        // becomes 1280 by 1 and not 1280 by 0.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        File out = getOutputMediaFileFromCacheDir(context);
        try (OutputStream os = new FileOutputStream(out)) {
            // Uses JPEG quality 80; on a write failure the original path is returned, just as when
            // the file cannot be decoded.
            scaled.compress(Bitmap.CompressFormat.JPEG, 80, os);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return path;
        }
    }

    /** Copies the content at uri into the cache folder and returns that file's path. */
    public static String getFilePath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            // A file URI already points to a readable path, so no copy is made.
            return uri.getPath();
        }
        String name = "file";
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    // getName keeps only the last segment of the display name, so the copy stays
                    // inside the cache folder; without a name the copy is called file.
                    name = new File(cursor.getString(index)).getName();
                }
            }
        }
        // A later copy with the same name replaces the earlier one.
        File out = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int bytesRead;
            while ((bytesRead = in.read(buffer)) > 0) {
                os.write(buffer, 0, bytesRead);
            }
        } catch (Exception e) {
            // Any failure to open or copy returns an empty string instead of a path.
            return "";
        }
        return out.getAbsolutePath();
    }

    public static void startDownloading(Context context, String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file lands in the public Downloads folder under the URL's last path segment, and its
        // notification stays after the download completes.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, Uri.parse(url).getLastPathSegment());
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    public void openCorrespondingUrl(String url, String title) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Shares the title and text, with the picture at uri when withImage is set. */
    public static void shareThroughApp(String title, String text, Uri uri, boolean withImage, Activity activity, PreferenceManager preferenceManager) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Title and text are joined with no separator.
        intent.putExtra(Intent.EXTRA_TEXT, title + text);
        if (withImage && uri != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        } else {
            intent.setType("text/plain");
        }
        // The chooser title comes from the language key share.
        activity.startActivity(Intent.createChooser(intent, preferenceManager.getJSONKeyStringObject("share")));
    }

    // ---- device ----

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            // With no focused view there is no window token to hide the keyboard from, so nothing
            // happens.
            hideSoftKeyboard(activity, view);
        }
    }

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftKeyboard(Context context, View view) {
        // Focus is requested first because the input method shows only for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void callDialer(Context context, String number) {
        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public static void setSpinnerValue(Context context, Spinner spinner, String[] values) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, values);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /** True while the active network runs through a VPN. */
    public static boolean vpn(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // Missing capabilities count as no VPN.
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    public static boolean getMicrophoneAvailable(Context context) {
        // True only when the device has a microphone and the record permission is already granted.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_MICROPHONE)
                && ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    private static String metaData(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Returns an empty string when the package entry, the meta-data bundle or the key is
            // missing.
            return info.metaData == null ? "" : info.metaData.getString(name, "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The maps key the manifest declares (meta-data com.google.android.geo.API_KEY). */
    public static String getMapKey(Context context) {
        return metaData(context, "com.google.android.geo.API_KEY");
    }

    /** The push server key the manifest declares (meta-data fcm_server_key). */
    public static String getServerKey(Context context) {
        return metaData(context, "fcm_server_key");
    }

    /** The fragment shown in the current screen, or null. */
    public static Fragment getVisibleFragment() {
        // Returns null when there is no current activity or when it is not a FragmentActivity.
        Activity activity = AppLevel.getInstance().getCurrentActivity();
        if (!(activity instanceof FragmentActivity)) {
            return null;
        }
        // Returns the first visible fragment in the support manager's list; nested child fragments
        // are not searched.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }
}

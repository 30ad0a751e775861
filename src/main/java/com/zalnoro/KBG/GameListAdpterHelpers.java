/*
 * Static shortcuts for work repeated across screens: reading and trimming input fields, and
 * appending stored label text to a caller's StringBuilder, sometimes also showing it in a
 * TextView. Others log errors, build small maps and request bodies, and format the current time.
 * The builder helpers append to the builder they are given, so its contents grow across calls and
 * the caller decides when to reset it.
 */
package com.zalnoro.KBG;

import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.FincasysEditText;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.google.gson.Gson;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class GameListAdpterHelpers {
    /**
     * Length after trimming, so "  ab " gives 2 and all-space input gives 0.
     */
    public static int getTextLength(EditText editText) {
        return editText.getText().toString().trim().length();
    }

    /**
     * Reads the value with getKeyValueString, while the other append helpers use
     * getJSONKeyStringObject.
     */
    public static void appendPreferenceValue(PreferenceManager preferenceManager, String key, StringBuilder sb, String suffix) {
        sb.append(preferenceManager.getKeyValueString(key));
        sb.append(suffix);
    }

    /**
     * A throwable with no message appends the text "null", as StringBuilder.append does for a null
     * String. The whole builder is then logged under the tag.
     */
    public static void logThrowable(Throwable throwable, StringBuilder sb, String tag) {
        sb.append(throwable.getLocalizedMessage());
        Tools.log(tag, sb.toString());
    }

    public static int getTextLength(FincasysEditText fincasysEditText) {
        return fincasysEditText.getText().toString().trim().length();
    }

    /**
     * The parent supplies only the context, and root and attachToRoot go straight to inflate. With
     * attachToRoot true, the returned view is the root, not the inflated layout.
     */
    public static View inflateView(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static String getTrimmedText(FincasysEditText fincasysEditText) {
        return fincasysEditText.getText().toString().trim();
    }

    /**
     * Returns the whole builder text, so anything already in sb comes before the value.
     */
    public static String appendJsonValue(PreferenceManager preferenceManager, String key, StringBuilder sb) {
        sb.append(preferenceManager.getJSONKeyStringObject(key));
        return sb.toString();
    }

    /**
     * The loading indicator is stopped before the status is read, so a null response throws
     * NullPointerException after loading has already stopped.
     */
    public static String stopLoadingAndGetStatus(Tools tools, CommonResponse commonResponse) {
        tools.stopLoading();
        new Gson().toJson(commonResponse);
        return commonResponse.getStatus();
    }

    /**
     * getName returns the binary name, so a nested class appears as, for example,
     * com.zalnoro.KBG.GameListAdpter$ViewHolder.
     */
    public static String appendClassName(Object obj, StringBuilder sb, String suffix) {
        sb.append(obj.getClass().getName());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Removes start characters from the front and endOffset characters from the back. For example,
     * "abcdef" with start 1 and endOffset 2 gives "bcd". If start exceeds length minus endOffset,
     * substring throws StringIndexOutOfBoundsException.
     */
    public static String trimSubstring(String text, int endOffset, int start) {
        return text.substring(start, text.length() - endOffset);
    }

    public static String formatNow(SimpleDateFormat simpleDateFormat) {
        return simpleDateFormat.format(new Date());
    }

    public static StringBuilder newStringBuilder(Tools tools, String text) {
        tools.stopLoading();
        return new StringBuilder().append(text);
    }

    /**
     * If key1 equals key2, the second value replaces the first and the map holds one entry.
     */
    public static HashMap pairMap(String key1, String value1, String key2, String value2) {
        HashMap hashMap = new HashMap();
        hashMap.put(key1, value1);
        hashMap.put(key2, value2);
        return hashMap;
    }

    /**
     * Sends the field text untrimmed, unlike getTrimmedText.
     */
    public static RequestBody toRequestBody(EditText editText, MediaType mediaType) {
        return RequestBody.create(mediaType, editText.getText().toString());
    }

    /**
     * Installs a VM policy built with no detections enabled, replacing any VM policy set earlier.
     */
    public static void enableStrictMode() {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }

    /**
     * Each int is boxed to Integer on put. Keys are stored in order from key1 to key4, so a
     * repeated key keeps the later value.
     */
    public static void putIntValues(int value1, HashMap hashMap, String key1, int value2, String key2, int value3, String key3, int value4, String key4) {
        hashMap.put(key1, value1);
        hashMap.put(key2, value2);
        hashMap.put(key3, value3);
        hashMap.put(key4, value4);
    }

    public static void logResponse(CommonResponse commonResponse) {
        new Gson().toJson(commonResponse);
    }

    public static void setPreferenceText(PreferenceManager preferenceManager, String key, StringBuilder sb, TextView textView) {
        sb.append(preferenceManager.getJSONKeyStringObject(key));
        textView.setText(sb.toString());
    }

    public static void setPreferenceText(PreferenceManager preferenceManager, String key, StringBuilder sb, FincasysTextView fincasysTextView) {
        sb.append(preferenceManager.getJSONKeyStringObject(key));
        fincasysTextView.setText(sb.toString());
    }

    public static void appendPreferenceText(PreferenceManager preferenceManager, String key, StringBuilder sb, String suffix) {
        sb.append(preferenceManager.getJSONKeyStringObject(key));
        sb.append(suffix);
    }

    /**
     * Same as appendPreferenceText, then shows the full builder, including any earlier content, in
     * the view.
     */
    public static void appendPreferenceToView(PreferenceManager preferenceManager, String key, StringBuilder sb, String suffix, TextView textView) {
        sb.append(preferenceManager.getJSONKeyStringObject(key));
        sb.append(suffix);
        textView.setText(sb.toString());
    }

    public static void appendPreferenceToView(PreferenceManager preferenceManager, String key, StringBuilder sb, String suffix, FincasysTextView fincasysTextView) {
        sb.append(preferenceManager.getJSONKeyStringObject(key));
        sb.append(suffix);
        fincasysTextView.setText(sb.toString());
    }

    public static void putUtf8(String text, ByteBuffer byteBuffer, byte value) {
        // Writes the text's UTF-8 bytes followed by one extra byte. The buffer must have room for
        // both, or put throws BufferOverflowException.
        byteBuffer.put(text.getBytes(StandardCharsets.UTF_8));
        byteBuffer.put(value);
    }

    public static void setTextFromBuilder(StringBuilder sb, String text, TextView textView) {
        sb.append(text);
        textView.setText(sb.toString());
    }

    public static void logNetworkThrowable(Throwable throwable, StringBuilder sb, String tag) {
        sb.append(throwable.getLocalizedMessage());
        Tools.logNetwork(tag, sb.toString());
    }

    /**
     * Does not trim, so "   " counts as not empty even though getTextLength on the same field
     * returns 0.
     */
    public static boolean isTextEmpty(EditText editText) {
        return editText.getText().toString().isEmpty();
    }

    /**
     * Trims the field before a case-insensitive comparison, and a null other gives false.
     */
    public static boolean textEqualsIgnoreCase(FincasysEditText fincasysEditText, String other) {
        return fincasysEditText.getText().toString().trim().equalsIgnoreCase(other);
    }
}

/*
 * A window without a title bar that builds its views from one layout in the constructor. The
 * setters fill them in and return the dialog so calls can be chained. Each button either hands the
 * dialog to its listener or dismisses it.
 */
package com.zalnoro.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnoro.R;

/**
 * The app's alert: a title, a message and confirm / cancel (and an optional neutral) button. The
 * type picks the icon colour; a button shows once its text is set, and calls its listener, or
 * closes the dialog when it has none.
 */
public class FincasysDialog extends Dialog {

    /**
     * Only ERROR, SUCCESS and WARNING get icons of their own; every other value uses the info
     * icon, and NORMAL hides the icon.
     */
    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    public static final int CUSTOM_IMAGE_TYPE = 4;
    public static final int PROGRESS_TYPE = 5;
    public static final int INFO_TYPE = 6;

    public interface FincasysDialogListener {
        void onClick(FincasysDialog dialog);
    }

    private final int type;
    private final TextView title;
    private final TextView content;
    private final Button confirm;
    private final Button cancel;
    private final Button neutral;
    private FincasysDialogListener confirmListener;
    private FincasysDialogListener cancelListener;

    public FincasysDialog(Context context, int type) {
        super(context);
        this.type = type;
        // A window feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_fincasys);
        ImageView icon = findViewById(R.id.fincasys_dialog_icon);
        title = findViewById(R.id.fincasys_dialog_title);
        content = findViewById(R.id.fincasys_dialog_content);
        confirm = findViewById(R.id.fincasys_dialog_confirm);
        cancel = findViewById(R.id.fincasys_dialog_cancel);
        neutral = findViewById(R.id.fincasys_dialog_neutral);
        icon.setImageResource(iconFor(type));
        icon.setVisibility(type == NORMAL_TYPE ? View.GONE : View.VISIBLE);
        confirm.setOnClickListener(v -> {
            // A set listener replaces the default dismiss, so the listener has to close the dialog
            // itself.
            if (confirmListener != null) {
                confirmListener.onClick(this);
            } else {
                dismiss();
            }
        });
        cancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick(this);
            } else {
                dismiss();
            }
        });
        // The neutral button has no listener; it always just closes the dialog.
        neutral.setOnClickListener(v -> dismiss());
    }

    private static int iconFor(int type) {
        switch (type) {
            case ERROR_TYPE:
                return R.drawable.fincasys_dialog_error;
            case SUCCESS_TYPE:
                return R.drawable.fincasys_dialog_success;
            case WARNING_TYPE:
                return R.drawable.fincasys_dialog_warning;
            default:
                return R.drawable.fincasys_dialog_info;
        }
    }

    public int getAlertType() {
        return type;
    }

    public FincasysDialog setTitleText(String text) {
        title.setText(text);
        // Null or empty text hides the title, so it takes no space.
        title.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    public FincasysDialog setContentText(String text) {
        content.setText(text);
        content.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    public FincasysDialog setConfirmText(String text) {
        confirm.setText(text);
        // Setting any text, even an empty one, shows the button.
        confirm.setVisibility(View.VISIBLE);
        return this;
    }

    public FincasysDialog setCancelText(String text) {
        // The cancel button likewise shows once its text is set.
        cancel.setText(text);
        cancel.setVisibility(View.VISIBLE);
        return this;
    }

    public FincasysDialog setConfirmClickListener(FincasysDialogListener listener) {
        // Passing null restores the default dismiss on tap.
        confirmListener = listener;
        return this;
    }

    public FincasysDialog setCancelClickListener(FincasysDialogListener listener) {
        cancelListener = listener;
        return this;
    }

    public void hideConfirmButton(boolean hide) {
        // Lets a dialog show only its cancel button after a confirm text was set.
        confirm.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void showNeutralButton(boolean show) {
        neutral.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void dismissWithAnimation() {
        // Closes the dialog at once, without an animation.
        dismiss();
    }
}

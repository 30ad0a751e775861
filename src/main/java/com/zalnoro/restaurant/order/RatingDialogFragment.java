/*
 * Shows a full-screen bottom sheet where the user picks a star rating and then either submits it
 * or closes the sheet. The caller builds it with a preference source and an optional starting
 * rating, registers a callback through setUp, and shows it. onViewCreated then binds the views,
 * seeds the bar and wires the buttons. The label under the bar comes from localized keys read
 * through preferenceManager and follows the whole-star value. Submit hands the bar's float value
 * to the callback, if one is set, and closes the sheet.
 */
package com.zalnoro.restaurant.order;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class RatingDialogFragment  extends BottomSheetDialogFragment {
    public PreferenceManager preferenceManager;

    public RestCall call;

    public TextView tvTitle, tcScale;
    public Button btnSubmit, btnCancel;
    public RatingBar rateBar;
    /**
     * Set only by setUp; while it is null, Submit just closes the sheet without reporting a value.
     */
    private RateValueInterface rateValueInterface;
    public Tools tools;
    /**
     * Starting value for the bar; 0 means no starting rating was given.
     */
    public float rating ;

    /**
     * onViewCreated reads preferenceManager, and only this constructor sets it, so the sheet must
     * be built through it before it is shown. A sheet the system restores without it closes.
     */
    public RatingDialogFragment(RestCall call, PreferenceManager preferenceManager, Tools tools,float rating) {
        this.call = call;
        this.preferenceManager = preferenceManager;
        this.tools = tools;
        this.rating = rating;
    }

    /**
     * Leaves every dependency null and rating at 0. The system uses it to restore the sheet after a
     * rotation or process death; the caller's values and rating callback are lost then, so the
     * restored sheet closes itself.
     */
    public RatingDialogFragment() {
    }

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // ViewModel factories used through this fragment get an empty set of extras instead of the
        // default ones.
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Applies the transparent full-screen style in onCreate, before the dialog is built.
     */
    @Override  public void onCreate(@Nullable Bundle savedInstanceState) {   super.onCreate(savedInstanceState);    setStyle(STYLE_NORMAL,  R.style.FullScreenDialogStyleTrans);}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history_order_list_dialog, container, false);
    }

    @Override
    public void onStart()  {
        super.onStart();
        Dialog dialog = getDialog();
        // Runs on each start so the dialog window fills the screen in both directions.
        if (dialog != null) {       Window window = Objects.requireNonNull(dialog.getWindow());
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;        window.setLayout(width, height);
        }  }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (preferenceManager == null) {
            dismiss();
            return;
        }
        tvTitle = view.findViewById(R.id.tvTitle);
        tcScale = view.findViewById(R.id.tcScale);
        btnCancel = view.findViewById(R.id.btnCancel);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        rateBar = view.findViewById(R.id.rateBar);
        tvTitle.setText(preferenceManager.getJSONKeyStringObject("rate_this"));
        // Back presses and outside taps no longer close the sheet, so only the two buttons can
        // close it.
        setCancelable(false);
        // A starting rating of 0 is shown as one star, so the bar never opens empty; any other
        // value, such as 3.5, is shown as given.
        if(rating == 0f) {
            rateBar.setRating(1f);
        }else{
            rateBar.setRating(rating);
        }
        rateBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // The float is cut to a whole star count, so 3.5 shows the "good" label and 0 falls to
            // default, which shows the same "very_bad" label as 1.
            int value = (int) ratingBar.getRating();
            switch (value) {
                default:
                    tcScale.setText(preferenceManager.getJSONKeyStringObject("very_bad"));
                    break;
                case 1:
                    tcScale.setText(preferenceManager.getJSONKeyStringObject("very_bad"));
                    break;
                case 2:
                    tcScale.setText(preferenceManager.getJSONKeyStringObject("need_some_improvement"));
                    break;
                case 3:
                    tcScale.setText(preferenceManager.getJSONKeyStringObject("good"));
                    break;
                case 4:
                    tcScale.setText(preferenceManager.getJSONKeyStringObject("great"));
                    break;
                case 5:
                    tcScale.setText(preferenceManager.getJSONKeyStringObject("awesome"));
                    break;
            }
        });

        btnSubmit.setOnClickListener(clicked -> {
            if (rateValueInterface != null) {
                // Reports the bar's exact float, for example 4.5, not the truncated value the
                // label used.
                rateValueInterface.rate(rateBar.getRating());
            }
            dismiss();
        });
        btnCancel.setOnClickListener(clicked -> dismiss());


    }



    public void setUp(RateValueInterface rateValueInterface) {
        this.rateValueInterface = rateValueInterface;
    }


    public interface RateValueInterface {
        void rate(float value);
    }

}

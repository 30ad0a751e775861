/*
 * Shows a bottom-sheet popup with an advertisement image and up to three actions: dialing a
 * number, opening a web page, or playing a video. onViewCreated binds the views, restores the four
 * strings from the arguments when needed, loads the image and shows each action row only if its
 * string is present. onStart then stretches the sheet to full height and, after layout, sets its
 * peek height to the content's measured height.
 */
package com.zalnoro.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.viewmodel.CreationExtras;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.videoplay.FullscreenVideoActivity;
import com.zalnoro.youtubeiframe.YoutubeIframeActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

@SuppressLint({"ConstantLocale", "NonConstantResourceId"})
public class PopUpFragment extends BottomSheetDialogFragment {

    @BindView(R.id.imageAdvertise)
    public ImageView imageAdvertise;
    @BindView(R.id.imgClose)
    public ImageView imgClose;
    // Image address, phone number, web address and video address or id; all are null after a
    // recreation through the no-arg constructor until onViewCreated restores them from the
    // arguments.
    private String url, number, webUrl, vidUrl;
    @BindView(R.id.lin_call)
    public LinearLayout lin_call;

    @BindView(R.id.lin_video)
    public LinearLayout lin_video;
    @BindView(R.id.lin_web)
    public LinearLayout lin_web;
    public PreferenceManager preferenceManager;

    public PopUpFragment() {
    }

    // Values are also kept in the arguments, from which a popup recreated through the no-arg
    // constructor reads them back in onViewCreated.
    public PopUpFragment(String url, String number, String webUrl, String vidUrl) {
        this.url = url;
        this.number = number;
        this.webUrl = webUrl;
        this.vidUrl = vidUrl;
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("number", number);
        args.putString("webUrl", webUrl);
        args.putString("vidUrl", vidUrl);
        setArguments(args);
    }

    // Trims surrounding spaces before handing the number to the dialer helper, so " 555 " is
    // passed as "555".
    private void callPhone(String num) {
        Tools.callDialer(getActivity(), num.trim());
    }

    // Starts the view intent only if some installed activity can handle it; otherwise the tap does
    // nothing and no error is shown.
    private void openWebPage(String mUrl) {
        Uri webpage = Uri.parse(mUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    // Returning empty extras means view-model factories used with this fragment receive no values
    // from it, such as its arguments.
    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @OnClick({R.id.imgClose})
    public void imgClose() {
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the dialog is created, since the theme is applied when the dialog is
        // built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pop_up, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        final View view = getView();
        View bottomSheet = null;
        if (getDialog() != null) {
            bottomSheet = getDialog().findViewById(R.id.design_bottom_sheet);
            // The same params object is modified in place, so the sheet takes the full available
            // height on its next layout.
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        View finalBottomSheet = bottomSheet;
        if (view != null)
            view.post(() -> {
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
                CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
                if (behavior != null) {
                    ((BottomSheetBehavior) behavior).setPeekHeight(view.getMeasuredHeight());
                }
                ((View) finalBottomSheet.getParent()).setBackgroundColor(Color.TRANSPARENT);
            });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        preferenceManager = new PreferenceManager(requireContext());
        Tools.log("*** View Status - ", preferenceManager.getKeyValueString("ViewStatus"));
        // isFirst becomes true only when the stored ViewStatus string is exactly "1".
        preferenceManager.setKeyValueBoolean("isFirst",
                preferenceManager.getKeyValueString("ViewStatus").equals("1"));

        // A null url marks a popup rebuilt through the no-arg constructor; all four values are
        // then read back together.
        if (url == null && getArguments() != null) {
            url = getArguments().getString("url");
            number = getArguments().getString("number");
            webUrl = getArguments().getString("webUrl");
            vidUrl = getArguments().getString("vidUrl");
        }
        Tools.displayImage(getContext(), imageAdvertise, url);

        // Only values longer than two characters count as present: "12" hides the call row while
        // "123" shows it. The same rule applies to the web and video rows below.
        if (number != null && number.length() > 2) {
            lin_call.setVisibility(View.VISIBLE);
            lin_call.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    callPhone(number);
                }
            });
        } else
            lin_call.setVisibility(View.GONE);

        if (webUrl != null && webUrl.length() > 2) {
            lin_web.setVisibility(View.VISIBLE);
            lin_web.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    openWebPage(webUrl);
                }
            });
        } else
            lin_web.setVisibility(View.GONE);

        if (vidUrl != null && vidUrl.length() > 2) {
            lin_video.setVisibility(View.VISIBLE);
            lin_video.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {

                    Intent intent;
                    if(vidUrl.startsWith("https://")) {
                    intent = new Intent(getActivity(), FullscreenVideoActivity.class);
                        intent.putExtra("url", vidUrl); //full video URL
                    }else {
                        intent = new Intent(getActivity(), YoutubeIframeActivity.class);
                        intent.putExtra("youtube_id", vidUrl); //only youtube id
                    }
                    startActivity(intent);
                }
            });
        } else
            lin_video.setVisibility(View.GONE);

    }
}

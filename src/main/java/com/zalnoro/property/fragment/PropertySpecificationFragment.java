/*
 * Shows the current property's specification HTML in a WebView, read from the static
 * VariableBag.propertyDetailsResponse. That static value must already hold the property details
 * before this view is created.
 */
package com.zalnoro.property.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.zalnoro.R;
import com.zalnoro.utils.VariableBag;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.jetbrains.annotations.NotNull;

public class PropertySpecificationFragment extends Fragment {

    public WebView webView;

    @NonNull
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    public PropertySpecificationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @SuppressLint("CheckResult")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_property_specification, container, false);
        webView = view.findViewById(R.id.web_specifications);
        try {
            // loadData treats its data as percent-encoded, so the HTML is URL-encoded first.
            // URLEncoder turns spaces into '+', and these are turned back into spaces. A literal
            // '+' in the text was already encoded as %2B and is unaffected. "utf-8" is always a
            // supported charset, so the catch is not expected to run.
            webView.loadData(URLEncoder.encode(VariableBag.propertyDetailsResponse.getPropertySpecification(), "utf-8").replaceAll("\\+", " "), "text/html; charset=UTF-8", "UTF-8");
            webView.getSettings().setJavaScriptEnabled(false);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return view;
    }
}

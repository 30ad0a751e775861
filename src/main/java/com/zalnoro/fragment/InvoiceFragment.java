/*
 * Shows the page at a given URL in a frameless full-screen dialog and hands it to the system print
 * service as an A4 document. The progress bar stays up until the page finishes loading; then the
 * page and a download button appear and a print job is started at once. The download button starts
 * the same job. Starting a job dismisses the dialog.
 */
package com.zalnoro.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;

import java.util.Objects;


@SuppressLint({})
public class InvoiceFragment extends DialogFragment {

    // Set only by the one-argument constructor; it is not stored in the arguments bundle.
    private String url;

    @BindView(R.id.InvoiceFragment_web_invoice)
    public WebView webView;

    @BindView(R.id.InvoiceFragment_ps_bar)
    public ProgressBar ps_bar;

    @BindView(R.id.InvoiceFragment_btn_download)
    public Button btn_download;

    public PreferenceManager preferenceManager;

    public InvoiceFragment() {
    }

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME with a Holo Light theme turns the dialog into a frameless full-screen
        // page.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invoice, container, false);
        ButterKnife.bind(this, view);
        preferenceManager = new PreferenceManager(requireActivity());
        return view;
    }

    @Override
    public void onPause() {
        // Passes the fragment's pause and resume on to the WebView so its page activity follows
        // the fragment lifecycle.
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @SuppressLint({"MC1"})
    public InvoiceFragment(String url) {
        this.url = url;
        Tools.log("@@", "url bill: " + url);
    }

    @SuppressLint({"SuspiciousIndentation"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        // Throws if the fragment is shown as an embedded view instead of as a dialog, since
        // getWindow needs a dialog.
        Objects.requireNonNull(dialog);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        ps_bar.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        btn_download.setVisibility(View.GONE);
        btn_download.setText("" + preferenceManager.getJSONKeyStringObject("download"));

        // The client is set before loadUrl so that the finish of the first load is caught.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public final void onPageFinished(WebView view, String loadedUrl) {

                ps_bar.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                btn_download.setVisibility(View.VISIBLE);

                if (webView != null) {
                    try {
                        // Printing starts as soon as the page loads, and createWebPrintJob then
                        // dismisses the dialog.
                        createWebPrintJob(webView);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // This settings call is made only on API 26 and above. The build's outline hid which API-26
        // WebSettings call it was; setSafeBrowsingEnabled is the one such setter, its argument assumed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.webView.getSettings().setSafeBrowsingEnabled(false);
        }
        this.webView.loadUrl(this.url);
    }

    @OnClick(R.id.InvoiceFragment_btn_download)
    public void btn_download() {
        // The field is null after the bindings are cleared, so a late click does nothing.
        if (webView != null) {
            try {
                createWebPrintJob(webView);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }

    }

    private void createWebPrintJob(WebView view) {
        try {
            PrintManager printManager = (PrintManager)this.requireActivity().getSystemService(Context.PRINT_SERVICE);
            // The name keeps the URL's last path segment, including its slash, but drops the last
            // character. Example: for "a/b/inv42", lastIndexOf gives 3 and the length is 9, so
            // substring(3, 8) is "/inv4". A URL with no slash makes lastIndexOf -1 and throws, and
            // the catch below handles it.
            PrintDocumentAdapter printAdapter = view.createPrintDocumentAdapter("printFile" + this.url.substring(this.url.lastIndexOf('/'), this.url.length() - 1));
            String jobName = this.getString(R.string.app_name);
            PrintAttributes.Builder builder = new PrintAttributes.Builder();
            // Only the A4 media size is fixed; other print attributes are left to the print
            // dialog.
            builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
            printManager.print(jobName, printAdapter, builder.build());
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

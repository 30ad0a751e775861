/*
 * Opens and deletes documents when the document list's adapter reports a tap, reaching the
 * activity and its tools, preferences and REST client through the DocumentListSubscriber that
 * created it. openDoc picks a viewer from the row's type and from substrings of the file address:
 * images in an in-app dialog, office and text files in the activity's web view screen, and
 * anything else through an external ACTION_VIEW intent. It then reports the view through
 * callDocViewApi. remove asks for confirmation, calls the delete endpoint and, on a 200 code,
 * reloads the list through initCode.
 */
package com.zalnoro.dailyNews;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import com.zalnoro.document.DocumentAdapter;
import com.zalnoro.fragment.ImageViewFragment;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.DocumentResponse;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.Tools;

import rx.schedulers.Schedulers;

/**
 * A new instance is built on each successful list load and handed to DocumentAdapter as its row
 * callback.
 */
class DocClickListener implements DocumentAdapter.DocInterface {

    /**
     * Only its activity field is read, to reach the activity's views, tools, preferences and REST
     * client.
     */
    private final DocumentListSubscriber listSubscriber;

    public DocClickListener(DocumentListSubscriber listSubscriber) {
        this.listSubscriber = listSubscriber;
    }

    @Override
    public void openDoc(DocumentResponse.List2 list, View view) {
        // Disabling the tapped view blocks repeated taps until the delayed re-enable at the end of
        // this method, 1.5 seconds later.
        view.setEnabled(false);
        listSubscriber.activity.tools.showLoading();
        // Only types "0" and "2" are routed by file extension; any other type opens straight in
        // the web view screen, with the file address as the page URL.
        if (list.getType().equalsIgnoreCase("0") || list.getType().equalsIgnoreCase("2")) {
            // These are case-sensitive substring tests on the whole address and are checked in
            // order. "a.png" shows in the image dialog, but "a.PNG" matches none of the image,
            // office or text tests and reaches the external-intent branch.
            if (list.getDocumentFile().contains("jpg") || list.getDocumentFile().contains("jpeg") || list.getDocumentFile().contains("png")) {
                new ImageViewFragment(list.getDocumentFile(), false, true).show(listSubscriber.activity.getSupportFragmentManager(), "dialogPop");
            } else if (list.getDocumentFile().contains(".doc") ||list.getDocumentFile().contains(".docx") ||list.getDocumentFile().contains(".ppt") ||list.getDocumentFile().contains(".pptx") ||list.getDocumentFile().contains(".xls") ||list.getDocumentFile().contains(".xlsx") ||list.getDocumentFile().contains(".xlsx") ||list.getDocumentFile().contains(".xlsx")) {

                // Office files are shown through the Office web viewer embedded in an iframe. The
                // file address is URL-encoded into the viewer's src parameter.
                String url = "<iframe src='https://view.officeapps.live.com/op/embed.aspx?src=" + Uri.encode(list.getDocumentFile()) + "' width='100%' height='100%' frameborder='0'></iframe>";
                // The raw address goes in as the download URL and the iframe HTML as the page
                // content, with isDocument false.
                listSubscriber.activity.openFile(list.getDocumentFile(), list.getDucumentName(),url,false);
            } else if (list.getDocumentFile().contains(".txt")){
                // Text files pass the address itself as the page URL, with isDocument true.
                listSubscriber.activity.openFile(list.getDocumentFile(), list.getDucumentName(),list.getDocumentFile(),true);
            } else {
                try {
                    // Addresses containing ".pdf" in any case get an explicit PDF MIME type so a
                    // PDF viewer can be chosen; other addresses are sent with no type.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri data = Uri.parse(list.getDocumentFile());
                    if (list.getDocumentFile().toLowerCase().contains(".pdf")) {
                        intent.setDataAndType(data, "application/pdf");
                    } else {
                        intent.setData(data);
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    listSubscriber.activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    // If the first launch throws, for example when no app handles that type, a
                    // bare ACTION_VIEW on the same URI is tried. If that also fails, the localized
                    // "app_not_installed" text is toasted.
                    try {

                        Uri webpage = Uri.parse(list.getDocumentFile());
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(webpage);
                        listSubscriber.activity.startActivity(i);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Tools.toast(listSubscriber.activity, listSubscriber.activity.preferenceManager.getJSONKeyStringObject("app_not_installed"), 1);
                    }
                }
            }
        } else {
            listSubscriber.activity.openFile(list.getDocumentFile(), list.getDucumentName(), list.getDocumentFile(), true);
        }
        // Loading stops as soon as the viewer is launched, and the view is reported for every
        // branch, including launches that failed.
        listSubscriber.activity.tools.stopLoading();
        listSubscriber.activity.callDocViewApi(list);

        new Handler().postDelayed(() -> view.setEnabled(true), 1500);

    }

    /**
     * The dialog cannot be dismissed by back or outside taps; cancel only closes it, and only
     * confirm sends the delete request.
     */
    @Override
    public void remove(DocumentResponse.List2 list) {
        FincasysDialog dialog = new FincasysDialog(listSubscriber.activity, 4);
        dialog.setTitleText(listSubscriber.activity.preferenceManager.getJSONKeyStringObject("delete_document"));
        dialog.setCancelText(listSubscriber.activity.preferenceManager.getJSONKeyStringObject("cancel"));
        dialog.setConfirmText(listSubscriber.activity.preferenceManager.getJSONKeyStringObject("delete"));
        dialog.setCancelable(false);
        dialog.setCancelClickListener(FincasysDialog::dismissWithAnimation);
        dialog.setConfirmClickListener(new FincasysDialog.FincasysDialogListener() {
            @Override
            public void onClick(FincasysDialog dialog) {
                dialog.dismiss();
                listSubscriber.activity.tools.showLoading();
                // Results arrive on a new thread, so every UI change below is posted back with
                // runOnUiThread.
                listSubscriber.activity.call.deletDoc("deleteDoc", listSubscriber.activity.preferenceManager.getSocietyId(),
                                listSubscriber.activity.preferenceManager.getRegisteredUserId(),
                                list.getDocumentId(),listSubscriber.activity.preferenceManager.getLanguageId()).
                        subscribeOn(Schedulers.io()).
                        observeOn(Schedulers.newThread()).
                        subscribe(new rx.Subscriber<CommonResponse>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                listSubscriber.activity.runOnUiThread(() -> {
                                    listSubscriber.activity.tools.stopLoading();
                                    Tools.toast(listSubscriber.activity, String.valueOf(e.getMessage()), 1);
                                });
                            }

                            @Override
                            public void onNext(CommonResponse response) {
                                listSubscriber.activity.runOnUiThread(() -> {
                                    listSubscriber.activity.tools.stopLoading();
                                    // The server message is toasted whatever the outcome; only
                                    // code 200 reloads the list with the current filter.
                                    Tools.toast(listSubscriber.activity, response.getMessage(), 2);
                                    boolean isError = response.getCode() != 200;
                                    if (!isError) {
                                        listSubscriber.activity.initCode();
                                    }
                                });
                            }
                        });
            }
        });
        dialog.show();
    }
}

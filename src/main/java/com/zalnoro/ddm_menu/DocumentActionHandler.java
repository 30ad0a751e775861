/*
 * Acts on a single document row. It either opens the document in the viewer that fits its type and
 * file name, or deletes it after confirmation and reloads the list. It holds the
 * DdmDocumentSubscriber that built the adapter and reaches the activity's tools, preferences, REST
 * client and openFile through that subscriber's activity field. Opening runs synchronously on the
 * UI thread. Deletion sends a request whose reply arrives on a worker thread and is posted back to
 * the UI thread.
 */
package com.zalnoro.ddm_menu;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import com.zalnoro.fragment.ImageViewFragment;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.DDMDocumentResponse;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.Tools;

import rx.Subscriber;
import rx.schedulers.Schedulers;

class DocumentActionHandler implements DDMDocumentAdapter.DocInterface {

    private final DdmDocumentSubscriber subscriber;

    public DocumentActionHandler(DdmDocumentSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void openDoc(DDMDocumentResponse.DDMList singleData, View view) {
        // The tapped view is disabled and enabled again 1.5 seconds later, so a quick second tap
        // cannot open the document twice.
        view.setEnabled(false);
        subscriber.activity.tools.showLoading();
        // Types "0" and "2" are routed by file name, and any other type goes straight to openFile
        // with the file URL shown as a website. The name tests are plain substring checks anywhere
        // in the string, so "report.png.pdf" takes the image branch.
        if (singleData.getType().equalsIgnoreCase("0") || singleData.getType().equalsIgnoreCase("2")) {
            if (singleData.getDocumentFile().contains("jpg") || singleData.getDocumentFile().contains("jpeg") || singleData.getDocumentFile().contains("png")) {
                ImageViewFragment image_view = new ImageViewFragment(singleData.getDocumentFile(), false, true);
                image_view.show(subscriber.activity.getSupportFragmentManager(), "dialogPop");
            } else {
                // Names containing .doc, .ppt, .xls or their x variants go to the else branch,
                // where the file is wrapped in an embedded viewer page. Every other name is either
                // a text file or handed to another app.
                if (!singleData.getDocumentFile().contains(".doc") && !singleData.getDocumentFile().contains(".docx") &&
                        !singleData.getDocumentFile().contains(".ppt") && !singleData.getDocumentFile().contains(".pptx") &&
                        !singleData.getDocumentFile().contains(".xls") && !singleData.getDocumentFile().contains(".xlsx") &&
                        !singleData.getDocumentFile().contains(".xlsx") && !singleData.getDocumentFile().contains(".xlsx")) {

                    // .txt files open in the in-app web view with the file URL as the page.
                    if (singleData.getDocumentFile().contains(".txt")) {
                        subscriber.activity.openFile(singleData.getDocumentFile(), singleData.getDucumentTitle(), singleData.getDocumentFile(), true);
                    } else {
                        try {
                            // The system picks an app for the URL. PDFs get an explicit MIME type,
                            // and that test lowercases the name, unlike the other extension
                            // checks.
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Uri data = Uri.parse(singleData.getDocumentFile());
                            if (singleData.getDocumentFile().toLowerCase().contains(".pdf")) {
                                intent.setDataAndType(data, "application/pdf");
                            } else {
                                intent.setData(data);
                            }
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            subscriber.activity.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();

                            // If the first launch throws, a second plain VIEW intent is tried,
                            // with no MIME type and no NEW_TASK flag. Only when that also throws
                            // is the user told that no app is installed.
                            try {
                                Uri myUri = Uri.parse(singleData.getDocumentFile());
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(myUri);
                                subscriber.activity.startActivity(intent);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                Tools.toast(subscriber.activity, subscriber.activity.preferenceManager.getJSONKeyStringObject("app_not_installed"), 1);
                            }
                        }
                    }
                } else {
                    // Uri.encode percent-encodes the file URL so it stays one query parameter. The
                    // iframe markup is passed as page content with isWebsite false instead of as a
                    // URL.
                    String content = "<iframe src='https://view.officeapps.live.com/op/embed.aspx?src=" + Uri.encode(singleData.getDocumentFile()) + "' width='100%' height='100%' frameborder='0'></iframe>";
                    subscriber.activity.openFile(singleData.getDocumentFile(), singleData.getDucumentTitle(), content, false);
                }
            }
        } else {
            subscriber.activity.openFile(singleData.getDocumentFile(), singleData.getDucumentTitle()
                    , singleData.getDocumentFile(), true);
        }
        // Loading stops as soon as the launch call returns, not when the target screen has
        // finished loading.
        subscriber.activity.tools.stopLoading();
        new Handler().postDelayed(() -> view.setEnabled(true), 1500);
    }

    @Override
    public void remove(DDMDocumentResponse.DDMList singleData) {
        // Nothing is sent until the user confirms, and cancel only dismisses the dialog.
        FincasysDialog dialog = new FincasysDialog(subscriber.activity, 4);
        dialog.setTitleText(subscriber.activity.preferenceManager.getJSONKeyStringObject("delete_document"));
        dialog.setCancelText(subscriber.activity.preferenceManager.getJSONKeyStringObject("cancel"));
        dialog.setConfirmText(subscriber.activity.preferenceManager.getJSONKeyStringObject("delete"));
        dialog.setCancelable(false);
        dialog.setCancelClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismiss();
        });
        dialog.setConfirmClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismiss();
            subscriber.activity.tools.showLoading();

            // The delete request runs on an IO thread and its callbacks arrive on a new thread, so
            // each UI change below is posted with runOnUiThread.
            subscriber.activity.call.deletDoc("deleteDoc", subscriber.activity.preferenceManager.getSocietyId(), subscriber.activity.preferenceManager.getRegisteredUserId(), singleData.getDdmId(), subscriber.activity.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread()).subscribe(new Subscriber() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the loader stops and the exception's message is shown,
                            // while the list stays as it was.
                            subscriber.activity.runOnUiThread(() -> {
                                subscriber.activity.tools.stopLoading();
                                Tools.toast(subscriber.activity, e.getLocalizedMessage(), 1);
                            });
                        }

                        @Override
                        public void onNext(Object o) {
                            CommonResponse response = (CommonResponse) o;
                            subscriber.activity.runOnUiThread(() -> {
                                subscriber.activity.tools.stopLoading();
                                // Code "0" means the document was deleted, and the list is
                                // reloaded through initCode with the current filter. Code "2"
                                // hands the message to Tools.tokenExpired, and any other code
                                // shows it as an error toast.
                                if (response.getErrorCode().equals("0")) {
                                    Tools.toast(subscriber.activity, response.getMessage(), 0);
                                    subscriber.activity.initCode();

                                } else if (response.getErrorCode().equals("2")) {
                                    Tools.tokenExpired(response.getMessage(),subscriber.activity.preferenceManager);
                                } else {
                                    Tools.toast(subscriber.activity, response.getMessage(), 1);
                                }

                            });
                        }

                    });
        });
        dialog.show();
    }

}

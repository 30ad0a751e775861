/*
 * Receives the reply to the filtered document request that the activity's initCode sends, and
 * switches the activity's screen between the loader, the document list and the no-data panel.
 * Callbacks arrive on a worker thread, because the request observes on a new thread, so every view
 * change is posted with runOnUiThread. The activity field is also read by DocumentActionHandler to
 * reach the shared views and services.
 */
package com.zalnoro.ddm_menu;

import android.view.View;

import com.zalnoro.networkResponce.DDMDocumentResponse;

import java.util.List;

import rx.Subscriber;

class DdmDocumentSubscriber extends Subscriber {

    /**
     * Package-visible so that DocumentActionHandler can reach the activity through the subscriber
     * it is given.
     */
    final ViewDdmDocumentActivity activity;

    public DdmDocumentSubscriber(ViewDdmDocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // A network or parsing failure keeps the current no-data text and only swaps the list for
        // the no-data panel.
        activity.runOnUiThread(() -> {
            activity.lin_ps_load.setVisibility(View.GONE);
            activity.linLayNoData.setVisibility(View.VISIBLE);
            activity.tv_no_data.setVisibility(View.VISIBLE);
            activity.recy_doc.setVisibility(View.GONE);
        });
    }

    @Override
    public void onNext(Object o) {
        DDMDocumentResponse response = (DDMDocumentResponse) o;
        activity.runOnUiThread(() -> {

            activity.lin_ps_load.setVisibility(View.GONE);

            // Error code "0" marks success, and only then is the list read. A successful reply
            // with a null or empty list gets the same no-data display as a failed one, showing the
            // server's message.
            if (response.getErrorCode().equals("0")) {

                List<DDMDocumentResponse.DDMList> documentList = response.getDDMList();
                if (documentList != null && !documentList.isEmpty()) {

                    // A fresh adapter replaces any earlier one on each successful load. The
                    // handler keeps this subscriber so that row actions can reach the activity.
                    activity.documentAdapter = new DDMDocumentAdapter(activity, activity.from_date,activity.to_date,activity.preferenceManager, documentList
                            , new DocumentActionHandler(this), "document");
                    activity.recy_doc.setAdapter(activity.documentAdapter);
                    activity.recy_doc.setVisibility(View.VISIBLE);
                    activity.linLayNoData.setVisibility(View.GONE);
                } else {
                    activity.tv_no_data.setText(response.getErrorMessage());
                    activity.recy_doc.setVisibility(View.GONE);
                    activity.linLayNoData.setVisibility(View.VISIBLE);
                    activity.tv_no_data.setVisibility(View.VISIBLE);
                }
            } else {
                activity.tv_no_data.setText(response.getErrorMessage());
                activity.recy_doc.setVisibility(View.GONE);
                activity.linLayNoData.setVisibility(View.VISIBLE);
                activity.tv_no_data.setVisibility(View.VISIBLE);
            }

        });
    }

}

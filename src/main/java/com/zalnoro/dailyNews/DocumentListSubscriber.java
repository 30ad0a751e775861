/*
 * Takes the document list response for the current filter and updates ViewDailyNewsActivity's
 * views on the UI thread. On code 200 with a list, it builds a new DocumentAdapter around that
 * list, wired to a new DocClickListener, and attaches it to the recycler. A null list only shows
 * the no-data text. Errors, non-200 codes, a null response and any exception thrown while binding
 * all end in the same state: loader hidden and no-data views shown. Each initCode call creates one
 * instance, which writes the activity's package-visible fields directly.
 */
package com.zalnoro.dailyNews;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnoro.document.DocumentAdapter;
import com.zalnoro.networkResponce.DocumentResponse;
import com.zalnoro.utils.VariableBag;

import java.util.List;

import rx.Subscriber;

class DocumentListSubscriber extends Subscriber<DocumentResponse> {

    /**
     * Shared with DocClickListener, which reads it to reach preferences, tools and the REST
     * client.
     */
    final ViewDailyNewsActivity activity;

    public DocumentListSubscriber(ViewDailyNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // initCode observes on Schedulers.newThread(), so callbacks arrive off the main thread and
        // every view change is posted back.
        activity.runOnUiThread(() -> {
            activity.lin_ps_load.setVisibility(View.GONE);
            activity.linLayNoData.setVisibility(View.VISIBLE);
            activity.tv_no_data.setVisibility(View.VISIBLE);
            // A layout manager is still set on failure so the recycler is left in a usable state
            // even without an adapter.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
            activity.recy_doc.setLayoutManager(mLayoutManager);
        });
    }

    @Override
    public void onNext(DocumentResponse response) {
        activity.runOnUiThread(() -> {
            try {
                if (response != null && response.getCode() == 200) {
                    List<DocumentResponse.List2> list2ArrayList = response.getData();
                    activity.lin_ps_load.setVisibility(View.GONE);
                    activity.linLayNoData.setVisibility(View.GONE);

                    // With a null list the previous adapter is kept and recy_doc stays hidden, as
                    // initCode left it.
                    if (list2ArrayList == null) {
                        activity.tv_no_data.setVisibility(View.VISIBLE);
                    } else {
                        // An empty list still gets an adapter below, so a later search runs
                        // against an empty set while recy_doc stays hidden.
                        if (list2ArrayList.size() == 0) {
                            activity.tv_no_data.setVisibility(View.VISIBLE);
                        } else {
                            activity.lin_ps_load.setVisibility(View.GONE);
                            activity.linLayNoData.setVisibility(View.GONE);
                            activity.tv_no_data.setVisibility(View.GONE);
                            activity.recy_doc.setVisibility(View.VISIBLE);
                        }
                        // This replaces activity.documentAdapter on every successful load, so the
                        // activity's search watcher always filters the latest list. linLayNoData
                        // is passed in so the adapter can show or hide it itself.
                        activity.documentAdapter = new DocumentAdapter(activity,
                                list2ArrayList, 2,
                                activity.preferenceManager.getKeyValueString(VariableBag.IS_DMS_DOWNLOAD),
                                new DocClickListener(this), activity.linLayNoData,
                                activity.preferenceManager.getRegisteredUserId(),5,
                                activity.preferenceManager.getNoDataIcon(), activity.preferenceManager.getKeyValueInteger(VariableBag.USER_TYPE)
                        );
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
                        activity.recy_doc.setLayoutManager(mLayoutManager);
                        activity.recy_doc.setNestedScrollingEnabled(false);
                        activity.recy_doc.setHasFixedSize(true);
                        activity.recy_doc.setItemAnimator(new DefaultItemAnimator());
                        activity.recy_doc.setAdapter(activity.documentAdapter);
                        activity.documentAdapter.notifyDataSetChanged();
                    }
                } else {
                    activity.lin_ps_load.setVisibility(View.GONE);
                    activity.linLayNoData.setVisibility(View.VISIBLE);
                    activity.tv_no_data.setVisibility(View.VISIBLE);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
                    activity.recy_doc.setLayoutManager(mLayoutManager);
                }
            } catch (Exception e) {
                activity.lin_ps_load.setVisibility(View.GONE);
                activity.linLayNoData.setVisibility(View.VISIBLE);
                activity.tv_no_data.setVisibility(View.VISIBLE);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
                activity.recy_doc.setLayoutManager(mLayoutManager);
            }
        });
    }
}

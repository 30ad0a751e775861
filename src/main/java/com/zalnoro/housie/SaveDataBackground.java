/*
 * Stores a list of ticket details in preferences under "saveTicketDetails" on an AsyncTask worker
 * thread.
 */
package com.zalnoro.housie;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.zalnoro.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class SaveDataBackground extends AsyncTask<Void, Void, Void> {
    public List<SaveTicketDetails> saveTicketDetails;
    public PreferenceManager preferenceManager;

    @SuppressLint("StaticFieldLeak")
    public Context context;

    public SaveDataBackground(List<SaveTicketDetails> saveTicketDetails, Context context) {
        this.saveTicketDetails = saveTicketDetails;
        // The PreferenceManager is built here, on the thread that creates the task.
        preferenceManager = new PreferenceManager(context);
    }


    @Override
    public Void doInBackground(Void... voids) {
        // The empty list is written first, so a null or empty input leaves an empty list stored in
        // place of the old one.
        preferenceManager.setArrayListModelSaveTicketDetails("saveTicketDetails", new ArrayList<>());
        if (saveTicketDetails != null && saveTicketDetails.size() > 0)
            preferenceManager.setArrayListModelSaveTicketDetails("saveTicketDetails", saveTicketDetails);
        return null;
    }
}

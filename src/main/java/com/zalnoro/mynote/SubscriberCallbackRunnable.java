/*
 * Carries a network result or error back to the screen that asked for it and applies it to that
 * screen's views when run. classId picks the casts and handling. 0 and 2 handle add and edit
 * responses, 1 and 3 handle their errors, 4 handles a notes-list error, and 5 handles a notes-list
 * response. Any other value treats owner as MyNotesActivity with a Throwable, stops its loading
 * indicator and logs the message. Callers must pair classId with a matching owner and payload
 * type, or run throws ClassCastException.
 */
package com.zalnoro.mynote;

import android.util.Log;
import android.view.View;

import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.NotesResponse;
import com.zalnoro.utils.Tools;
import com.google.gson.Gson;

import java.io.Serializable;

final class SubscriberCallbackRunnable implements Runnable {
    private final Object owner;
    private final Serializable payload;
    /**
     * Case code chosen by the caller; it alone decides how owner and payload are cast.
     */
    private final int classId;

    SubscriberCallbackRunnable(Object owner, Serializable payload, int classId) {
        this.classId = classId;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (classId) {
            // Status is compared case-insensitively with "200". On success the activity finishes
            // and the message is toasted with type 2. Otherwise the message is toasted with type 1
            // and the screen stays open.
            case 0:
                AddNoteActivity addNoteActivity = (AddNoteActivity) owner;
                CommonResponse commonResponse = (CommonResponse) payload;
                addNoteActivity.tools.stopLoading();
                if (commonResponse.getStatus().equalsIgnoreCase("200")) {
                    addNoteActivity.finish();
                    Tools.toast(addNoteActivity, commonResponse.getMessage(), 2);
                } else
                    Tools.toast(addNoteActivity, commonResponse.getMessage(), 1);
                return;
            // Errors only stop the loading indicator and print the stack trace; no message is
            // shown to the user here.
            case 1:
                AddNoteActivity addNoteActivity2 = (AddNoteActivity) owner;
                Throwable e = (Throwable) payload;
                addNoteActivity2.tools.stopLoading();
                e.printStackTrace();
                return;
            case 2:
                AddNoteActivity addNoteActivity3 = (AddNoteActivity) owner;
                CommonResponse commonResponse3 = (CommonResponse) payload;
                addNoteActivity3.tools.stopLoading();
                if (commonResponse3.getStatus().equalsIgnoreCase("200")) {
                    addNoteActivity3.finish();
                    Tools.toast(addNoteActivity3, commonResponse3.getMessage(), 2);
                } else
                    Tools.toast(addNoteActivity3, commonResponse3.getMessage(), 1);
                return;
            case 3:
                AddNoteActivity addNoteActivity4 = (AddNoteActivity) owner;
                Throwable e3 = (Throwable) payload;
                addNoteActivity4.tools.stopLoading();
                e3.printStackTrace();
                return;
            case 4:
                // Ends the swipe refresh, hides the progress view, and shows the localized
                // "no_data" text in place of the list.
                MyNotesActivity myNotesActivity = (MyNotesActivity) owner;
                Throwable throwable = (Throwable) payload;
                myNotesActivity.myNotesActivitySwipeNotes.setRefreshing(false);
                myNotesActivity.myNotesActivityProgressNotes.setVisibility(View.GONE);
                myNotesActivity.myNotesActivityLinLayNoData.setVisibility(View.VISIBLE);
                myNotesActivity.myNotesActivityTvNoData.setText(myNotesActivity.preferenceManager.getJSONKeyStringObject("no_data"));
                myNotesActivity.myNotesActivityRcyvMyNotes.setVisibility(View.GONE);
                throwable.printStackTrace();
                return;
            case 5:
                MyNotesActivity myNotesActivity2 = (MyNotesActivity) owner;
                NotesResponse response = (NotesResponse) payload;
                Gson gson = new Gson();
                String json = gson.toJson(response);
                myNotesActivity2.myNotesActivitySwipeNotes.setRefreshing(false);
                myNotesActivity2.myNotesActivityProgressNotes.setVisibility(View.GONE);
                // On "200" the list becomes visible and a new NotesAdapter is built from the
                // response notes. Any other status shows the no-data view instead.
                if (response.getStatus().equalsIgnoreCase("200")) {
                    myNotesActivity2.myNotesActivityLinLayNoData.setVisibility(View.GONE);
                    myNotesActivity2.myNotesActivityRcyvMyNotes.setVisibility(View.VISIBLE);
                    myNotesActivity2.notes = response.getNotes();
                    myNotesActivity2.notesAdapter = new NotesAdapter(myNotesActivity2, response.getNotes());
                    myNotesActivity2.myNotesActivityRcyvMyNotes.setAdapter(myNotesActivity2.notesAdapter);
                    // Removes the note at position from notes, then shows the list or the no-data
                    // view depending on what remains. With one note, removing position 0 leaves
                    // size 0, so no-data is shown. An out-of-range position makes remove throw
                    // IndexOutOfBoundsException.
                    myNotesActivity2.notesAdapter.setUpInterFace(new MyNotesActivity.UpDateInterFaceNotes() {
                        @Override
                        public void update(int position) {
                            myNotesActivity2.notes.remove(position);
                            if (myNotesActivity2.notes.size() > 0) {
                                myNotesActivity2.myNotesActivityLinLayNoData.setVisibility(View.GONE);
                                myNotesActivity2.myNotesActivityRcyvMyNotes.setVisibility(View.VISIBLE);
                            } else {
                                myNotesActivity2.myNotesActivityLinLayNoData.setVisibility(View.VISIBLE);
                                myNotesActivity2.myNotesActivityRcyvMyNotes.setVisibility(View.GONE);
                            }
                            // The adapter receives the list after the removal, so it reflects the
                            // new contents.
                            myNotesActivity2.notesAdapter.addItem(myNotesActivity2.notes);

                        }
                    });
                } else {
                    myNotesActivity2.myNotesActivityLinLayNoData.setVisibility(View.VISIBLE);
                    myNotesActivity2.myNotesActivityTvNoData.setText(myNotesActivity2.preferenceManager.getJSONKeyStringObject("no_data"));
                    myNotesActivity2.myNotesActivityRcyvMyNotes.setVisibility(View.GONE);
                }
                return;

            // Reached for any classId outside 0 to 5; it logs only the throwable's message, not
            // its stack trace.
            default:
                MyNotesActivity myNotesActivity5 = (MyNotesActivity) owner;
                Throwable e5 = (Throwable) payload;
                myNotesActivity5.tools.stopLoading();
                Log.e("error", "onError: " + e5.getMessage());
        }
    }
}

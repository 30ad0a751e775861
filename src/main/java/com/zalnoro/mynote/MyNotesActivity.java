/*
 * Shows the signed-in user's notes in a swipe-to-refresh list and lets the user view, edit, share
 * or delete each note. ButterKnife binds the views in onCreate, which also builds the REST service
 * from stored preferences. onResume and the swipe gesture both call getMyNotes, which switches
 * between a progress panel, an empty-state panel and the list. Each successful load builds a new
 * adapter whose row callbacks open other activities, start a share, or confirm and call
 * deleteNote. deleteNote reloads the list through getMyNotes(true) once the server replies.
 */
package com.zalnoro.mynote;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.NotesResponse;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Shareable;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class MyNotesActivity extends AppCompatActivity {

    @BindView(R.id.myNotesActivityImgTopHeaderBG)
    public ImageView myNotesActivityImgTopHeaderBG;
    @BindView(R.id.myNotesActivityIvBackArrow)
    public ImageView myNotesActivityIvBackArrow;
    @BindView(R.id.myNotesActivityLinLayToolbar)
    public LinearLayout myNotesActivityLinLayToolbar;
    @BindView(R.id.myNotesActivityFabAddNote)
    public FloatingActionButton myNotesActivityFabAddNote;
    @BindView(R.id.myNotesActivityProgressNotes)
    public LinearLayout myNotesActivityProgressNotes;
    @BindView(R.id.myNotesActivityRcyvMyNotes)
    public RecyclerView myNotesActivityRcyvMyNotes;
    @BindView(R.id.myNotesActivityTvNoData)
    public TextView myNotesActivityTvNoData;
    @BindView(R.id.myNotesActivityLinLayNoData)
    public LinearLayout myNotesActivityLinLayNoData;
    @BindView(R.id.myNotesActivitySwipeNotes)
    public SwipeRefreshLayout myNotesActivitySwipeNotes;
    @BindView(R.id.myNotesActivityTvMyNotes)
    public FincasysTextView myNotesActivityTvMyNotes;

    // Created in onCreate before setData and the service are set up, because both read from it;
    // every request takes its society, user and language ids from here.
    public PreferenceManager preferenceManager;
    // REST service built once in onCreate; the list and delete requests both go through it.
    public RestCall call;
    // Replaced with a new instance on every successful load, so the row callbacks are attached
    // again each time.
    public NotesAdapter notesAdapter;
    // Supplies the blocking loading indicator and the error dialog that deleteNote uses.
    public Tools tools;
    // The notes list and the row-removed callback that SubscriberCallbackRunnable's cases 4 and 5 use.
    public java.util.List<NotesResponse.NotesItem> notes;
    public interface UpDateInterFaceNotes { void update(int position); }


    // Fills the header title with a string looked up by key in the preferences, so it must run
    // after ButterKnife.bind has set the text view.
    private void setData() {
        myNotesActivityTvMyNotes.setText(preferenceManager.getJSONKeyStringObject("my_notes"));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_notes);
        // Must come before setData and the listener setup below, since they use the bound view
        // fields, which are null until this call.
        ButterKnife.bind(this);

        preferenceManager = new PreferenceManager(this);
        setData();
        // The service is configured with the stored base URL, API key and user id, plus a value
        // that Tools.getCurrentPassword derives from the society id, user id and stored mobile
        // number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        tools = new Tools(this);

        // Fixed size lets the RecyclerView skip measuring itself again when the adapter contents
        // change.
        myNotesActivityRcyvMyNotes.setHasFixedSize(true);
        myNotesActivityRcyvMyNotes.setLayoutManager(new LinearLayoutManager(this));
        // A pull-down reload passes true, so the current list stays visible under the swipe
        // spinner instead of being swapped for the progress panel.
        myNotesActivitySwipeNotes.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMyNotes(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate fetches the list again each time the screen returns
        // to the front, for example after AddNoteActivity or ViewNoteActivity closes, so added or
        // edited notes appear.
        getMyNotes(false);
    }

    @OnClick(R.id.myNotesActivityFabAddNote)
    public void myNotesActivityFabAddNote() {

        Intent intent = new Intent(this, AddNoteActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.myNotesActivityIvBackArrow)
    public void myNotesActivityIvBackArrow() {
        onBackPressed();
    }

    // refreshing is true for swipe reloads and reloads after a delete, which already show the
    // swipe spinner. It is false for the load in onResume, which hides the list and the empty
    // panel behind the progress panel. On every outcome below, the progress panel is hidden and
    // the spinner stopped.
    public void getMyNotes(boolean refreshing) {
        if (!refreshing) {
            myNotesActivityProgressNotes.setVisibility(View.VISIBLE);
            myNotesActivityLinLayNoData.setVisibility(View.GONE);
            myNotesActivityRcyvMyNotes.setVisibility(View.GONE);
        }
        // The request runs on an I/O thread and its callbacks are delivered on the main thread, so
        // the runOnUiThread wrappers below run their blocks at once.
        call.getNotes("getNotes", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NotesResponse>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows the empty-state panel with the exception's message in
                // place of a list.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        myNotesActivityProgressNotes.setVisibility(View.GONE);
                        myNotesActivityRcyvMyNotes.setVisibility(View.GONE);
                        myNotesActivityLinLayNoData.setVisibility(View.VISIBLE);
                        myNotesActivitySwipeNotes.setRefreshing(false);
                        myNotesActivityTvNoData.setText(e.getMessage());
                    }
                });
            }

            @SuppressLint({""})
            @Override
            public void onNext(NotesResponse notesResponse) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty data list counts as no notes and the server's msg text
                        // is shown instead; for example, an empty array yields the empty panel
                        // with that message.
                        if (notesResponse.getData() == null || notesResponse.getData().size() <= 0) {
                            myNotesActivityProgressNotes.setVisibility(View.GONE);
                            myNotesActivityRcyvMyNotes.setVisibility(View.GONE);
                            myNotesActivityLinLayNoData.setVisibility(View.VISIBLE);
                            myNotesActivitySwipeNotes.setRefreshing(false);
                            myNotesActivityTvNoData.setText(notesResponse.getMsg());
                        } else {
                            myNotesActivityProgressNotes.setVisibility(View.GONE);
                            myNotesActivityRcyvMyNotes.setVisibility(View.VISIBLE);
                            myNotesActivityLinLayNoData.setVisibility(View.GONE);
                            myNotesActivitySwipeNotes.setRefreshing(false);
                            // The adapter is given the response list directly and replaces any
                            // adapter from an earlier load.
                            notesAdapter = new NotesAdapter(MyNotesActivity.this, notesResponse.getData());
                            myNotesActivityRcyvMyNotes.setAdapter(notesAdapter);
                            notesAdapter.setRecyclerOnclickInterFace(new NotesAdapter.RecyclerOnclickInterFace() {
                                @Override
                                public void onViewClick(int position, NotesResponse.NotesItem item) {
                                    // The viewer receives the note's fields as extras rather than
                                    // an id to fetch; the edit path passes the same six extras to
                                    // AddNoteActivity.
                                    Intent intent = new Intent(MyNotesActivity.this, ViewNoteActivity.class);
                                    intent.putExtra("noteId", item.getNoteId());
                                    intent.putExtra("noteTitle", item.getNoteTitle());
                                    intent.putExtra("noteDescription", item.getNoteDescription());
                                    intent.putExtra("noteDate", item.getCreatedDate());
                                    intent.putExtra("noteShareWithAdmin", item.isShareWithAdmin());
                                    // isAdminAdded is true only when adminId is non-null and not
                                    // "0" (case ignored): null gives false, "0" gives false, "12"
                                    // gives true.
                                    intent.putExtra("isAdminAdded", item.getAdminId() != null && !item.getAdminId().equalsIgnoreCase("0"));
                                    startActivity(intent);
                                }

                                @Override
                                public void onEditClick(int position, NotesResponse.NotesItem item) {
                                    Intent intent = new Intent(MyNotesActivity.this, AddNoteActivity.class);
                                    intent.putExtra("noteId", item.getNoteId());
                                    intent.putExtra("noteTitle", item.getNoteTitle());
                                    intent.putExtra("noteDescription", item.getNoteDescription());
                                    intent.putExtra("noteDate", item.getCreatedDate());
                                    intent.putExtra("noteShareWithAdmin", item.isShareWithAdmin());
                                    intent.putExtra("isAdminAdded", item.getAdminId() != null && !item.getAdminId().equalsIgnoreCase("0"));
                                    startActivity(intent);
                                }

                                @Override
                                public void onShareClick(int position, NotesResponse.NotesItem item) {
                                    // Builds a two-line text; for example, title Milk and
                                    // description Buy two give "Title : Milk\nDescription : Buy
                                    // two\n", which is handed to Shareable.
                                    String shareMsg = "Title : " + item.getNoteTitle()
                                            + "\nDescription : " + item.getNoteDescription() + "\n";
                                    new Shareable.Builder(MyNotesActivity.this)
                                            .message(shareMsg)
                                            .socialChannel(0)
                                            .build().share();
                                }

                                @Override
                                public void onDeleteClick(int position, NotesResponse.NotesItem item) {
                                    // Deletion waits for an explicit confirmation; the title and
                                    // button labels are strings looked up by key in the
                                    // preferences.
                                    FincasysDialog fincasysDialog = new FincasysDialog(MyNotesActivity.this, 4);
                                    fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("sure_to_delete"));
                                    fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                                    fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
                                    // Not cancelable, so only the two buttons close the dialog.
                                    fincasysDialog.setCancelable(false);
                                    fincasysDialog.setCancelClickListener(new FincasysDialog.FincasysDialogListener() {
                                        @Override
                                        public void onClick(FincasysDialog dialog) {
                                            dialog.dismiss();
                                        }
                                    });
                                    fincasysDialog.setConfirmClickListener(new FincasysDialog.FincasysDialogListener() {
                                        @Override
                                        public void onClick(FincasysDialog dialog) {
                                            // The dialog closes before deleteNote shows its own
                                            // loading indicator; item is the row captured when its
                                            // delete action was tapped.
                                            dialog.dismiss();
                                            deleteNote(item);
                                        }
                                    });
                                    fincasysDialog.show();

                                }
                            });
                        }
                    }
                });
            }
        });
    }

    // Sends the delete for one note id, then reloads the whole list rather than removing the row
    // locally, so the rows and adapter are rebuilt from the server's next reply.
    final void deleteNote(NotesResponse.NotesItem noteItem) {
        tools.showLoading();
        call.deleteNote("deleteNote", noteItem.getNoteId(), preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On failure the loader stops and the exception message appears in
                                // an error dialog with an empty title; the list is left as it was.
                                tools.stopLoading();
                                tools.showErrorMessage("", e.getMessage(), FincasysDialog.ERROR_TYPE);
                            }
                        });
                    }

                    @Override
                    public void onNext(CommonResponse json) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The reply body is not inspected; any delivered response stops
                                // the loader and triggers a reload.
                                tools.stopLoading();
                                // Turning the spinner on here gives getMyNotes(true) a visible
                                // indicator, since refreshing mode skips the progress panel; the
                                // reload's callbacks turn it off.
                                myNotesActivitySwipeNotes.setRefreshing(true);
                                getMyNotes(true);
                            }
                        });
                    }
                });
    }

}

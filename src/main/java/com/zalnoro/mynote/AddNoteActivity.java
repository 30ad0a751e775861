/*
 * Collects a note title and description, checks both are filled in, and sends them to the server
 * either as a new note or as an edit of an existing one. onCreate binds the views, loads localized
 * labels through PreferenceManager, and builds the RestCall service from stored credentials. When
 * the screen is opened with extras, it fills the fields from them and switches to edit mode. The
 * save button picks addNote or editNote. Both show a loading indicator, run the request on an IO
 * thread, and pass the result or error to SubscriberCallbackRunnable with a case code: 0/1 for
 * add, 2/3 for edit.
 */
package com.zalnoro.mynote;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.FincasysButton;
import com.zalnoro.utils.FincasysEditText;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.Objects;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddNoteActivity extends AppCompatActivity {

    @BindView(R.id.addNoteActivityEdtNoteTitle)
    public FincasysEditText addNoteActivityEdtNoteTitle;
    @BindView(R.id.addNoteActivityEdtNoteDescription)
    public FincasysEditText addNoteActivityEdtNoteDescription;
    @BindView(R.id.addNoteActivityBtnSaveNote)
    public FincasysButton addNoteActivityBtnSaveNote;
    @BindView(R.id.addNoteActivitySwitchShareWithAdmin)
    public SwitchMaterial addNoteActivitySwitchShareWithAdmin;
    @BindView(R.id.addNoteActivityLinLayShareWithAdmin)
    public LinearLayout addNoteActivityLinLayShareWithAdmin;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;

    /**
     * Created in onCreate before the click listener is registered, so it exists by the time either
     * request method runs.
     */
    public RestCall call;
    public PreferenceManager preferenceManager;
    /**
     * SubscriberCallbackRunnable reads this field to stop the loading indicator, so it must be set
     * before any request is sent.
     */
    public Tools tools;
    /**
     * An empty value means create. If the extras lack "noteId", getStringExtra yields null here.
     * The hasExtra check in the click handler runs before noteId.trim(), so that null is never
     * dereferenced.
     */
    public String noteId = "";
    /**
     * Read from the "isAdminAdded" extra, defaulting to false when it is absent.
     */
    public boolean isAdminAdded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_note);
        // Must follow setContentView and come before setSupportActionBar(toolBar) and setData,
        // which all use the bound view fields.
        ButterKnife.bind(this);
        preferenceManager = new PreferenceManager(this);
        setSupportActionBar(toolBar);
        // Throws if there is no action bar, so the unchecked getSupportActionBar calls that follow
        // can rely on one being present.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("create_note"));
        setData();
        // The password argument is derived from the stored society id, user id and mobile number;
        // the service also carries the base URL, API key and user id.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        tools = new Tools(this);

        // Any extras at all put the screen in edit mode: the fields are prefilled and the title
        // becomes the "edit_note" label.
        if (getIntent().getExtras() != null) {
            addNoteActivityEdtNoteTitle.setText(getIntent().getStringExtra("noteTitle"));
            addNoteActivityEdtNoteDescription.setText(getIntent().getStringExtra("noteDescription"));
            noteId = getIntent().getStringExtra("noteId");
            getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("edit_note"));
            addNoteActivitySwitchShareWithAdmin.setChecked(getIntent().getBooleanExtra("noteShareWithAdmin", false/* default */));
            isAdminAdded = getIntent().getBooleanExtra("isAdminAdded", false/* default */);
        }

        // Checks run in order: title first, then description. The first blank field gets a toast
        // and focus, and no request is sent. For example, a title of "  " trims to empty and shows
        // "please_add_title".
        addNoteActivityBtnSaveNote.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (addNoteActivityEdtNoteTitle.getText().toString().trim().isEmpty()) {
                    Tools.toast(AddNoteActivity.this, preferenceManager.getJSONKeyStringObject("please_add_title"), 1);
                    addNoteActivityEdtNoteTitle.requestFocus();
                } else if (addNoteActivityEdtNoteDescription.getText().toString().trim().isEmpty()) {
                    Tools.toast(AddNoteActivity.this, preferenceManager.getJSONKeyStringObject("please_add_description"), 1);
                    addNoteActivityEdtNoteDescription.requestFocus();
                } else if (getIntent().getExtras() != null && getIntent().hasExtra("noteId") && noteId.trim().length() > 0) {
                    editNote();
                } else {
                    addNote();
                }

            }
        });

    }

    /**
     * Sends the trimmed title and description, the switch as "1" or "0", and the language id. The
     * request runs on Schedulers.io and results are delivered on the main thread; onNext maps to
     * case 0 and onError to case 1.
     */
    private void addNote() {
        tools.showLoading();
        call.addNote("addNote", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        addNoteActivityEdtNoteTitle.getText().toString().trim(),
                        addNoteActivityEdtNoteDescription.getText().toString().trim(),
                        addNoteActivitySwitchShareWithAdmin.isChecked() ? "1" : "0",
                        preferenceManager.getLanguageId()
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    // Left empty because onNext already handles the whole outcome.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(final Throwable e) {
                        // Case 1 stops the loading indicator and prints the stack trace; the
                        // screen stays open with the entered text intact.
                        runOnUiThread(new SubscriberCallbackRunnable(AddNoteActivity.this, e, 1));
                    }

                    @SuppressLint({})
                    @Override
                    public void onNext(final CommonResponse commonResponse) {
                        runOnUiThread(new SubscriberCallbackRunnable(AddNoteActivity.this, commonResponse, 0));
                    }
                });
    }


    /**
     * Same request shape as addNote, with noteId placed right after the action name; results use
     * cases 2 and 3.
     */
    private void editNote() {
        tools.showLoading();
        call.editNote("editNote", noteId, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        addNoteActivityEdtNoteTitle.getText().toString().trim(),
                        addNoteActivityEdtNoteDescription.getText().toString().trim(),
                        addNoteActivitySwitchShareWithAdmin.isChecked() ? "1" : "0",
                        preferenceManager.getLanguageId()
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(final Throwable e) {
                        runOnUiThread(new SubscriberCallbackRunnable(AddNoteActivity.this, e, 3));
                    }

                    @SuppressLint({})
                    @Override
                    public void onNext(final CommonResponse commonResponse) {
                        runOnUiThread(new SubscriberCallbackRunnable(AddNoteActivity.this, commonResponse, 2));
                    }
                });
    }

    /**
     * Hints and labels come from localized strings looked up by key, not from layout resources.
     */
    private void setData() {
        addNoteActivityEdtNoteTitle.setHint(preferenceManager.getJSONKeyStringObject("title_add_note"));
        addNoteActivityEdtNoteDescription.setHint(preferenceManager.getJSONKeyStringObject("description_add_note")
        );
        addNoteActivitySwitchShareWithAdmin.setText(preferenceManager.getJSONKeyStringObject("share_with_admin"));
        addNoteActivityBtnSaveNote.setText(preferenceManager.getJSONKeyStringObject("save_note")
        );
    }

    /**
     * The toolbar up arrow hides the keyboard before finishing; the event is still passed to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

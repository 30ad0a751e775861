/*
 * Loads the registered user's bank accounts from the society API and shows them in a list whose
 * rows can be opened, edited, shared or deleted. onResume and the swipe-refresh listener both call
 * getMyNotes, which switches between the progress, empty and list views and, on success, builds a
 * BankAccountAdapter whose callbacks go to the detail screen, the edit screen, the share path or a
 * delete confirmation. Deleting calls deleteBank and then reloads the list through
 * getMyNotes(true). Sharing builds text from the account's filled-in fields and, when a QR code or
 * company logo image is available, loads it with Glide off the main thread before onClickApp
 * writes it as a PNG and sends it with the text.
 */
package com.zalnoro.myBankAcc;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalnoro.R;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.mynote.NotesAdapter;
import com.zalnoro.networkResponce.BankAccResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.Shareable;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class ViewBankAccountActivity extends BaseActivityClass {

    // These @BindView fields are filled from the layout given by getContentView once the activity
    // is bound, so they are null before then; the ids and names keep a myNotes prefix even though
    // the screen lists bank accounts.
    @BindView(R.id.myNotesActivityLinLayToolbar)
    public LinearLayout myNotesActivityLinLayToolbar;
    @BindView(R.id.myNotesActivityImgTopHeaderBG)
    public ImageView myNotesActivityImgTopHeaderBG;
    @BindView(R.id.myNotesActivityIvBackArrow)
    public ImageView myNotesActivityIvBackArrow;
    @BindView(R.id.myNotesActivityTvMyNotes)
    public FincasysTextView myNotesActivityTvMyNotes;
    // Its refresh listener reloads with isSwipped set to true, and both the success and error
    // callbacks of getMyNotes turn its spinner off again.
    @BindView(R.id.myNotesActivitySwipeNotes)
    public SwipeRefreshLayout myNotesActivitySwipeNotes;
    @BindView(R.id.myNotesActivityRcyvMyNotes)
    public RecyclerView myNotesActivityRcyvMyNotes;
    @BindView(R.id.myNotesActivityLinLayNoData)
    public LinearLayout myNotesActivityLinLayNoData;
    // Full-area loading indicator, shown only for loads not started by a swipe.
    @BindView(R.id.myNotesActivityProgressNotes)
    public LinearLayout myNotesActivityProgressNotes;
    @BindView(R.id.myNotesActivityFabAddNote)
    public FloatingActionButton myNotesActivityFabAddNote;
    @BindView(R.id.myNotesActivityTvNoData)
    public TextView myNotesActivityTvNoData;

    public NotesAdapter notesAdapter;

    @Override
    public int getContentView() {
        // Layout that must contain every view id bound above.
        return R.layout.activity_view_bank_account;
    }


    /***************************
     * Sets the screen title
     ********************************/

    private void setData() {
        // The title comes from the preference manager's JSON strings by key, not from Android
        // string resources.
        myNotesActivityTvMyNotes.setText(preferenceManager.getJSONKeyStringObject("my_bank_account"));
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // The list's size does not depend on its item contents, so RecyclerView can skip
        // re-measuring itself when items change.
        myNotesActivityRcyvMyNotes.setHasFixedSize(true);
        myNotesActivityRcyvMyNotes.setLayoutManager(new LinearLayoutManager(ViewBankAccountActivity.this));
        // A swipe passes true so the full-area progress view stays hidden while the swipe spinner
        // is already showing.
        myNotesActivitySwipeNotes.setOnRefreshListener(() -> {
            getMyNotes(true);
        });
        // Only the title is set here; the first list load happens in onResume, which follows this.
        setData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so accounts added or edited in
        // AddEditBankAccountActivity show up without a manual refresh.
        getMyNotes(false);
    }

    /*****************************
     * Getting bank account list
     ***************************/
    public void getMyNotes(boolean isSwipped) {
        // For a non-swipe load the list and empty state are hidden behind the progress view; for a
        // swipe they stay as they were until the response arrives.
        if (!isSwipped) {
            myNotesActivityProgressNotes.setVisibility(View.VISIBLE);
            myNotesActivityLinLayNoData.setVisibility(View.GONE);
            myNotesActivityRcyvMyNotes.setVisibility(View.GONE);
        }
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the views below are changed.
        getCallSociety().getBankList("getBankList", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId() , preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure ends in the same no-data view as an empty reply, with both
                        // loading indicators turned off.
                        runOnUiThread(() -> {
                            myNotesActivitySwipeNotes.setRefreshing(false);
                            myNotesActivityProgressNotes.setVisibility(View.GONE);
                            myNotesActivityLinLayNoData.setVisibility(View.VISIBLE);
                            myNotesActivityTvNoData.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                            myNotesActivityRcyvMyNotes.setVisibility(View.GONE);
                            e.printStackTrace();
                        });
                    }

                    @SuppressLint({"NotifyDataSetChanged"})
                    @Override
                    public void onNext(Object response) {
                        final BankAccResponse commonResponse = ((BankAccResponse) response);
                        runOnUiThread(() -> {
                            Gson gson = new Gson();
                            gson.toJson(commonResponse);
                            myNotesActivitySwipeNotes.setRefreshing(false);
                            myNotesActivityProgressNotes.setVisibility(View.GONE);
                            // The list is shown only when the status is "200" (case ignored) and
                            // the list is non-null with at least one entry; a "200" reply with an
                            // empty list falls to the no-data branch.
                            if (commonResponse.getStatus().equalsIgnoreCase("200") && commonResponse.getList() != null && commonResponse.getList().size() > 0) {
                                myNotesActivityLinLayNoData.setVisibility(View.GONE);
                                myNotesActivityRcyvMyNotes.setVisibility(View.VISIBLE);
                                // A fresh adapter is built on every load, so each refresh replaces
                                // the whole list and registers its callbacks again.
                                BankAccountAdapter bankAccountAdapter = new BankAccountAdapter(ViewBankAccountActivity.this, commonResponse.getList());
                                myNotesActivityRcyvMyNotes.setAdapter(bankAccountAdapter);
                                bankAccountAdapter.setUp(new BankAccountAdapter.RecyclerOnclickInterFace() {
                                    @Override
                                    public void onViewClick(int position, BankAccResponse.ListData item) {
                                        Intent intent = new Intent(ViewBankAccountActivity.this, ViewBankDataActivity.class);
                                        Bundle bundle = new Bundle();
                                        // The tapped row travels as a Serializable extra under
                                        // "bItem"; putSerializable requires ListData to implement
                                        // Serializable.
                                        bundle.putSerializable("bItem", item);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onEditClick(int position, BankAccResponse.ListData item) {
                                        // The edit screen receives the row under the same "bItem"
                                        // key; the add button starts this activity with no bundle
                                        // at all.
                                        Intent intent = new Intent(ViewBankAccountActivity.this, AddEditBankAccountActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("bItem", item);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onShareClick(int position, BankAccResponse.ListData item) {

                                        // Each field is added as its own labelled line only when
                                        // it is non-null and non-empty, with the IFSC code
                                        // upper-cased; for example, only bank name "ABC" and
                                        // account number "123" give "Bank Name: ABC\nAccount
                                        // Number: 123\n".
                                        String message = "";
                                        if(item.getBankName() != null && item.getBankName().length() > 0){
                                            message += "Bank Name: "+item.getBankName()+"\n";
                                        }
                                        if(item.getBankBranch() != null && item.getBankBranch().length() > 0){
                                            message += "Bank Branch: "+item.getBankBranch()+"\n";
                                        }
                                        if(item.getAccountHolder() != null && item.getAccountHolder().length() > 0){
                                            message += "Holder Name: "+item.getAccountHolder()+"\n";
                                        }
                                        if(item.getAccountNumber() != null && item.getAccountNumber().length() > 0){
                                            message += "Account Number: "+item.getAccountNumber()+"\n";
                                        }
                                        if(item.getAccountType() != null && item.getAccountType().length() > 0){
                                            message += "Account Type: "+item.getAccountType()+"\n";
                                        }
                                        if(item.getIfscCode() != null && item.getIfscCode().length() > 0){
                                            message += "IFSC Code: "+item.getIfscCode().toUpperCase()+"\n";
                                        }
                                        if(item.getSwiftCode() != null && item.getSwiftCode().length() > 0){
                                            message += "SWIFT Code: "+item.getSwiftCode()+"\n";
                                        }
                                        if(item.getGstNumber() != null && item.getGstNumber().length() > 0){
                                            message += "GST No: "+item.getGstNumber()+"\n";
                                        }
                                        // The footer text is always appended last, even when no
                                        // field was filled in.
                                        message += preferenceManager.getJSONKeyStringObject("share_from_app");

                                        // Image choice is ordered: the account's UPI QR code
                                        // first, then the company logo stored in preferences,
                                        // otherwise a text-only share.
                                        if(item.getUpiQrCode() != null && item.getUpiQrCode().length() > 0){
                                            // message is reassigned above, so the lambda needs
                                            // this effectively final copy.
                                            String finalMessage = message;
                                            // Glide's submit().get() blocks until the bitmap is
                                            // loaded, so it runs on a separate thread and not the
                                            // main thread. If loading throws, the error is
                                            // printed and the text is shared alone.
                                            new Thread(() -> {
                                                try {
                                                    Bitmap bitmap = Glide.with(ViewBankAccountActivity.this)
                                                            .asBitmap()
                                                            .load(item.getUpiQrCode())
                                                            .submit()
                                                            .get();
                                                    onClickApp(bitmap, finalMessage);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    runOnUiThread(() -> onClickApp(null, finalMessage));
                                                }
                                            }).start();
                                        } else if(preferenceManager.getKeyValueString(VariableBag.Company_Logo).trim() != null && preferenceManager.getKeyValueString(VariableBag.Company_Logo).trim().length() > 0){
                                            // Same effectively final copy as in the QR-code
                                            // branch, for use inside the thread's lambda.
                                            String finalMessage1 = message;
                                            new Thread(() -> {
                                                try {
                                                    Bitmap bitmap = Glide.with(ViewBankAccountActivity.this)
                                                            .asBitmap()
                                                            .load(preferenceManager.getKeyValueString(VariableBag.Company_Logo).trim())
                                                            .submit()
                                                            .get();
                                                    onClickApp(bitmap, finalMessage1);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    runOnUiThread(() -> onClickApp(null, finalMessage1));
                                                }
                                            }).start();
                                        } else {
                                            // With neither image available, onClickApp takes the
                                            // text-only path.
                                            onClickApp(null, message);
                                        }
                                    }

                                    @Override
                                    public void onDeleteClick(int position, BankAccResponse.ListData item) {
                                        // Only the confirm button leads to deleteNote, and it
                                        // dismisses the dialog before the request starts; cancel
                                        // just closes it.
                                        FincasysDialog fincasysDialog = new FincasysDialog(ViewBankAccountActivity.this, 4);
                                        fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("sure_to_delete"));
                                        fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                                        fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
                                        fincasysDialog.setCancelable(false);
                                        fincasysDialog.setCancelClickListener(fincasysDialog1 -> fincasysDialog1.dismiss());
                                        fincasysDialog.setConfirmClickListener(fincasysDialog1 -> {
                                            fincasysDialog1.dismiss();
                                            deleteNote(item);
                                        });
                                        fincasysDialog.show();
                                    }
                                });
                            } else {
                                myNotesActivityLinLayNoData.setVisibility(View.VISIBLE);
                                myNotesActivityTvNoData.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                                myNotesActivityRcyvMyNotes.setVisibility(View.GONE);
                            }
                        });
                    }
                });
    }

    /******************************
     * Deleting bank account
     ***************************/
    final void deleteNote(BankAccResponse.ListData item) {
        // The loading indicator is stopped in both the error and the success callback.
        tools.showLoading();
        // Deletion is by the row's bank id; results are observed on a new thread, which is why
        // each callback moves its UI work into runOnUiThread.
        getCallSociety().deleteBank("deleteBank", item.getBankId(), preferenceManager.getRegisteredUserId() , preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            // The error is only logged; the list is not reloaded, so the row stays
                            // visible.
                            Tools.log("error", "onError: " + e.getLocalizedMessage());
                        });
                    }

                    @Override
                    public void onNext(Object response) {
                        // Every delivered reply leads to a reload, whatever its contents, so the
                        // refreshed server list decides whether the account disappears.
                        final CommonResponse commonResponse = ((CommonResponse) response);
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            // getMyNotes(true) does not show the progress view, so the swipe
                            // spinner is turned on here and the reload's callbacks turn it off.
                            myNotesActivitySwipeNotes.setRefreshing(true);
                            getMyNotes(true);
                        });
                    }
                });
    }

    /******************************
     * clickListeners
     ********************************/
    @OnClick(R.id.myNotesActivityIvBackArrow)
    public void myNotesActivityIvBackArrow() {
        // The back arrow behaves the same as the system back action.
        onBackPressed();
    }

    @OnClick(R.id.myNotesActivityFabAddNote)
    public void myNotesActivityFabAddNote() {
        // Opens the add screen with no extras; onResume reloads the list when the user comes back.
        startActivity(new Intent(ViewBankAccountActivity.this, AddEditBankAccountActivity.class));
    }

    // With a bitmap, saves it as a PNG named after the app in an "images" folder of the external
    // cache, exposes it through FileProvider and sends an ACTION_SEND with the image, subject and
    // text through a chooser; with null, shares the text alone through Shareable.
    public void onClickApp(Bitmap bitmap, String text) {
        // relax the VM policy so the shared file URI is not rejected
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // A builder with no detect calls produces an empty policy, which replaces whatever VM
        // policy was set before.
        StrictMode.setVmPolicy(builder.build());
        if (bitmap != null) {
            try {
                File file = new File(this.getExternalCacheDir(), "images");
                // mkdirs returns false when the folder already exists, so the log appears only the
                // first time; the write goes ahead either way.
                if (file.mkdirs()) {
                    Tools.log("$$$", "created DIR: ");
                }
                // The file name is fixed, so each share overwrites the image written by the
                // previous one.
                FileOutputStream out = new FileOutputStream(file + "/" + getString(R.string.app_name) + ".png");
                // PNG is lossless, so the quality value of 100 is ignored by the compressor.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                // Points at the same file written above, built from the folder and file name so
                // FileProvider can map it.
                File filelocation = new File(file, getString(R.string.app_name) + ".png");
                // The external cache "images" folder must be among the paths served by the
                // provider registered under this authority, or no URI can be produced.
                Uri path = FileProvider.getUriForFile(ViewBankAccountActivity.this, VariableBag.FILE_PROVIDER_AUTHORITY, filelocation);
                if (path != null) {
                    Intent fileIntent = new Intent();
                    fileIntent.setAction(Intent.ACTION_SEND);
                    // Lets the receiving app read the content URI without holding any storage
                    // permission.
                    fileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // FileProvider reports the MIME type from the file extension, image/png here.
                    fileIntent.setDataAndType(path, getContentResolver().getType(path));
                    fileIntent.putExtra(Intent.EXTRA_STREAM, path);
                    fileIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    fileIntent.putExtra(Intent.EXTRA_TEXT, text);
                    // The chooser title is a literal English string rather than a looked-up text.
                    startActivity(Intent.createChooser(fileIntent, "Choose an app"));
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Text-only share through the Shareable helper, with the assembled message as its only
            // content.
            new Shareable.Builder(this)
                    .message(text)
                    .socialChannel(0)
                    .build()
                    .share();
        }

    }


}

/*
 * Lists the society's Housie rooms. onCreate binds the views and localised labels. onResume
 * reloads the rooms each time the screen comes to the front, replaces the shared rooms list and
 * sets a new RoomAdapter that reads from it. Each row can open a players dialog or a rules dialog,
 * both built by listDialog and filled into its llDialogList when the request answers, or it can
 * start TicketViewActivity for that room. Failed requests show a connectivity toast.
 */
package com.zalnoro.housie;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.networkResponce.HousieGameInfoResponse;
import com.zalnoro.networkResponce.HousieJoinRoomResponce;
import com.zalnoro.networkResponce.HousieRulesResponse;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The Housie games of the society (one room each): when it starts, its sponsor and how many
 * players joined, with its rules and players; "Play" joins the room (TicketViewActivity). The
 * winners of past games are one tap away (WinnerHistory). A "HousieJoinGame" push opens this
 * screen.
 */
public class HosieInfoPageActivity extends BaseActivityClass {

    public RecyclerView rvRooms;
    public ProgressBar progressRooms;
    public LinearLayout linLayNoData;
    /**
     * Shared with RoomAdapter, which reads it by position. It is replaced as a whole on each load,
     * never edited in place, and a new adapter is set each time so the rows match.
     */
    public List<HousieGameInfoResponse.Room> rooms = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_hosie_info_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rvRooms = findViewById(R.id.rvRooms);
        progressRooms = findViewById(R.id.progressRooms);
        linLayNoData = findViewById(R.id.linLayNoData);
        rvRooms.setLayoutManager(new LinearLayoutManager(this));
        ((TextView) findViewById(R.id.tvTitle)).setText(preferenceManager.getJSONKeyStringObject("housie"));
        ((TextView) findViewById(R.id.tvNoData)).setText(preferenceManager.getJSONKeyStringObject("no_data_available"));
        ((TextView) findViewById(R.id.tvWinnerHistory)).setText(preferenceManager.getJSONKeyStringObject("winner_history"));
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        findViewById(R.id.tvWinnerHistory).setOnClickListener(v -> startActivity(new Intent(this, WinnerHistory.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shown on every resume because the list is fetched again whenever the user comes back,
        // for example from a game.
        progressRooms.setVisibility(View.VISIBLE);
        // Sends action "getGameNew" with the society, user and language ids from preferences. The
        // request runs on the io scheduler and the answer arrives on the main thread, where views
        // may be changed.
        getCallSociety().getHousieGameInfo("getGameNew", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HousieGameInfoResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressRooms.setVisibility(View.GONE);
                        // On error the empty-state view appears, but any adapter set by an earlier
                        // load stays in place.
                        linLayNoData.setVisibility(View.VISIBLE);
                        Tools.toast(HosieInfoPageActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(HousieGameInfoResponse response) {
                        progressRooms.setVisibility(View.GONE);
                        // A non-success status and a success reply with no room list both become
                        // an empty list, which gives zero rows and the no-data view.
                        rooms = VariableBag.SUCCESS_CODE.equalsIgnoreCase(response.getStatus()) && response.getRoom() != null ? response.getRoom() : new ArrayList<>();
                        linLayNoData.setVisibility(rooms.isEmpty() ? View.VISIBLE : View.GONE);
                        // A fresh adapter for the new list; its getItemCount reports rooms.size().
                        rvRooms.setAdapter(new RoomAdapter());
                    }
                });
    }

    /**
     * Single-type adapter with a bare ViewHolder. It finds the child views on every bind and reads
     * the rooms and labels from the activity.
     */
    private class RoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_housie_room, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The click lambdas below capture this room, so a recycled row gets new listeners for
            // the room bound to it at that point.
            HousieGameInfoResponse.Room room = rooms.get(position);
            View item = holder.itemView;
            ((TextView) item.findViewById(R.id.tvGameName)).setText(room.getGameName());
            ((TextView) item.findViewById(R.id.tvGameStart)).setText(room.getGameStartTime());
            ((TextView) item.findViewById(R.id.tvSponsorName)).setText(room.getSponsorName());
            TextView players = item.findViewById(R.id.tvPlayers);
            players.setText(preferenceManager.getJSONKeyStringObject("players") + " : " + room.getJoinedUsers());
            players.setOnClickListener(v -> playersDialog(room));
            TextView rules = item.findViewById(R.id.tvRules);
            rules.setText(preferenceManager.getJSONKeyStringObject("rules"));
            rules.setOnClickListener(v -> rulesDialog(room));
            TextView play = item.findViewById(R.id.tvPlay);
            // A finished game shows the "game_over" label on a disabled view, so the play listener
            // set below does not fire for it.
            play.setText(preferenceManager.getJSONKeyStringObject(room.isGameOver() ? "game_over" : "play"));
            play.setEnabled(!room.isGameOver());
            play.setOnClickListener(v -> {
                // TicketViewActivity reads both extras: room_id to join the room and game_name for
                // its title.
                Intent intent = new Intent(HosieInfoPageActivity.this, TicketViewActivity.class);
                intent.putExtra("room_id", room.getRoomId());
                intent.putExtra("game_name", room.getGameName());
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return rooms.size();
        }
    }

    /**
     * Shows a titled list dialog immediately and returns it, so the caller can hide proDialogList
     * and fill llDialogList when its request answers. The close icon gets a
     * TicketViewActivityCloseClickListener bound to this dialog.
     */
    private Dialog listDialog(String title) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_housie_list);
        ((TextView) dialog.findViewById(R.id.txtDialogTitle)).setText(title);
        dialog.findViewById(R.id.ivDialogClose).setOnClickListener(new TicketViewActivityCloseClickListener(dialog));
        dialog.show();
        return dialog;
    }

    /** The rules of a room (RulesAdapter). */
    private void rulesDialog(HousieGameInfoResponse.Room room) {
        // The dialog is on screen before the request starts, so a slow reply shows the dialog with
        // its progress bar.
        Dialog dialog = listDialog(preferenceManager.getJSONKeyStringObject("rules"));
        // Uses the same getRules call as the game screen, sending the room id and the saved full
        // name.
        getCallSociety().getRules("getRules", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), room.getRoomId(),
                        preferenceManager.getKeyValueString(VariableBag.FULL_NAME), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HousieRulesResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the dialog stays open with its progress bar and no list.
                        Tools.toast(HosieInfoPageActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(HousieRulesResponse response) {
                        dialog.findViewById(R.id.proDialogList).setVisibility(View.GONE);
                        if (response.getRules() != null) {
                            // The list is built in code and appended to llDialogList.
                            RecyclerView recyclerView = new RecyclerView(HosieInfoPageActivity.this);
                            recyclerView.setLayoutManager(new LinearLayoutManager(HosieInfoPageActivity.this));
                            recyclerView.setAdapter(new RulesAdapter(HosieInfoPageActivity.this, response.getRules()));
                            ((LinearLayout) dialog.findViewById(R.id.llDialogList)).addView(recyclerView);
                        }
                    }
                });
    }

    /** The players who joined a room (RulesWinnerListAdapter rows: picture and name). */
    private void playersDialog(HousieGameInfoResponse.Room room) {
        Dialog dialog = listDialog(preferenceManager.getJSONKeyStringObject("players"));
        getCallSociety().getJoinUsers("getJoinUsers", preferenceManager.getSocietyId(), room.getRoomId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HousieJoinRoomResponce>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Tools.toast(HosieInfoPageActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(HousieJoinRoomResponce response) {
                        dialog.findViewById(R.id.proDialogList).setVisibility(View.GONE);
                        LinearLayout list = dialog.findViewById(R.id.llDialogList);
                        // Each player becomes a plain TextView reading "name (unit)". The padding
                        // values are pixels, not dp.
                        if (response.getUsers() != null) {
                            for (HousieJoinRoomResponce.JoinUser user : response.getUsers()) {
                                TextView row = new TextView(HosieInfoPageActivity.this);
                                row.setText(user.getUserName() + " (" + user.getUnitName() + ")");
                                row.setPadding(24, 16, 24, 16);
                                list.addView(row);
                            }
                        }
                    }
                });
    }
}

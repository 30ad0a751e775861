/*
 * Loads and shows the Housie game history for the current society, user and language. onCreate
 * sets the localized texts, shows the progress bar and starts an RxJava request on an io thread
 * whose results arrive on the main thread. onNext stores the list in results and attaches an
 * adapter that reads that field, while onError shows the empty state and a toast. Each row's rule
 * winners are built by addRuleWinners. The subscription is kept so onDestroy can cancel it.
 */
package com.zalnoro.housie;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnoro.R;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.networkResponce.HousieHistoryResultResponse;
import com.zalnoro.networkResponce.HousieRulesResponse;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The Housie games played in the society, newest first, each with the winners of every rule.
 */
public class WinnerHistory extends BaseActivityClass {

    /**
     * These views are first used in onCreate right after super.onCreate, so they must be bound by
     * then.
     */
    @BindView(R.id.layoutData)
    public RecyclerView layoutData;
    @BindView(R.id.progressGameList)
    public ProgressBar progressGameList;
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.tvhisotyTitle)
    public TextView tvhisotyTitle;
    @BindView(R.id.tv_no_Event)
    public TextView tv_no_Event;

    /**
     * Starts empty and is replaced on each onNext; the adapter reads this field, not a copy, so
     * getItemCount and onBindViewHolder follow the latest list.
     */
    public List<HousieHistoryResultResponse.Result> results = new ArrayList<>();
    /**
     * Held only so onDestroy can unsubscribe and stop callbacks from touching views after the
     * activity is gone.
     */
    private Subscription historySubscription;

    @Override
    public int getContentView() {
        return R.layout.activity_winner_history;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvhisotyTitle.setText(preferenceManager.getJSONKeyStringObject("winner_history"));
        tv_no_Event.setText(preferenceManager.getJSONKeyStringObject("no_data_available"));
        ivBack.setOnClickListener(v -> finish());
        layoutData.setLayoutManager(new LinearLayoutManager(this));
        // Stays visible until onNext or onError hides it; onCompleted changes nothing.
        progressGameList.setVisibility(View.VISIBLE);
        historySubscription = getCallSociety().getResultHousie("getResult", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HousieHistoryResultResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressGameList.setVisibility(View.GONE);
                        linLayNoData.setVisibility(View.VISIBLE);
                        // Every error, of any kind, shows the no_internet_connection text.
                        Tools.toast(WinnerHistory.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(HousieHistoryResultResponse response) {
                        progressGameList.setVisibility(View.GONE);
                        // A status other than SUCCESS_CODE (compared ignoring case), or a null
                        // result, becomes an empty list, so the empty state shows and later size
                        // or get calls never see null.
                        results = VariableBag.SUCCESS_CODE.equalsIgnoreCase(response.getStatus()) && response.getResult() != null ? response.getResult() : new ArrayList<>();
                        // Exactly one of the empty-state layout and the list is visible.
                        linLayNoData.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
                        layoutData.setVisibility(results.isEmpty() ? View.GONE : View.VISIBLE);
                        // A new adapter is set on every onNext.
                        layoutData.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                            @NonNull
                            @Override
                            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_housie_history, parent, false)) {
                                };
                            }

                            @Override
                            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                                HousieHistoryResultResponse.Result result = results.get(position);
                                ((TextView) holder.itemView.findViewById(R.id.tvGameName)).setText(result.getGameName());
                                ((TextView) holder.itemView.findViewById(R.id.tvGameStart)).setText(result.getGameStartTime());
                                LinearLayout winners = holder.itemView.findViewById(R.id.llRuleWinners);
                                // Row views are recycled, so the winners added for an earlier item
                                // must be cleared first; without this, rules from several games
                                // would stack up in one row.
                                winners.removeAllViews();
                                // A null rule list leaves the row with no winners.
                                if (result.getRule() != null) {
                                    addRuleWinners(WinnerHistory.this, winners, result.getRule());
                                }
                            }

                            @Override
                            public int getItemCount() {
                                return results.size();
                            }
                        });
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (historySubscription != null) {
            // Null only if the request call itself threw before assignment.
            historySubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /** Adds, for each rule, its name and points and its winners (RulesWinnerListAdapter). */
    public static void addRuleWinners(Context context, LinearLayout container, List<HousieRulesResponse.Rule> rules) {
        for (HousieRulesResponse.Rule rule : rules) {
            TextView name = new TextView(context);
            name.setText(rule.getRuleName() + " (" + rule.getRulePoints() + ")");
            // Padding is in pixels: 16 on three sides and 4 below, which keeps the rule name close
            // to its winner list.
            name.setPadding(16, 16, 16, 4);
            container.addView(name);
            RecyclerView winners = new RecyclerView(context);
            winners.setLayoutManager(new LinearLayoutManager(context));
            // A null winner list is replaced by an empty one, so the adapter is always given a
            // list.
            winners.setAdapter(new RulesWinnerListAdapter(context, rule.getRuleWinner() == null ? new ArrayList<>() : rule.getRuleWinner()));
            container.addView(winners);
        }
    }
}

/*
 * Receives the housie rules response from an RxJava subscription and shows it. The progress bar is
 * hidden first. A success status then fills the rules list with a RulesAdapter, and any other
 * status toasts the server's message. The activity used for context and strings comes from the
 * JoinRoomSubscriber passed in.
 */
package com.zalnoro.housie;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.networkResponce.HousieRulesResponse;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.List;

import rx.Subscriber;

class JoinRoomRulesSubscriber extends Subscriber {
    public final ProgressBar proRule;
    public final RecyclerView rcRule;
    public final JoinRoomSubscriber subscriber;

    public JoinRoomRulesSubscriber(JoinRoomSubscriber outer, ProgressBar proRule, RecyclerView rcRule) {
        this.subscriber = outer;
        this.proRule = proRule;
        this.rcRule = rcRule;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable error) {
        // Every error, whatever its cause, is reported as no internet connection. The progress bar
        // is hidden here as well as in onNext.
        this.proRule.setVisibility(View.GONE);
        Tools.toast(this.subscriber.activity, this.subscriber.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
    }

    @Override
    public final void onNext(Object value) {
        // The subscriber is raw, so the value has to be cast; a value of any other type throws
        // ClassCastException here.
        HousieRulesResponse response = (HousieRulesResponse)value;
        this.proRule.setVisibility(View.GONE);
        // The match ignores case; a null status throws before either branch runs.
        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            List<HousieRulesResponse.Rule> rules = response.getRules();
            // A new adapter replaces any adapter the list already had.
            RulesAdapter adapter = new RulesAdapter(this.subscriber.activity, rules);
            this.rcRule.setAdapter(adapter);
        } else {
            Tools.toast(this.subscriber.activity, response.getMessage(), VariableBag.ERROR);
        }
    }
}

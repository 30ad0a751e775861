package com.zalnoro.housie;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.networkResponce.HousieRulesResponse;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.List;

import rx.Subscriber;

/**
 * Receives the rules response and fills the rules list in the dialog.
 */
class TicketViewActivity$6$1 extends Subscriber {
    public final ProgressBar val$proRule;
    public final RecyclerView val$rcRule;
    public final JoinRoomSubscriber this$1;

    public TicketViewActivity$6$1(JoinRoomSubscriber outer, ProgressBar proRule, RecyclerView rcRule) {
        this.this$1 = outer;
        this.val$proRule = proRule;
        this.val$rcRule = rcRule;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable error) {
        // Every error, whatever its cause, is reported as no internet connection. The progress bar
        // is hidden here as well as in onNext.
        this.val$proRule.setVisibility(View.GONE);
        Tools.toast(this.this$1.this$0, this.this$1.this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
    }

    @Override
    public final void onNext(Object value) {
        HousieRulesResponse response = (HousieRulesResponse)value;
        // Hidden before the status check so it also goes away on a failure reply.
        this.val$proRule.setVisibility(View.GONE);
        // The status is compared with VariableBag.SUCCESS_CODE ignoring case.
        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            List<HousieRulesResponse.Rule> rules = response.getRules();
            RulesAdapter adapter = new RulesAdapter(this.this$1.this$0, rules);
            this.val$rcRule.setAdapter(adapter);
        } else {
            Tools.toast(this.this$1.this$0, response.getMessage(), VariableBag.ERROR);
        }
    }
}

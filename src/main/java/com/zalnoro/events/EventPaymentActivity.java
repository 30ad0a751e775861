/*
 * Runs the screen where a user picks adult, child and guest pass counts for one event day, then
 * either pays or registers interest. onCreate reads an EventDay from the "eventData" extra and
 * sets the charges, the pass limits, which rows are visible and the labels. Each add or remove
 * click changes one counter, rebuilds that category's subtotal as a two-decimal string and hands
 * the sum to setGrandTotal, which stores grandTotal and decides whether BtnSave is shown. BtnSave
 * then either passes a PaymentPayload to PaymentFetchDataActivity or posts an unpaid booking
 * through RestCall. Btndelete sends a cancellation. The instance keeps itself in
 * Delegate.eventPaymentActivity from onCreate until onDestroy.
 */
package com.zalnoro.events;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.EventDetailsDataResponse;
import com.zalnoro.networkResponce.EventResponse;
import com.zalnoro.payment.PaymentFetchDataActivity;
import com.zalnoro.payment.PaymentPayload;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.EditTextLinesLimiter;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class EventPaymentActivity extends AppCompatActivity {


    // Shows the adult counter adu; BtnSave parses this text back into the adult count, so it must
    // always hold a plain integer.
    @BindView(R.id.EventPaymentActivity_tv_adult_count)

    public TextView tv_adult_count;
    @BindView(R.id.EventPaymentActivity_tv_child_count)
    public TextView EventPaymentActivity_tv_child_count;
    // Despite its name, this view shows the guest counter gus; the guest handlers write it, and
    // BtnSave reads it as the guest count.
    @BindView(R.id.EventPaymentActivity_tv_guest_count)
    public TextView EventPaymentActivity_tv_adult_count;

    @BindView(R.id.EventPaymentActivity_tv_adult)
    public TextView EventPaymentActivity_tv_adult;
    @BindView(R.id.EventPaymentActivity_tv_child)
    public TextView EventPaymentActivity_tv_child;
    @BindView(R.id.EventPaymentActivity_tv_guest)
    public TextView EventPaymentActivity_tv_guest;

    @BindView(R.id.EventPaymentActivity_linLayAdult)
    public RelativeLayout linLayAdult;
    @BindView(R.id.EventPaymentActivity_linLayChild)
    public RelativeLayout linLayChild;
    @BindView(R.id.EventPaymentActivity_linLayGuestTotal)
    public RelativeLayout linLayGuestTotal;
    @BindView(R.id.EventPaymentActivity_linLayGuest)
    public RelativeLayout linLayGuest;
    @BindView(R.id.EventPaymentActivity_relLayAdultTotal)
    public RelativeLayout relLayAdultTotal;
    @BindView(R.id.EventPaymentActivity_relLaychildTotal)
    public RelativeLayout relLaychildTotal;
    @BindView(R.id.EventPaymentActivity_linLayTotal)
    public LinearLayout EventPaymentActivity_linLayTotal;
    // Event day taken from the "eventData" extra; it supplies every charge and limit and is sent
    // on to EventDetailsActivity after an unpaid booking.
    public EventDetailsDataResponse.EventDay eventDay;
    // Retrofit-style service built in onCreate; setAttendList and delAttendList return observables
    // that the click handlers subscribe to.
    public RestCall call;
    public PreferenceManager preferenceManager;
    public Tools tools;
    // eventType is compared with VariableBag.EVENT_PAID and with "1" to choose paid or unpaid
    // behaviour; guestCharges keeps the raw string, while guestCharge holds the parsed float that
    // is used in the arithmetic.
    public String eventType, guestCharges;
    public float guestCharge;

    @BindView(R.id.EventPaymentActivity_etNotes)
    public EditText etNotes;

    @BindView(R.id.EventPaymentActivity_BtnSave)
    public Button BtnSave;

    @BindView(R.id.EventPaymentActivity_Btndelete)
    public Button Btndelete;


    @BindView(R.id.EventPaymentActivity_tvChildTotal)
    public FincasysTextView tvChildTotal;
    @BindView(R.id.EventPaymentActivity_tvAdultTotal)
    public FincasysTextView tvAdultTotal;
    @BindView(R.id.EventPaymentActivity_tvGuestTotal)
    public FincasysTextView tvGuestTotal;
    @BindView(R.id.EventPaymentActivity_tvGrandTotal)
    public FincasysTextView tvGrandTotal;
    @BindView(R.id.EventPaymentActivity_tvTotalCharge)
    public TextView tvTotalCharge;


    @BindView(R.id.EventPaymentActivity_tvIGST)
    public TextView tvIGSTSlab;
    @BindView(R.id.EventPaymentActivity_tvIGSTAmount)
    public TextView tvIGSTAmount;
    @BindView(R.id.EventPaymentActivity_tvSGST)
    public TextView tvSGST;
    @BindView(R.id.EventPaymentActivity_tvSGSTAmount)
    public TextView tvSGSTAmount;
    @BindView(R.id.EventPaymentActivity_tvCGST)
    public TextView tvCGST;
    @BindView(R.id.EventPaymentActivity_tvCGSTAmount)
    public TextView tvCGSTAmount;


    @BindView(R.id.EventPaymentActivity_view1)
    public View EventPaymentActivity_view1;

    @BindView(R.id.EventPaymentActivity_rltIGST)
    public RelativeLayout EventPaymentActivity_rltIGST;

    @BindView(R.id.EventPaymentActivity_lytCgstSgst)
    public LinearLayout EventPaymentActivity_lytCgstSgst;


    @BindView(R.id.EventPaymentActivity_tvGrandTotalTitle)
    public TextView tvGrandTotalTitle;

    @BindView(R.id.EventPaymentActivity_tvAdultChargeTitle)
    public TextView EventPaymentActivity_tvAdultChargeTitle;
    @BindView(R.id.EventPaymentActivity_tvChildChargesTitle)
    public TextView EventPaymentActivity_tvChildChargesTitle;
    @BindView(R.id.EventPaymentActivity_tvGuestTitle)
    public TextView EventPaymentActivity_tvGuestTitle;

    @BindView(R.id.EventPaymentActivity_notespotion)
    public FincasysTextView EventPaymentActivity_notespotion;


    // Both values are copied from eventDay in onCreate; the payment payload reads the balance
    // sheet id straight from eventDay.
    public String eventTitle, getBalanceSheetId;
    public float adultCharge;
    public float childCharge;
    // Per-category subtotals kept as strings from getNumberFormate; they start at "0" so
    // Float.parseFloat in another category's handler works before this category has been clicked.
    public String adultViewTotal = "0";
    public String childViewTotal = "0";
    public String guestViewTotal = "0";
    // Pass counters, each kept in the range 0 to its maximum_pass_* limit by the add and remove
    // handlers.
    public int adu = 0, chi = 0, gus = 0;
    // Upper bounds for the counters, parsed from the remaining-pass fields rather than the
    // maximum-pass fields that control row visibility.
    public int maximum_pass_adult;
    public int maximum_pass_children;
    public int maximum_pass_guests;
    // grandTotal is written only by setGrandTotal, so it stays null until the first add or remove
    // click.
    public String grandTotal, eventId, eventDayId;
    // Mode flag from the extras; a value other than VariableBag.EVENT_EDIT means a new booking, so
    // it hides Btndelete and sets the button text.
    public String flg;

    @BindView(R.id.toolBar)
    public Toolbar toolBar;

    @SuppressLint({})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_description);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        // Throws if there is no action bar; the setSupportActionBar call just above is what makes
        // one available.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        tools = new Tools(this);
        // Publishes this instance so other code can reach it; onDestroy clears it only if it still
        // points here.
        Delegate.eventPaymentActivity = this;
        preferenceManager = new PreferenceManager(this);
        // The service carries the base URL, API key, user id and a password that Tools derives
        // from the society id, user id and stored mobile number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        Bundle bundle = getIntent().getExtras();
        // Without extras, every setup step is skipped except setData, so the charges and limits
        // stay at 0 and every add click shows a limit toast.
        if (bundle != null) {
            eventDay = (EventDetailsDataResponse.EventDay) bundle.getSerializable("eventData");
            if (eventDay != null) {
                eventType = eventDay.getEventType();
                flg = bundle.getString("flg");
                guestCharges = eventDay.getGuestCharge();
                // Float.parseFloat and Integer.parseInt throw NumberFormatException if the server
                // sends a non-numeric charge or count, so these fields must be numeric strings.
                guestCharge = Float.parseFloat(eventDay.getGuestCharge());
                eventId = eventDay.getEventId();
                eventDayId = eventDay.getEventsDayId();
                eventTitle = eventDay.getEventDayName();
                getBalanceSheetId = eventDay.getBalancesheet_id();
                adultCharge = Float.parseFloat(eventDay.getAdultCharge());
                childCharge = Float.parseFloat(eventDay.getChildCharge());

                // The add handlers use these remaining counts as their limits. If the maximum is
                // 10 but 0 remain, the row is still shown and each add click shows the sold-out
                // toast.
                maximum_pass_adult = Integer.parseInt(eventDay.getRemaining_pass_adult());
                maximum_pass_children = Integer.parseInt(eventDay.getRemaining_pass_children());
                maximum_pass_guests = Integer.parseInt(eventDay.getRemaining_pass_guests());
                // A category with a maximum of 0 has both its picker row and its subtotal row
                // hidden.
                if (Float.parseFloat(eventDay.getMaximumPassAdult()) > 0) {
                    linLayAdult.setVisibility(View.VISIBLE);
                    relLayAdultTotal.setVisibility(View.VISIBLE);
                } else {
                    linLayAdult.setVisibility(View.GONE);
                    relLayAdultTotal.setVisibility(View.GONE);
                }
                if (Float.parseFloat(eventDay.getMaximumPassChildren()) > 0) {
                    linLayChild.setVisibility(View.VISIBLE);
                    relLaychildTotal.setVisibility(View.VISIBLE);
                } else {
                    linLayChild.setVisibility(View.GONE);
                    relLaychildTotal.setVisibility(View.GONE);
                }
                if (Float.parseFloat(eventDay.getMaximumPassGuests()) > 0) {
                    linLayGuest.setVisibility(View.VISIBLE);
                    linLayGuestTotal.setVisibility(View.VISIBLE);
                } else {
                    linLayGuest.setVisibility(View.GONE);
                    linLayGuestTotal.setVisibility(View.GONE);
                }
            }
            // Sets the title from the day name with each word capitalised by Tools.toCamelCase.
            Objects.requireNonNull(getSupportActionBar()).setTitle(Tools.toCamelCase(eventDay.getEventDayName()));
            // Labels read like "<adult label> (<currency> 150.00)", using getNumberFormate on the
            // parsed charge; the unpaid branch below may overwrite them without the price.
            EventPaymentActivity_tv_adult.setText(preferenceManager.getJSONKeyStringObject("adult") + " (" + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + getNumberFormate(adultCharge) + ")");
            EventPaymentActivity_tv_child.setText(preferenceManager.getJSONKeyStringObject("child") + " (" + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + getNumberFormate(childCharge) + ")");

            // Counters start at 0; the empty-string concatenation turns the int into text for
            // setText.
            tv_adult_count.setText("" + adu);
            EventPaymentActivity_tv_child_count.setText("" + chi);
            EventPaymentActivity_tv_adult_count.setText("" + gus);

            EventPaymentActivity_tvAdultChargeTitle.setText(preferenceManager.getJSONKeyStringObject("total_adult_charges") + " (" + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + ")");
            EventPaymentActivity_tvChildChargesTitle.setText(preferenceManager.getJSONKeyStringObject("total_child_charges") + " (" + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + ")");
            EventPaymentActivity_tvGuestTitle.setText(preferenceManager.getJSONKeyStringObject("total_guest_charges") + " (" + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + ")");
            tvGrandTotalTitle.setText(preferenceManager.getJSONKeyStringObject("total_amount") + " (" + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + ")");

            // With no flg the mode-specific block is skipped, so the labels, the delete button and
            // the notes limiter stay as the lines above and the layout leave them.
            if (flg != null) {
                // In edit mode this branch is skipped, so Btndelete keeps its layout visibility
                // and the paid labels keep their prices.
                if (!flg.equalsIgnoreCase(VariableBag.EVENT_EDIT)) {
                    // Paid event: hides the tax rows, adds the guest price to its label and sets
                    // the button text to "pay".
                    if (eventType.equals(VariableBag.EVENT_PAID)) {
                        SetGSTAmount();
                        EventPaymentActivity_tv_guest.setText(preferenceManager.getJSONKeyStringObject("guest") + " (" + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + getNumberFormate(guestCharge) + ")");
                        BtnSave.setText(preferenceManager.getJSONKeyStringObject("pay"));
                    } else {
                        BtnSave.setText(preferenceManager.getJSONKeyStringObject("yes_interested"));
                        // For unpaid types other than "1", prices are removed from the labels and
                        // the totals block is hidden; type "1" keeps the labels but also hides the
                        // totals.
                        if (!eventType.equals("1")) {
                            EventPaymentActivity_tv_adult.setText(preferenceManager.getJSONKeyStringObject("adult"));
                            EventPaymentActivity_tv_child.setText(preferenceManager.getJSONKeyStringObject("child"));
                            EventPaymentActivity_tv_guest.setText(preferenceManager.getJSONKeyStringObject("guest"));

                            EventPaymentActivity_linLayTotal.setVisibility(View.GONE);
                            tvTotalCharge.setVisibility(View.GONE);
                            linLayGuestTotal.setVisibility(View.GONE);
                        } else {
                            tvTotalCharge.setVisibility(View.GONE);
                            EventPaymentActivity_linLayTotal.setVisibility(View.GONE);
                        }
                    }
                    // A new booking has nothing to cancel, so the cancel button is hidden in every
                    // branch that is not edit mode.
                    Btndelete.setVisibility(View.GONE);
                }
                // Attaches an EditTextLinesLimiter with argument 4 to the notes field, only when
                // flg is present.
                etNotes.addTextChangedListener(new EditTextLinesLimiter(etNotes, 4));
            }
        }
        // setData runs even when there were no extras, so its labels are always set.
        setData();
    }

    // Hides the separator, the IGST row and the CGST/SGST block; it is called only for paid events
    // outside edit mode.
    @SuppressLint({})
    private void SetGSTAmount() {

        EventPaymentActivity_view1.setVisibility(View.GONE);
        EventPaymentActivity_rltIGST.setVisibility(View.GONE);
        EventPaymentActivity_lytCgstSgst.setVisibility(View.GONE);
    }

    // Fills the total-charges heading, the grand total title, the notes caption and the notes hint
    // from the localized strings in preferences.
    @SuppressLint({})
    private void setData() {
        tvTotalCharge.setText(preferenceManager.getJSONKeyStringObject("total_charges"));
        tvGrandTotalTitle.setText(preferenceManager.getJSONKeyStringObject("total_amount") + " (" + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + ")");
        EventPaymentActivity_notespotion.setText(preferenceManager.getJSONKeyStringObject("notes_optional"));
        etNotes.setHint(preferenceManager.getJSONKeyStringObject("write_your_notes_here"));
    }

    @SuppressLint({})
    @OnClick(R.id.EventPaymentActivity_iv_add_adult)
    public void iv_add_adult() {
        // Adds one adult only below the remaining-pass limit. Example: adultCharge 150.5 and adu
        // going from 1 to 2 give 301.0, stored as "301.00"; with child and guest at "0", the grand
        // total is 301.00.
        if (adu < maximum_pass_adult) {
            adu++;
            tv_adult_count.setText("" + adu);
            float adultViewTotal = ((adultCharge * adu));
            this.adultViewTotal = getNumberFormate(adultViewTotal);
            tvAdultTotal.setText("" + currencyFormatter(getNumberFormate(adultViewTotal)));
            // The other categories' subtotals are read back from their stored strings, because
            // only this category's amount is recomputed here.
            float childViewTotal = Float.parseFloat(this.childViewTotal);
            float guestViewTotal = Float.parseFloat(this.guestViewTotal);
            float grandTotalValue = adultViewTotal + childViewTotal + guestViewTotal;
            setGrandTotal(getNumberFormate(grandTotalValue), grandTotalValue);
        } else {
            // At the limit the toast text depends on whether the event is paid ("adult" wording)
            // or not ("member" wording), and on whether the limit is 0, which means sold out.
            if (eventType.equals(VariableBag.EVENT_PAID)) {
                if (maximum_pass_adult == 0) {
                    Tools.toast(this, preferenceManager.getJSONKeyStringObject("all_adult_pass_sold"), 1);
                } else {
                    Tools.toast(this, preferenceManager.getJSONKeyStringObject("maximum") + " " + maximum_pass_adult + " " + preferenceManager.getJSONKeyStringObject("adult_attend"), 1);
                }
            } else {
                if (maximum_pass_adult == 0) {
                    Tools.toast(this, preferenceManager.getJSONKeyStringObject("all_member_pass_sold") + " ", 1);
                } else {
                    Tools.toast(this, preferenceManager.getJSONKeyStringObject("maximum") + " " + maximum_pass_adult + " " + preferenceManager.getJSONKeyStringObject("member_can_attend_event"), 1);
                }
            }
        }
    }

    @OnClick(R.id.EventPaymentActivity_iv_add_child)
    @SuppressLint({})
    public void iv_add_child() {
        // Same flow as iv_add_adult for children: the subtotal is childCharge times chi, and the
        // grand total adds the stored adult and guest strings.
        if (chi < maximum_pass_children) {
            chi++;
            EventPaymentActivity_tv_child_count.setText("" + chi);
            float childViewTotalAmt = (childCharge * chi);
            childViewTotal = getNumberFormate(childViewTotalAmt);
            tvChildTotal.setText("" + currencyFormatter(getNumberFormate(childViewTotalAmt)));
            float adultViewTotal = Float.parseFloat(this.adultViewTotal);
            float guest = Float.parseFloat(guestViewTotal);
            float grandTotalValue = adultViewTotal + childViewTotalAmt + guest;
            setGrandTotal(getNumberFormate(grandTotalValue), grandTotalValue);
        } else {
            // Child limit messages do not depend on eventType; a limit of 0 gets the sold-out
            // text.
            if (this.maximum_pass_children == 0) {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("all_children_passed_out"), 1);
            } else {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("maximum") + " " + maximum_pass_children + " " + preferenceManager.getJSONKeyStringObject("child_attend"), 1);
            }
        }
    }

    @OnClick(R.id.EventPaymentActivity_iv_add_guest)
    @SuppressLint({})
    public void iv_add_guest() {
        // Same flow for guests: gus is capped by maximum_pass_guests, and its subtotal is
        // guestCharge times gus.
        if (gus < maximum_pass_guests) {
            gus++;
            EventPaymentActivity_tv_adult_count.setText("" + gus);
            float guestViewTotalAmt = (guestCharge * gus);
            guestViewTotal = getNumberFormate(guestViewTotalAmt);
            tvGuestTotal.setText("" + currencyFormatter(getNumberFormate(guestViewTotalAmt)));
            float adultViewTotal = Float.parseFloat(this.adultViewTotal);
            float childViewTotal = Float.parseFloat(this.childViewTotal);
            float grandTotalValue = (adultViewTotal + childViewTotal + guestViewTotalAmt);
            setGrandTotal(getNumberFormate(grandTotalValue), grandTotalValue);
        } else {
            // At the guest limit the toast shows either the sold-out text or the limit number.
            if (maximum_pass_guests == 0) {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("all_guest_passed_out"), 1);
            } else {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("maximum") + " " + maximum_pass_guests + " " + preferenceManager.getJSONKeyStringObject("guest_attend"), 1);
            }
        }
    }

    @OnClick(R.id.EventPaymentActivity_iv_remove_adult)
    @SuppressLint({})
    public void iv_remove_adult() {
        // Removes one adult while the count is positive and recomputes that subtotal and the grand
        // total.
        if (this.adu > 0) {
            this.adu--;
            tv_adult_count.setText("" + adu);
            float adultViewTotal = ((adultCharge * adu));
            this.adultViewTotal = getNumberFormate(adultViewTotal);
            tvAdultTotal.setText("" + currencyFormatter(getNumberFormate(adultViewTotal)));
            float childViewTotal = Float.parseFloat(this.childViewTotal);
            float guestViewTotal = Float.parseFloat(this.guestViewTotal);
            float grandTotalValue = adultViewTotal + childViewTotal + guestViewTotal;
            setGrandTotal(getNumberFormate(grandTotalValue), grandTotalValue);
        } else {
            // At 0, the else branch still rewrites the count, the subtotal and the grand total, so
            // a click on an empty category also refreshes setGrandTotal and the button visibility.
            float childViewTotal, guestViewTotal;
            this.adu = 0;
            tv_adult_count.setText("" + adu);
            float adultViewTotal = ((adultCharge * adu));
            this.adultViewTotal = getNumberFormate(adultViewTotal);
            tvAdultTotal.setText("" + currencyFormatter(getNumberFormate(adultViewTotal)));
            childViewTotal = Float.parseFloat(this.childViewTotal);
            guestViewTotal = Float.parseFloat(this.guestViewTotal);
            float grandTotalValue = adultViewTotal + childViewTotal + guestViewTotal;
            setGrandTotal(getNumberFormate(grandTotalValue), grandTotalValue);
        }
    }

    @OnClick(R.id.EventPaymentActivity_iv_remove_child)
    @SuppressLint({})
    public void iv_remove_child() {
        // Child removal mirrors adult removal; the count never goes below 0.
        if (this.chi > 0) {
            this.chi--;
            EventPaymentActivity_tv_child_count.setText("" + chi);
            float childViewTotalAmt = (childCharge * chi);
            childViewTotal = getNumberFormate(childViewTotalAmt);
            tvChildTotal.setText("" + currencyFormatter(getNumberFormate(childViewTotalAmt)));
            float adultViewTotal = Float.parseFloat(this.adultViewTotal);
            float guestViewTotal = Float.parseFloat(this.guestViewTotal);
            float grandTotalValue = adultViewTotal + childViewTotalAmt + guestViewTotal;
            setGrandTotal(getNumberFormate(grandTotalValue), grandTotalValue);
        } else {
            // This local float adu hides the int field here; it holds the parsed adult subtotal,
            // not the adult count.
            float adu, guestViewTotal;
            this.chi = 0;
            EventPaymentActivity_tv_child_count.setText("" + chi);
            float childViewTotalAmt = (childCharge * chi);
            childViewTotal = getNumberFormate(childViewTotalAmt);
            tvChildTotal.setText("" + currencyFormatter(getNumberFormate(childViewTotalAmt)));
            adu = Float.parseFloat(adultViewTotal);
            guestViewTotal = Float.parseFloat(this.guestViewTotal);
            float grandTotalValue = adu + childViewTotalAmt + guestViewTotal;
            setGrandTotal(getNumberFormate(grandTotalValue), grandTotalValue);
        }
    }

    @OnClick(R.id.EventPaymentActivity_iv_remove_guest)
    @SuppressLint({})
    public void iv_remove_guest() {
        // Guest removal mirrors the other removals; gus is floored at 0 and the guest view text is
        // updated with it.
        if (this.gus > 0) {
            this.gus--;
            EventPaymentActivity_tv_adult_count.setText("" + gus);
            float guestViewTotalAmt = (guestCharge * gus);
            guestViewTotal = getNumberFormate(guestViewTotalAmt);
            tvGuestTotal.setText("" + currencyFormatter(getNumberFormate(guestViewTotalAmt)));
            float adultViewTotal = Float.parseFloat(this.adultViewTotal);
            float childViewTotal = Float.parseFloat(this.childViewTotal);
            float grandTotalValue = adultViewTotal + childViewTotal + guestViewTotalAmt;
            setGrandTotal(getNumberFormate(grandTotalValue), grandTotalValue);
        } else {
            float adultViewTotal, childViewTotal;
            this.gus = 0;
            EventPaymentActivity_tv_adult_count.setText("" + gus);
            float guestViewTotalAmt = (guestCharge * gus);
            guestViewTotal = getNumberFormate(guestViewTotalAmt);
            tvGuestTotal.setText("" + currencyFormatter(getNumberFormate(guestViewTotalAmt)));
            adultViewTotal = Float.parseFloat(this.adultViewTotal);
            childViewTotal = Float.parseFloat(this.childViewTotal);
            float grandTotalValue = adultViewTotal + childViewTotal + guestViewTotalAmt;
            setGrandTotal(getNumberFormate(grandTotalValue), grandTotalValue);
        }
    }

    // Single place where grandTotal is stored and displayed; every add and remove handler sends
    // both the formatted string and the float here.
    @SuppressLint({})
    private void setGrandTotal(String grandTotal, float grandTotalValue) {
        this.grandTotal = grandTotal;
        tvGrandTotal.setText("" + currencyFormatter(grandTotal));
        // For a paid event the save button shows only when the total is above 0 (a total of 0.00
        // hides it). For any other type it is always shown, because registering interest needs no
        // amount.
        if (eventType.equals(VariableBag.EVENT_PAID)) {
            if (grandTotalValue > 0) {
                BtnSave.setVisibility(View.VISIBLE);
            } else {
                BtnSave.setVisibility(View.GONE);
            }
        } else {
            BtnSave.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.EventPaymentActivity_BtnSave)
    public void BtnSave() {
        // The counts are parsed from the TextViews rather than the int fields; the handlers keep
        // the two in step.
        int adult = Integer.parseInt(tv_adult_count.getText().toString());
        int child = Integer.parseInt(EventPaymentActivity_tv_child_count.getText().toString());

        int guest = 0;
        // An empty guest view text leaves guest at 0 instead of making parseInt fail.
        if (EventPaymentActivity_tv_adult_count.getText().toString().length() > 0) {
            guest = Integer.parseInt(EventPaymentActivity_tv_adult_count.getText().toString());
        }
        Tools.log("**** totalAdult - ", "" + adult);
        Tools.log("**** totalChild - ", "" + child);
        Tools.log("**** totalGuest - ", "" + guest);

        if (eventType.equals(VariableBag.EVENT_PAID)) {
            // Paid path: a positive grandTotal builds the payload; otherwise the "attend_member"
            // error toast is shown.
            if (Float.parseFloat(grandTotal) > 0) {

                Intent paymentIntent = new Intent(this, PaymentFetchDataActivity.class);
                PaymentPayload payload = new PaymentPayload();
                payload.setPaymentTypeFor(VariableBag.PAYMENTFORTYPE_EVENT);
                payload.setPaymentForName("" + eventDay.getEventDayName());
                payload.setPaymentDesc(etNotes.getText().toString());
                payload.setPaymentAmount(grandTotal);
                payload.setPaymentFor("Event");
                payload.setEventId(eventDay.getEventId());
                payload.setEventDayId(eventDay.getEventsDayId());
                payload.setPaymentBalanceSheetId(eventDay.getBalancesheet_id());
                payload.setTotalAdult("" + adult);
                payload.setTotalChild("" + child);
                payload.setTotalGuest("" + guest);
                // Person string joins the three counts with "~", for example 2 adults, 1 child and
                // 0 guests give "2~1~0".
                payload.setPerson(adult + "~" + child + "~" + guest);

                Bundle bundle = new Bundle();
                bundle.putSerializable("paymentPayload", payload);
                paymentIntent.putExtras(bundle);
                startActivity(paymentIntent);
                // Finishing here removes this screen from the back stack, so returning from
                // payment does not land on it again.
                finish();
            } else {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("attend_member"), VariableBag.ERROR);
            }
        } else {         // unpaid ( yes/interested for event )
            // Unpaid path: the request is sent only if at least one of the three counts is above
            // 0; otherwise the "attend_person" toast is shown.
            if ((Integer.parseInt(tv_adult_count.getText().toString()) > 0) || (Integer.parseInt(EventPaymentActivity_tv_child_count.getText().toString()) > 0) || Integer.parseInt(EventPaymentActivity_tv_adult_count.getText().toString()) > 0) {
                // The loading indicator is stopped only in the onNext branches that stay on this
                // screen.
                tools.showLoading();
                call.setAttendList("bookEventUnpaid",
                        preferenceManager.getSocietyId(),
                        eventId, eventDayId,
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUnitId(), tv_adult_count.getText().toString(), tv_adult_count.getText().toString(), EventPaymentActivity_tv_child_count.getText().toString(), EventPaymentActivity_tv_adult_count.getText().toString(), etNotes.getText().toString(),
                        preferenceManager.getUserName(), preferenceManager.getLanguageId()).
                        subscribeOn(Schedulers.io()).
                        observeOn(Schedulers.newThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                runOnUiThread(() -> {
                                    Tools.error(EventPaymentActivity.this, e);
                                });
                            }

                            @Override
                            public void onNext(Object tokenResponse) {
                                // The response is cast to EventResponse; a null result only stops
                                // the loading indicator.
                                EventResponse mGson = (EventResponse) tokenResponse;
                                runOnUiThread(() -> {
                                    if (null != mGson) {
                                        Intent paymentIntent = new Intent(EventPaymentActivity.this, EventDetailsActivity.class);
                                        paymentIntent.putExtra("eventData", eventDay);
                                        paymentIntent.putExtra("eventId", eventId);
                                        paymentIntent.putExtra("orderid", mGson.getOrderid());
                                        paymentIntent.putExtra("transaction_id", mGson.getTransactionId());
                                        paymentIntent.putExtra("flg", flg);
                                        // Only code "200" opens EventDetailsActivity and closes
                                        // this screen. The event id and data, flg, and the returned
                                        // order and transaction ids are passed on.
                                        if (mGson.getCode().equals("200")) {
                                            startActivity(paymentIntent);
                                            finish();
                                        } else {
                                            // On any code other than "200" the screen stays open
                                            // and shows the server message.
                                            tools.stopLoading();
                                            Tools.toast(EventPaymentActivity.this, mGson.getMessage(), 1);
                                        }
                                    } else {
                                        tools.stopLoading();
                                    }
                                });
                            }


                        });
            } else {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("attend_person"), VariableBag.ERROR);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The check ensures a newer instance that has already registered in Delegate is not
        // unregistered by an older one being destroyed.
        if (Delegate.eventPaymentActivity == this) {
            Delegate.eventPaymentActivity = null;
        }
        super.onDestroy();
    }

    // Cancels attendance for this event and unit through "cancelAttend"; results come back on the
    // main thread, so the callbacks touch views directly.
    @OnClick(R.id.EventPaymentActivity_Btndelete)
    public void Btndelete() {
        tools.showLoading();
        call.delAttendList("cancelAttend",
                preferenceManager.getSocietyId(),
                eventId,
                preferenceManager.getUnitId(),
                preferenceManager.getUserName(), preferenceManager.getLanguageId()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        Tools.log("retrofitCall", "onError: " + e.getLocalizedMessage());
                        Tools.toast(EventPaymentActivity.this, e.getMessage(), 2);

                    }

                    @Override
                    public void onNext(Object tokenResponse) {
                        CommonResponse mGson = (CommonResponse) tokenResponse;
                        tools.stopLoading();
                        String data = new Gson().toJson(mGson);
                        // Status "200" closes the screen; any other status keeps it open and shows
                        // the server message.
                        if (mGson.getStatus().equalsIgnoreCase("200")) {
                            finish();
                        } else {
                            Tools.toast(EventPaymentActivity.this, mGson.getMessage(), 1);
                        }
                    }
                });

    }
    // Closes the screen; other code can reach it through the reference kept in
    // Delegate.eventPaymentActivity.
    public void backRefresh() {
        finish();
    }

    // Formats an amount with the device locale's currency pattern and an empty currency symbol, so
    // grouping and decimals follow the locale. In a US locale "1234.50" becomes "1,234.50".
    public String currencyFormatter(String amount) {
        // The input must use a dot as the decimal separator for Double.parseDouble, which
        // getNumberFormate's Locale.US output guarantees.
        double m = Double.parseDouble(amount);
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getCurrencyInstance();
        DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
        symbols.setCurrencySymbol("");
        formatter.setDecimalFormatSymbols(symbols);
        return formatter.format(m);
    }

    // Rounds to two decimals with Locale.US so the result always uses a dot and can be parsed back
    // by Float.parseFloat; for example 301.0f gives "301.00".
    public String getNumberFormate(float amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    // The toolbar home arrow hides the soft keyboard and finishes the screen; the superclass call
    // still runs for every item.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Lets the user pick a country, then a state, then a city from lists supplied by the server, and
 * passes the three chosen ids to AddMoreSelectSocietyActivity. initCode fetches countries after
 * stateChanged reports connectivity. Confirming a country clears state and city and fetches
 * states; confirming a state clears city and fetches cities, so the dialogs work only in that
 * order. Each dialog holds a tapped row in the Temp fields and copies it to the matching id and
 * name only on Done. A broadcast receiver and ConnectivityListner drive a bottom sheet shown while
 * offline.
 */
package com.zalnoro.addMoreSociety;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.adapter.SpinAdapter;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.LocationResponse;
import com.zalnoro.selectsociety.LocationHelper;
import com.zalnoro.spsEditText.SpsEditText;
import com.zalnoro.utils.ConnectivityListner;
import com.zalnoro.utils.InternetConnection;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint("Registered")
public class AddMoreFilterActivity extends AppCompatActivity implements ConnectivityListner.OnCustomStateListener {

    /**
     * Registered for CONNECTIVITY_ACTION in onCreate and onRestart and unregistered in onStop, so
     * its registration follows the visible lifecycle.
     */
    public final BroadcastReceiver mybroadcast = new InternetConnection();
    /**
     * Supplies the back banner image URL, while preferenceManagerOrginal supplies the language id
     * and every localized label through getJSONKeyStringObject keys.
     */
    public AddMorePreferenceManager preferenceManager;
    public PreferenceManager preferenceManagerOrginal;
    /**
     * Service built in onCreate and used for the state and city requests; initCode builds its own
     * instance with the same URL and key.
     */
    public RestCall call;
    /**
     * Bottom sheet built once in onCreate and not cancelable; stateChanged shows it when
     * getState() is false and cancels it when true.
     */
    public BottomSheetDialog dialog;
    /**
     * Holds the last country response whose status was "200"; failed responses leave it unchanged.
     */
    public LocationResponse locationRespo;
    public Tools tools;
    public SpsEditText spsEditText;
    public Typeface custom_font = null;
    /**
     * Cities for the committed state, filled only by the getCity response and emptied by
     * ClearCity; lin_city reads it when its dialog opens.
     */
    public List<LocationHelper> city = new ArrayList<>();
    @BindView(R.id.filterActivityIvBack)
    public ImageView filterActivityIvBack;
    @BindView(R.id.filterActivityPsBar)
    public ProgressBar filterActivityPsBar;
    @BindView(R.id.filterActivityCardLocation)
    public LinearLayout filterActivityCardLocation;
    @BindView(R.id.filterActivityLinCountry)
    public LinearLayout filterActivityLinCountry;
    @BindView(R.id.filterActivityTvCountry)
    public TextView filterActivityTvCountry;
    @BindView(R.id.filterActivityLinState)
    public LinearLayout filterActivityLinState;
    @BindView(R.id.filterActivityTvState)
    public TextView filterActivityTvState;
    @BindView(R.id.filterActivityLinCity)
    public LinearLayout filterActivityLinCity;
    @BindView(R.id.filterActivityTvCity)
    public TextView filterActivityTvCity;
    @BindView(R.id.filterActivityBtnNext)
    public Button filterActivityBtnNext;
    @BindView(R.id.filterActivityCirImageLogo)
    public CircleImageView filterActivityCirImageLogo;
    /**
     * Countries from initCode; states below is filled by the getState response and emptied by
     * ClearState. Both start as empty lists, so a dialog opened before its data arrives shows
     * nothing.
     */
    public List<LocationHelper> country = new ArrayList<>();
    public List<LocationHelper> states = new ArrayList<>();
    /**
     * The committed ids use "-1" to mean nothing is selected; click() and the Done handlers test
     * for this sentinel. Ids are also passed through Integer.parseInt when a dialog opens, so each
     * must be a numeric string.
     */
    public String countryId = "-1";
    public String stateId = "-1";
    public String cityId = "-1";
    /**
     * The Temp ids and names hold the row last tapped in an open dialog and are copied to the
     * committed fields only when Done is pressed, so Cancel leaves the committed choice as it was.
     */
    public String TempcountryId = "-1";
    public String TempstateId = "-1";
    public String TempcityId = "-1";
    public String countryName = "";
    public String stateName = "";
    public String cityName = "";
    public String TempcountryName = "";
    public String TempstateName = "";
    public String TempcityName = "";
    private SpinAdapter adaptercity;

    @SuppressLint("CheckResult")
    private void initCode() {
        // Until the country list arrives, the progress bar is visible and the location card and
        // logo are hidden. Only a "200" response reverses this, so after an error or a non-200
        // status the card stays hidden.
        filterActivityPsBar.setVisibility(View.VISIBLE);
        filterActivityCardLocation.setVisibility(View.GONE);
        filterActivityCirImageLogo.setVisibility(View.GONE);

        // Every call to initCode sends a new request, and stateChanged calls it each time
        // getState() is true, so the country list can be reloaded more than once in one session.
        RestCall apiService = RestClient.createService(RestCall.class, VariableBag.MAIN_URL, VariableBag.MAIN_KEY);
        apiService.getCountry("getCountries", preferenceManagerOrginal.getLanguageId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LocationResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The response can arrive after the activity is destroyed; the isDestroyed
                        // guard keeps the callback from touching views or showing toasts on a dead
                        // activity.
                        if (!isDestroyed()) {
                            tools.stopLoading();
                        }
                    }

                    @Override
                    public void onNext(LocationResponse modelPopularCountry) {
                        if (!isDestroyed()) {
                            tools.stopLoading();
                            new Gson().toJson(modelPopularCountry);
                            // The status is compared as the string "200", ignoring case. Any other
                            // value shows the server message as a toast and leaves the progress
                            // bar showing.
                            if (!modelPopularCountry.getStatus().equalsIgnoreCase("200")) {
                                Tools.toast(AddMoreFilterActivity.this, "" + modelPopularCountry.getMessage(), 1);
                            } else {
                                locationRespo = modelPopularCountry;
                                filterActivityPsBar.setVisibility(View.GONE);
                                filterActivityCardLocation.setVisibility(View.VISIBLE);
                                filterActivityCirImageLogo.setVisibility(View.VISIBLE);

                                // The list is rebuilt from scratch, so a repeated fetch replaces
                                // the old countries rather than appending duplicates. A null
                                // countries array leaves it empty.
                                country = new ArrayList<>();
                                country.clear();
                                if (modelPopularCountry.getCountries() != null) {
                                    for (int i = 0; i < modelPopularCountry.getCountries().size(); i++) {
                                        // Each LocationHelper keeps the display name, the
                                        // searchable name and the id, which the dialog filter and
                                        // the adapter use later.
                                        country.add(new LocationHelper(
                                                modelPopularCountry.getCountries().get(i).getName(),
                                                modelPopularCountry.getCountries().get(i).getNameSearch(),
                                                (modelPopularCountry.getCountries().get(i).getCountryId())));
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Checks the committed selections in order country, state, city and shows a toast only for the
     * first one missing. For example, with a country set but stateId still "-1", the user sees the
     * select_state text and no activity starts.
     */
    @OnClick(R.id.filterActivityBtnNext)
    public void click() {
        if (countryId.equalsIgnoreCase("-1")) {
            Tools.toast(this, "" + preferenceManagerOrginal.getJSONKeyStringObject("select_country"), 1);
        } else if (stateId.equalsIgnoreCase("-1")) {
            Tools.toast(this, "" + preferenceManagerOrginal.getJSONKeyStringObject("select_state"), 1);
        } else if (cityId.equalsIgnoreCase("-1")) {
            Tools.toast(this, "" + preferenceManagerOrginal.getJSONKeyStringObject("select_city"), 1);
        } else {

            // All three ids go as String extras under the keys countryId, stateId and cityId.
            Intent intent = new Intent(AddMoreFilterActivity.this, AddMoreSelectSocietyActivity.class);
            intent.putExtra("countryId", countryId);
            intent.putExtra("stateId", stateId);
            intent.putExtra("cityId", cityId);
            startActivity(intent);
        }
    }

    private SpinAdapter adaptercountry;

    /**
     * Builds a new city dialog from select_area_dialog on every tap and lists the current contents
     * of city. If no state has been confirmed, or the getCity response has not arrived, the list
     * is empty.
     */
    @OnClick(R.id.filterActivityLinCity)
    @SuppressLint("SetTextI18n")
    public void lin_city() {
        final Dialog dlg = new Dialog(this);
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requireNonNull throws if the dialog has no window. The transparent drawable replaces the
        // default window background behind the layout.
        Objects.requireNonNull(dlg.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dlg.setContentView(R.layout.select_area_dialog);
        RecyclerView rv = dlg.findViewById(R.id.area_list_rv);
        EditText etSearch = dlg.findViewById(R.id.etSearch);
        TextView tv_title_no_data = dlg.findViewById(R.id.tv_title_no_data);
        tv_title_no_data.setText("" + preferenceManagerOrginal.getJSONKeyStringObject("no_city_found"));
        Button done_btn = dlg.findViewById(R.id.done_btn);
        Button cancel_bt = dlg.findViewById(R.id.cancel_bt);


        done_btn.setText("" + preferenceManagerOrginal.getJSONKeyStringObject("done"));
        cancel_bt.setText("" + preferenceManagerOrginal.getJSONKeyStringObject("cancel"));

        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setItemAnimator(new DefaultItemAnimator());
        etSearch.setHint("" + preferenceManagerOrginal.getJSONKeyStringObject("search_city"));

        // Back presses and taps outside do not close the dialog, so it closes only through Cancel
        // or through Done with a city picked.
        dlg.setCancelable(false);
        // The shared spsEditText field is reassigned to this dialog's view, so it always points at
        // the most recently opened dialog.
        spsEditText = (SpsEditText) dlg.findViewById(R.id.spEditText);
        spsEditText.SetHint(preferenceManagerOrginal.getJSONKeyStringObject("search_city"));
        spsEditText.SetUses(false, true);

        done_btn.setOnClickListener(v -> {
            // TempcityId is still "-1" when no row has been tapped since the last ClearCity or
            // since the activity started; in that case the dialog stays open and shows the
            // please_select_city toast.
            if (!Objects.equals(TempcityId, "-1")) {
                dlg.dismiss();
                cityId = TempcityId;
                cityName = TempcityName;
                filterActivityTvCity.setText(cityName + "");
            } else {
                Tools.toast(this, "" + preferenceManagerOrginal.getJSONKeyStringObject("please_select_city"), 1);
            }

        });

        cancel_bt.setOnClickListener(v -> {
            dlg.dismiss();
        });

        dlg.show();


        if (city != null) {
            // The committed cityId is passed both parsed and as a string. With nothing committed
            // it is "-1", which parses to -1; a non-numeric id would make parseInt throw here.
            adaptercity = new SpinAdapter(this, city, Integer.parseInt(cityId), cityId);
            // Tapping a row only stages it in the Temp fields and hides the keyboard; cityId
            // changes only when Done is pressed.
            adaptercity.setOnItemClickListener((mItem, item_id, pos) -> {
                adaptercity.selectedItem();
                TempcityId = item_id;
                TempcityName = mItem;
                Tools.hideSoftKeyboard(AddMoreFilterActivity.this);
            });
            rv.setAdapter(adaptercity);
        }

        // The SpsEditText and the plain EditText below both filter the same adapter with the same
        // rule. This one uses the text untrimmed, while the EditText version trims it.
        spsEditText.setOnChangeTextListener(() -> {

            String str_srch = spsEditText.GetText();
            if (city != null) {
                List<LocationHelper> searchList = new ArrayList<>();
                if (str_srch.length() > 0) {
                    for (int i = 0; i < city.size(); i++) {
                        // The match is a case-insensitive substring test on either nameSearch or
                        // name. For example, a query of "new" keeps a row named "New Town" and
                        // drops "Oldham".
                        if ((city.get(i).nameSearch.toLowerCase().contains(str_srch.toLowerCase())) || (city.get(i).name.toLowerCase().contains(str_srch.toLowerCase()))) {
                            searchList.add(city.get(i));
                        }
                    }
                } else {
                    // An empty query hands the adapter the city list itself, not a copy, which
                    // restores the full list.
                    searchList = city;
                }
                adaptercity.updateSearch(searchList);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Trimming means a query of only spaces counts as empty and restores the full
                // list.
                String str_srch = s.toString().trim();

                if (city != null) {
                    List<LocationHelper> searchList = new ArrayList<>();
                    if (str_srch.length() > 0) {
                        for (int i = 0; i < city.size(); i++) {
                            if (city.get(i).name.toLowerCase().contains(str_srch.toLowerCase()) ||
                                    city.get(i).nameSearch.toLowerCase().contains(str_srch.toLowerCase())) {
                                searchList.add(city.get(i));
                            }
                        }
                    } else {
                        searchList = city;
                    }
                    adaptercity.updateSearch(searchList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Opens the country dialog, which has the same structure as the city dialog. Its Done handler
     * also resets state and city and starts the state request, making this dialog the start of the
     * chain.
     */
    @OnClick(R.id.filterActivityLinCountry)
    @SuppressLint("SetTextI18n")
    public void lin_country() {
        final Dialog dlg = new Dialog(this);
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dlg.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dlg.setContentView(R.layout.select_area_dialog);
        EditText etSearch = dlg.findViewById(R.id.etSearch);
        RecyclerView rv = dlg.findViewById(R.id.area_list_rv);
        Button done_btn = dlg.findViewById(R.id.done_btn);
        Button cancel_bt = dlg.findViewById(R.id.cancel_bt);
        TextView tv_title_no_data = dlg.findViewById(R.id.tv_title_no_data);
        tv_title_no_data.setText("" + preferenceManagerOrginal.getJSONKeyStringObject("no_country_found"));

        done_btn.setText("" + preferenceManagerOrginal.getJSONKeyStringObject("done"));
        cancel_bt.setText("" + preferenceManagerOrginal.getJSONKeyStringObject("cancel"));

        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setItemAnimator(new DefaultItemAnimator());
        etSearch.setHint("" + preferenceManagerOrginal.getJSONKeyStringObject("search_country"));

        dlg.setCancelable(false);
        spsEditText = (SpsEditText) dlg.findViewById(R.id.spEditText);
        spsEditText.SetHint(preferenceManagerOrginal.getJSONKeyStringObject("search_country"));
        spsEditText.SetUses(false, true);

        done_btn.setOnClickListener(v -> {
            // Country confirmation needs a tapped row; otherwise the select_country toast appears
            // and the dialog stays open.
            if (TempcountryId.equalsIgnoreCase("-1")) {
                Tools.toast(this, preferenceManagerOrginal.getJSONKeyStringObject("select_country"), 1);
            } else {
                dlg.dismiss();
                countryId = TempcountryId;
                countryName = TempcountryName;
                Tools.hideSoftKeyboard(this);
                filterActivityTvCountry.setText(countryName + "");
                // A new country makes the old state and city invalid. Both are reset to "-1" and
                // their lists are emptied before states are requested for the new country.
                ClearState();
                ClearCity();
                // When Tools.vpn returns true, no request is sent. The alert's retry button calls
                // reload(), which restarts the activity and discards the country just committed.
                if (Tools.vpn(AddMoreFilterActivity.this)) {
                    //vpn conected alert
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                    builder.setMessage("" + preferenceManagerOrginal.getJSONKeyStringObject("vpn_connection"));
                    builder.setPositiveButton("" + preferenceManagerOrginal.getJSONKeyStringObject("retry"), (di, i) -> reload());
                    builder.setIcon(android.R.drawable.ic_dialog_alert);
                    builder.show();
                } else {
                    tools.showLoading();
                    // The request uses the countryId just committed. Until it succeeds, states
                    // stays empty because ClearState emptied it above.
                    call.getState("getState", countryId, preferenceManagerOrginal.getLanguageId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<LocationResponse>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // On failure only the loader is hidden, so states stays empty
                                    // and the state dialog shows nothing until another country is
                                    // confirmed.
                                    tools.stopLoading();
                                }

                                @Override
                                public void onNext(LocationResponse modelArea) {
                                    tools.stopLoading();
                                    new Gson().toJson(modelArea);
                                    if (!modelArea.getStatus().equalsIgnoreCase("200")) {
                                        Tools.toast(AddMoreFilterActivity.this, "" + modelArea.getMessage(), 1);
                                    } else {

                                        // A fresh list replaces the one ClearState emptied;
                                        // adapters built earlier still hold the old instance, but
                                        // each dialog builds a new adapter when it opens.
                                        states = new ArrayList<>();
                                        states.clear();
                                        for (int i = 0; i < modelArea.getStates().size(); i++) {
                                            states.add(new LocationHelper(modelArea.getStates().get(i).getName(), (modelArea.getStates().get(i).getNameSearch()),
                                                    modelArea.getStates().get(i).getStateId()));
                                        }
                                    }
                                }
                            });
                }

            }

        });

        cancel_bt.setOnClickListener(v -> {
            dlg.dismiss();
        });

        dlg.show();


        if (country != null) {
            // Like the city dialog, this passes the committed id parsed and as a string; before
            // any country is committed it is "-1".
            adaptercountry = new SpinAdapter(this, country, Integer.parseInt(countryId), countryId);
            adaptercountry.setOnItemClickListener((mItem, item_id, pos) -> {
                adaptercountry.selectedItem();
                TempcountryId = item_id;
                TempcountryName = mItem;
                Tools.hideSoftKeyboard(AddMoreFilterActivity.this);
            });
            rv.setAdapter(adaptercountry);
        }

        spsEditText.setOnChangeTextListener(() -> {

            String str_srch = spsEditText.GetText();
            if (country != null) {
                List<LocationHelper> searchList = new ArrayList<>();
                if (str_srch.length() > 0) {
                    for (int i = 0; i < country.size(); i++) {
                        if ((country.get(i).nameSearch.toLowerCase().contains(str_srch.toLowerCase())) || (country.get(i).name.toLowerCase().contains(str_srch.toLowerCase()))) {
                            searchList.add(country.get(i));
                        }
                    }
                } else {
                    // An empty query restores the whole country list by passing the same instance
                    // back to the adapter.
                    searchList = country;
                }
                adaptercountry.updateSearch(searchList);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("NotifyDataserCountryChanged")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String str_srch = s.toString().trim();

                if (country != null) {
                    List<LocationHelper> searchList = new ArrayList<>();
                    if (str_srch.length() > 0) {
                        for (int i = 0; i < country.size(); i++) {
                            if (country.get(i).name.toLowerCase().contains(str_srch.toLowerCase()) ||
                                    country.get(i).nameSearch.toLowerCase().contains(str_srch.toLowerCase())) {
                                searchList.add(country.get(i));
                            }
                        }
                    } else {
                        searchList = country;
                    }
                    adaptercountry.updateSearch(searchList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private SpinAdapter adapterstate;

    /**
     * Opens the state dialog over the states loaded for the committed country. Its Done handler
     * clears the city and fetches cities for the chosen state.
     */
    @OnClick(R.id.filterActivityLinState)
    @SuppressLint("SetTextI18n")
    public void lin_state() {
        final Dialog dlg = new Dialog(this);
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dlg.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dlg.setContentView(R.layout.select_area_dialog);
        EditText etSearch = dlg.findViewById(R.id.etSearch);
        RecyclerView rv = dlg.findViewById(R.id.area_list_rv);
        TextView tv_title_no_data = dlg.findViewById(R.id.tv_title_no_data);
        tv_title_no_data.setText("" + preferenceManagerOrginal.getJSONKeyStringObject("no_state_found"));
        Button done_btn = dlg.findViewById(R.id.done_btn);
        Button cancel_bt = dlg.findViewById(R.id.cancel_bt);

        done_btn.setText("" + preferenceManagerOrginal.getJSONKeyStringObject("done"));
        cancel_bt.setText("" + preferenceManagerOrginal.getJSONKeyStringObject("cancel"));

        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setItemAnimator(new DefaultItemAnimator());
        etSearch.setHint("" + preferenceManagerOrginal.getJSONKeyStringObject("search_state"));

        spsEditText = (SpsEditText) dlg.findViewById(R.id.spEditText);
        spsEditText.SetHint(preferenceManagerOrginal.getJSONKeyStringObject("search_state"));
        spsEditText.SetUses(false, true);
        dlg.setCancelable(false);
        done_btn.setOnClickListener(v -> {
            // TempstateId returns to "-1" when ClearState runs after a country change, so a state
            // picked for an earlier country cannot be confirmed without tapping a new row.
            if (TempstateId.equals("-1")) {
                Tools.toast(this, "" + preferenceManagerOrginal.getJSONKeyStringObject("please_select_state"), 1);
            } else {
                dlg.dismiss();
                stateId = TempstateId;
                stateName = TempstateName;
                filterActivityTvState.setText(stateName + "");
                // Only the city depends on the state, so the committed country stays and the city
                // is reset.
                ClearCity();
                Tools.hideSoftKeyboard(this);
                if (Tools.vpn(AddMoreFilterActivity.this)) {
                    //vpn conected alert
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                    builder.setMessage("" + preferenceManagerOrginal.getJSONKeyStringObject("vpn_connection"));
                    builder.setPositiveButton("" + preferenceManagerOrginal.getJSONKeyStringObject("retry"), (di, i) -> reload());
                    builder.setIcon(android.R.drawable.ic_dialog_alert);
                    builder.show();
                } else {
                    tools.showLoading();
                    // Cities are requested for the stateId committed just above. The response
                    // replaces city, which lin_city reads when it next opens.
                    call.getCity("getCity", stateId, preferenceManagerOrginal.getLanguageId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<LocationResponse>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // An error hides the loader and nothing else; city stays empty
                                    // after ClearCity, so the city dialog lists nothing.
                                    tools.stopLoading();
                                }

                                @Override
                                public void onNext(LocationResponse modelArea) {
                                    tools.stopLoading();
                                    new Gson().toJson(modelArea);
                                    if (!modelArea.getStatus().equalsIgnoreCase("200")) {
                                        Tools.toast(AddMoreFilterActivity.this, "" + modelArea.getMessage(), 1);
                                    } else {
                                        city = new ArrayList<>();
                                        city.clear();
                                        for (int i = 0; i < modelArea.getCities().size(); i++) {
                                            city.add(new LocationHelper(modelArea.getCities().get(i).getName(), (modelArea.getCities().get(i).getNameSearch()),
                                                    modelArea.getCities().get(i).getCity_id()));
                                        }
                                    }
                                }
                            });
                }
            }
        });

        cancel_bt.setOnClickListener(v -> {
            dlg.dismiss();
        });

        dlg.show();


        if (states != null) {
            // parseInt runs on stateId, which is "-1" after ClearState or the id of the last state
            // confirmed.
            adapterstate = new SpinAdapter(this, states, Integer.parseInt(stateId), stateId);
            adapterstate.setOnItemClickListener((mItem, item_id, pos) -> {
                adapterstate.selectedItem();
                TempstateId = item_id;
                TempstateName = mItem;
                Tools.hideSoftKeyboard(this);
            });
            rv.setAdapter(adapterstate);
        }

        // Filtering works as in the other dialogs, matching name or nameSearch without regard to
        // case, against the states list as it was when this listener runs.
        spsEditText.setOnChangeTextListener(() -> {

            String str_srch = spsEditText.GetText();
            if (states != null) {
                List<LocationHelper> searchList = new ArrayList<>();
                if (str_srch.length() > 0) {
                    for (int i = 0; i < states.size(); i++) {
                        if ((states.get(i).nameSearch.toLowerCase().contains(str_srch.toLowerCase())) || (states.get(i).name.toLowerCase().contains(str_srch.toLowerCase()))) {
                            searchList.add(states.get(i));
                        }
                    }
                } else {
                    searchList = states;
                }
                adapterstate.updateSearch(searchList);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String str_srch = s.toString().trim();

                if (states != null) {
                    List<LocationHelper> searchList = new ArrayList<>();
                    if (str_srch.length() > 0) {
                        for (int i = 0; i < states.size(); i++) {
                            if (states.get(i).name.toLowerCase().contains(str_srch.toLowerCase()) ||
                                    states.get(i).nameSearch.toLowerCase().contains(str_srch.toLowerCase())) {
                                searchList.add(states.get(i));
                            }
                        }
                    } else {
                        searchList = states;
                    }
                    adapterstate.updateSearch(searchList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onBackPressed() {
        // Finishes the activity directly instead of calling the superclass handler.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        // Binding must happen before any use of the annotated views and before the @OnClick
        // methods can fire, since ButterKnife wires both here.
        ButterKnife.bind(this);
        tools = new Tools(this);
        call = RestClient.createService(RestCall.class, VariableBag.MAIN_URL, VariableBag.MAIN_KEY);
        preferenceManager = new AddMorePreferenceManager(this);
        preferenceManagerOrginal = new PreferenceManager(this);
        // The back image view loads the URL stored by AddMorePreferenceManager.
        Tools.displayImageViewURL(this, filterActivityIvBack, (preferenceManager.getBackBanner()));
        Tools.log("@@", "onCreate: " + preferenceManager.getBackBanner());

        // The internet bottom sheet is built here and reused by stateChanged, which shows or
        // cancels it.
        if (dialog == null) {
            dialog = new BottomSheetDialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.my_customdialog_internet);
            dialog.setCancelable(false);
        }
        // Registers this activity as the OnCustomStateListener, so stateChanged runs as its
        // callback; onRestart registers it again after the activity comes back.
        ConnectivityListner.getInstance().setListener(this);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The overload that takes a receiver flag exists from API 26, so older versions use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.registerReceiver(mybroadcast, intentFilter, RECEIVER_EXPORTED);
        } else {
            this.registerReceiver(mybroadcast, intentFilter);
        }
        // Only the labels are set here; country data comes later through stateChanged and
        // initCode.
        setData();
    }

    @SuppressLint("SetTextI18n")
    private void setData() {
        filterActivityTvCountry.setText("" + preferenceManagerOrginal.getJSONKeyStringObject("select_country"));
        filterActivityTvState.setText("" + preferenceManagerOrginal.getJSONKeyStringObject("select_state"));
        filterActivityTvCity.setText("" + preferenceManagerOrginal.getJSONKeyStringObject("select_city"));
        filterActivityBtnNext.setText("" + preferenceManagerOrginal.getJSONKeyStringObject("next"));
    }

    /**
     * Resets the committed and staged city ids to "-1", empties the city list in place and puts
     * the select_city text back on the city label. Called whenever a new country or state is
     * confirmed.
     */
    public void ClearCity() {
        if (city != null) {

            cityId = "-1";
            TempcityId = "-1";
            cityName = "";

            city.clear();
            filterActivityTvCity.setText("" + preferenceManagerOrginal.getJSONKeyStringObject("select_city"));
        }

    }

    /**
     * Does for the state what ClearCity does for the city. A country change calls it together with
     * ClearCity, so nothing below the country remains selected.
     */
    public void ClearState() {
        if (states != null) {

            stateId = "-1";
            TempstateId = "-1";
            stateName = "";

            states.clear();
            filterActivityTvState.setText("" + preferenceManagerOrginal.getJSONKeyStringObject("select_state"));
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. Registration happens in onCreate and again in onRestart.
            unregisterReceiver(mybroadcast);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    protected void onRestart() {
        // Registers the listener and receiver again to pair with the unregister in onStop, so
        // returning to the activity brings back connectivity updates.
        super.onRestart();
        ConnectivityListner.getInstance().setListener(this);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.registerReceiver(mybroadcast, intentFilter, RECEIVER_EXPORTED);
        } else {
            this.registerReceiver(mybroadcast, intentFilter);
        }
    }

    /**
     * Restarts this activity with its original intent. The zero transitions and
     * FLAG_ACTIVITY_NO_ANIMATION remove the animations on both the finish and the start, and the
     * new instance begins with every id back at "-1".
     */
    public void reload() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    @SuppressLint("NotifyDataserCountryChanged")
    @Override
    public void stateChanged() {
        try {
            // The callback can arrive while the activity is finishing or already destroyed, and
            // showing a dialog then would fail, so both states are skipped.
            if (!isDestroyed() && !isFinishing()) {
                // A true state cancels the bottom sheet and fetches countries again; a false state
                // shows the sheet, and the sheet's setCancelable(false) keeps back presses from
                // closing it.
                if (ConnectivityListner.getInstance().getState()) {
                    if (dialog != null)
                        dialog.cancel();
                    initCode();
                } else if (dialog != null)
                    dialog.show();
            }
        } catch (Exception e) {
            // Any exception from the dialog or the fetch is printed and swallowed, so a failed
            // update never ends the activity.
            e.printStackTrace();
        }
    }
}

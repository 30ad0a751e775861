/*
 * Keeps one calling code, taken from a space-separated table of entries made of two letters
 * followed by digits, and shows it with a leading plus. The constructor picks the entry whose
 * letters start the locale's country, or else the first entry. A tap builds a dialog with a search
 * field over a list built from every entry. Picking a row parses the code back out of the row
 * text, stores it and closes the dialog.
 */
package com.zalnoro.contryCodePicker;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalnoro.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Shows the selected country calling code ("+91"); a tap opens a searchable list of countries.
 * The default is the country of the device's locale.
 */
public class CountryCodePicker extends AppCompatTextView {

    /** ISO country and calling code pairs. */
    private static final String COUNTRIES = "AF93 AL355 DZ213 AD376 AO244 AR54 AM374 AU61 AT43 AZ994 BH973 BD880 BY375 BE32 "
            + "BZ501 BJ229 BT975 BO591 BA387 BW267 BR55 BN673 BG359 BF226 BI257 KH855 CM237 CA1 CF236 TD235 CL56 CN86 "
            + "CO57 CG242 CD243 CR506 HR385 CU53 CY357 CZ420 DK45 DJ253 DO1 EC593 EG20 SV503 EE372 ET251 FJ679 FI358 "
            + "FR33 GA241 GM220 GE995 DE49 GH233 GR30 GT502 GN224 GY592 HT509 HN504 HK852 HU36 IS354 IN91 ID62 IR98 "
            + "IQ964 IE353 IL972 IT39 CI225 JM1 JP81 JO962 KZ7 KE254 KW965 KG996 LA856 LV371 LB961 LS266 LR231 LY218 "
            + "LT370 LU352 MO853 MG261 MW265 MY60 MV960 ML223 MT356 MR222 MU230 MX52 MD373 MC377 MN976 ME382 MA212 "
            + "MZ258 MM95 NA264 NP977 NL31 NZ64 NI505 NE227 NG234 KP850 MK389 NO47 OM968 PK92 PA507 PG675 PY595 PE51 "
            + "PH63 PL48 PT351 QA974 RO40 RU7 RW250 SA966 SN221 RS381 SC248 SL232 SG65 SK421 SI386 SO252 ZA27 KR82 "
            + "SS211 ES34 LK94 SD249 SR597 SE46 CH41 SY963 TW886 TJ992 TZ255 TH66 TG228 TT1 TN216 TR90 TM993 UG256 "
            + "UA380 AE971 GB44 US1 UY598 UZ998 VE58 VN84 YE967 ZM260 ZW263";

    /**
     * Fixed at construction from the locale, while selectedCode changes with each pick.
     */
    private final String defaultCode;
    private String selectedCode;
    private boolean keyboardAutoPopOnSearch = true;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fallback is the first entry's digits, "93" from "AF93", used when no entry matches the
        // locale.
        String code = COUNTRIES.substring(2, COUNTRIES.indexOf(' '));
        String country = Locale.getDefault().getCountry();
        // Each entry holds two letters and then the code, so substring(2) of "IN91" gives "91".
        // The first match wins.
        for (String entry : COUNTRIES.split(" ")) {
            if (entry.startsWith(country)) {
                code = entry.substring(2);
                break;
            }
        }
        defaultCode = code;
        setCode(code);
        setOnClickListener(v -> showCountries());
    }

    /**
     * Codes are stored without the plus; these getters add it, so a stored "91" comes back as
     * "+91".
     */
    public String getSelectedCountryCodeWithPlus() {
        return "+" + selectedCode;
    }

    public String getSelectedCountryCode() {
        return selectedCode;
    }

    public String getDefaultCountryCodeWithPlus() {
        return "+" + defaultCode;
    }

    /**
     * The number is stored and shown as given, so 44 shows "+44". It is not looked up in the
     * table.
     */
    public void setCountryForPhoneCode(int phoneCode) {
        setCode(String.valueOf(phoneCode));
    }

    /** Whether the keyboard opens on the search field when the list opens. */
    public void setKeyboardAutoPopOnSearch(boolean keyboardAutoPopOnSearch) {
        this.keyboardAutoPopOnSearch = keyboardAutoPopOnSearch;
    }

    private void setCode(String code) {
        selectedCode = code;
        setText("+" + code);
    }

    private void showCountries() {
        ArrayList<String> rows = new ArrayList<>();
        // Each row reads "<country name> (+<code>)". The name comes from the device locale, so
        // rows are ordered as in the table and not by name.
        for (String entry : COUNTRIES.split(" ")) {
            rows.add(new Locale("", entry.substring(0, 2)).getDisplayCountry() + " (+" + entry.substring(2) + ")");
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows);
        EditText search = new EditText(getContext());
        search.setHint(R.string.search);
        ListView list = new ListView(getContext());
        list.setAdapter(adapter);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(search);
        layout.addView(list);
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(layout).create();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering changes which rows the adapter holds, so the click handler below reads
                // the row through the adapter, and its position matches what is shown.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            String row = adapter.getItem(position);
            // The code is the text between the last '+' and the closing bracket, so "Name (+91)"
            // yields "91".
            setCode(row.substring(row.lastIndexOf('+') + 1, row.length() - 1));
            dialog.dismiss();
        });
        // The soft input mode is set before show, so the keyboard opens with the dialog on the
        // focused search field.
        if (keyboardAutoPopOnSearch) {
            search.requestFocus();
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        dialog.show();
    }
}

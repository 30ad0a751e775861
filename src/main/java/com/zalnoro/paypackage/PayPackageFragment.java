/*
 * Bottom sheet that lists the packages of a MyUnitResponse in a two-column grid and opens
 * PaymentFetchDataActivity for the plan the user picks. The caller must pass the response through
 * setResponse before the view is created; onViewCreated dismisses the sheet when the response is
 * null or has no packages. onStart sets the sheet's height to the display height divided by 1.6,
 * and then posts onStartPost to apply the same value as the peek height after layout. A chosen
 * plan flows from PackageAdapter's PayClick callback into openPayment, which copies the package's
 * fields into a PaymentPayload for the payment screen.
 */
package com.zalnoro.paypackage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.networkResponce.MyUnitResponse;
import com.zalnoro.payment.PaymentFetchDataActivity;
import com.zalnoro.payment.PaymentPayload;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.jetbrains.annotations.NotNull;

@SuppressLint("NonConstantResourceId")
public class PayPackageFragment extends BottomSheetDialogFragment
{
    public PackageAdapter packageAdapter;
    @BindView(R.id.tvMainTitle)
    public FincasysTextView tvMainTitle;
    @BindView(R.id.tvSubTitle)
    public FincasysTextView tvSubTitle;
    @BindView(R.id.rvPlan)
    public RecyclerView rvPlan;
    /**
     * Held only in this field, never in the fragment's arguments, so it is whatever setResponse
     * last put there.
     */
    public MyUnitResponse myUnitResponse;


    @Override
    @NotNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns empty extras instead of ones built from the fragment and its arguments, so
        // ViewModels created through the default factory get none of them.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom theme is applied in onCreate because the dialog window is created later, from
        // this style.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pay_package, container, false);
        // Binding here makes the three view fields usable by the time onViewCreated runs.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        // Full display height in pixels; for a 1920 px display the sheet and the peek height both
        // become (int) (1920 / 1.6) = 1200 px.
        @SuppressWarnings("deprecation") int height = display.getHeight();
        display.getWidth();

        if (dialog != null) {
            // design_bottom_sheet is the Material container that holds this fragment's view, so
            // its height sets the size of the whole sheet.
            View bottomSheet = dialog.findViewById(com.zalnoro.R.id.design_bottom_sheet);
            bottomSheet.getLayoutParams().height = (int) (height / 1.6);
        }

        View view = getView();
        // Posting defers the peek-height change until the view is attached and laid out inside the
        // bottom sheet container.
        view.post(() -> onStartPost(height, view));

    }

    // Sets the bottom sheet's peek height once the view is laid out
    public static void onStartPost(int height, View view) {
        // The direct parent is the sheet container, whose CoordinatorLayout params carry the
        // BottomSheetBehavior; the casts hold only while the view sits inside that container.
        View parent = ((View) view.getParent());
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
        BottomSheetBehavior<?> behavior = (BottomSheetBehavior) params.getBehavior();
        behavior.setPeekHeight((int) (height / 1.6));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without packages there is nothing to choose, so the sheet closes at once and none of the
        // views are filled.
        if (myUnitResponse == null || myUnitResponse.getPackages() == null || myUnitResponse.getPackages().size() <= 0) {
            dismiss();
            return;
        }
        tvMainTitle.setText(myUnitResponse.getExpire_title_main());
        tvSubTitle.setText(myUnitResponse.getExpire_title_sub());

        rvPlan.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter uses the response's package list itself, so the selection flags that setTrue
        // sets are written into the response's package objects.
        packageAdapter = new PackageAdapter(getActivity(), myUnitResponse.getPackages());
        rvPlan.setAdapter(packageAdapter);

        packageAdapter.SetUpInterface(packageDetail -> {
            openPayment(packageDetail);
        });
    }

    public void setResponse(MyUnitResponse myUnitResponse) {
        this.myUnitResponse = myUnitResponse;
    }


    /**
     * Every payload field comes from the chosen package: its name fills three name fields and is
     * capitalized for the description, its amount fills three amount fields, and its id and
     * balance sheet id are copied across.
     */
    private void openPayment(MyUnitResponse.Package packageDetail) {
        Intent i = new Intent(getActivity(), PaymentFetchDataActivity.class);
        PaymentPayload paymentPayload = new PaymentPayload();
        paymentPayload.setPaymentTypeFor(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN);
        paymentPayload.setPaymentForName("" + packageDetail.getPackage_name());
        paymentPayload.setFacilityName("" + packageDetail.getPackage_name());
        paymentPayload.setPaymentDesc(Tools.capitalize(packageDetail.getPackage_name()));
        paymentPayload.setPaymentAmount(packageDetail.getPackage_amount());
        paymentPayload.setPaymentTransactionsAmount(packageDetail.getPackage_amount());
        paymentPayload.setPaymentFor("Package");
        paymentPayload.setPacakgeId(packageDetail.getPackage_id());
        paymentPayload.setPacakgeAmount(packageDetail.getPackage_amount());
        paymentPayload.setPaymentBalanceSheetId(packageDetail.getBalancesheet_id());
        Bundle b = new Bundle();
        // The payload goes into the Intent as a Serializable under the key "paymentPayload", which
        // is the key the payment screen must read.
        b.putSerializable("paymentPayload", paymentPayload);
        i.putExtras(b);
        startActivity(i);
    }
}

/*
 * Fills a RecyclerView with a list of apps, each row showing the app's label and the application
 * icon looked up through PackageManager. Rows are inflated from one layout, bound from the shared
 * item list, and given a PackageClickListener that reaches back into this adapter's dialog and
 * callback fields. The hosting activity also serves as the selection callback, so a picked app is
 * reported straight to it.
 */
package app.upi.handler;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.payu.upisdk.R;

import java.util.ArrayList;
import java.util.List;

import app.upi.PackageListDialog;
import app.upi.callback.PaymentCallback;

public class PackageListAdapter extends RecyclerView.Adapter {

    public Context context;

    public PackageListDialog host;

    public List<UpiAppInfo> items;

    public PaymentCallback listener;

    /**
     * The activity must implement PaymentCallback or this cast throws ClassCastException; the list
     * is kept by reference, not copied.
     */
    public PackageListAdapter(ArrayList arraylist, Activity activity, PackageListDialog upipackageDialog) {
        items = arraylist;
        context = activity;
        listener = (PaymentCallback) activity;
        host = upipackageDialog;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewholder, int i) {
        PackageViewHolder packageviewholder = (PackageViewHolder) viewholder;
        UpiAppInfo appInfo = items.get(packageviewholder.getAdapterPosition());
        packageviewholder.label.setText(appInfo.label);
        // Each bind makes a fresh click listener tied to the item now at this position.
        packageviewholder.icon.setImageDrawable(getAppIcon(context, appInfo.packageName));
        packageviewholder.root.setOnClickListener(new PackageClickListener(PackageListAdapter.this, appInfo));
    }



    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewgroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the layout's root
        // must be a LinearLayout for PackageViewHolder's cast.
        return new PackageViewHolder(LayoutInflater.from(context).inflate(R.layout.cb_layout_package_list, viewgroup, false));
    }

    /**
     * Flags 0 ask for basic package info only; a package that is not installed yields null, which
     * leaves the row's ImageView empty.
     */
    public Drawable getAppIcon(Context context, String pkgName) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(pkgName, 0);
            Drawable appIcon = pm.getApplicationIcon(packageInfo.applicationInfo);
            return appIcon;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public class PackageViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout root;
        public ImageView icon;
        public TextView label;

        public PackageViewHolder(View view) {
            super(view);
            root = (LinearLayout) view;
            icon = (ImageView) view.findViewById(R.id.image);
            label = (TextView) view.findViewById(R.id.text);
        }
    }

}

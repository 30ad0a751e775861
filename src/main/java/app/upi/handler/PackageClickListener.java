/*
 * Click handler for one row of the app list: it closes the hosting dialog, then hands the row's
 * package name and app URL to the adapter's selection callback.
 */
package app.upi.handler;

import android.view.View;

public class PackageClickListener implements View.OnClickListener{

    public final PackageListAdapter adapter;

    public final UpiAppInfo item;

    public PackageClickListener(PackageListAdapter adapter, UpiAppInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        adapter.host.dismiss();
        adapter.listener.onAppSelected(item.packageName, item.appUrl);
    }
}

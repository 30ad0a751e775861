/*
 * Routes the adapter's row callbacks back through MyBuySellFragment. A tap opens the details
 * screen, edit opens the add-post screen with isEdit set to true, and delete hands the item to the
 * fragment's confirmation dialog. Both screens receive the item in a Bundle under the key
 * listedItem, so ListedItem must stay Serializable.
 */
package com.zalnoro.buysell.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.zalnoro.buysell.activity.AddBuySellPostActivity;
import com.zalnoro.buysell.activity.MyBuySellDetailsActivityActivity;
import com.zalnoro.buysell.adapter.MyBuySellAdapter;
import com.zalnoro.buysell.response.BuySellListResponse;

class MyBuySellItemClickListener implements MyBuySellAdapter.ClickListener {
    private final MyBuySellFragment fragment;

    MyBuySellItemClickListener(MyBuySellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnCLickListener(BuySellListResponse.ListedItem o, int pos) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("listedItem", o);
        Intent intent = new Intent(fragment.getActivity(), MyBuySellDetailsActivityActivity.class);
        intent.putExtras(bundle);
        // Started from the fragment, so on return its onResume can reload the list.
        fragment.startActivity(intent);
    }

    @Override
    public void onDelete(BuySellListResponse.ListedItem o, int pos) {
        fragment.deleteClassifiedItem(o);
    }

    @Override
    public void onEdit(BuySellListResponse.ListedItem o, int pos) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("listedItem", o);
        Intent intent = new Intent(fragment.getActivity(), AddBuySellPostActivity.class);
        intent.putExtra("isEdit", true);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }
}

/*
 * Receives the adapter's row events for MyClassifiedFragment and turns them into navigation. A
 * plain tap opens the details screen, edit opens the add screen in edit mode, and delete hands the
 * item to the fragment's confirmation flow.
 */
package com.zalnoro.classified.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.zalnoro.classified.activity.AddMyClassifiedActivity;
import com.zalnoro.classified.activity.MyClassifiedDetailsActivity;
import com.zalnoro.classified.adapter.MyClassFiedAdapter;
import com.zalnoro.networkResponce.MyClassifiedItemsResponse;

class MyClassifiedItemClickListener implements MyClassFiedAdapter.ClickListener {
    final MyClassifiedFragment fragment;

    MyClassifiedItemClickListener(MyClassifiedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnCLickListener(MyClassifiedItemsResponse.ListedItem listedItem, int position) {
        Bundle bundle = new Bundle();
        // The item is passed whole as a Serializable under "listedItem", the key used for both the
        // details and the edit screen.
        bundle.putSerializable("listedItem", listedItem);
        Intent intent = new Intent(this.fragment.getActivity(), MyClassifiedDetailsActivity.class);
        intent.putExtras(bundle);
        this.fragment.startActivity(intent);
    }

    @Override
    public void onEdit(MyClassifiedItemsResponse.ListedItem listedItem, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("listedItem", listedItem);
        Intent intent = new Intent(this.fragment.getActivity(), AddMyClassifiedActivity.class);
        // true selects edit mode; the fragment's add button sends false to the same screen.
        intent.putExtra("isEdit", true);
        intent.putExtras(bundle);
        this.fragment.startActivity(intent);
    }

    @Override
    public void onDelete(MyClassifiedItemsResponse.ListedItem listedItem, int position) {
        // Nothing is removed until the user confirms in the fragment's dialog.
        this.fragment.deleteClassifiedItem(listedItem);
    }
}

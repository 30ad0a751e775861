/*
 * Lists the names of EmployeeTypeHelper items, checks the one matching selectedName and reports
 * taps with the name, current position and id. Selection is kept by name, not by position, so it
 * survives filtering through updateSearch. Each bind rewrites the item's isSelected flag from that
 * name.
 */
package com.zalnoro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.selectsociety.EmployeeTypeHelper;
import com.zalnoro.utils.OnSingleClickListener;

import java.util.List;

/**
 * Pick list of names (profession categories or types) with one picked name, marked by a check.
 * The picked name is the one given at creation until selectedItem changes it.
 */
public class EmployeeTypeAdapter extends RecyclerView.Adapter<EmployeeTypeAdapter.EmployeeTypeHolder> {

    private final Context context;
    private List<EmployeeTypeHelper> list;
    private String selectedName;
    private OnItemClickListener onItemClickListener;

    public EmployeeTypeAdapter(Context context, List<EmployeeTypeHelper> list, int selectedPosition, String selectedName) {
        this.context = context;
        this.list = list;
        // A valid selectedPosition wins over selectedName; with three items, position 1 picks item
        // 1's name, while -1 or 3 falls back to the given name.
        this.selectedName = selectedPosition >= 0 && selectedPosition < list.size() ? list.get(selectedPosition).name : selectedName;
    }

    public interface OnItemClickListener {
        void onItemClick(String item, int position, int id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Marks the row of this name as picked. */
    public void selectedItem(String name) {
        // Does not call the click listener; it only moves the check mark and redraws every row.
        selectedName = name;
        notifyDataSetChanged();
    }

    /** Shows another (filtered) list. */
    public void updateSearch(List<EmployeeTypeHelper> list) {
        // The picked name is kept, so it stays checked whenever the new list contains it.
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EmployeeTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EmployeeTypeHolder(LayoutInflater.from(context).inflate(R.layout.item_employee_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EmployeeTypeHolder holder, int position) {
        EmployeeTypeHelper helper = list.get(position);
        holder.tv_name.setText(helper.name);
        // The match ignores case, e.g. "Plumber" matches "plumber"; an item with a null name is
        // never checked. The flag is written back into the shared helper object.
        helper.isSelected = helper.name != null && helper.name.equalsIgnoreCase(selectedName);
        // INVISIBLE keeps the check's space, so every row keeps the same layout.
        holder.iv_check.setVisibility(helper.isSelected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(helper.name, holder.getAdapterPosition(), helper.id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    static class EmployeeTypeHolder extends RecyclerView.ViewHolder {
        final TextView tv_name;
        final ImageView iv_check;

        EmployeeTypeHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            iv_check = view.findViewById(R.id.iv_check);
        }
    }
}

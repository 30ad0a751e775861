/*
 * Shows blocks as rows whose colour follows each block's active flag. The adapter keeps no
 * selection of its own. The active state lives in the Block objects of the list it was given. It
 * changes either through SetActive from outside or through a tap, and every change redraws all
 * rows. A tap also reports the block through ClickData when one is set.
 */
package com.zalnoro.viewAllMembers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.BlockResponse;
import com.zalnoro.utils.OnSingleClickListener;

import java.util.List;

/**
 * The horizontal strip of blocks: name and population, the active block highlighted. A tap makes
 * that block the active one and reports it with its position (as text).
 */
public class BlockNameAdapter extends RecyclerView.Adapter<BlockNameAdapter.BlockHolder> {

    private final List<BlockResponse.Block> list;
    private final Context context;
    private ClickData clickData;

    public BlockNameAdapter(List<BlockResponse.Block> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public interface ClickData {
        void DataClick(BlockResponse.Block model, String mBlockPosition);
    }

    public void SetUpClick(ClickData clickData) {
        this.clickData = clickData;
    }

    /** Makes the block of this id the active one and shows count as its population. */
    public void SetActive(String blockId, String count) {
        // Every block is reset, so only blocks whose id matches, ignoring case, stay active. Their
        // population is overwritten with count; the others keep theirs.
        for (BlockResponse.Block block : list) {
            block.setActive(block.getBlockId().equalsIgnoreCase(blockId));
            if (block.isActive()) {
                block.setTotal_population(count);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BlockHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BlockHolder(LayoutInflater.from(context).inflate(R.layout.item_block_name, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BlockHolder holder, int position) {
        BlockResponse.Block block = list.get(position);
        String population = block.getTotal_population();
        // For example, name "A" with population "12" shows "A (12)"; a null or empty population
        // shows just "A".
        holder.tv_block_name.setText(population != null && population.length() > 0 ? block.getBlockName() + " (" + population + ")" : block.getBlockName());
        holder.tv_block_name.setTextColor(ContextCompat.getColor(context, block.isActive() ? R.color.colorPrimary : R.color.grey_60));
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The position is read at tap time, not captured at bind, so it follows rows that
                // have moved since.
                int pos = holder.getAdapterPosition();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setActive(i == pos);
                }
                notifyDataSetChanged();
                // The position is passed as text, so a tap on the third block reports "2".
                if (clickData != null) {
                    clickData.DataClick(list.get(pos), String.valueOf(pos));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class BlockHolder extends RecyclerView.ViewHolder {
        final TextView tv_block_name;

        BlockHolder(View view) {
            super(view);
            tv_block_name = view.findViewById(R.id.tv_block_name);
        }
    }
}

/*
 * Lists the blocks of a BlockResponse in a RecyclerView, one item_select_block row per block
 * showing its name, and reports a tapped row to the listener given through setUpInterFace. The
 * click passes the block id twice (as strData and as blockId), then the name and the holder's
 * position at the time of the tap.
 */
package com.zalnoro.registration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.BlockResponse;

/**
 * The society's blocks on SelectBlockRegistrationActivity; a tap hands the block (its id as
 * strData and blockId) to the listener.
 */
public class SelectBlockAdapter extends RecyclerView.Adapter<SelectBlockAdapter.BlockHolder> {

    public interface BlockInterface {
        void blockClick(String strData, String blockName, String blockId, int position);
    }

    private final Context context;
    private final BlockResponse blockResponse;
    /**
     * Stays null until setUpInterFace is called, and the row click calls it with no null check, so
     * the listener must be set before any row can be tapped.
     */
    private BlockInterface blockInterface;

    public SelectBlockAdapter(Context context, BlockResponse blockResponse) {
        this.context = context;
        this.blockResponse = blockResponse;
    }

    public void setUpInterFace(BlockInterface blockInterface) {
        this.blockInterface = blockInterface;
    }

    @NonNull
    @Override
    public BlockHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BlockHolder(LayoutInflater.from(context).inflate(R.layout.item_select_block, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BlockHolder holder, int position) {
        BlockResponse.Block block = blockResponse.getBlock().get(position);
        holder.tvBlockName.setText(block.getBlockName());
        // The position is read with getAdapterPosition when the tap happens rather than captured
        // at bind time, so it reflects where the row sits now.
        holder.itemView.setOnClickListener(v -> blockInterface.blockClick(block.getBlockId(), block.getBlockName(),
                block.getBlockId(), holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null block list counts as zero rows, so onBindViewHolder, which reads the list without
        // a check, is never reached for it.
        return blockResponse.getBlock() == null ? 0 : blockResponse.getBlock().size();
    }

    public static class BlockHolder extends RecyclerView.ViewHolder {
        public final TextView tvBlockName;

        public BlockHolder(@NonNull View itemView) {
            super(itemView);
            tvBlockName = itemView.findViewById(R.id.tvBlockName);
        }
    }
}

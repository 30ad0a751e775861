package com.zalnoro.NewProfile.businessCard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.NewProfile.businessCard.util.BusinessCardHelper;
import com.zalnoro.R;
import com.zalnoro.networkResponce.CardResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The business card templates to choose from. A tap draws the card in that template on
 * BusinessCardActivity, keeps its position (1-based) under "positionLogo" until the card is saved,
 * and tells the listener.
 */
public class ChooseCardFragment extends BottomSheetDialogFragment {

    private final CardResponse cardResponse;
    private BusinessCardHelper.ChooseCard chooseCard;

    /**
     * Used by the system when it recreates the sheet. The templates are lost then, so the sheet
     * closes in onCreate and the card screen's browse button opens it again.
     */
    public ChooseCardFragment() {
        this(null);
    }

    public ChooseCardFragment(CardResponse cardResponse) {
        this.cardResponse = cardResponse;
    }

    public void setUpInterFace(BusinessCardHelper.ChooseCard chooseCard) {
        this.chooseCard = chooseCard;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet that the system restored has lost its templates and its listener: it closes.
        if (cardResponse == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_card, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PreferenceManager preferenceManager = new PreferenceManager(requireActivity());
        ((TextView) view.findViewById(R.id.chooseCardTvTitle)).setText(preferenceManager.getJSONKeyStringObject("choose_your_template"));
        RecyclerView recyclerView = view.findViewById(R.id.chooseCardRvCards);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_template, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                CardResponse.VisitCard card = cardResponse.getVisitCard().get(position);
                Tools.displayImage(requireActivity(), (ImageView) holder.itemView.findViewById(R.id.cardTemplateIv), card.getCardImage());
                holder.itemView.setOnClickListener(v -> {
                    int chosen = holder.getAdapterPosition() + 1;
                    preferenceManager.setKeyValueInt("positionLogo", chosen);
                    BusinessCardHelper.initializeCardLayout((BusinessCardActivity) requireActivity(), chosen, card);
                    if (chooseCard != null) {
                        chooseCard.chooseCard();
                    }
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return cardResponse.getVisitCard().size();
            }
        });
    }
}

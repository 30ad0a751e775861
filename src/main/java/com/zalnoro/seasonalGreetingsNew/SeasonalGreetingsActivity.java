/*
 * Loads the season's greetings once in onCreate and shows one grid tile per card design. The
 * request runs on an IO thread with credentials from PreferenceManager, and the response is
 * handled on the main thread. There each greeting's image entries are flattened into Card objects,
 * the progress view is hidden, the empty text is shown or hidden, and a new CardAdapter is set.
 * The adapter binds each tile's title and background and opens CreateCardActivity with that card's
 * greeting id and image entry.
 */
package com.zalnoro.seasonalGreetingsNew;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.SeasonalGreeatingNewResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The season's greeting cards to choose from (GetNewGreetings): each card design of each greeting;
 * a tap opens CreateCardActivity on it.
 */
public class SeasonalGreetingsActivity extends AppCompatActivity {

    /** One card design: its greeting and its background, title and text colour. */
    private static final class Card {
        /**
         * Repeated for each design of the same greeting, so several cards can share one id.
         */
        final String greetingId;
        /**
         * Passed whole to CreateCardActivity as an intent extra, so its type must be one putExtra
         * accepts, Serializable or Parcelable.
         */
        final SeasonalGreeatingNewResponse.ImageArray imageArray;

        Card(String greetingId, SeasonalGreeatingNewResponse.ImageArray imageArray) {
            this.greetingId = greetingId;
            this.imageArray = imageArray;
        }
    }

    public RecyclerView rvCards;
    public TextView tvNoData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The offer-list layout is reused; every id looked up below belongs to it.
        setContentView(R.layout.activity_offer_list);
        PreferenceManager preferenceManager = new PreferenceManager(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolBar));
        // getSupportActionBar is non-null here only because the toolbar was set on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("seasonal_greetings"));
        rvCards = findViewById(R.id.offerListRecy);
        // Two tiles per row.
        rvCards.setLayoutManager(new GridLayoutManager(this, 2));
        tvNoData = findViewById(R.id.offerListTvNoData);
        tvNoData.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        // The client is built per call from the stored base URL, API key, user id and a password
        // from Tools.getCurrentPassword; the request runs on an IO thread and results return on
        // the main thread, which the view updates in the callbacks need.
        RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                        Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)))
                .GetNewGreetings("getSeasonalGreetings", preferenceManager.getRegisteredUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SeasonalGreeatingNewResponse>() {
                    // Left empty: onNext and onError already settle the progress and empty views.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure no adapter is set and only the no-data text shows.
                        findViewById(R.id.offerListProgress).setVisibility(View.GONE);
                        tvNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(SeasonalGreeatingNewResponse response) {
                        findViewById(R.id.offerListProgress).setVisibility(View.GONE);
                        List<Card> cards = new ArrayList<>();
                        // A non-success status or a missing list yields no cards and so shows the
                        // no-data text, the same as an empty list.
                        if (VariableBag.SUCCESS_CODE.equals(response.getStatus()) && response.getGreetings() != null) {
                            for (SeasonalGreeatingNewResponse.Greeting greeting : response.getGreetings()) {
                                // Each image entry becomes its own tile; two greetings with three
                                // and two designs give five tiles, in response order.
                                for (SeasonalGreeatingNewResponse.ImageArray imageArray : greeting.getImageArray()) {
                                    cards.add(new Card(greeting.getGreetingId(), imageArray));
                                }
                            }
                        }
                        // The adapter is set even for an empty list; the text shows only when no
                        // card was built.
                        tvNoData.setVisibility(cards.isEmpty() ? View.VISIBLE : View.GONE);
                        rvCards.setAdapter(new CardAdapter(cards));
                    }
                });
    }

    /**
     * Inner rather than static so its click handler can start activities from the enclosing
     * activity.
     */
    private final class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardHolder> {
        private final List<Card> cards;

        CardAdapter(List<Card> cards) {
            this.cards = cards;
        }

        @NonNull
        @Override
        public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent but not attached (false), since RecyclerView attaches
            // rows itself.
            return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer_tile, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CardHolder holder, int position) {
            Card card = cards.get(position);
            // The title comes from the design's main title, and the picture is loaded from its
            // background image through Tools.displayImageBanner.
            holder.tvTitle.setText(card.imageArray.getMain_title());
            Tools.displayImageBanner(SeasonalGreetingsActivity.this, holder.ivImage, card.imageArray.getBackgroundImage());
            // The listener is replaced on every bind, so a recycled tile opens the card it now
            // shows, not its earlier one.
            holder.itemView.setOnClickListener(v -> startActivity(new Intent(SeasonalGreetingsActivity.this, CreateCardActivity.class)
                    .putExtra("greeting_id", card.greetingId)
                    .putExtra("ImageArray", card.imageArray)));
        }

        @Override
        public int getItemCount() {
            return cards.size();
        }

        final class CardHolder extends RecyclerView.ViewHolder {
            final ImageView ivImage;
            final TextView tvTitle;

            CardHolder(View view) {
                super(view);
                ivImage = view.findViewById(R.id.itemOfferTileIvImage);
                tvTitle = view.findViewById(R.id.itemOfferTileTvName);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here; the call still falls through to super, whose result
        // is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

// Stand-in for FirebaseUI's com.firebase.ui.firestore.FirestoreRecyclerAdapter: a RecyclerView
// adapter over the documents of a Firestore query, kept current by a snapshot listener.
package com.firebase.ui.firestore;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.ArrayList;
import java.util.List;

public abstract class FirestoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final FirestoreRecyclerOptions<T> options;
    private final List<T> items = new ArrayList<>();
    private ListenerRegistration registration;

    public FirestoreRecyclerAdapter(FirestoreRecyclerOptions<T> options) {
        this.options = options;
    }

    public void startListening() {
        if (registration == null) {
            registration = options.query.addSnapshotListener((value, error) -> {
                if (error != null) {
                    onError(error);
                    return;
                }
                // Each snapshot here rebuilds the whole list and redraws every row, whereas
                // FirebaseUI tells the RecyclerView about each added, changed, moved or removed
                // document.
                items.clear();
                for (DocumentSnapshot doc : value.getDocuments()) {
                    items.add(doc.toObject(options.modelClass));
                }
                notifyDataSetChanged();
                onDataChanged();
            });
        }
    }

    public void stopListening() {
        if (registration != null) {
            registration.remove();
            registration = null;
        }
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, getItem(position));
    }

    protected abstract void onBindViewHolder(VH holder, int position, T model);

    public void onDataChanged() {
    }

    public void onError(FirebaseFirestoreException e) {
    }
}

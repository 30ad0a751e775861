package com.zalnoro.autoCompleteEditText;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An autocomplete presenter whose popup is a vertical list: the subclass supplies the list's
 * adapter (instantiateAdapter) and hands the row the user picked to dispatchClick, which passes it
 * on to the registered ClickProvider.
 *
 * T - the data item type in presentation
 */
public abstract class RecyclerViewPresenter<T> extends AutocompletePresenter<T> {

    private ClickProvider<T> clickProvider;

    public RecyclerViewPresenter(@NonNull Context context) {
        super(context);
    }

    @Override
    public void registerClickProvider(ClickProvider<T> clickProvider) {
        this.clickProvider = clickProvider;
    }

    /** The popup's list, with a new adapter from instantiateAdapter. */
    @NonNull
    @Override
    public ViewGroup getView() {
        RecyclerView recycler = new RecyclerView(getContext());
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recycler.setAdapter(instantiateAdapter());
        return recycler;
    }

    @Override
    public void onViewShown() {
    }

    @Override
    public void onViewHidden() {
    }

    /** Passes the picked item to the click provider, if one is registered. */
    protected final void dispatchClick(@NonNull T item) {
        if (clickProvider != null) {
            clickProvider.click(item);
        }
    }

    /** The adapter of the popup's list; onQuery fills it. */
    @NonNull
    protected abstract RecyclerView.Adapter instantiateAdapter();
}

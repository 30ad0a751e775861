package com.zalnoro.autoCompleteEditText;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Presenter that supplies the popup view for an autocomplete field and tracks whether it is shown.
 *
 * T - the data item type in presentation
 */

public abstract class AutocompletePresenter<T> {

    /**
     * Receives the item the user picked from the popup.
     */
    public interface ClickProvider<T> {
        void click(@NonNull T data);
    }

    private Context context;

    private boolean isShowing;

    public AutocompletePresenter(@NonNull Context context) {
        this.context = context;
    }

    /* Child class API methods */
    /**
     * Return the view specific hierarchy that your implementation of presentation view
     */
    @NonNull
    public abstract ViewGroup getView();

    /**
     * Method invoked when user is searching for something
     */
    public abstract void onQuery(@Nullable CharSequence query);

    /**
     * Method called when this view is hidden
     */
    public abstract void onViewHidden();

    /**
     * Method called when this view is shown
     */
    public abstract void onViewShown();

    /* Optional implementation */
    public void registerClickProvider(ClickProvider<T> clickProvider) {

    }

    /* Optional implementation */
    public void registerDataSetObserver(@NonNull DataSetObserver observer) {
        // no op
    }

    /**
     * This method is used for deriving how your presentation view would wrap
     */
    @NonNull
    public PopupDimensions getPopupDimensions() {
        return new PopupDimensions();
    }

    @NonNull
    public final Context getContext() {
        return context;
    }

    /**
     * The flag is cleared before onViewHidden runs, so the callback already sees isShowing() as
     * false.
     */
    public final void hideView() {
        isShowing = false;
        onViewHidden();
    }

    public final boolean isShowing() {
        return isShowing;
    }

    /**
     * The flag is set before onViewShown runs, so the subclass callback already sees isShowing()
     * as true.
     */
    public final void showView() {
        isShowing = true;
        onViewShown();
    }

    /**
     * Defaults wrap the content on both axes with no upper bound; subclasses override only the
     * fields they need.
     */
    public static class PopupDimensions {
        public int width = WindowManager.LayoutParams.WRAP_CONTENT;
        public int height = WindowManager.LayoutParams.WRAP_CONTENT;
        public int maxWidth = Integer.MAX_VALUE;
        public int maxHeight = Integer.MAX_VALUE;
    }
}

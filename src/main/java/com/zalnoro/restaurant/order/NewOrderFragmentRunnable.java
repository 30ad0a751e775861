/*
 * Bundles the UI callbacks of several restaurant screens into one Runnable. The constructor stores
 * a target object and an integer id; run switches on the id, casts the target to the class that id
 * expects and works on that object's enclosing screen through this$0. Ids 1 to 4, 9 and 10 put a
 * screen into its no-data state and show the localized "no_internet_connection" message, while ids
 * 5 to 7 stop the loader and request categories again. Ids 8, 11 and 12 stop the loader, and ids
 * 0, 13, 14 and the default branch call static entry points on fragments or an activity.
 */
package com.zalnoro.restaurant.order;

import a.a.a.a.a$$ExternalSyntheticOutline0;

import android.view.View;
import android.widget.Toast;

import com.zalnoro.baseclass.BaseActivityClass;

/**
 * A Runnable that holds one target in target and runs the branch chosen by classId. The object
 * passed in must match the cast for that id, or run throws ClassCastException.
 */
public final class NewOrderFragmentRunnable implements Runnable {
    /**
     * Fixed at construction; the only input that selects the branch in run.
     */
    public final int classId;
    /**
     * Kept as Object and cast on each run, so a mismatch shows up only when run executes.
     */
    public final Object target;

    /**
     * Takes the target first and the id second, the reverse of the field order.
     */
    public NewOrderFragmentRunnable(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    // Runs the lambda body selected by classId.
    @Override
    public final void run() {
        switch (this.classId) {
            // The only id that reaches NewOrderFragment: it stops that fragment's swipe spinner.
            case 0:
                NewOrderFragment.runStopRefreshing((NewOrderFragment) this.target);
                return;
            // Fragment cases take the toast context from requireActivity, which throws if the
            // fragment is no longer attached; activity cases use the activity itself.
            case 1: {
                CurrentOrderFragment$2 subscriber = (CurrentOrderFragment$2) this.target;
                subscriber.this$0.ps_bar.setVisibility(View.GONE);
                subscriber.this$0.linNoData.setVisibility(View.VISIBLE);
                subscriber.this$0.recyData.setVisibility(View.GONE);
                subscriber.this$0.ServiceProviderDetailActivityrelativeSearchCart.setVisibility(View.GONE);
                // The message is the localized "no_internet_connection" entry read from the
                // fragment's preferenceManager.
                Toast.makeText(subscriber.this$0.requireActivity(),
                        a$$ExternalSyntheticOutline0.m("")
                                .append(subscriber.this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection"))
                                .toString(), Toast.LENGTH_SHORT).show();
                return;
            }
            case 2: {
                HistoryOrderFragment$2 subscriber = (HistoryOrderFragment$2) this.target;
                subscriber.this$0.ps_bar.setVisibility(View.GONE);
                subscriber.this$0.linNoData.setVisibility(View.VISIBLE);
                subscriber.this$0.recyData.setVisibility(View.GONE);
                subscriber.this$0.ServiceProviderDetailActivityrelativeSearchCart.setVisibility(View.GONE);
                Toast.makeText(subscriber.this$0.requireActivity(),
                        a$$ExternalSyntheticOutline0.m("")
                                .append(subscriber.this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection"))
                                .toString(), Toast.LENGTH_SHORT).show();
                return;
            }
            case 3: {
                NewOrderFragment$2 subscriber = (NewOrderFragment$2) this.target;
                subscriber.this$0.ps_bar.setVisibility(View.GONE);
                subscriber.this$0.linNoData.setVisibility(View.VISIBLE);
                subscriber.this$0.recyData.setVisibility(View.GONE);
                subscriber.this$0.ServiceProviderDetailActivityrelativeSearchCart.setVisibility(View.GONE);
                Toast.makeText(subscriber.this$0.requireActivity(),
                        a$$ExternalSyntheticOutline0.m("")
                                .append(subscriber.this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection"))
                                .toString(), Toast.LENGTH_SHORT).show();
                return;
            }
            case 4: {
                // Differs from the other error branches: it also makes the app bar visible and
                // switches the comment list and its no-data panel.
                RestaurantHomeActivity$2 subscriber = (RestaurantHomeActivity$2) this.target;
                subscriber.this$0.appbar.setVisibility(View.VISIBLE);
                subscriber.this$0.ps_bar_load.setVisibility(View.GONE);
                subscriber.this$0.lin_comment_no_data.setVisibility(View.VISIBLE);
                subscriber.this$0.recy_comment.setVisibility(View.GONE);
                Toast.makeText(subscriber.this$0,
                        a$$ExternalSyntheticOutline0.m("")
                                .append(((BaseActivityClass) subscriber.this$0).preferenceManager
                                        .getJSONKeyStringObject("no_internet_connection")).toString(), Toast.LENGTH_SHORT).show();
                return;
            }
            // Cases 5 to 7 run the same steps for three different subscriber classes: stop the
            // loading indicator, then request the category list again.
            case 5: {
                RestaurantHomeActivity$3 subscriber = (RestaurantHomeActivity$3) this.target;
                subscriber.this$0.tools.stopLoading();
                subscriber.this$0.getApiCallCategory();
                return;
            }
            case 6: {
                RestaurantHomeActivity$4 subscriber = (RestaurantHomeActivity$4) this.target;
                subscriber.this$0.tools.stopLoading();
                subscriber.this$0.getApiCallCategory();
                return;
            }
            case 7: {
                RestaurantHomeActivity$5 subscriber = (RestaurantHomeActivity$5) this.target;
                subscriber.this$0.tools.stopLoading();
                subscriber.this$0.getApiCallCategory();
                return;
            }
            // Stops the loader and shows the no-internet message without changing any views.
            case 8: {
                RestaurantHomeActivity$6 subscriber = (RestaurantHomeActivity$6) this.target;
                subscriber.this$0.tools.stopLoading();
                Toast.makeText(subscriber.this$0,
                        a$$ExternalSyntheticOutline0.m("")
                                .append(((BaseActivityClass) subscriber.this$0).preferenceManager
                                        .getJSONKeyStringObject("no_internet_connection")).toString(), Toast.LENGTH_SHORT).show();
                return;
            }
            case 9: {
                RestaurantListActivity$2 subscriber = (RestaurantListActivity$2) this.target;
                subscriber.this$0.ps_bar.setVisibility(View.GONE);
                subscriber.this$0.linNoData.setVisibility(View.VISIBLE);
                subscriber.this$0.recyData.setVisibility(View.GONE);
                subscriber.this$0.ServiceProviderDetailActivityrelativeSearchCart.setVisibility(View.GONE);
                Toast.makeText(subscriber.this$0,
                        a$$ExternalSyntheticOutline0.m("")
                                .append(((BaseActivityClass) subscriber.this$0).preferenceManager
                                        .getJSONKeyStringObject("no_internet_connection")).toString(), Toast.LENGTH_SHORT).show();
                return;
            }
            case 10: {
                // Same no-data switch as the list screens, applied to the category list's own
                // progress bar, panel and RecyclerView.
                RestaurantProductCategoryListActivity$1 subscriber = (RestaurantProductCategoryListActivity$1) this.target;
                subscriber.this$0.pBar.setVisibility(View.GONE);
                subscriber.this$0.llNoData.setVisibility(View.VISIBLE);
                subscriber.this$0.rvCategory.setVisibility(View.GONE);
                Toast.makeText(subscriber.this$0,
                        a$$ExternalSyntheticOutline0.m("")
                                .append(((BaseActivityClass) subscriber.this$0).preferenceManager
                                        .getJSONKeyStringObject("no_internet_connection")).toString(), Toast.LENGTH_SHORT).show();
                return;
            }
            // Ids 11 and 12 only stop the loading indicator of the product list screen.
            case 11:
                ((RestaurantProductListActivity$2) this.target).this$0.tools.stopLoading();
                return;
            case 12:
                ((RestaurantProductListActivity$4) this.target).this$0.tools.stopLoading();
                return;
            // Ids 13 and 14 forward to static methods of CurrentOrderFragment and
            // HistoryOrderFragment, which receive the fragment as their argument.
            case 13:
                CurrentOrderFragment.$r8$lambda$WFwcAgWAvUXVQofsOQYyo8Y6X3Y((CurrentOrderFragment) this.target);
                return;
            case 14:
                HistoryOrderFragment.$r8$lambda$zgJbISPM0mh4QLeb0EYBdOWDLko((HistoryOrderFragment) this.target);
                return;
            // Catches every id not listed, negatives and values above 14 included, and requires a
            // RestaurantListActivity target.
            default:
                RestaurantListActivity.$r8$lambda$Mz1P5CbSbUaHq5MzsBE7RauypjA((RestaurantListActivity) this.target);
                return;
        }
    }
}

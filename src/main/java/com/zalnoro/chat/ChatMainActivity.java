/*
 * Hosts a two-tab pager of recent member chats and group chats, loads the emoji and sticker
 * catalogs into static lists on VariableBag, and runs one shared multi-select action mode over
 * both tabs. onCreate binds the views, registers the instance in Delegate.chatMainActivity, starts
 * both network calls, creates the three fragments and only then calls initializerView, because
 * TabsAdapter hands out those same fragment fields and gives them their tab counter views.
 * enableActionMode and toggleSelection start and update the contextual bar, and ActionModeCallback
 * hides the toolbar while it is open. Switching pages or ending the mode clears the selections
 * held by the fragments.
 */
package com.zalnoro.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.chat.fragment.ChatGatekeeperFragment;
import com.zalnoro.chat.fragment.ChatGroupRecentFragment;
import com.zalnoro.chat.fragment.RecentMemberChatFragment;
import com.zalnoro.chat.groupSelector.SelectMemberActivity;
import com.zalnoro.helper.ChatDeleteHelper;
import com.zalnoro.helper.EmojiHelper;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.EmojiResponse;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.zalnoro.videoplay.FullscreenVideoActivity;
import com.zalnoro.youtubeiframe.YoutubeIframeActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ChatMainActivity extends AppCompatActivity {
    /**
     * Created in onCreate before initializerView; TabsAdapter.getPageTitle reads tab labels from
     * it, so it must exist before the adapter is attached.
     */
    public PreferenceManager preferenceManager;
    @BindView(R.id.tabs)
    public TabLayout tabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    @BindView(R.id.fab_new_messsage)
    public FloatingActionButton fab_new_messsage;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tool_bar_chat)
    public Toolbar toolbar;
    @BindView(R.id.main_view)
    public LinearLayout MainView;
    @BindView(R.id.iv_more)
    public ImageView iv_more;
    @BindView(R.id.iv_play)
    public ImageView iv_play;
    /**
     * Each fragment is created once in onCreate and returned as is by TabsAdapter.getItem, so the
     * activity and the pager work on the same instances.
     */
    private RecentMemberChatFragment recentMemberChatFragment;
    private ChatGroupRecentFragment chatGroupRecentFragment;
    private ChatGatekeeperFragment chatGatekeeperFragment;
    /**
     * Null whenever no selection is active; set by enableActionMode and reset to null by
     * onDestroyActionMode and by the page change listener.
     */
    private ActionMode actionMode;
    private ActionModeCallback actionModeCallback;
    /**
     * Records which fragment the current selection belongs to, so onActionItemClicked reads the
     * matching ids list.
     */
    private boolean isFromUserRecent = false;

    /**
     * Fetches the emoji catalog and rebuilds VariableBag.emojiHelperList from its categories, also
     * storing the raw category list.
     */
    private void getEmojies() {
        RestCall service = RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY);
        service.getEmoji("getEmoji")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<EmojiResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> {
                            Tools.log("retrofitCall", "onError: " + e.getLocalizedMessage());
                        });
                    }

                    @Override
                    public void onNext(final EmojiResponse emojiResponse) {
                        runOnUiThread(() -> {
                            // Cleared first so a repeated response replaces the helpers instead of
                            // appending a second set.
                            VariableBag.emojiHelperList.clear();
                            // one EmojiHelper per group of categories
                            Observable.from(emojiResponse.getCategory())
                                    .groupBy(Object::toString)
                                    .subscribe(group -> {
                                        ArrayList<EmojiResponse.EmojiCategory> categories = new ArrayList<>();
                                        group.subscribe(categories::add);
                                        VariableBag.emojiHelperList.add(new EmojiHelper(group.getKey(), categories));
                                    });

                            // The ungrouped list is kept as well, in the order the response gave
                            // it.
                            VariableBag.emojiCategoryArrayList = emojiResponse.getCategory();
                        });
                    }
                });
    }

    /**
     * Same request as getEmojies but with the stored language id; the sticker list is replaced
     * only by a usable response.
     */
    private void getStickerEmojies() {
        RestCall service = RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY);
        service.getEmojiSticker("getEmoji", preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<EmojiResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> {
                            Tools.log("retrofitCall", "onError: " + e.getLocalizedMessage());
                        });
                    }

                    @Override
                    public void onNext(final EmojiResponse emojiResponse) {
                        runOnUiThread(() -> {
                            // A null response, a null category list or an empty one leaves the
                            // previously stored sticker list untouched.
                            if (emojiResponse!=null && emojiResponse.getCategory()!=null && emojiResponse.getCategory().size()>0) {
                                VariableBag.stickerEmojiList = emojiResponse.getCategory();
                            }
                        });
                    }
                });
    }

    /**
     * Wires the pager, tabs, custom tab views and page change handling; it needs the fragment
     * fields already set by onCreate.
     */
    private void initializerView() {
        final TabsAdapter adapter = new TabsAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Overridden by the later call with 2, so with two pages both fragments stay alive while
        // either is shown.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewPager.setCurrentItem(0);
        // Initial FAB action for tab 0; onPageSelected sets the icon and listener again on each
        // page switch.
        fab_new_messsage.setOnClickListener(view -> {
            Intent intent = new Intent(ChatMainActivity.this, NewMessageListActivity.class);
            startActivity(intent);
        });

        // setupWithViewPager has created one tab per adapter page; requireNonNull throws
        // NullPointerException at once if a tab is missing.
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        Objects.requireNonNull(tab);
        // getTabView appends the counter TextView to tvCounts in call order, so index 0 belongs to
        // the member tab and index 1 to the group tab.
        tab.setCustomView(adapter.getTabView(0));
        TabLayout.Tab tab1 = tabLayout.getTabAt(1);
        Objects.requireNonNull(tab1);
        tab1.setCustomView(adapter.getTabView(1));
        // After the two getTabView calls above the list holds two views, one handed to each
        // fragment for its counter.
        if (adapter.getCountView() != null && adapter.getCountView().size() > 0) {
            recentMemberChatFragment.setTextView(adapter.getCountView().get(0));
            chatGroupRecentFragment.setTextView(adapter.getCountView().get(1));
        }

        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tab 0 restores the chat icon and visible FAB, clears any selection left in the
                // group fragment and ends the action mode.
                if (position == 0) {
                    fab_new_messsage.setImageResource(R.drawable.ic_chat_black_24dp);
                    fab_new_messsage.show();
                    fab_new_messsage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(ChatMainActivity.this, NewMessageListActivity.class);
                            startActivity(intent);
                        }
                    });
                    if (chatGroupRecentFragment != null) {
                        if (chatGroupRecentFragment.newChatAdaptor != null) {
                            chatGroupRecentFragment.newChatAdaptor.clearSelections();
                        }
                        chatGroupRecentFragment.ids.clear();
                        if (actionMode != null) {
                            // finish triggers onDestroyActionMode, which also clears both
                            // fragments and resets the toolbar; the lines after it repeat that
                            // state change directly.
                            actionMode.finish();
                        }
                        actionMode = null;
                        toolbar.setVisibility(View.VISIBLE);
                        Tools.setSystemBarColor(ChatMainActivity.this, R.color.colorPrimary);
                    }
                } else if (position == 1) {


                    // On tab 1 the FAB ends hidden in both branches; when group creation is
                    // allowed it also gets the add icon and a listener that opens
                    // SelectMemberActivity with fromFlg 1.
                    if (preferenceManager.getKeyValueBoolean(VariableBag.CREATE_GROUP)) {
                        fab_new_messsage.setImageResource(R.drawable.ic_add);
                        fab_new_messsage.hide();
                            fab_new_messsage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(ChatMainActivity.this, SelectMemberActivity.class);
                                    intent.putExtra("fromFlg", 1);
                                    startActivity(intent);
                                }
                            });

                    } else {
                        fab_new_messsage.hide();
                    }


                    // Leaving tab 0 drops the member fragment's selection so the action mode never
                    // spans both tabs.
                    if (recentMemberChatFragment != null) {
                        if (recentMemberChatFragment.newChatAdaptor != null) {
                            recentMemberChatFragment.newChatAdaptor.clearSelections();
                        }
                        recentMemberChatFragment.ids.clear();
                        if (actionMode != null) {
                            actionMode.finish();
                        }
                        actionMode = null;
                        toolbar.setVisibility(View.VISIBLE);
                        Tools.setSystemBarColor(ChatMainActivity.this, R.color.colorPrimary);
                    }
                } else {
                    // Any other position hides the FAB and clears both fragments' selections, then
                    // ends the action mode unconditionally.
                    fab_new_messsage.hide();

                    if (recentMemberChatFragment != null) {
                        if (recentMemberChatFragment.newChatAdaptor != null) {
                            recentMemberChatFragment.newChatAdaptor.clearSelections();
                        }
                        recentMemberChatFragment.ids.clear();
                    }
                    if (chatGroupRecentFragment != null) {
                        if (chatGroupRecentFragment.newChatAdaptor != null) {
                            chatGroupRecentFragment.newChatAdaptor.clearSelections();
                        }
                        chatGroupRecentFragment.ids.clear();

                    }

                    if (actionMode != null) {
                        actionMode.finish();
                    }
                    actionMode = null;
                    toolbar.setVisibility(View.VISIBLE);
                    Tools.setSystemBarColor(ChatMainActivity.this, R.color.colorPrimary);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_main);
        ButterKnife.bind(this);
        preferenceManager = new PreferenceManager(this);
        // Stores this instance in a static reference so refesh can be reached from outside;
        // onDestroy removes it.
        Delegate.chatMainActivity = this;
        Tools.setSystemBarColor(this);
        getStickerEmojies();
        getEmojies();

        recentMemberChatFragment = new RecentMemberChatFragment();
        chatGatekeeperFragment = new ChatGatekeeperFragment();
        chatGroupRecentFragment = new ChatGroupRecentFragment();
        initializerView();
        // The overflow button that offers group creation is shown only when the CREATE_GROUP
        // preference is true.
        if (preferenceManager.getKeyValueBoolean(VariableBag.CREATE_GROUP)){
            iv_more.setVisibility(View.VISIBLE);
        }else {
            iv_more.setVisibility(View.GONE);
        }
        // Created after initializerView but before any call to enableActionMode, which passes it
        // to startSupportActionMode.
        actionModeCallback = new ActionModeCallback();
        // A tutorial video counts as present only if the value is not null, not "0" and longer
        // than 3 characters; "abc" hides the play button, "abcd" shows it.
        if (VariableBag.chatVideo != null && !VariableBag.chatVideo.equalsIgnoreCase("0") && VariableBag.chatVideo.length() > 3) {
            iv_play.setVisibility(View.VISIBLE);
        } else {
            iv_play.setVisibility(View.GONE);
        }
        tv_title.setText(preferenceManager.getJSONKeyStringObject("chat"));
    }

    @Override
    public void onPause() {
        super.onPause();
        // MainView is visible only while the activity is paused and is hidden again in onResume.
        MainView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        MainView.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        // Cleared only if the reference still points at this instance, so destroying an older
        // instance does not unregister a newer one.
        if (Delegate.chatMainActivity == this) {
            Delegate.chatMainActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Posts to the UI thread so it can be called from any thread, then reloads via initCode only
     * the fragments that are currently visible.
     */
    public void refesh() {
        runOnUiThread(() -> {
            if (recentMemberChatFragment != null && recentMemberChatFragment.isVisible()) {
                recentMemberChatFragment.initCode();
            }
            if (chatGatekeeperFragment != null && chatGatekeeperFragment.isVisible()) {
                chatGatekeeperFragment.initCode();
            }

            if (chatGroupRecentFragment != null && chatGroupRecentFragment.isVisible()) {
                chatGroupRecentFragment.initCode();
            }
        });
    }

    /**
     * Starts the contextual bar only on the first call; later calls reuse it and just toggle the
     * item at position.
     */
    public void enableActionMode(int position, boolean isFromUserRecent) {
        this.isFromUserRecent = isFromUserRecent;
        if (actionMode == null) {
            actionMode = startSupportActionMode(actionModeCallback);
        }
        toggleSelection(position, isFromUserRecent);

    }

    /**
     * Must follow enableActionMode so actionMode is set; it toggles the item in the chosen
     * fragment's adapter and reads the new selected count.
     */
    public void toggleSelection(int position, boolean isFromUserRecent) {
        int count;
        if (isFromUserRecent) {
            recentMemberChatFragment.newChatAdaptor.toggleSelection(position, false);
            count = recentMemberChatFragment.newChatAdaptor.getSelectedItemCount();
        } else {
            chatGroupRecentFragment.newChatAdaptor.toggleSelection(position, false);
            count = chatGroupRecentFragment.newChatAdaptor.getSelectedItemCount();
        }

        // Deselecting the last item finishes the mode, which clears selections; otherwise the
        // title shows the count, so two selected items give the title "2".
        if (count == 0) {
            actionMode.finish();
        } else {
            actionMode.setTitle(String.valueOf(count));
            actionMode.invalidate();
        }
    }

    /**
     * The back and home buttons both just close the activity.
     */
    @OnClick(R.id.iv_back)
    public void iv_back() {
        finish();
    }

    @OnClick(R.id.iv_home)
    public void iv_home() {
        finish();
    }


    /**
     * Shows the group menu; any item click opens SelectMemberActivity with fromFlg 1, the same
     * start used by the tab 1 FAB.
     */
    @OnClick(R.id.iv_more)
    public void iv_more() {
        AppCompatActivity activity = this;
        PopupMenu popup = new PopupMenu(activity, iv_more);
        popup.getMenuInflater()
                .inflate(R.menu.group_menu, popup.getMenu());

        popup.setOnMenuItemClickListener(item -> {
            Intent intent = new Intent(activity, SelectMemberActivity.class);
            intent.putExtra("fromFlg", 1);
            activity.startActivity(intent);
            return true;
        });
        popup.show();
        // The menu item's title is replaced with the stored "new_group" label after the popup is
        // shown.
        MenuItem item = popup.getMenu().findItem(R.id.one);
        item.setTitle(preferenceManager.getJSONKeyStringObject("new_group"));
    }

    /**
     * Applies the same validity check as onCreate; values that fail it show a toast instead.
     */
    @OnClick(R.id.iv_play)
    public void iv_play() {
        if (VariableBag.chatVideo != null && !VariableBag.chatVideo.equalsIgnoreCase("0") && VariableBag.chatVideo.length() > 3) {
            Intent intent;

            if (VariableBag.chatVideo.startsWith("https://")) {
                intent = new Intent(ChatMainActivity.this, FullscreenVideoActivity.class);
                intent.putExtra("url", VariableBag.chatVideo);
            } else {
                intent = new Intent(ChatMainActivity.this, YoutubeIframeActivity.class);
                intent.putExtra("youtube_id", VariableBag.chatVideo);
            }
            startActivity(intent);

        } else {
            Tools.toast(ChatMainActivity.this, "No Tutorial Available", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Serves the prebuilt fragments to the pager and builds the custom tab views whose counter
     * TextViews it collects.
     */
    public class TabsAdapter extends FragmentStatePagerAdapter {
        /**
         * Filled by getTabView in call order and read by initializerView to hand each fragment its
         * counter view.
         */
        public List<TextView> tvCounts;

        public TabsAdapter(FragmentManager fm) {
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the shown page's fragment in the
            // resumed state; the other stays started.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            tvCounts = new ArrayList<>();
            tvCounts.clear();
        }

        public List<TextView> getCountView() {
            return tvCounts;
        }

        @NotNull
        @Override
        public Fragment getItem(int position) {
            // Returns the activity's fields rather than new instances; any unmatched position
            // falls back to the member fragment.
            if (position == 0) {
                return recentMemberChatFragment;
            } else if (position == 1) {
                return chatGroupRecentFragment;
            } else if (position == 2) {
                return chatGatekeeperFragment;
            }
            return recentMemberChatFragment;
        }

        @Override
        public int getCount() {
            // Fixed at two, so the pager only asks for positions 0 and 1 and the gatekeeper
            // fragment and the security title are never requested by it.
            return 2;
        }


        /**
         * Labels come from the preference-backed string lookup; positions beyond 1 use the
         * security label.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return preferenceManager.getJSONKeyStringObject("chat_member");
                case 1:
                    return preferenceManager.getJSONKeyStringObject("chat_group");
                default:
                    return preferenceManager.getJSONKeyStringObject("chat_security");
            }
        }

        /**
         * Each call inflates a new view with no parent and appends its counter to tvCounts, so
         * calling it twice for one position adds a second entry.
         */
        public View getTabView(int position) {
            View view = LayoutInflater.from(getApplicationContext())
                    .inflate(R.layout.custom_tab_members, null);
            TextView tvTabTitle = view.findViewById(R.id.title_tabs_messages);
            tvTabTitle.setText(getPageTitle(position));
            TextView tvTabTitleCount = view.findViewById(R.id.counterTabMessages);
            tvCounts.add(tvTabTitleCount);
            return view;
        }

    }

    /**
     * Drives the contextual delete bar: hides the toolbar while open and clears both fragments
     * when it closes.
     */
    public class ActionModeCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // The toolbar is hidden while the contextual bar replaces it and shown again in
            // onDestroyActionMode.
            toolbar.setVisibility(View.GONE);
            Tools.setSystemBarColor(ChatMainActivity.this, R.color.colorPrimary);
            mode.getMenuInflater().inflate(R.menu.menu_delete, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            // Returning false reports that the menu was not changed on prepare.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            // action_done logs the id and isGroup of each collected ChatDeleteHelper for the
            // active fragment and empties that list, returning true as handled; it does not finish
            // the mode.
            switch (menuItem.getItemId()) {
                case R.id.action_done:
                    if (isFromUserRecent) {
                        if (recentMemberChatFragment != null) {
                            for (ChatDeleteHelper helper : recentMemberChatFragment.ids) {
                                Tools.log("delete  ", ": " + helper.id + "    " + helper.isGroup);
                            }
                            recentMemberChatFragment.ids.clear();
                        }
                    } else {
                        if (chatGroupRecentFragment != null) {
                            for (ChatDeleteHelper helper : chatGroupRecentFragment.ids) {
                                Tools.log("delete  ", ": " + helper.id + "    " + helper.isGroup);
                            }
                            chatGroupRecentFragment.ids.clear();
                        }
                    }
                    return true;
                default:
                    // Any other menu item is reported as not handled.
                    return false;
            }
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            if (recentMemberChatFragment != null) {
                recentMemberChatFragment.newChatAdaptor.clearSelections();
                recentMemberChatFragment.ids.clear();
            }

            if (chatGroupRecentFragment != null) {
                chatGroupRecentFragment.newChatAdaptor.clearSelections();
                chatGroupRecentFragment.ids.clear();
            }

            // Resetting the field lets the next enableActionMode call start a fresh action mode.
            ChatMainActivity.this.actionMode = null;
            toolbar.setVisibility(View.VISIBLE);
            Tools.setSystemBarColor(ChatMainActivity.this, R.color.colorPrimary);
        }


    }
}

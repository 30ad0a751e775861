/*
 * Checks the checklist screens under Robolectric against the BackendRule server, with member "1"
 * logged in by the @Before method. The first test picks the second list entry and opens the form
 * from the captured started intent. It then ticks the first question, submits, and reads the
 * answers back from the check_list_answers table. The second test strips the questions from stored
 * checklist "1" and checks that the list still shows "Fire safety" in its place. itemAt forces a
 * fixed-size layout so that view holders exist for adapter positions.
 */
package com.zalnoro.checkList;

import static com.zalnoro.testing.MemberLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.MemberLogin;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** J22: picking a checklist by title, ticking its questions and submitting the answers. */
@RunWith(RobolectricTestRunner.class)
public class CheckListTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void logIn() {
        MemberLogin.logIn(backend.server(), "1");
    }

    @Test
    public void memberFillsInAChecklist() {
        CheckListActivity lists = Robolectric.buildActivity(CheckListActivity.class).setup().get();
        // The adapter is set only once the list reply has arrived.
        waitUntil(() -> lists.recyView.getAdapter() != null);
        assertEquals("Check list", lists.tv_title.getText().toString());
        assertEquals(2, lists.recyView.getAdapter().getItemCount());
        assertEquals("Fire safety", ((TextView) itemAt(lists.recyView, 1)).getText().toString());

        itemAt(lists.recyView, 1).performClick();
        Intent toForm = shadowOf(lists).getNextStartedActivity();
        AddEditCheckListActivity form = Robolectric.buildActivity(AddEditCheckListActivity.class, toForm).setup().get();
        assertEquals("Fire safety", form.tv_title.getText().toString());
        ((CheckBox) itemAt(form.recyView, 0)).setChecked(true);
        form.tvSubmit.performClick();
        // The form finishes only after the submit completes, so the store can be read once this
        // wait returns.
        waitUntil(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // "Fire safety" is stored as check_list_id "2", and the answers are stored under the
        // logged-in user "1".
        List<Map<String, Object>> stored = backend.server().store().where("check_list_answers", "check_list_id", "2", "user_id", "1");
        assertEquals(1, stored.size());
        List<?> answers = (List<?>) stored.get(0).get("answers");
        // The answers follow question order: the ticked first question is "1" and the unticked
        // second one is "0".
        assertEquals("1", Store.s((Map<String, Object>) answers.get(0), "answer"));
        assertEquals("0", Store.s((Map<String, Object>) answers.get(1), "answer"));
    }

    @Test
    public void aChecklistWithoutQuestionsFirstLeavesTheOthersListed() {
        Store store = backend.server().store();
        synchronized (store) {
            // The field is removed under the store's lock, before the list screen is built, so the
            // first reply already lacks it.
            store.one("check_lists", "check_list_id", "1").remove("check_list_question");
        }
        CheckListActivity lists = Robolectric.buildActivity(CheckListActivity.class).setup().get();
        // Waits for either outcome, so the test fails on the assertion below instead of hanging if
        // nothing is listed.
        waitUntil(() -> lists.recyView.getAdapter() != null || lists.linNoData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, lists.linNoData.getVisibility());
        assertEquals("Fire safety", ((TextView) itemAt(lists.recyView, 1)).getText().toString());
    }

    private static View itemAt(RecyclerView list, int position) {
        // An exact 1000 by 2000 measure and layout binds the rows. Without a layout pass,
        // findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

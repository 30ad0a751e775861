/*
 * Opens the document library of one home menu entry, given a title and the id "41". Tapping the
 * first folder starts ViewDdmDocumentActivity. Tapping its second document, a .docx file, starts
 * WebViewActivity with the document's name, download address and web address as extras, not an
 * ACTION_VIEW intent.
 */
package com.zalnoro.ddm_menu;

import static com.zalnoro.testing.MemberLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.dailyNews.WebViewActivity;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.MemberLogin;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** J36: the document library of a home menu entry; an office document opens in the web viewer. */
@RunWith(RobolectricTestRunner.class)
public class DdmTypeFragmentTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void memberOpensACircularOfTheMenuEntry() {
        FragmentHost.allowTaps();
        MemberLogin.logIn(backend.server(), "1");
        // The fragment takes the entry's title and id as constructor arguments.
        AppCompatActivity host = FragmentHost.show(backend.server(), new DdmTypeFragment("Circulars", "41"));
        RecyclerView folders = host.findViewById(R.id.recy_doc);
        waitUntil(() -> folders.getAdapter() != null);
        FragmentHost.layOut(folders);
        // Exactly two folders, in this order; position 0 is Circulars.
        assertEquals(Arrays.asList("Circulars", "Forms"), FragmentHost.texts(folders));
        folders.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent toDocuments = shadowOf(host).getNextStartedActivity();
        assertEquals(ViewDdmDocumentActivity.class.getName(), toDocuments.getComponent().getClassName());

        ViewDdmDocumentActivity documents = Robolectric.buildActivity(ViewDdmDocumentActivity.class, toDocuments).setup().get();
        waitUntil(() -> documents.recy_doc.getVisibility() == View.VISIBLE && documents.recy_doc.getAdapter() != null);
        FragmentHost.layOut(documents.recy_doc);
        // Both documents of the folder are listed; only their presence is checked, not their
        // order.
        assertTrue(FragmentHost.texts(documents.recy_doc).containsAll(Arrays.asList("Parking rules circular", "Lift use rules")));

        // Position 1 is the office document Lift use rules, the one expected to go to the web
        // viewer.
        documents.recy_doc.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent viewer = shadowOf(documents).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("Lift use rules", viewer.getStringExtra("DOCNAME"));
        assertEquals("https://greenmeadows.example/ddm/lift-rules.docx", viewer.getStringExtra("DOWNLOADURL"));
        // The web address is only checked to contain the file name, not compared as a whole.
        assertTrue(viewer.getStringExtra("WEBURL").contains("lift-rules.docx"));
    }
}

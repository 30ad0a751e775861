/*
 * Covers the document screens: the type list shown by a fragment, a society document opened from
 * its type, and an own document uploaded and then deleted. Setup grants storage permissions, shows
 * the fragment and lays out the types; openType() taps a type and builds ViewDocumentsActivity
 * from the intent that tap started. The upload path goes through the add screen, its chooser
 * dialog, PickFileActivity and the platform picker, passing results back by hand from the
 * innermost activity outwards.
 */
package com.zalnoro.document;

import static com.zalnoro.testing.MemberLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.PickFileActivity;
import com.zalnoro.R;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.MemberLogin;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** J34: society documents by type; a member opens one, uploads an own document and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class DocumentFragmentTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private AppCompatActivity host;
    private RecyclerView types;

    @Before
    public void openDocuments() {
        FragmentHost.allowTaps();
        MemberLogin.logIn(backend.server(), "1");
        // Granted before the fragment is shown, so no permission prompt comes in the way.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host = FragmentHost.show(backend.server(), new DocumentFragment());
        types = host.findViewById(R.id.recy_doc);
        waitUntil(() -> types.getAdapter() != null);
        // Types are laid out here so tests can read them and tap them by position.
        FragmentHost.layOut(types);
    }

    /** Opens the document type at position, as a tap on its tile does. */
    private ViewDocumentsActivity openType(int position) {
        // The tap only records the intent; the screen is built from it and waited on until its
        // list has an adapter.
        types.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent toDocuments = shadowOf(host).getNextStartedActivity();
        assertEquals(ViewDocumentsActivity.class.getName(), toDocuments.getComponent().getClassName());
        ViewDocumentsActivity documents = Robolectric.buildActivity(ViewDocumentsActivity.class, toDocuments).setup().get();
        waitUntil(() -> documents.recy_doc.getAdapter() != null);
        FragmentHost.layOut(documents.recy_doc);
        return documents;
    }

    @Test
    public void memberOpensASocietyDocument() {
        // Three types in this order; position 0, My Documents, holds the member's own uploads.
        assertEquals(Arrays.asList("My Documents", "Bye-laws", "Meeting minutes"), FragmentHost.texts(types));
        ViewDocumentsActivity documents = openType(1);
        assertEquals("Bye-laws", documents.getSupportActionBar().getTitle().toString());
        assertTrue(FragmentHost.texts(documents.recy_doc).containsAll(Arrays.asList("Society bye-laws", "Approved bye-laws")));
        // Row 0 belongs to someone else, so its delete icon is hidden.
        assertEquals("others' documents can't be deleted", View.GONE,
                documents.recy_doc.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).getVisibility());

        documents.recy_doc.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(documents).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The document is opened through ACTION_VIEW with the pdf type, and a read for document
        // "1" by user "1" is then recorded.
        assertEquals("application/pdf", open.getType());
        assertEquals("https://greenmeadows.example/files/bye-laws.pdf", open.getData().toString());
        waitUntil(() -> backend.server().store().one("document_reads", "document_id", "1", "user_id", "1") != null);
    }

    @Test
    public void memberUploadsADocumentAndDeletesIt() throws Exception {
        host.findViewById(R.id.fab_doc).performClick();
        Intent toAdd = shadowOf(host).getNextStartedActivity();
        assertEquals(AddDocumentActivity.class.getName(), toAdd.getComponent().getClassName());
        AddDocumentActivity add = Robolectric.buildActivity(AddDocumentActivity.class, toAdd).setup().get();

        // Choose from files: the app's file picker asks the platform for a document.
        add.findViewById(R.id.llAdd).performClick();
        // The chooser is the latest dialog, and its item at index 2 is Choose from files.
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Choose from files", chooser.getListView().getAdapter().getItem(2).toString());
        shadowOf(chooser.getListView()).performItemClick(2);
        Intent toPicker = shadowOf(add).getNextStartedActivity();
        assertEquals(PickFileActivity.class.getName(), toPicker.getComponent().getClassName());
        // Building the picker starts the platform request at once, and that intent is read back
        // here.
        PickFileActivity picker = Robolectric.buildActivity(PickFileActivity.class, toPicker).setup().get();
        Intent toDocuments = shadowOf(picker).getNextStartedActivity();
        File pdf = File.createTempFile("parking-permit", ".pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 permit".getBytes());
        // Results go back innermost first: the picker gets the file's Uri, then the add screen
        // gets whatever result the picker set.
        shadowOf(picker).receiveResult(toDocuments, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        shadowOf(add).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Only the extension of the shown name is checked, since the temporary file's name is
        // random.
        assertTrue(add.tvDocName.getText().toString().endsWith(".pdf"));

        ((EditText) add.et_title).setText("Parking permit");
        add.findViewById(R.id.btn_upload).performClick();
        waitUntil(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // An own upload is stored with document_type_id "0", the type shown at position 0.
        assertNotNull(backend.server().store().one("documents", "ducument_name", "Parking permit", "user_id", "1", "document_type_id", "0"));

        ViewDocumentsActivity mine = openType(0);
        assertTrue(FragmentHost.texts(mine.recy_doc).containsAll(Arrays.asList("Parking permit", "Sale agreement")));
        View row = mine.recy_doc.findViewHolderForAdapterPosition(0).itemView;
        // The new upload is listed first, ahead of the seeded Sale agreement.
        assertEquals("Parking permit", FragmentHost.texts(row).get(0));
        row.findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fincasys_dialog_confirm).performClick();
        // The toast is waited for because the delete answer arrives after the confirm tap.
        waitUntil(() -> "Document deleted".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(backend.server().store().one("documents", "ducument_name", "Parking permit"));
        // Runs main-thread work still pending after the delete.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

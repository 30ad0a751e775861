// Stand-in for the app's backend: user_notes_controller.php.
package com.zalnoro.standin;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A member's personal notes. getNotes lists the asker's notes, newest first (NotesResponse: data,
 * msg); addNote, editNote and deleteNote change them, each only for the note's owner
 * (CommonResponse).
 */
final class UserNotesController extends Controller {

    UserNotesController() {
        super("user_notes_controller.php");
        on("getNotes", this::getNotes);
        on("addNote", this::addNote);
        on("editNote", this::editNote);
        on("deleteNote", this::deleteNote);
    }

    private Map<String, Object> getNotes(Req req) {
        List<Map<String, Object>> notes = new ArrayList<>();
        for (Map<String, Object> row : store.where("notes", "society_id", req.get("society_id"), "user_id", req.get("user_id"))) {
            notes.add(0, pick(row, "note_id", "note_title", "note_description", "share_with_admin", "admin_id", "created_date"));
        }
        Map<String, Object> reply = notes.isEmpty() ? result("201", "No notes yet") : result("200", "Success");
        reply.put("msg", Store.s(reply, "message"));
        reply.put("data", notes);
        return reply;
    }

    private Map<String, Object> addNote(Req req) {
        store.insert("notes", "note_id", map("society_id", req.get("society_id"), "user_id", req.get("user_id"),
                "note_title", req.get("note_title"), "note_description", req.get("note_description"),
                "share_with_admin", "1".equals(req.get("share_with_admin")), "admin_id", "0",
                "created_date", LocalDateTime.now().withNano(0).toString().replace('T', ' ')));
        return result("200", "Note added");
    }

    private Map<String, Object> editNote(Req req) {
        Map<String, Object> note = store.one("notes", "note_id", req.get("note_id"), "user_id", req.get("user_id"));
        if (note == null) return result("201", "No such note");
        note.put("note_title", req.get("note_title"));
        note.put("note_description", req.get("note_description"));
        note.put("share_with_admin", "1".equals(req.get("share_with_admin")));
        return result("200", "Note updated");
    }

    private Map<String, Object> deleteNote(Req req) {
        Map<String, Object> note = store.one("notes", "note_id", req.get("note_id"), "user_id", req.get("user_id"));
        if (note == null) return result("201", "No such note");
        store.table("notes").remove(note);
        return result("200", "Note deleted");
    }
}

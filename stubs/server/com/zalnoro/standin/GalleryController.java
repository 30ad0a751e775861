// Stand-in for the app's backend: get_event_gallery_controller.php.
package com.zalnoro.standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The photo gallery. getGalleryAlbum (GalleryAlbumResponse): the society's albums for the member's
 * block (or all blocks), newest first, each with its photos. getGalleryNew (GalleryImageResponse):
 * the photos of one album.
 */
final class GalleryController extends Controller {

    GalleryController() {
        super("get_event_gallery_controller.php");
        on("getGalleryAlbum", this::albums);
        on("getGalleryNew", this::images);
    }

    private List<Map<String, Object>> photos(String albumId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> photo : store.where("gallery_images", "gallery_album_id", albumId)) rows.add(pick(photo, "gallery_photo"));
        return rows;
    }

    private Map<String, Object> albums(Req req) {
        List<Map<String, Object>> albums = new ArrayList<>();
        for (Map<String, Object> album : store.where("gallery_albums", "society_id", req.get("society_id"))) {
            String block = Store.s(album, "block_id");
            if (block.isEmpty() || block.equals(req.get("block_id"))) albums.add(album);
        }
        albums.sort(Comparator.comparing((Map<String, Object> album) -> Dates.of(album)).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> album : albums) {
            Map<String, Object> row = pick(album, "gallery_album_id", "event_title", "album_cover");
            row.put("upload_date", Dates.of(album).format(Dates.SHOWN));
            row.put("gallery", photos(Store.s(album, "gallery_album_id")));
            rows.add(row);
        }
        Map<String, Object> reply = rows.isEmpty() ? result("201", "No album found") : result("200", "Success");
        reply.put("event_album", rows);
        return reply;
    }

    private Map<String, Object> images(Req req) {
        if (store.one("gallery_albums", "gallery_album_id", req.get("gallery_album_id"), "society_id", req.get("society_id")) == null) {
            return result("201", "No such album");
        }
        List<Map<String, Object>> rows = photos(req.get("gallery_album_id"));
        Map<String, Object> reply = rows.isEmpty() ? result("201", "No photos in this album") : result("200", "Success");
        reply.put("images", rows);
        return reply;
    }
}

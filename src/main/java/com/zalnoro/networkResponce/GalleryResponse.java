/*
 * Holds only the nested Event album type and has no fields of its own, so parsing JSON into the
 * outer class keeps nothing. Each Event gives an album id, cover, event title, upload date and a
 * "gallery" list of GalleryImageResponse.Image. GalleryAlbumResponse uses Event for its album
 * list.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GalleryResponse
{
  public static class Event
  {
    @SerializedName("gallery_album_id")
    @Expose
    private String galleryAlbumId;

    @SerializedName("album_cover")
    @Expose
    private String albumCover;

    public String getGalleryAlbumId()
    {
      return galleryAlbumId;
    }

    public String getAlbumCover()
    {
      return albumCover;
    }

    @SerializedName("event_title")
    @Expose
    private String eventTitle;

    @SerializedName("upload_date")
    @Expose
    private String uploadDate;

    @SerializedName("gallery")
    @Expose
    private List<GalleryImageResponse.Image> gallery;

    public String getEventTitle()
    {
      return eventTitle;
    }

    public List<GalleryImageResponse.Image> getGallery()
    {
      return gallery;
    }

    public String getUploadDate()
    {
      return uploadDate;
    }
  }
}

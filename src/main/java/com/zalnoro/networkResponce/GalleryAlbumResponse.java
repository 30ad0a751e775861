/*
 * Maps an album list response: a status plus an "event_album" list whose entries reuse
 * GalleryResponse.Event, each with its own image list.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GalleryAlbumResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("event_album")
  @Expose
  private List<GalleryResponse.Event> eventAlbum;

  public List<GalleryResponse.Event> getEventAlbum()
  {
    return eventAlbum;
  }

  public String getStatus()
  {
    return status;
  }
}

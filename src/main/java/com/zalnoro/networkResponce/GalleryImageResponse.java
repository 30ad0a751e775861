/*
 * Maps an image list response: a status and an "images" list of Image entries, each holding one
 * gallery_photo string. Image is Serializable and is reused by the event-details and gallery album
 * types.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GalleryImageResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("images")
  @Expose
  private List<Image> images;

  public List<Image> getImages()
  {
    return images;
  }

  public String getStatus()
  {
    return status;
  }

  public static class Image implements Serializable
  {
    @SerializedName("gallery_photo")
    @Expose
    private String galleryPhoto;

    public String getGalleryPhoto()
    {
      return galleryPhoto;
    }

  }
}

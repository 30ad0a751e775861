/*
 * Gson model of an upload reply, mapping the "image_array" key to a list of strings.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class UploadResponse
{
  @SerializedName("image_array")
  @Expose
  private List<String> imageArray;

  public List<String> getImageArray()
  {
    return imageArray;
  }
}

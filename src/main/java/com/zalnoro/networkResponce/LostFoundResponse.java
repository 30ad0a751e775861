/*
 * Holds a lost-and-found reply after Gson maps JSON onto it. The outer object carries a status
 * string and a list of entries, and each entry is a flat set of strings read by key through
 * @SerializedName. Nothing is computed here, and a key missing from the JSON leaves its field
 * null.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LostFoundResponse
{
  /**
   * This is null, not empty, when the reply has no lostfound key, so callers must check it before
   * iterating.
   */
  @SerializedName("lostfound")
  @Expose
  private List<Lostfound> lostfound;

  @SerializedName("status")
  @Expose
  private String status;

  public List<Lostfound> getLostfound()
  {
    return lostfound;
  }

  public String getStatus()
  {
    return status;
  }

  public static class Lostfound
  {
    @SerializedName("lost_found_title")
    @Expose
    private String lostFoundTitle;

    @SerializedName("lost_found_type")
    @Expose
    private String lostFoundType;

    public String getLostFoundTitle()
    {
      return lostFoundTitle;
    }

    public String getLostFoundType()
    {
      return lostFoundType;
    }

    @SerializedName("lost_found_description")
    @Expose
    private String lostFoundDescription;

    @SerializedName("lost_found_image")
    @Expose
    private String lostFoundImage;

    @SerializedName("user_name")
    @Expose
    private String userName;

    public String getLostFoundDescription()
    {
      return lostFoundDescription;
    }

    public String getLostFoundImage()
    {
      return lostFoundImage;
    }

    public String getUserName()
    {
      return userName;
    }
  }
}

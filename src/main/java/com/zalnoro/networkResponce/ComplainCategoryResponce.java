/*
 * Parses a status, a message, an audio duration and a "complaint_category" array into
 * ComplaintCategory entries, each pairing an id with a display name. All values stay strings,
 * including the duration, which callers must convert before using it as a number. Absent keys
 * leave nulls.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComplainCategoryResponce
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("audio_duration")
  @Expose
  private String audioDuration;

  @SerializedName("complaint_category")
  @Expose
  private List<ComplaintCategory> complaintCategory;

  public String getAudioDuration()
  {
    return audioDuration;
  }

  public List<ComplaintCategory> getComplaintCategory()
  {
    return complaintCategory;
  }

  public String getMessage()
  {
    return message;
  }

  public String getStatus()
  {
    return status;
  }

  /**
   * Id and name come from differently prefixed keys, "complaint_category_id" and "category_name",
   * and each must match the JSON exactly.
   */
  public static class ComplaintCategory
  {
    @SerializedName("complaint_category_id")
    @Expose
    private String complaintCategoryId;

    @SerializedName("category_name")
    @Expose
    private String categoryName;

    public String getCategoryName()
    {
      return categoryName;
    }

    public String getComplaintCategoryId()
    {
      return complaintCategoryId;
    }
  }
}

/*
 * Parses a complaint listing: a top-level status, message, block flag, block message, audio
 * duration and a "complain" array. Each Complain holds its number, title, description, category in
 * two forms, feedback, rating, status, date, photo and a "complain_track" array of Track steps, so
 * every complaint carries its own history. Values stay strings as received, including the rating
 * and the date. The block flag is the only boolean, and it stays false when its key is absent.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComplainResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  /**
   * Parsed as a boolean; a missing key leaves false, so isBlockStatus then returns false.
   */
  @SerializedName("block_status")
  @Expose
  private boolean blockStatus;

  @SerializedName("block_message")
  @Expose
  private String blockMessage;

  @SerializedName("complain")
  @Expose
  private List<Complain> complain;

  @SerializedName("audio_duration")
  @Expose
  private String audioDuration;

  public String getAudioDuration()
  {
    return audioDuration;
  }

  public String getBlockMessage()
  {
    return blockMessage;
  }

  public List<Complain> getComplain()
  {
    return complain;
  }

  public String getMessage()
  {
    return message;
  }

  public String getStatus()
  {
    return status;
  }

  public boolean isBlockStatus()
  {
    return blockStatus;
  }

  public static class Complain
  {
    @SerializedName("complain_id")
    @Expose
    private String complainId;

    @SerializedName("complain_no")
    @Expose
    private String complainNo;

    /**
     * The key is spelled exactly as the JSON sends it; changing the spelling to match the field
     * name would stop the title from binding.
     */
    @SerializedName("compalain_title")
    @Expose
    private String compalainTitle;

    @SerializedName("complain_description")
    @Expose
    private String complainDescription;

    /**
     * This key and the "_view" variant below are bound independently, and both are kept as
     * strings.
     */
    @SerializedName("complaint_category")
    @Expose
    private String complaintCategory;

    @SerializedName("complaint_category_view")
    @Expose
    private String complaintCategoryView;

    @SerializedName("feedback_msg")
    @Expose
    private String feedbackMsg;

    /**
     * The rating arrives as a string, so a numeric star count must be parsed by the caller; a
     * missing key gives null.
     */
    @SerializedName("rating_star")
    @Expose
    private String rating_star;

    @SerializedName("complain_status")
    @Expose
    private String complainStatus;

    @SerializedName("complain_date")
    @Expose
    private String complainDate;

    @SerializedName("complain_photo")
    @Expose
    private String complainPhoto;

    /**
     * Nested inside each complaint; if the key is absent from the JSON, getComplainTrack returns
     * null rather than an empty list.
     */
    @SerializedName("complain_track")
    @Expose
    private List<Track> complainTrack;

    public String getComplainDate()
    {
      return complainDate;
    }

    public String getComplainPhoto()
    {
      return complainPhoto;
    }

    public String getComplainStatus()
    {
      return complainStatus;
    }

    public List<Track> getComplainTrack()
    {
      return complainTrack;
    }

    public String getCompalainTitle()
    {
      return compalainTitle;
    }

    public String getComplainDescription()
    {
      return complainDescription;
    }

    public String getComplainId()
    {
      return complainId;
    }

    public String getComplainNo()
    {
      return complainNo;
    }

    public String getComplaintCategory()
    {
      return complaintCategory;
    }

    public String getComplaintCategoryView()
    {
      return complaintCategoryView;
    }

    public String getFeedbackMsg()
    {
      return feedbackMsg;
    }

    public String getRating_star()
    {
      return rating_star;
    }
  }

  /** One step of a complaint's history: a message, who wrote it and when. */
  public static class Track
  {
    @SerializedName("track_msg")
    @Expose
    private String trackMsg;

    @SerializedName("track_by")
    @Expose
    private String trackBy;

    @SerializedName("track_date")
    @Expose
    private String trackDate;

    public String getTrackBy()
    {
      return trackBy;
    }

    public String getTrackDate()
    {
      return trackDate;
    }

    public String getTrackMsg()
    {
      return trackMsg;
    }
  }
}

/*
 * Parses one request in detail: a status, a message, an audio_duration and a single RequestDetail
 * object rather than a list. The RequestDetail holds the id, number, title, description, status,
 * date, one image string and a list of Track history steps. Gson builds the RequestDetail and its
 * Track list from the nested JSON. A request object with no request_track key gets a null list.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestResponseDetail
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  /**
   * Zero when the key is missing, because the field is a primitive int rather than an Integer.
   */
  @SerializedName("audio_duration")
  @Expose
  private int audioDuration;

  /**
   * Expects a JSON object under the request key. Because the type is a single RequestDetail, an
   * array there makes Gson fail.
   */
  @SerializedName("request")
  @Expose
  private RequestDetail request;

  public int getAudioDuration()
  {
    return audioDuration;
  }

  public String getMessage()
  {
    return message;
  }

  public RequestDetail getRequest()
  {
    return request;
  }

  public String getStatus()
  {
    return status;
  }

  public static class RequestDetail
  {
    @SerializedName("request_id")
    @Expose
    private String requestId;

    @SerializedName("request_no")
    @Expose
    private String requestNo;

    @SerializedName("request_title")
    @Expose
    private String requestTitle;

    @SerializedName("request_description")
    @Expose
    private String requestDescription;

    @SerializedName("request_status")
    @Expose
    private String requestStatus;

    @SerializedName("request_date")
    @Expose
    private String requestDate;

    /**
     * Only one image string is mapped per request.
     */
    @SerializedName("request_image")
    @Expose
    private String requestImage;

    /**
     * Kept in the order the JSON array gives; nothing here sorts the steps by track_date.
     */
    @SerializedName("request_track")
    @Expose
    private List<Track> requestTrack;

    public String getRequestDate()
    {
      return requestDate;
    }

    public String getRequestDescription()
    {
      return requestDescription;
    }

    public String getRequestId()
    {
      return requestId;
    }

    public String getRequestImage()
    {
      return requestImage;
    }

    public String getRequestNo()
    {
      return requestNo;
    }

    public String getRequestStatus()
    {
      return requestStatus;
    }

    public String getRequestTitle()
    {
      return requestTitle;
    }

    public List<Track> getRequestTrack()
    {
      return requestTrack;
    }
  }

  /** One step of a request's history: a message, who wrote it and when. */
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

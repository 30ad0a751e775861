/*
 * Parses a request listing: a status, an audio_duration number and a list of Request summaries.
 * Each summary has an id, number, title, description, status and date, all as strings. Gson fills
 * the fields from their keys, and the getters return them as is.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class RequestResponse
{
  /**
   * Primitive int, so a missing audio_duration yields 0. A non-integer JSON value makes Gson throw
   * during parsing.
   */
  @SerializedName("audio_duration")
  @Expose
  private int audioDuration;

  @SerializedName("request")
  @Expose
  private List<Request> request;

  @SerializedName("status")
  @Expose
  private String status;

  public int getAudioDuration()
  {
    return audioDuration;
  }

  public List<Request> getRequest()
  {
    return request;
  }

  public String getStatus()
  {
    return status;
  }

  /**
   * A summary row. Unlike RequestResponseDetail.RequestDetail, it has no image and no track
   * history.
   */
  public static class Request
  {
    @SerializedName("request_description")
    @Expose
    private String requestDescription;

    @SerializedName("request_id")
    @Expose
    private String requestId;

    @SerializedName("request_no")
    @Expose
    private String requestNo;

    @SerializedName("request_title")
    @Expose
    private String requestTitle;

    @SerializedName("request_status")
    @Expose
    private String requestStatus;

    @SerializedName("request_date")
    @Expose
    private String requestDate;

    public String getRequestDate()
    {
      return requestDate;
    }

    public String getRequestStatus()
    {
      return requestStatus;
    }

    public String getRequestDescription()
    {
      return requestDescription;
    }

    public String getRequestId()
    {
      return requestId;
    }

    public String getRequestNo()
    {
      return requestNo;
    }

    public String getRequestTitle()
    {
      return requestTitle;
    }
  }
}

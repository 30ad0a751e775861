/*
 * Maps a reply that lists SOS events along with a status string and a message. Each event carries
 * an id, name, message, image and category as strings. It also has a selection flag that is parsed
 * from the "selected" key and can later be changed in place through its setter.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Sos_Event_Response
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  public String getMessage()
  {
    return message;
  }

  public String getStatus()
  {
    return status;
  }

  /**
   * Stays null when the reply omits the key, so callers must check it before iterating.
   */
  @SerializedName("sos_event")
  @Expose
  private List<SosEvent> sosEvent;

  public List<SosEvent> getSosEvent()
  {
    return sosEvent;
  }

  public static class SosEvent
  {
    @SerializedName("sos_event_id")
    @Expose
    private String sosEventId;

    @SerializedName("event_name")
    @Expose
    private String eventName;

    @SerializedName("sos_message")
    @Expose
    private String sosMessage;

    @SerializedName("sos_image")
    @Expose
    private String sosImage;

    @SerializedName("sos_category")
    @Expose
    private String sosCategory;

    public String getEventName()
    {
      return eventName;
    }

    public String getSosCategory()
    {
      return sosCategory;
    }

    public String getSosEventId()
    {
      return sosEventId;
    }

    public String getSosImage()
    {
      return sosImage;
    }

    public String getSosMessage()
    {
      return sosMessage;
    }

    /**
     * Reads false when absent from the JSON; setSelected then overwrites it with local state.
     */
    @SerializedName("selected")
    @Expose
    private boolean selected;

    public boolean getSelected()
    {
      return selected;
    }

    public void setSelected(boolean selected)
    {
      this.selected = selected;
    }
  }
}

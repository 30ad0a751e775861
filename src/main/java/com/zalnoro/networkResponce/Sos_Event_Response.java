package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Sos_Event_Response
{
  @SerializedName("sos_event")
  @Expose
  private List<SosEvent> sosEvent;

  public List<SosEvent> getSosEvent()
  {
    return sosEvent;
  }

  public static class SosEvent
  {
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

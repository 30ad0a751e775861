/*
 * Gson target for an association's about entries, each a type, a data string and a hyperlink, plus
 * a status.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssociationAboutResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("association_about")
  @Expose
  private List<AssociationAbout> associationAbout;

  public List<AssociationAbout> getAssociationAbout()
  {
    return associationAbout;
  }

  public String getStatus()
  {
    return status;
  }

  /**
   * The type is returned as the string sent, so any branching on it happens in the caller.
   */
  public static class AssociationAbout
  {
    @SerializedName("association_about_type")
    @Expose
    private String associationAboutType;

    @SerializedName("association_about_data")
    @Expose
    private String associationAboutData;

    @SerializedName("about_hyper_link")
    @Expose
    private String aboutHyperLink;

    public String getAboutHyperLink()
    {
      return aboutHyperLink;
    }

    public String getAssociationAboutData()
    {
      return associationAboutData;
    }

    public String getAssociationAboutType()
    {
      return associationAboutType;
    }
  }
}

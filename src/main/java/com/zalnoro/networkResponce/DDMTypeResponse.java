/*
 * Parses a status and a "ddm_type_list" array. Each DdmType carries an id, a name and an icon
 * value, all strings bound by Gson from the annotated keys, with nulls wherever keys are missing.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DDMTypeResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("ddm_type_list")
  @Expose
  private List<DdmType> ddmTypeList;

  public List<DdmType> getDdmTypeList()
  {
    return ddmTypeList;
  }

  public String getStatus()
  {
    return status;
  }

  public static class DdmType
  {
    @SerializedName("ddm_id")
    @Expose
    private String ddmId;

    @SerializedName("ddm_name")
    @Expose
    private String ddmName;

    /**
     * The icon value is kept as the raw string received.
     */
    @SerializedName("document_icon")
    @Expose
    private String documentIcon;

    public String getDdmId()
    {
      return ddmId;
    }

    public String getDdmName()
    {
      return ddmName;
    }

    public String getDocumentIcon()
    {
      return documentIcon;
    }
  }
}

/*
 * Parses an error code and an error message plus up to two arrays, "ddm_list" and "list", which
 * both hold DDMList entries. Gson fills whichever of these keys the JSON carries and leaves the
 * other null. Each entry carries an id, a title, a description, a type, an upload date and two
 * file-related keys.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DDMDocumentResponse
{
  @SerializedName("error_code")
  @Expose
  private String errorCode;

  @SerializedName("error_message")
  @Expose
  private String errorMessage;

  /**
   * The field shares its name with the nested class. In the type List<DDMList> the name still
   * resolves to the class, and getDDMList reads this field.
   */
  @SerializedName("ddm_list")
  @Expose
  private List<DDMList> DDMList;

  @SerializedName("list")
  @Expose
  private List<DDMList> list;

  public List<DDMList> getDDMList()
  {
    return DDMList;
  }

  public String getErrorCode()
  {
    return errorCode;
  }

  public String getErrorMessage()
  {
    return errorMessage;
  }

  public List<DDMList> getList()
  {
    return list;
  }

  public static class DDMList
  {
    @SerializedName("ddm_id")
    @Expose
    private String ddmId;

    @SerializedName("ducument_title")
    @Expose
    private String ducumentTitle;

    @SerializedName("ducument_description")
    @Expose
    private String ducumentDescription;

    /**
     * "ducument" and "document_file" are bound separately, so a payload may fill either one or
     * both.
     */
    @SerializedName("ducument")
    @Expose
    private String ducument;

    @SerializedName("document_file")
    @Expose
    private String documentFile;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("uploade_date")
    @Expose
    private String uploadeDate;

    public String getDdmId()
    {
      return ddmId;
    }

    public String getDocumentFile()
    {
      return documentFile;
    }

    public String getDucument()
    {
      return ducument;
    }

    public String getDucumentDescription()
    {
      return ducumentDescription;
    }

    public String getDucumentTitle()
    {
      return ducumentTitle;
    }

    public String getType()
    {
      return type;
    }

    public String getUploadeDate()
    {
      return uploadeDate;
    }
  }
}

/*
 * Parses a status, an is_add_doc string and a "document_type" array into DocumentType entries,
 * each an id and a name. Gson binds them and leaves nulls for any missing keys.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocumentTypeResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  /**
   * Held as a string, not a boolean, so any test of it is a text comparison; a missing key gives
   * null.
   */
  @SerializedName("is_add_doc")
  @Expose
  private String is_add_doc;

  @SerializedName("document_type")
  @Expose
  private List<DocumentType> documentType;

  public List<DocumentType> getDocumentType()
  {
    return documentType;
  }

  public String getIs_add_doc()
  {
    return is_add_doc;
  }

  public String getStatus()
  {
    return status;
  }

  public static class DocumentType
  {
    @SerializedName("document_type_id")
    @Expose
    private String documentTypeId;

    @SerializedName("document_type_name")
    @Expose
    private String documentTypeName;

    public String getDocumentTypeId()
    {
      return documentTypeId;
    }

    public String getDocumentTypeName()
    {
      return documentTypeName;
    }
  }
}

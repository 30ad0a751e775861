/*
 * Parses a language list: status, message and a language array whose elements each carry an id, a
 * name and a separate name_view string. Nothing here marks a default or selected language. The
 * list order is whatever the array held.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LanguageResponse
{
  @SerializedName("language")
  @Expose
  private List<Language> language;

  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  public List<Language> getLanguage()
  {
    return language;
  }

  public String getMessage()
  {
    return message;
  }

  public String getStatus()
  {
    return status;
  }

  public static class Language
  {
    @SerializedName("language_id")
    @Expose
    private String languageId;

    @SerializedName("language_name")
    @Expose
    private String languageName;

    /**
     * This is a second name value mapped from its own key. Nothing in the class links it to
     * language_name.
     */
    @SerializedName("language_name_view")
    @Expose
    private String languageNameView;

    public String getLanguageId()
    {
      return languageId;
    }

    public String getLanguageName()
    {
      return languageName;
    }

    public String getLanguageNameView()
    {
      return languageNameView;
    }
  }
}

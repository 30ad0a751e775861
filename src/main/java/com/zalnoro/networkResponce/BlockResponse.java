/*
 * Deserializes a settings-style reply: a status and message, block lists, a currency string,
 * several option lists and a long run of registration settings, each bound to a JSON key through
 * SerializedName. Gson sets the private fields by reflection; apart from Block's two setters,
 * callers only read through getters. The class and its four nested types implement Serializable so
 * a parsed reply can be written with Java serialization, which works only if every referenced
 * object is itself Serializable. Keys missing from the JSON leave Strings and lists null and the
 * two booleans false.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BlockResponse implements Serializable
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  /**
   * "block" and "blocks" are separate keys mapped to separate lists of the same Block type; a
   * reply that fills only one leaves the other null, so callers must read whichever key their
   * endpoint sends.
   */
  @SerializedName("block")
  @Expose
  private List<Block> block;

  @SerializedName("blocks")
  @Expose
  private List<Block> blocks;

  @SerializedName("currency")
  @Expose
  private String currency;

  /**
   * The element type is declared in HomeMenuResponse; Java serialization of this response throws
   * NotSerializableException unless that type is Serializable too.
   */
  @SerializedName("upi_list")
  @Expose
  private List<HomeMenuResponse.AppPackName> upiList;

  @SerializedName("refer_type_list")
  @Expose
  private List<ReferTypeList> referTypeList;

  @SerializedName("professional_type_categories")
  @Expose
  private List<ProfessionalTypeCategoriesList> professionalTypeCategories;

  @SerializedName("member_category")
  @Expose
  private List<MemberCategory> member_category;

  /**
   * Only this field and is_firebase are booleans; when the key is missing Gson leaves them false,
   * which a caller cannot tell apart from an explicit false.
   */
  @SerializedName("show_professional_type")
  @Expose
  private boolean showProfessionalType;

  @SerializedName("is_firebase")
  @Expose
  private boolean is_firebase;

  /**
   * From here down every registration setting is a String, not a boolean or number, so callers
   * decide by comparing text, and a missing key yields null rather than an empty string.
   */
  @SerializedName("otp_at_registration_time")
  @Expose
  private String otp_at_registration_time;

  @SerializedName("otp_on_text")
  @Expose
  private String otp_on_text;

  @SerializedName("otp_on_call")
  @Expose
  private String otp_on_call;

  @SerializedName("zipcode_at_registration_time")
  @Expose
  private String zipcode_at_registration_time;

  @SerializedName("sanad_date_required")
  @Expose
  private String sanad_date_required;

  @SerializedName("advocate_code_required")
  @Expose
  private String advocate_code_required;

  @SerializedName("association_type")
  @Expose
  private String association_type;

  @SerializedName("payment_at_registration_time")
  @Expose
  private String payment_at_registration_time;

  @SerializedName("default_company_name")
  @Expose
  private String default_company_name;

  @SerializedName("hide_company_name")
  @Expose
  private String hide_company_name;

  @SerializedName("guest_user_allow")
  @Expose
  private String guest_user_allow;

  @SerializedName("have_you_registred_member")
  @Expose
  private String have_you_registred_member;

  @SerializedName("hyperlink_find_number")
  @Expose
  private String hyperlink_find_number;

  /**
   * A count carried as text; numeric use needs Integer.parseInt, which throws
   * NumberFormatException on null or non-numeric text.
   */
  @SerializedName("max_registration_document_count")
  @Expose
  private String max_registration_document_count;

  @SerializedName("registration_document_required")
  @Expose
  private String registration_document_required;

  @SerializedName("membership_joining_date_require")
  @Expose
  private String membership_joining_date_require;

  @SerializedName("membership_joining_proof_required")
  @Expose
  private String membership_joining_proof_required;

  @SerializedName("membership_number_auto_generate")
  @Expose
  private String membership_number_auto_generate;

  @SerializedName("middle_name_action")
  @Expose
  private String middle_name_action;

  @SerializedName("profile_photo_required")
  @Expose
  private String profile_photo_required;

  public String getAdvocate_code_required()
  {
    return advocate_code_required;
  }

  public String getAssociation_type()
  {
    return association_type;
  }

  public List<Block> getBlock()
  {
    return block;
  }

  public List<Block> getBlocks()
  {
    return blocks;
  }

  public String getCurrency()
  {
    return currency;
  }

  public String getDefault_company_name()
  {
    return default_company_name;
  }

  public String getGuest_user_allow()
  {
    return guest_user_allow;
  }

  public String getHave_you_registred_member()
  {
    return have_you_registred_member;
  }

  public String getHide_company_name()
  {
    return hide_company_name;
  }

  public String getHyperlink_find_number()
  {
    return hyperlink_find_number;
  }

  public String getMax_registration_document_count()
  {
    return max_registration_document_count;
  }

  public List<MemberCategory> getMember_category()
  {
    return member_category;
  }

  public String getMembership_joining_date_require()
  {
    return membership_joining_date_require;
  }

  public String getMembership_joining_proof_required()
  {
    return membership_joining_proof_required;
  }

  public String getMembership_number_auto_generate()
  {
    return membership_number_auto_generate;
  }

  public String getMessage()
  {
    return message;
  }

  public String getMiddle_name_action()
  {
    return middle_name_action;
  }

  public String getOtp_at_registration_time()
  {
    return otp_at_registration_time;
  }

  public String getOtp_on_call()
  {
    return otp_on_call;
  }

  public String getOtp_on_text()
  {
    return otp_on_text;
  }

  public String getPayment_at_registration_time()
  {
    return payment_at_registration_time;
  }

  public List<ProfessionalTypeCategoriesList> getProfessionalTypeCategories()
  {
    return professionalTypeCategories;
  }

  public String getProfile_photo_required()
  {
    return profile_photo_required;
  }

  public List<ReferTypeList> getReferTypeList()
  {
    return referTypeList;
  }

  public String getRegistration_document_required()
  {
    return registration_document_required;
  }

  public String getSanad_date_required()
  {
    return sanad_date_required;
  }

  public String getStatus()
  {
    return status;
  }

  public List<HomeMenuResponse.AppPackName> getUpiList()
  {
    return upiList;
  }

  public String getZipcode_at_registration_time()
  {
    return zipcode_at_registration_time;
  }

  public boolean isIs_firebase()
  {
    return is_firebase;
  }

  public boolean isShowProfessionalType()
  {
    return showProfessionalType;
  }

  /**
   * Unlike the other nested types, a Block can be changed through setActive and
   * setTotal_population. getBlock and getBlocks return the stored list itself, so such changes are
   * seen by every holder of that list.
   */
  public static class Block implements Serializable
  {
    @SerializedName("block_id")
    @Expose
    private String blockId;

    @SerializedName("block_name")
    @Expose
    private String blockName;

    /**
     * Filled from the JSON "active" key; false when the key is absent or before setActive is
     * called.
     */
    @SerializedName("active")
    @Expose
    private boolean active;

    /**
     * Population is text even though it is a count; setTotal_population replaces whatever value
     * was parsed.
     */
    @SerializedName("total_population")
    @Expose
    private String total_population;

    public String getBlockId()
    {
      return blockId;
    }

    public String getBlockName()
    {
      return blockName;
    }

    public String getTotal_population()
    {
      return total_population;
    }

    public boolean isActive()
    {
      return active;
    }

    public void setActive(boolean active)
    {
      this.active = active;
    }

    public void setTotal_population(String total_population)
    {
      this.total_population = total_population;
    }
  }

  /**
   * Three String values per entry, with the type and its id kept as separate fields; no setters,
   * so only Gson fills them.
   */
  public static class ReferTypeList implements Serializable
  {
    @SerializedName("refer_type")
    @Expose
    private String refer_type;

    @SerializedName("refer_type_id")
    @Expose
    private String refer_type_id;

    @SerializedName("value_name")
    @Expose
    private String value_name;

    public String getRefer_type()
    {
      return refer_type;
    }

    public String getRefer_type_id()
    {
      return refer_type_id;
    }

    public String getValue_name()
    {
      return value_name;
    }
  }

  /**
   * An id, a name and a document string per category, all filled only by Gson because no setters
   * exist.
   */
  public static class ProfessionalTypeCategoriesList implements Serializable
  {
    @SerializedName("professional_type_id")
    @Expose
    private String professionalTypeId;

    @SerializedName("professional_type_name")
    @Expose
    private String professionalTypeName;

    @SerializedName("professional_type_document")
    @Expose
    private String professional_type_document;

    public String getProfessional_type_document()
    {
      return professional_type_document;
    }

    public String getProfessionalTypeId()
    {
      return professionalTypeId;
    }

    public String getProfessionalTypeName()
    {
      return professionalTypeName;
    }
  }

  /**
   * Pairs an id with a category name; like the other option types it is read-only to callers.
   */
  public static class MemberCategory implements Serializable
  {
    @SerializedName("member_category_id")
    @Expose
    private String member_category_id;

    @SerializedName("category_name")
    @Expose
    private String category_name;

    public String getCategory_name()
    {
      return category_name;
    }

    public String getMember_category_id()
    {
      return member_category_id;
    }
  }
}

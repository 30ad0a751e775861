/*
 * Gson model of one access card's details: applicant name parts, photo, department, designation,
 * work location, personal email, emergency contact, card ids and status strings, plus two nested
 * lists of ID-proof documents and vehicles. The class and both nested classes implement
 * Serializable, so the whole object, lists included, can be passed through an Intent extra or a
 * Bundle. Gson fills every field from its @SerializedName key, and absent keys leave fields null.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ViewAccessCardDetails implements Serializable
{
  @SerializedName("applicant_photo")
  @Expose
  private String applicantPhoto;

  @SerializedName("department")
  @Expose
  private String department;

  @SerializedName("designation")
  @Expose
  private String designation;

  /**
   * The emergency contact arrives as three separate string keys: country code, name and number.
   */
  @SerializedName("emergency_contact_country_code")
  @Expose
  private String emergencyContactCountryCode;

  @SerializedName("emergency_contact_name")
  @Expose
  private String emergencyContactName;

  @SerializedName("emergency_contact_number")
  @Expose
  private String emergencyContactNumber;

  @SerializedName("first_name")
  @Expose
  private String firstName;

  /**
   * Each entry pairs a document URL with its name; the list is null, not empty, when the key is
   * missing.
   */
  @SerializedName("id_proof_doc")
  @Expose
  private List<IdProofDoc> idProofDoc;

  @SerializedName("last_name")
  @Expose
  private String lastName;

  @SerializedName("middle_name")
  @Expose
  private String middleName;

  @SerializedName("personal_email")
  @Expose
  private String personal_email;

  /**
   * Each entry holds the vehicle type, model, allotted parking number and RTO number as strings.
   */
  @SerializedName("vehicle")
  @Expose
  private List<Vehicle> vehicle;

  @SerializedName("work_location")
  @Expose
  private String workLocation;

  /**
   * Two identifiers are kept, "access_card_id" and "main_access_id", and each is read only from
   * its own key.
   */
  @SerializedName("access_card_id")
  @Expose
  private String accessCardId;

  @SerializedName("access_card_status")
  @Expose
  private String access_card_status;

  @SerializedName("main_access_id")
  @Expose
  private String main_access_id;

  @SerializedName("message")
  @Expose
  private String message;

  /**
   * Previous photo and ID proof values are kept in old_ fields next to the current applicant_photo
   * and id_proof_doc.
   */
  @SerializedName("old_applicant_photo")
  @Expose
  private String old_applicant_photo;

  @SerializedName("old_id_proof")
  @Expose
  private String old_id_proof;

  /**
   * Status is split across "access_card_status", "request_status_message" and "status", all plain
   * strings.
   */
  @SerializedName("request_status_message")
  @Expose
  private String request_status_message;

  @SerializedName("status")
  @Expose
  private String status;

  public String getApplicantPhoto()
  {
    return applicantPhoto;
  }

  public String getDepartment()
  {
    return department;
  }

  public String getDesignation()
  {
    return designation;
  }

  public String getEmergencyContactCountryCode()
  {
    return emergencyContactCountryCode;
  }

  public String getEmergencyContactName()
  {
    return emergencyContactName;
  }

  public String getEmergencyContactNumber()
  {
    return emergencyContactNumber;
  }

  public String getFirstName()
  {
    return firstName;
  }

  public List<IdProofDoc> getIdProofDoc()
  {
    return idProofDoc;
  }

  public String getLastName()
  {
    return lastName;
  }

  public String getMiddleName()
  {
    return middleName;
  }

  public String getPersonal_email()
  {
    return personal_email;
  }

  public List<Vehicle> getVehicle()
  {
    return vehicle;
  }

  public String getWorkLocation()
  {
    return workLocation;
  }

  public String getAccessCardId()
  {
    return accessCardId;
  }

  public String getAccess_card_status()
  {
    return access_card_status;
  }

  public String getMain_access_id()
  {
    return main_access_id;
  }

  public String getMessage()
  {
    return message;
  }

  public String getOld_applicant_photo()
  {
    return old_applicant_photo;
  }

  public String getOld_id_proof()
  {
    return old_id_proof;
  }

  public String getRequest_status_message()
  {
    return request_status_message;
  }

  public String getStatus()
  {
    return status;
  }

  /**
   * Must be Serializable, since serializing the outer object also serializes each element of its
   * lists.
   */
  public static class IdProofDoc implements Serializable
  {
    @SerializedName("doc_url")
    @Expose
    private String docUrl;

    @SerializedName("doc_name")
    @Expose
    private String docName;

    public String getDocUrl()
    {
      return docUrl;
    }

    public String getDocName()
    {
      return docName;
    }
  }

  /**
   * Serializable for the same reason, because its instances travel inside the parent's vehicle
   * list.
   */
  public static class Vehicle implements Serializable
  {
    @SerializedName("vehicle_type")
    @Expose
    private String vehicleType;

    @SerializedName("vehicle_model")
    @Expose
    private String vehicleModel;

    @SerializedName("allotted_parking_no")
    @Expose
    private String allottedParkingNo;

    @SerializedName("vehicle_rto_number")
    @Expose
    private String vehicleRtoNumber;

    public String getVehicleType()
    {
      return vehicleType;
    }

    public String getVehicleModel()
    {
      return vehicleModel;
    }

    public String getAllottedParkingNo()
    {
      return allottedParkingNo;
    }

    public String getVehicleRtoNumber()
    {
      return vehicleRtoNumber;
    }
  }
}

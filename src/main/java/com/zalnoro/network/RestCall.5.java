package com.zalnoro.network;
import com.zalnoro.networkResponce.AllDetailsResponse;
import com.zalnoro.networkResponce.AssociationAboutResponse;
import com.zalnoro.networkResponce.BalanceSheetCatResponse;
import com.zalnoro.networkResponce.BalanceSheetRecodeResponse;
import com.zalnoro.networkResponce.BankAccResponse;
import com.zalnoro.networkResponce.BillResponse;
import com.zalnoro.networkResponce.BirthdayListResponse;
import com.zalnoro.networkResponce.BlockFloorDataResponse;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.ComplainResponse;
import com.zalnoro.networkResponce.ExVisitorResponse;
import com.zalnoro.networkResponce.FULL_Res;
import com.zalnoro.networkResponce.HomeMenuResponse;
import com.zalnoro.networkResponce.MyActivityResponse;
import com.zalnoro.networkResponce.ProfessionalDetailResponse;
import com.zalnoro.networkResponce.ReferListResponce;
import com.zalnoro.networkResponce.UPIIntent_Res;
import com.zalnoro.networkResponce.UPIPay_Res;
import com.zalnoro.networkResponce.UPI_Res;
import com.zalnoro.networkResponce.VehicleResponse;
import com.zalnoro.property.response.PropertyHomeActivityResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Single;

public interface RestCall {



    /**
     * Shares vehicle_controller.php with deleteVehicle. The only thing in the body that separates
     * the two requests is the name of the first field, getVehicleList here, so a null value for it
     * drops that marker entirely.
     */
    @FormUrlEncoded
    @POST("vehicle_controller.php")
    Single<VehicleResponse> getAllVehicleList(
            @Field("getVehicleList") String getVehicleList,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("language_id") String language_id
    );


    /**
     * qrcode_id travels with vehicle_id; a null qrcode_id is left out of the form rather than
     * posted empty.
     */
    @FormUrlEncoded
    @POST("vehicle_controller.php")
    Single<CommonResponse> deleteVehicle(
            @Field("deleteVehicle") String deleteVehicle,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("vehicle_id") String vehicle_id,
            @Field("qrcode_id") String qrcode_id,
            @Field("language_id") String language_id
    );


    /**
     * Same script as filterVisitorByDate and editDailyVisitor, told apart only by the first
     * field's name. The reply is parsed as ExVisitorResponse, the same type filterVisitorByDate
     * returns.
     */
    @FormUrlEncoded
    @POST("user_visitor_controller.php")
    Single<ExVisitorResponse> getArrivedVisitorList(
            @Field("getNewVisitorListCombo") String getNewVisitorListCombo,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("country_id") String country_id,
            @Field("language_id") String language_id

    );


    /**
     * start_date, end_date and filterType are posted exactly as the caller formats them. Nothing
     * here converts a date or checks that start comes before end.
     */
    @FormUrlEncoded
    @POST("user_visitor_controller.php")
    Single<ExVisitorResponse> filterVisitorByDate(
            @Field("getFilterData") String getFilterData,
            @Field("user_id") String user_id,
            @Field("start_date") String start_date,
            @Field("end_date") String end_date,
            @Field("society_id") String society_id,
            @Field("filterType") String filterType,
            @Field("language_id") String language_id
    );

    @FormUrlEncoded
    @POST("profesional_detail_controller.php")
    Single<ProfessionalDetailResponse> getAbout(
            @Field("getAbout") String getAbout,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("unit_id") String unit_id,
            @Field("language_id") String language_id
    );

    /**
     * Only society_id names the target; no user_id is sent.
     */
    @FormUrlEncoded
    @POST("buildingDetails_controller.php")
    Single<AssociationAboutResponse> getAssociationAbout(
            @Field("getAssociationAbout") String getAssociationAbout,
            @Field("society_id") String society_id,
            @Field("language_id") String language_id
    );


    /**
     * The reply is parsed as ComplainResponse, not CommonResponse like the other deletes, so a
     * change to that class affects this call too.
     */
    @FormUrlEncoded
    @POST("employee_list_controller.php")
    Single<ComplainResponse> deleteMyResource(
            @Field("deleteEmployee") String deleteEmployee,
            @Field("society_id") String society_id,
            @Field("emp_id") String emp_id,
            @Field("user_id") String user_id,
            @Field("unit_id") String unit_id,
            @Field("language_id") String language_id
    );

    /**
     * The Java parameter editEmployee goes out under the part name editMyEmp, because the
     * annotation's name is what is sent. profile_image and id_proof_imagge are raw parts that
     * carry their own form-data name, so the caller must build them with it. Either may be null to
     * leave that file out, with emp_profile_old and emp_id_proof_old still posted alongside.
     */
    @Multipart
    @POST("employee_list_controller.php")
    Single<CommonResponse> editMyEmp(
            @Part("editMyEmp") RequestBody editEmployee,
            @Part("society_id") RequestBody society_id,
            @Part("unit_id") RequestBody unit_id,
            @Part MultipartBody.Part profile_image,
            @Part MultipartBody.Part id_proof_imagge,
            @Part("emp_type_id") RequestBody emp_type,
            @Part("emp_name") RequestBody emp_name,
            @Part("emp_address") RequestBody emp_address,
            @Part("country_code") RequestBody country_code,
            @Part("emp_mobile") RequestBody emp_mobile,
            @Part("emp_profile_old") RequestBody emp_profile_old,
            @Part("emp_id_proof_old") RequestBody emp_id_proof_old,
            @Part("user_id") RequestBody user_id,
            @Part("emp_id") RequestBody emp_id,
            @Part("private_resource") RequestBody private_resource,
            @Part("language_id") RequestBody language_id
    );

    /**
     * The parameters deleteComplain and complain_id are sent as deleteRequest and request_id.
     * deletePaymentRequest also posts a deleteRequest field, but to a different script.
     */
    @FormUrlEncoded
    @POST("requests_controller.php")
    Single<CommonResponse> deleteRequest(
            @Field("deleteRequest") String deleteComplain,
            @Field("unit_id") String unit_id,
            @Field("user_id") String user_id,
            @Field("society_id") String society_id,
            @Field("request_id") String complain_id,
            @Field("language_id") String language_id
    );


    @FormUrlEncoded
    @POST("login_controller.php")
    Single<HomeMenuResponse> getAppMenuGuest(
            @Field("getAppMenuGuest") String getAppMenuGuest,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("device") String device,
            @Field("language_id") String language_id
    );


    /**
     * The marker field is balancesheet_pdf while the reply type is BalanceSheetCatResponse; the
     * field name, not the method name, decides what is posted.
     */
    @FormUrlEncoded
    @POST("balancesheet_controller.php")
    Single<BalanceSheetCatResponse> getBalanceCategory(
            @Field("balancesheet_pdf") String balanceSheetPdf,
            @Field("user_type") String user_type,
            @Field("user_id") String user_id,
            @Field("society_id") String society_id,
            @Field("language_id") String language_id
    );


    /**
     * month and year go out as strings next to balancesheet_id, in whatever format the caller
     * passes.
     */
    @FormUrlEncoded
    @POST("balancesheet_controller.php")
    Single<BalanceSheetRecodeResponse> getBalanceSheetRecode(
            @Field("balancesheet_recode") String balanceSheetrecode,
            @Field("balancesheet_id") String balancesheet_id,
            @Field("month") String month,
            @Field("year") String year,
            @Field("society_id") String society_id,
            @Field("language_id") String language_id
    );


    @FormUrlEncoded
    @POST("bank_controller.php")
    Single<BankAccResponse> getBankList(
            @Field("getBankList") String getBankList,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("language_id") String language_id
    );


    /**
     * The Java parameter getBillList is posted as getBillNew. Shares bill_controller.php with
     * getBillListDetails and getBillLists.
     */
    @FormUrlEncoded
    @POST("bill_controller.php")
    Single<BillResponse> getBillList(
            @Field("getBillNew") String getBillList,
            @Field("unit_id") String unit_id,
            @Field("society_id") String society_id,
            @Field("month") String month,
            @Field("year") String year,
            @Field("language_id") String language_id
    );

    /**
     * The bill is named by receive_bill_id and bill_master_id together, plus country_id; any of
     * them is omitted when null.
     */
    @FormUrlEncoded
    @POST("bill_controller.php")
    Single<BillResponse> getBillListDetails(
            @Field("getBillDetailsNew") String getBillDetailsNew,
            @Field("unit_id") String unit_id,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("receive_bill_id") String receive_bill_id,
            @Field("bill_master_id") String bill_master_id,
            @Field("country_id") String country_id,
            @Field("language_id") String language_id

    );

    /**
     * Multipart post under the addBillUnit marker, returning CommonResponse. previous_unit_read
     * and current_unit_read go as separate text parts, and no difference between them is computed
     * here. bill_image is a raw part with its own name and may be null to send no file.
     */
    @Multipart
    @POST("bill_controller.php")
    Single<CommonResponse> getBillLists(
            @Part("addBillUnit") RequestBody addBillUnit,
            @Part("receive_bill_id") RequestBody receive_bill_id,
            @Part("no_of_unit") RequestBody no_of_unit,
            @Part("society_id") RequestBody society_id,
            @Part("user_name") RequestBody user_name,
            @Part("user_id") RequestBody user_id,
            @Part("unit_id") RequestBody unit_id,
            @Part("bill_name") RequestBody bill_name,
            @Part("previous_unit_read") RequestBody previous_unit_read,
            @Part("current_unit_read") RequestBody current_unit_read,
            @Part MultipartBody.Part bill_image,
            @Part("language_id") RequestBody language_id
    );


    @FormUrlEncoded
    @POST("birthday_controller.php")
    Single<BirthdayListResponse> getBirthdayList(
            @Field("getBirthdayList") String getBirthdayList,
            @Field("user_id") String user_id,
            @Field("society_id") String society_id,
            @Field("language_id") String language_id
    );


    /**
     * The marker is getAllDetails on fast_data_controller.php, while the getAllDetails method
     * below posts getAllDetailsNewTag to another script; the two names must not be swapped.
     */
    @FormUrlEncoded
    @POST("fast_data_controller.php")
    Single<BlockFloorDataResponse> getBlockFloorData(
            @Field("getAllDetails") String getAllDetails,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("language_id") String language_id
    );


    /**
     * The key getAcitivity is sent as written; changing its spelling changes the field name on the
     * wire.
     */
    @FormUrlEncoded
    @POST("myactivity_controller.php")
    Single<MyActivityResponse> getActivity(
            @Field("getAcitivity") String getAcitivity,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("language_id") String language_id
    );

    /**
     * is_filter is the only Boolean field. Retrofit posts it through toString, so true goes out as
     * "true", and null omits the field altogether. Latitude and longitude are strings formatted by
     * the caller, e.g. "23.02".
     */
    @FormUrlEncoded
    @POST("fast_member_list_controller.php")
    Single<AllDetailsResponse> getAllDetails(
            @Field("getAllDetailsNewTag") String getAllDetailsNewTag,
            @Field("society_id") String society_id,
            @Field("my_id") String my_id,
            @Field("my_block_id") String my_block_id,
            @Field("user_latitude") String user_latitude,
            @Field("user_longitude") String user_longitude,
            @Field("block_id") String block_id,
            @Field("floor_id") String floor_id,
            @Field("language_id") String language_id,
            @Field("is_filter") Boolean isFilter,
            @Field("my_team") String my_team,
            @Field("get_new_member") String get_new_member,
            @Field("blood_group") String blood_group,
            @Field("professional_type") String professional_type,
            @Field("block_position") String block_position
    );


    @FormUrlEncoded
    @POST("user_notes_controller.php")
    Single<CommonResponse> deleteNote(
            @Field("deleteNote") String deleteNote,
            @Field("note_id") String note_id,
            @Field("user_id") String user_id,
            @Field("language_id") String language_id
    );


    @FormUrlEncoded
    @POST("lost_found_controller.php")
    Single<CommonResponse> deleteLostFound(
            @Field("deleteLostFound") String deleteLostFound,
            @Field("society_id") String society_id,
            @Field("lost_found_master_id") String lost_found_master_id,
            @Field("user_id") String user_id,
            @Field("language_id") String language_id
    );

    @FormUrlEncoded
    @POST("reminder_controller.php")
    Single<CommonResponse> deleteReminder(
            @Field("deleteReminder") String deleteReminder,
            @Field("reminder_id") String reminder_id,
            @Field("user_id") String user_id,
            @Field("language_id") String language_id
    );


    @FormUrlEncoded
    @POST("employee_schedule_controller.php")
    Single<CommonResponse> deleteSchedule(
            @Field("deleteSchedule") String deleteSchedule,
            @Field("schedule_id") String schedule_id,
            @Field("unit_id") String unit_id,
            @Field("society_id") String society_id,
            @Field("language_id") String language_id
    );


    @FormUrlEncoded
    @POST("parking_controller.php")
    Single<CommonResponse> deleteParking(
            @Field("parkingDelete") String parkingDelete,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("parking_id") String parking_id,
            @Field("language_id") String language_id
    );

    /**
     * The passbook entry is named by finbook_passbook_id (Java name passbook_id), with
     * active_status and finbook_customer_id sent alongside. The fin_book calls below differ from
     * this one only by their first field's name and their other keys.
     */
    @FormUrlEncoded
    @POST("fin_book_controller.php")
    Single<CommonResponse> deleteTransaction(
            @Field("deleteTransaction") String deleteTransaction,
            @Field("society_id") String society_id,
            @Field("finbook_passbook_id") String passbook_id,
            @Field("active_status") String active_status,
            @Field("finbook_customer_id") String finbook_customer_id,
            @Field("language_id") String language_id
    );

    @FormUrlEncoded
    @POST("fin_book_controller.php")
    Single<CommonResponse> deleteKhataCustomer(
            @Field("deleteCustomer") String deleteCustomer,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("finbook_customer_id") String finbook_customer_id,
            @Field("language_id") String language_id
    );

    /**
     * Every customer field is posted on each edit; a null argument leaves that field out of the
     * form.
     */
    @FormUrlEncoded
    @POST("fin_book_controller.php")
    Single<CommonResponse> editKhataCustomer(
            @Field("editCustomer") String editCustomer,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("finbook_customer_id") String finbook_customer_id,
            @Field("customer_name") String customer_name,
            @Field("customer_mobile") String customer_mobile,
            @Field("customer_address") String customer_address,
            @Field("language_id") String language_id
    );

    @FormUrlEncoded
    @POST("fin_book_controller.php")
    Single<CommonResponse> deleteKhataBillImage(
            @Field("deleteBillPhoto") String deleteBillPhoto,
            @Field("society_id") String society_id,
            @Field("finbook_customer_id") String finbook_customer_id,
            @Field("finbook_bill_photo_id") String finbook_bill_photo_id,
            @Field("language_id") String language_id
    );


    /**
     * Posts the same deleteReferance marker as the method below, but to
     * association_refer_controller.php and keyed by association_refer_id.
     */
    @FormUrlEncoded
    @POST("association_refer_controller.php")
    Single<CommonResponse> deleteReferAssociation(
            @Field("deleteReferance") String deleteReferance,
            @Field("association_refer_id") String association_refer_id,
            @Field("added_by") String added_by,
            @Field("society_id") String society_id,
            @Field("user_type") String user_type,
            @Field("language_id") String language_id
    );


    /**
     * The reply is parsed as ReferListResponce, not CommonResponse.
     */
    @FormUrlEncoded
    @POST("vendor_referance_controller.php")
    Single<ReferListResponce> deleteReferance(
            @Field("deleteReferance") String deleteReferance,
            @Field("society_id") String society_id,
            @Field("refer_id") String refer_id,
            @Field("added_by") String added_by,
            @Field("user_type") String user_type,
            @Field("language_id") String language_id
    );


    /**
     * The method is named deleteTenant, but the marker field is removeTenant.
     */
    @FormUrlEncoded
    @POST("switch_user_controller.php")
    Single<CommonResponse> deleteTenant(
            @Field("removeTenant") String removeTenant,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("tenant_user_id") String tenant_user_id,
            @Field("unit_id") String unit_id,
            @Field("language_id") String language_id
    );


    @FormUrlEncoded
    @POST("payment_request_controller.php")
    Single<CommonResponse> deletePaymentRequest(
            @Field("deleteRequest") String deleteRequest,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("payment_request_id") String payment_request_id,
            @Field("language_id") String language_id
    );

    /**
     * Here the marker deleteMyproperty comes second. Form fields travel as name/value pairs, so
     * the parameter order only changes its place in the body.
     */
    @FormUrlEncoded
    @POST("rent_sale_controller.php")
    Single<CommonResponse> deletePropertyData(
            @Field("rent_sale_id") String rent_sale_id,
            @Field("deleteMyproperty") String deleteMyproperty,
            @Field("unit_id") String unit_id,
            @Field("society_id") String society_id,
            @Field("language_id") String language_id
    );

    @FormUrlEncoded
    @POST("classified_controller.php")
    Single<CommonResponse> deleteUserClassifiedItem(
            @Field("deleteUserClassifiedItem") String deleteUserClassifiedItem,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("classified_master_id") String classified_master_id,
            @Field("language_id") String language_id
    );


    /**
     * The keys image_url_old and delteImgName are sent as written here.
     */
    @FormUrlEncoded
    @POST("classified_controller.php")
    Single<CommonResponse> deleteImage(
            @Field("deleteImage") String deleteImage,
            @Field("classified_master_id") String classified_master_id,
            @Field("user_id") String user_id,
            @Field("image_url_old") String image_url_old,
            @Field("delteImgName") String delteImgName,
            @Field("language_id") String language_id
    );


    /**
     * Multipart even though group_image is the only file; it may be null to post no image.
     * user_name goes as a text part.
     */
    @Multipart
    @POST("create_group_controller.php")
    Single<CommonResponse> editGroupChat(
            @Part("editGroup") RequestBody editGroup,
            @Part("society_id") RequestBody society_id,
            @Part("user_id") RequestBody user_id,
            @Part("group_name") RequestBody group_name,
            @Part("group_id") RequestBody group_id,
            @Part MultipartBody.Part group_image,
            @Part("user_name") RequestBody user_name,
            @Part("language_id") RequestBody language_id
    );


    /**
     * Multipart with no file at all. Each part is a RequestBody, and its own content type becomes
     * that part's header.
     */
    @Multipart
    @POST("create_group_controller.php")
    Single<CommonResponse> deleteGroup(
            @Part("deleteGroup") RequestBody deleteGroup,
            @Part("society_id") RequestBody society_id,
            @Part("group_id") RequestBody group_id,
            @Part("user_id") RequestBody user_id,
            @Part("language_id") RequestBody language_id
    );

    /**
     * profile_image is a raw part and may be null. week_days, in_time, out_time, visit_from and
     * valid_till are text parts whose format is set by whoever builds each RequestBody.
     */
    @Multipart
    @POST("user_visitor_controller.php")
    Single<CommonResponse> editDailyVisitor(
            @Part("editDailyVisitor") RequestBody editDailyVisitor,
            @Part("society_id") RequestBody society_id,
            @Part("floor_id") RequestBody floor_id,
            @Part("block_id") RequestBody block_id,
            @Part("unit_id") RequestBody unit_id,
            @Part("user_id") RequestBody user_id,
            @Part("visitor_name") RequestBody visitor_name,
            @Part("country_code") RequestBody country_code,
            @Part("visitor_mobile") RequestBody visitor_mobile,
            @Part("visit_from") RequestBody visit_from,
            @Part("valid_till") RequestBody valid_till,
            @Part("vehicle_number") RequestBody vehicle_number,
            @Part("in_time") RequestBody in_time,
            @Part("out_time") RequestBody out_time,
            @Part("week_days") RequestBody week_days,
            @Part MultipartBody.Part profile_image,
            @Part("visitor_sub_type_id") RequestBody visitor_sub_type_id,
            @Part("visitor_id") RequestBody visitor_id,
            @Part("language_id") RequestBody language_id
    );


    /**
     * Up to three images, each a raw part that may be null. The part key compalain_title is sent
     * as written, so it must stay spelled the way the server reads it.
     */
    @Multipart
    @POST("resident_complain_controller.php")
    Single<ComplainResponse> editComplain(
            @Part("editComplainNew") RequestBody editComplain,
            @Part("society_id") RequestBody society_id,
            @Part("complain_id") RequestBody complain_id,
            @Part("compalain_title") RequestBody compalain_title,
            @Part("complain_description") RequestBody complain_description,
            @Part MultipartBody.Part image1,
            @Part("unit_id") RequestBody unit_id,
            @Part("user_id") RequestBody user_id,
            @Part("user_name") RequestBody user_name,
            @Part("complaint_category") RequestBody complaint_category,
            @Part("complaint_status") RequestBody complaint_status,
            @Part MultipartBody.Part image2,
            @Part MultipartBody.Part image3,
            @Part("language_id") RequestBody language_id


    );


    /**
     * Same shape as editComplain, with two images and request_status in place of category and
     * status.
     */
    @Multipart
    @POST("requests_controller.php")
    Single<CommonResponse> editRequest(
            @Part("editRequestNew") RequestBody editRequest,
            @Part("society_id") RequestBody society_id,
            @Part("request_id") RequestBody request_id,
            @Part("request_title") RequestBody request_title,
            @Part("request_description") RequestBody request_description,
            @Part MultipartBody.Part image1,
            @Part("unit_id") RequestBody unit_id,
            @Part("user_id") RequestBody user_id,
            @Part("user_name") RequestBody user_name,
            @Part("request_status") RequestBody request_status,
            @Part MultipartBody.Part image2,
            @Part("language_id") RequestBody language_id
    );


    /**
     * No user_id is sent. Besides the marker (Java name getAllDetails, sent as getAllProperty),
     * the only keys are country_code, user_mobile, society_id and builder_id.
     */
    @FormUrlEncoded
    @POST("property_controller.php")
    Single<PropertyHomeActivityResponse> getAllProperty(
            @Field("getAllProperty") String getAllDetails,
            @Field("language_id") String language_id,
            @Field("country_code") String country_code,
            @Field("user_mobile") String user_mobile,
            @Field("society_id") String society_id,
            @Field("builder_id") String builder_id

    );


    /**
     * The Java parameter notes_id posts as note_id. share_with_admin is a string whose values the
     * caller chooses.
     */
    @FormUrlEncoded
    @POST("user_notes_controller.php")
    Single<CommonResponse> editNote(
            @Field("editNote") String editNote,
            @Field("note_id") String notes_id,
            @Field("society_id") String society_id,
            @Field("user_id") String user_id,
            @Field("note_title") String note_title,
            @Field("note_description") String note_description,
            @Field("share_with_admin") String share_with_admin,
            @Field("language_id") String language_id
    );


    /**
     * The editReferance marker is also used on association_refer_controller.php; only the script
     * and the other keys differ.
     */
    @FormUrlEncoded
    @POST("vendor_referance_controller.php")
    Single<CommonResponse> editReferance(
            @Field("editReferance") String editReferance,
            @Field("refer_id") String refer_id,
            @Field("society_id") String society_id,
            @Field("added_by") String added_by,
            @Field("vendor_name") String vendor_name,
            @Field("vendor_company_name") String vendor_company_name,
            @Field("contact_number") String contact_number,
            @Field("email") String email,
            @Field("business_category") String business_category,
            @Field("remarks") String remarks,
            @Field("user_type") String user_type,
            @Field("language_id") String language_id

    );


    @FormUrlEncoded
    @POST("association_refer_controller.php")
    Single<CommonResponse> editReferanceAssociation(
            @Field("editReferance") String editReferance,
            @Field("association_refer_id") String association_refer_id,
            @Field("added_by") String added_by,
            @Field("society_id") String society_id,
            @Field("user_type") String user_type,
            @Field("first_name") String first_name,
            @Field("last_name") String last_name,
            @Field("email") String email,
            @Field("country_code") String country_code,
            @Field("mobile_no") String mobile_no,
            @Field("remarks") String remarks,
            @Field("language_id") String language_id

    );

    /**
     * images is a list of raw parts. Each element adds one part under its own name, and an empty
     * list adds none, which leaves image_url_old as the only image data sent.
     */
    @Multipart
    @POST("classified_controller.php")
    Single<CommonResponse> editClassifiedItem(
            @Part("editClassifiedItem") RequestBody editClassifiedItem,
            @Part("classified_master_id") RequestBody classified_master_id,
            @Part("image_url_old") RequestBody image_url_old,
            @Part("classified_category_id") RequestBody classified_category_id,
            @Part("classified_sub_category_id") RequestBody classified_sub_category_id,
            @Part("society_id") RequestBody society_id,
            @Part("user_id") RequestBody user_id,
            @Part("city_id") RequestBody city_id,
            @Part("classified_add_title") RequestBody classified_add_title,
            @Part("classified_describe_selling") RequestBody classified_describe_selling,
            @Part("classified_specification") RequestBody classified_specification,
            @Part("classified_brand_name") RequestBody classified_brand_name,
            @Part("classified_manufacturing_year") RequestBody classified_manufacturing_year,
            @Part("classified_features") RequestBody classified_features,
            @Part("classified_expected_price") RequestBody classified_expected_price,
            @Part List<MultipartBody.Part> images,
            @Part("user_name") RequestBody user_name,
            @Part("country_code") RequestBody country_code,
            @Part("product_type") RequestBody product_type,
            @Part("user_mobile") RequestBody user_mobile,
            @Part("location") RequestBody location,
            @Part("language_id") RequestBody language_id
    );


    /**
     * Same layout as editClassifiedItem, with buy_sell_post_ keys and posted to
     * buy_sell_with_plan_controller.php.
     */
    @Multipart
    @POST("buy_sell_with_plan_controller.php")
    Single<CommonResponse> editBuySellPost(
            @Part("editBuySellPost") RequestBody editBuySellPost,
            @Part("buy_sell_post_id") RequestBody buy_sell_post_id,
            @Part("image_url_old") RequestBody image_url_old,
            @Part("classified_category_id") RequestBody classified_category_id,
            @Part("classified_sub_category_id") RequestBody classified_sub_category_id,
            @Part("society_id") RequestBody society_id,
            @Part("user_id") RequestBody user_id,
            @Part("city_id") RequestBody city_id,
            @Part("buy_sell_post_title") RequestBody buy_sell_post_title,
            @Part("buy_sell_post_description") RequestBody buy_sell_post_description,
            @Part("buy_sell_post_specification") RequestBody buy_sell_post_specification,
            @Part("buy_sell_post_brand_name") RequestBody buy_sell_post_brand_name,
            @Part("buy_sell_post_manufacturing_year") RequestBody buy_sell_post_manufacturing_year,
            @Part("buy_sell_post_features") RequestBody buy_sell_post_features,
            @Part("buy_sell_post_expected_price") RequestBody buy_sell_post_expected_price,
            @Part List<MultipartBody.Part> images,
            @Part("user_name") RequestBody user_name,
            @Part("country_code") RequestBody country_code,
            @Part("product_type") RequestBody product_type,
            @Part("user_mobile") RequestBody user_mobile,
            @Part("location") RequestBody location,
            @Part("language_id") RequestBody language_id
    );


    /**
     * Posts payerAccount together with the order fields to validateVpa.php. AMOUNT is a string, so
     * its decimal format, e.g. "150.00", is set by the caller.
     */
    @FormUrlEncoded
    @POST("paytm_checksum/validateVpa.php")
    Single<UPI_Res> generateTokenUPICall(
            @Field("code") String phonePe_CODE,
            @Field("MID") String phonePe_MID,
            @Field("M_KEY") String phonePe_M_KEY,
            @Field("ORDER_ID") String phonePe_ORDER_ID,
            @Field("CALLBACK_URL") String phonePe_CALLBACK_URL,
            @Field("paymentMode") String phonePe_paymentMode,
            @Field("payerAccount") String phonePe_payerAccount,
            @Field("AMOUNT") String phonePe_AMOUNT

    );


    /**
     * Sends exactly the same fields to the same script as generateTokenFUllCall; only the class
     * the reply is parsed into differs, UPIIntent_Res here.
     */
    @FormUrlEncoded
    @POST("paytm_checksum/init_Transaction.php")
    Single<UPIIntent_Res> generateTokenUPIINTENTCall(
            @Field("code") String phonePe_CODE,
            @Field("MID") String phonePe_MID,
            @Field("M_KEY") String phonePe_M_KEY,
            @Field("ORDER_ID") String phonePe_ORDER_ID,
            @Field("CALLBACK_URL") String phonePe_CALLBACK_URL,
            @Field("paymentMode") String phonePe_paymentMode,
            @Field("AMOUNT") String phonePe_AMOUNT

    );


    /**
     * Same request as generateTokenUPIINTENTCall, parsed as FULL_Res.
     */
    @FormUrlEncoded
    @POST("paytm_checksum/init_Transaction.php")
    Single<FULL_Res> generateTokenFUllCall(
            @Field("code") String phonePe_CODE,
            @Field("MID") String phonePe_MID,
            @Field("M_KEY") String phonePe_M_KEY,
            @Field("ORDER_ID") String phonePe_ORDER_ID,
            @Field("CALLBACK_URL") String phonePe_CALLBACK_URL,
            @Field("paymentMode") String phonePe_paymentMode,
            @Field("AMOUNT") String phonePe_AMOUNT

    );


    /**
     * The only init_Transaction.php call that adds payerAccount and txnTokenMobile; without them
     * its body would match the two calls above.
     */
    @FormUrlEncoded
    @POST("paytm_checksum/init_Transaction.php")
    Single<UPIPay_Res> generateRequestPayUPICall(
            @Field("code") String phonePe_CODE,
            @Field("MID") String phonePe_MID,
            @Field("M_KEY") String phonePe_M_KEY,
            @Field("ORDER_ID") String phonePe_ORDER_ID,
            @Field("CALLBACK_URL") String phonePe_CALLBACK_URL,
            @Field("paymentMode") String phonePe_paymentMode,
            @Field("payerAccount") String phonePe_payerAccount,
            @Field("txnTokenMobile") String phonePe_txnTokenMobile,
            @Field("AMOUNT") String phonePe_AMOUNT

    );


}

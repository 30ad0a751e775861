/*
 * Holds the state of one attachment row: the title typed in, the chosen file's name and path, the
 * multipart part and request body built for upload, and an error flag and message for that row.
 * Values arrive through the constructor or setters and are read back through the getters.
 */
package com.zalnoro.registration;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * One document row of a registration form: its title, the picked file (path and name, with the
 * upload part made from it) and the row's validation error.
 */
public class AddFileModel {

    private String documentTitle;
    private String selectedFileName;
    private String filePath;
    /**
     * The upload part built from the picked file, kept next to its path and name so the row can
     * both be shown and be sent.
     */
    private MultipartBody.Part fileToUploadPhoto;
    private RequestBody requestBody;
    private boolean showError;
    private String errorMessage;

    /**
     * showError and errorMessage are not set here, so a new row starts with false and null until
     * their setters run.
     */
    public AddFileModel(String documentTitle, String selectedFileName, String filePath, MultipartBody.Part fileToUploadPhoto, RequestBody requestBody) {
        this.documentTitle = documentTitle;
        this.selectedFileName = selectedFileName;
        this.filePath = filePath;
        this.fileToUploadPhoto = fileToUploadPhoto;
        this.requestBody = requestBody;
    }

    public String getDocumentTitle() {
        return documentTitle;
    }

    public void setDocumentTitle(String documentTitle) {
        this.documentTitle = documentTitle;
    }

    public String getSelectedFileName() {
        return selectedFileName;
    }

    public void setSelectedFileName(String selectedFileName) {
        this.selectedFileName = selectedFileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public MultipartBody.Part getFileToUploadPhoto() {
        return fileToUploadPhoto;
    }

    public void setFileToUploadPhoto(MultipartBody.Part fileToUploadPhoto) {
        this.fileToUploadPhoto = fileToUploadPhoto;
    }

    public void setRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}

package com.zalnoro.pdfConvert;

import java.util.List;

/**
 * Settings for turning picked images into one PDF: the images, page size and colour, how images
 * are scaled, page numbering, an optional password and watermark, and the output file name.
 */
public class ImageToPDFOptions {

    private List<String> imagesUri;
    private String pageSize;
    private String imageScaleType;
    private int pageColor;
    private String password;
    private boolean watermarkAdded;
    private String pageNumStyle;
    private String outFileName;

    public void setImagesUri(List<String> imagesUri) {
        this.imagesUri = imagesUri;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setImageScaleType(String imageScaleType) {
        this.imageScaleType = imageScaleType;
    }

    public void setPageColor(int pageColor) {
        this.pageColor = pageColor;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setWatermarkAdded(boolean watermarkAdded) {
        this.watermarkAdded = watermarkAdded;
    }

    public void setPageNumStyle(String pageNumStyle) {
        this.pageNumStyle = pageNumStyle;
    }

    public void setOutFileName(String outFileName) {
        this.outFileName = outFileName;
    }
}

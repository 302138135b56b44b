// Stand-in for iText 7's layout Document: hands the work to OpenPDF (images scaled to fit the page, page breaks).
package com.itextpdf.layout;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.AreaBreak;
import com.itextpdf.layout.element.Image;

public class Document {
    private final PdfDocument pdfDocument;
    private float top = 36, right = 36, bottom = 36, left = 36;

    public Document(PdfDocument pdfDocument) {
        this.pdfDocument = pdfDocument;
    }

    public void setTopMargin(float margin) {
        top = margin;
    }

    public void setRightMargin(float margin) {
        right = margin;
    }

    public void setBottomMargin(float margin) {
        bottom = margin;
    }

    public void setLeftMargin(float margin) {
        left = margin;
    }

    public void add(Image image) {
        com.lowagie.text.Document document = open();
        com.lowagie.text.Image picture = image.imageData.getImage();
        float width = document.getPageSize().getWidth() - left - right;
        float height = document.getPageSize().getHeight() - top - bottom;
        // Unlike iText 7, which keeps an image's own size unless auto-scale is set, this stub
        // shrinks any image that overflows the area inside the margins.
        if (picture.getScaledWidth() > width || picture.getScaledHeight() > height) {
            picture.scaleToFit(width, height);
        }
        document.add(picture);
    }

    public void add(AreaBreak areaBreak) {
        open().newPage();
    }

    public void close() {
        pdfDocument.close();
    }

    private com.lowagie.text.Document open() {
        com.lowagie.text.Document document = pdfDocument.getDocument();
        document.setMargins(left, right, top, bottom);
        if (!document.isOpen()) {
            document.open();
        }
        return document;
    }
}

// Stand-in for iText 7's ImageData: hands the work to OpenPDF (holds the image OpenPDF read).
package com.itextpdf.io.image;

public class ImageData {
    final com.lowagie.text.Image image;

    ImageData(com.lowagie.text.Image image) {
        this.image = image;
    }

    public com.lowagie.text.Image getImage() {
        return image;
    }
}

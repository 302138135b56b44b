// Stand-in for iText 7's ImageDataFactory: hands the work to OpenPDF, which reads the image file.
package com.itextpdf.io.image;

import java.io.IOException;

public final class ImageDataFactory {
    private ImageDataFactory() {
    }

    public static ImageData create(String filename) throws IOException {
        return new ImageData(com.lowagie.text.Image.getInstance(filename));
    }
}

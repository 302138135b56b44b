// Stand-in for iText 7's layout Image: wraps the OpenPDF image that the Document stand-in places.
package com.itextpdf.layout.element;

import com.itextpdf.io.image.ImageData;

public class Image {
    public final ImageData imageData;

    public Image(ImageData imageData) {
        this.imageData = imageData;
    }
}

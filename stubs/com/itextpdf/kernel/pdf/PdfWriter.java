// Stand-in for iText 7's PdfWriter: keeps the stream that OpenPDF writes the PDF to.
package com.itextpdf.kernel.pdf;

import java.io.OutputStream;

public class PdfWriter {
    final OutputStream outputStream;

    public PdfWriter(OutputStream outputStream) {
        this.outputStream = outputStream;
    }
}

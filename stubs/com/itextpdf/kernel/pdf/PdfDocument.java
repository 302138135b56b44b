// Stand-in for iText 7's PdfDocument: hands the work to an OpenPDF document on A4 pages.
package com.itextpdf.kernel.pdf;

import com.lowagie.text.PageSize;

public class PdfDocument {
    private final com.lowagie.text.Document document = new com.lowagie.text.Document(PageSize.A4);

    public PdfDocument(PdfWriter writer) {
        com.lowagie.text.pdf.PdfWriter.getInstance(document, writer.outputStream);
    }

    /** The OpenPDF document; the layout Document stand-in opens it on first use. */
    public com.lowagie.text.Document getDocument() {
        return document;
    }

    public void close() {
        document.close();
    }
}

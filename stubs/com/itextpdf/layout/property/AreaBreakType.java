// Stand-in for iText 7's AreaBreakType: the page break kind OpenPDF's newPage gives.
package com.itextpdf.layout.property;

public enum AreaBreakType {
    NEXT_PAGE
}

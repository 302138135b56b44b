// Stand-in for iText 7's AreaBreak: a page break that the Document stand-in hands to OpenPDF.
package com.itextpdf.layout.element;

import com.itextpdf.layout.property.AreaBreakType;

public class AreaBreak {
    public AreaBreak(AreaBreakType type) {
    }
}

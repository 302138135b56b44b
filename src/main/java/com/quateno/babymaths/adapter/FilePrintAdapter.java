/*
 * Hands an existing file to the Android print framework without changing it. onLayout answers the
 * framework's layout request with a fixed document description. onWrite then streams the bytes of
 * the file at path into the descriptor the framework supplies and reports success or failure
 * through the callback. No page rendering happens here, so the file's content reaches the printer
 * as is.
 */
package com.quateno.babymaths.adapter;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FilePrintAdapter extends PrintDocumentAdapter {
    /**
     * File system path that onWrite reads; it is opened again on every write, so the file must
     * still exist at that time.
     */
    public String path;

    public FilePrintAdapter(String path) {
        this.path = path;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes
            newAttributes, CancellationSignal cancellationSignal,
                         LayoutResultCallback callback, Bundle metadata) {
        // A cancelled layout must be reported through onLayoutCancelled rather than finished, so
        // that the framework stops this layout pass.
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
        } else {
            PrintDocumentInfo.Builder builder = new PrintDocumentInfo.Builder(
                    "name");
            builder.setContentType(
                    PrintDocumentInfo.CONTENT_TYPE_DOCUMENT);
            PrintDocumentInfo info = builder.build();
            // Passing true marks the content as changed, which leads the framework to request a
            // write after the layout.
            callback.onLayoutFinished(info, true);
        }
    }

    @Override
    public void onWrite(PageRange[] pages,
                        ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                        WriteResultCallback callback)
    {
        InputStream input = null;
        OutputStream output = null;
        try {
            input = new FileInputStream(path);
            output = new FileOutputStream(destination.getFileDescriptor());
            byte[] buf = new byte[1024];
            int length;
            // read returns -1 at end of file, which ends the loop; a 2500-byte file is copied in
            // chunks of 1024, 1024 and 452 bytes.
            while ((length = input.read(buf)) > 0) {
                output.write(buf, 0, length);
            }
            // Reports every page of the document as written.
            callback.onWriteFinished(new PageRange[] { PageRange.ALL_PAGES
            });
        } catch (FileNotFoundException fnfe) {
            fnfe.printStackTrace();
            callback.onWriteFailed(fnfe.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            callback.onWriteFailed(e.getMessage());
        } finally {
            // The finally block closes both streams whether or not copying succeeded; a failure to
            // close is only printed and does not change what was already reported to the callback.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
        }
    }
}

package com.quateno.babymaths;

import android.app.Activity;
import android.content.Context;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.IPrintManager;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;

import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Test helper: stands in for the host's print service, keeps each job's document adapter and has it write the job's output. */
public final class PrintJobs {
    public final List<PrintDocumentAdapter> adapters = new ArrayList<>();

    public static PrintJobs install(Activity activity) {
        PrintJobs jobs = new PrintJobs();
        PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
        // Robolectric builds the manager on the application and without a print service.
        ReflectionHelpers.setField(printManager, "mContext", activity);
        ReflectionHelpers.setField(printManager, "mService", Proxy.newProxyInstance(IPrintManager.class.getClassLoader(),
                new Class<?>[] {IPrintManager.class}, (self, method, args) -> {
                    if (method.getName().equals("print")) {
                        jobs.adapters.add(ReflectionHelpers.getField(args[1], "mDocumentAdapter"));
                    }
                    return null;
                }));
        return jobs;
    }

    /** Has the only print job's adapter write all pages to a file and returns what it wrote. */
    public byte[] writeOnlyJob(File output) throws Exception {
        if (adapters.size() != 1) {
            throw new AssertionError("print jobs: " + adapters.size());
        }
        ParcelFileDescriptor destination = ParcelFileDescriptor.open(output,
                ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE);
        adapters.get(0).onWrite(new PageRange[] {PageRange.ALL_PAGES}, destination, new CancellationSignal(),
                new PrintDocumentAdapter.WriteResultCallback() { });
        // The adapter closed the descriptor through its stream; closing the wrapper itself needs
        // java.io opened to Robolectric, so only its leak guard is released.
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(destination, "mGuard"), "close");
        return Files.readAllBytes(output.toPath());
    }
}

/*
 * Exercises the saved-PDF list end to end. A real one-page PDF is written with OpenPDF into the
 * app's external files directory, next to a stray PNG, and then ListActivity is opened. The test
 * checks the single row's title and subtitle taken from the file name, that a tap prints the
 * file's exact bytes through PrintJobs, and that confirming delete removes the file and shows the
 * empty-list text.
 */
package com.quateno.babymaths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;
import com.quateno.babymaths.ui.main.ui.print.PrintFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PdfListTest {
    /**
     * The name follows the export format: the title comes before the comma and a timestamp after
     * it. The row is expected to show the part before the comma as its title and the date portion
     * of the timestamp as its subtitle.
     */
    static final String NAME = "一年级 知识点练习,2024-03-01 10:00:00.pdf";

    /** Saves a one-page PDF under the app's files as the export does. */
    public static File savePdf(Context context, String name) throws Exception {
        // The file goes in the same directory the list reads, so the activity finds it on
        // creation.
        File file = new File(context.getExternalFilesDir(null), name);
        Document document = new Document();
        PdfWriter.getInstance(document, new FileOutputStream(file));
        document.open();
        document.add(new Paragraph(name));
        document.close();
        return file;
    }

    @Test
    public void listActivityShowsTheSavedPdfPrintsItOnTapAndDeletesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File pdf = savePdf(context, NAME);
        // A non-PDF file in the same directory must not show up, so the list still has exactly one
        // row.
        new File(context.getExternalFilesDir(null), "1.png").createNewFile();
        ListActivity activity = Robolectric.setupActivity(ListActivity.class);
        PrintFragment fragment = (PrintFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        View root = fragment.requireView();
        RecyclerView list = root.findViewById(R.id.pdf_list);
        // A RecyclerView creates row views only during layout, so it is measured and laid out by
        // hand; without this, getChildCount() would be 0.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("一年级", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("2024-03-01", ((TextView) row.findViewById(R.id.subtitle)).getText().toString());
        // The empty-list text stays hidden while a PDF is listed.
        assertEquals(View.GONE, root.findViewById(R.id.text).getVisibility());

        PrintJobs jobs = PrintJobs.install(activity);
        row.performClick();
        // The bytes the print adapter writes must equal the saved file byte for byte.
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), jobs.writeOnlyJob(new File(context.getCacheDir(), "job")));

        row.findViewById(R.id.btn_delete).performClick();
        // Idling lets the delete confirmation dialog's transaction run, so it can be found by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment").requireView()
                .findViewById(R.id.confirm_btn_ok).performClick();
        assertFalse(pdf.exists());
        // Once the only file is deleted, the empty-list text becomes visible.
        assertEquals(View.VISIBLE, root.findViewById(R.id.text).getVisibility());
    }
}

/*
 * Exports the test-paper preview to PDF and checks the resulting file. export() adds five
 * knowledge points to the view model, shows the preview, clicks one export button, and idles the
 * looper long enough for writing to finish before returning the file at getPdfPath. The PDF has
 * twice preview.pageCount pages, one run for answers and one for questions. One test expects the
 * file to be the only one in external storage and to reach the print job byte for byte. The other
 * expects ListActivity to open listing it.
 */
package com.quateno.babymaths.ui.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lowagie.text.pdf.PdfReader;
import com.quateno.babymaths.ListActivity;
import com.quateno.babymaths.PrintJobs;
import com.quateno.babymaths.R;
import com.quateno.babymaths.ui.main.ui.print.PrintFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PaperPreviewExportTest {
    AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
    PaperPreviewFragment preview;

    /** Opens the preview on five knowledge points (two pages of at most four) and clicks an export button. */
    File export(int button) {
        // The file ends up under getExternalFilesDir, as the first test checks, so storage is
        // reported as mounted before anything runs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        WordProblemViewModel viewModel = new ViewModelProvider(activity).get(WordProblemViewModel.class);
        // Five names at most four per page make two preview pages: ceil(5/4) = 2.
        for (int name : new int[] {R.string.AddSubtractExercisename20, R.string.CompareNumbersExercisename20,
                R.string.ClockExercisename, R.string.FillBlankExercisename, R.string.MultiplicationTableExercisename}) {
            viewModel.getItems().add(activity.getString(name));
        }
        preview = new PaperPreviewFragment();
        preview.show(activity.getSupportFragmentManager(), "TestPaperFragment");
        shadowOf(Looper.getMainLooper()).idle();
        preview.requireView().findViewById(button).performClick();
        // Thirty seconds of main-looper time covers the export work posted by the click.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        return new File(PaperPreviewFragment.getPdfPath());
    }

    /**
     * Opens the file with PdfReader and closes the reader in finally, even when counting fails.
     */
    static int pages(File pdf) throws Exception {
        PdfReader reader = new PdfReader(pdf.getPath());
        try {
            return reader.getNumberOfPages();
        } finally {
            reader.close();
        }
    }

    @Test
    public void exportAllSavesAnswersThenQuestionsAsOnePdfAndPrintsIt() throws Exception {
        PrintJobs jobs = PrintJobs.install(activity);
        File pdf = export(R.id.full_dialog_pdf_all);
        assertEquals(2, preview.pageCount);
        assertEquals(PaperPreviewFragment.getPaperTitle() + ".pdf", pdf.getName());
        // Two preview pages give four PDF pages, answers then questions.
        assertEquals(2 * preview.pageCount, pages(pdf));
        // Only the exported PDF may be left in external storage.
        assertEquals(Arrays.asList(pdf), Arrays.asList(activity.getExternalFilesDir(null).listFiles()));
        // The single print job must write exactly the saved file's bytes.
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), jobs.writeOnlyJob(new File(activity.getCacheDir(), "job")));
    }

    @Test
    public void exportQuestionsSavesThePdfAndOpensTheList() throws Exception {
        File pdf = export(R.id.full_dialog_exercise);
        assertEquals(2 * preview.pageCount, pages(pdf));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), next.getComponent().getClassName());
        // Builds ListActivity from the very intent the export started, so it opens as the app
        // would open it.
        ListActivity list = Robolectric.buildActivity(ListActivity.class, next).setup().get();
        PrintFragment printFragment = (PrintFragment) list.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(Arrays.asList(pdf.getName()), printFragment.pdfNames);
    }
}

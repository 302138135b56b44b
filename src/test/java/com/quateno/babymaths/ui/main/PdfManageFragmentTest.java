/*
 * Tests the saved-PDF manager dialog on ListActivity: listing, printing, deleting, and the create
 * button shown when nothing is saved. Files are written with PdfListTest.savePdf before show(), so
 * the dialog lists them. Their names embed a time, and the newer name must come first. Print needs
 * exactly one selection and shows a toast otherwise without starting a job. Delete removes the
 * file only after ConfirmDialogFragment's OK. With no files the create button replaces print and
 * delete and swaps in the knowledge point selection.
 */
package com.quateno.babymaths.ui.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.quateno.babymaths.ListActivity;
import com.quateno.babymaths.PdfListTest;
import com.quateno.babymaths.PrintJobs;
import com.quateno.babymaths.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PdfManageFragmentTest {
    /**
     * The two names differ in their embedded time, so the list order can be checked against the
     * saving order.
     */
    static final String OLDER = "一年级 知识点练习,2024-03-01 10:00:00.pdf";
    static final String NEWER = "二年级 知识点练习,2024-05-01 09:00:00.pdf";

    ListActivity activity = Robolectric.setupActivity(ListActivity.class);

    /**
     * Runs pending main-looper work after showing so the list and buttons are in place before any
     * assertion.
     */
    PdfManageFragment show() {
        PdfManageFragment fragment = new PdfManageFragment();
        fragment.show(activity.getSupportFragmentManager(), "PdfListFragment");
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void listsNewestFirstAndPrintsExactlyOneSelected() throws Exception {
        PdfListTest.savePdf(activity, OLDER);
        File newer = PdfListTest.savePdf(activity, NEWER);
        PdfManageFragment fragment = show();
        // The newest name comes first even though it was saved second.
        assertEquals(Arrays.asList(NEWER, OLDER), fragment.knowledgeNames);
        assertEquals(View.GONE, fragment.createButton.getVisibility());
        // Installed before any print click so every job that starts lands in jobs.adapters.
        PrintJobs jobs = PrintJobs.install(activity);

        fragment.printButton.performClick();
        assertEquals("请先选择要打印的内容。", ShadowToast.getTextOfLatestToast());
        // Selecting both names breaks the one-at-a-time rule. Neither refused click may start a
        // job.
        fragment.selectedItems.addAll(fragment.knowledgeNames);
        fragment.printButton.performClick();
        assertEquals("每次只能打印一份。", ShadowToast.getTextOfLatestToast());
        assertTrue(jobs.adapters.isEmpty());

        // With one name left selected, the job writes the newer file's bytes.
        fragment.selectedItems.remove(OLDER);
        fragment.printButton.performClick();
        assertArrayEquals(Files.readAllBytes(newer.toPath()), jobs.writeOnlyJob(new File(activity.getCacheDir(), "job")));
    }

    @Test
    public void deletesTheSelectedAfterConfirmLeavingOnlyTheCreateButton() throws Exception {
        File pdf = PdfListTest.savePdf(activity, OLDER);
        PdfManageFragment fragment = show();
        fragment.selectedItems.add(OLDER);
        fragment.deleteButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The file survives the delete click until the confirm button is pressed.
        assertTrue(pdf.exists());
        ConfirmDialogFragment confirm = (ConfirmDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("ConfirmDialogFragment");
        confirm.requireView().findViewById(R.id.confirm_btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(pdf.exists());
        // Once the last file is gone, print and delete hide and create shows.
        assertEquals(0, fragment.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, fragment.printButton.getVisibility());
        assertEquals(View.GONE, fragment.deleteButton.getVisibility());
        assertEquals(View.VISIBLE, fragment.createButton.getVisibility());
    }

    @Test
    public void withoutPdfsTheCreateButtonOpensKnowledgePointSelection() {
        PdfManageFragment fragment = show();
        assertEquals(View.VISIBLE, fragment.createButton.getVisibility());
        fragment.createButton.performClick();
        // 200 ms of looper time lets the switch to KnowledgePointsFragment complete, by which
        // point the list dialog is gone.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        FragmentManager manager = activity.getSupportFragmentManager();
        assertNotNull(manager.findFragmentByTag("KnowledgePointsFragment"));
        assertNull(manager.findFragmentByTag("PdfListFragment"));
    }
}

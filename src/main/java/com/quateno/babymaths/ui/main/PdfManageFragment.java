/*
 * Lists the stored PDF files by name, sorted on their second comma-separated field, and lets the
 * user open the knowledge-point selection dialog. It prints one selected file, or deletes the
 * selected files after a confirmation dialog. loadPdfList fills knowledgeNames in onCreate, and
 * onCreateView then hands that same list to the adapter, so after a reload only the adapter needs
 * to be set again. Print and delete both read selectedItems. Delete clears it after removing the
 * files and, once nothing is left, swaps the print and delete buttons for the create button.
 */
package com.quateno.babymaths.ui.main;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.pnodesupport.R;
import com.quateno.babymaths.AppUtils;
import com.quateno.babymaths.adapter.DeletableListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PdfManageFragment extends DialogFragment implements DeletableListAdapter.OnItemClickListener {
    public RecyclerView recyclerView;
    /**
     * Holds bare file names with the directory stripped. It is the same list instance given to the
     * adapter, so it is cleared and refilled in place rather than replaced.
     */
    public ArrayList knowledgeNames = new ArrayList<String>();
    public ArrayList selectedItems = new ArrayList<String>();

    /**
     * The handler is static and bound to the main looper, so posted runnables run on the UI thread
     * and every instance of this class shares it.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public final String Tag = getClass().getSimpleName();
    public View rootView;
    public Button printButton, deleteButton, createButton;
    public ImageView addIcon;
    public DeletableListAdapter adapter;
    public int printMode = 0;
    public WordProblemViewModel viewModel;
    public TextView titleView;
    public FragmentManager fragmentManager;

    private void onAddClick(View view) {
        KPointSelectFragment fragment = new KPointSelectFragment();
        fragment.show(getActivity().getSupportFragmentManager(), "KnowledgePointsFragment");
        // Every add click posts another refreshRunnable, which calls dismiss() 200 ms after the
        // selection dialog is shown.
        mainHandler.postDelayed(refreshRunnable, 200);
    }

    /**
     * Same flow as onAddClick, reached from the create button that shows when the list is empty.
     */
    private void onEmptyAddClick(View view) {
        KPointSelectFragment fragment = new KPointSelectFragment();
        fragment.show(getActivity().getSupportFragmentManager(), "KnowledgePointsFragment");
        mainHandler.postDelayed(refreshRunnable, 200);
    }

    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    private void onPrintClick(View view) {
        // Only exactly one selection prints: its name is resolved to a path and passed to
        // AppUtils.printPdf. A selection of zero, or of two or more, shows its own toast and
        // prints nothing.
        if (selectedItems.size() == 1) {
            String fileName = (String) selectedItems.get(0);
            String filePath = AppUtils.getFilePath(getContext(), fileName);
            AppUtils.printPdf(getContext(), fileName, filePath);
        } else {
            if (selectedItems.size()==0)
                AppUtils.showToast(getContext(), "请先选择要打印的内容。");
            else
                AppUtils.showToast(getContext(), "每次只能打印一份。");
        }
    }

    /**
     * Runs as the confirm callback of the delete dialog. The files are deleted first and the list
     * is then rebuilt from storage, so deleted names drop out. The selection is cleared only after
     * the loop, because the loop reads it.
     */
    private void refreshAfterPrint() {
        for (int i = 0; i < selectedItems.size(); i++) {
            String path = (String)selectedItems.get(i);
            AppUtils.deleteFile(getContext(), path);
        }
        loadPdfList();
        selectedItems.clear();
        // Setting the same adapter again makes the RecyclerView rebind every row from the refilled
        // list.
        recyclerView.setAdapter(adapter);
        if (knowledgeNames.size() == 0) {
            deleteButton.setVisibility(View.GONE);
            printButton.setVisibility(View.GONE);
            createButton.setVisibility(View.VISIBLE);
        }
    }

    private void onDeleteClick(View view) {
        if (selectedItems.size() > 0) {
            ConfirmDialogFragment fragment = new ConfirmDialogFragment();
            // This lambda runs from ConfirmDialogFragment before that dialog closes, and only on
            // OK. Cancel leaves the files and the selection untouched.
            fragment.setOnUpdateConditionListener(() -> {
                refreshAfterPrint();
            });
            Bundle args = new Bundle();
            args.putString("hint", "确定要删除选中的PDF？");
            fragment.setArguments(args);
            fragment.show(fragmentManager, "ConfirmDialogFragment");
        } else {
            AppUtils.showToast(getContext(), "请先选择要删除的内容。");
        }
    }

    public void loadPdfList() {
        knowledgeNames.clear();
        ArrayList fileItems = AppUtils.listFilePaths(getContext());
        if (fileItems != null) {
            // Keeps only entries ending in ".pdf" (case-sensitive) and cuts each at its last
            // slash. For example, "dir/a,b.pdf" becomes "a,b.pdf". A name with no slash is kept
            // whole, because lastIndexOf returns -1 and -1 + 1 is 0.
            for (String item : (ArrayList<String>) fileItems) {
                if (item.endsWith(".pdf")) {
                    String simpleName = item.substring(item.lastIndexOf("/") + 1, item.length());
                    knowledgeNames.add(simpleName);
                }
            }
        }
        // A null listing leaves the list empty, and sorting an empty list does nothing.
        Collections.sort(knowledgeNames, new PdfNameComparator());
        Log.e(Tag, "testPaperList = " + knowledgeNames);
    }

    // Sorts file names descending by their second comma-separated field
    public class PdfNameComparator implements java.util.Comparator {
        @Override
        public int compare(Object fn1, Object fn2) {
            return compareSecondField((String) fn1, (String) fn2);
        }

        /**
         * Every name must contain a comma, or split(...)[1] throws. The fields compare as strings,
         * with the larger first. For "x,b.pdf" and "y,a.pdf", "b.pdf" is greater than "a.pdf", so
         * the method returns -1 and x comes first.
         */
        public int compareSecondField(String s1, String s2) {
            String f1 = s1.split(",")[1];
            String f2 = s2.split(",")[1];
            if (f1.compareTo(f2) < 0) {
                return 1;
            } else if (f1.compareTo(f2) > 0) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.ThemeOverlay_Material_Light);
        if (getArguments() != null) {
            printMode = getArguments().getInt("printFlag");
        }
        viewModel = new ViewModelProvider(getActivity()).get(WordProblemViewModel.class);
        // Loading here, before onCreateView, lets the adapter and the create-button visibility see
        // the stored files on first display.
        loadPdfList();
        selectedItems.clear();
        fragmentManager = getActivity().getSupportFragmentManager();
    }

    public Window window;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(com.quateno.babymaths.R.layout.fragment_pdf_manage, container, false);
        recyclerView = rootView.findViewById(com.quateno.babymaths.R.id.recycler_view);
        printButton = rootView.findViewById(com.quateno.babymaths.R.id.btn_print);
        deleteButton = rootView.findViewById(com.quateno.babymaths.R.id.btn_delete);
        addIcon = rootView.findViewById(R.id.add);
        createButton = rootView.findViewById(com.quateno.babymaths.R.id.btn_create);
        titleView =  rootView.findViewById(com.quateno.babymaths.R.id.text);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DeletableListAdapter(getContext(), knowledgeNames, titleView, getActivity().getSupportFragmentManager());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The create button shows only when no PDFs are stored, and it opens the same selection
        // dialog as the add icon.
        createButton.setVisibility(knowledgeNames.size()==0?View.VISIBLE:View.GONE);
        addIcon.setOnClickListener(view->onAddClick(view));
        createButton.setOnClickListener(view->onEmptyAddClick(view));
        printButton.setOnClickListener(view->onPrintClick(view));
        deleteButton.setOnClickListener(view->onDeleteClick(view));

        return rootView;
    }

    public DialogInterface.OnDismissListener dismissListener;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // requireDialog throws if there is no dialog, but by onStart the dialog exists. Its window
        // is anchored to the bottom and spans the full display width.
        window = requireDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.background_light);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(layoutParams);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }
}

package com.quateno.babymaths.ui.main.ui.print;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.AppUtils;
import com.quateno.babymaths.R;
import com.quateno.babymaths.adapter.DeletableListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The saved PDFs, newest first (ListActivity and the bottom navigation's print tab). A row tap
 * prints its PDF and the row's delete icon removes it after confirmation (DeletableListAdapter);
 * the text shows while no PDF is saved.
 */
public class PrintFragment extends Fragment {
    public ArrayList<String> pdfNames = new ArrayList<>();

    public static PrintFragment newInstance() {
        return new PrintFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_print, container, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.pdf_list);
        TextView emptyView = rootView.findViewById(R.id.text);
        loadPdfNames();
        emptyView.setVisibility(pdfNames.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new DeletableListAdapter(getContext(), pdfNames, emptyView,
                requireActivity().getSupportFragmentManager()));
        return rootView;
    }

    /** Refills pdfNames with the simple names of the saved ".pdf" files ("title,time.pdf"). */
    public void loadPdfNames() {
        pdfNames.clear();
        ArrayList<String> paths = AppUtils.listFilePaths(getContext());
        if (paths != null) {
            for (String path : paths) {
                if (path.endsWith(".pdf")) {
                    pdfNames.add(new File(path).getName());
                }
            }
        }
        // Newest first: the names' second field is the export time.
        Collections.sort(pdfNames, (first, second) -> second.split(",")[1].compareTo(first.split(",")[1]));
    }
}

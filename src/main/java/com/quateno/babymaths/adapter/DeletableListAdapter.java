/*
 * Shows saved exercise files as rows, and each item is a "title,subtitle" string that also serves
 * as the file name. Tapping a row passes that name and the path AppUtils.getFilePath builds from
 * it to AppUtils.printPdf. Tapping a row's delete icon opens a ConfirmDialogFragment. Only that
 * dialog's callback deletes the file, removes the entry from items, updates emptyView and
 * refreshes the list. The caller supplies emptyView and fragmentManager, and both are used only on
 * the delete path.
 */
package com.quateno.babymaths.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.AppUtils;
import com.quateno.babymaths.R;
import com.quateno.babymaths.ui.main.ConfirmDialogFragment;

import java.util.ArrayList;

public class DeletableListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public static final String TAG = "k0";
    public Context context;
    public LayoutInflater inflater;
    public ArrayList items;
    public OnItemClickListener listener;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public FragmentManager fragmentManager;

    public DeletableListAdapter(Context c, ArrayList items, TextView emptyView, FragmentManager fragmentManager) {
        this.context = c;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        this.emptyView = emptyView;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        DeletableListAdapter.DeletableItemHolder itemHolder = (DeletableListAdapter.DeletableItemHolder)holder;
        // Each item must be a String with at least one comma, or parts[1] throws
        // ArrayIndexOutOfBoundsException. Each part is cut at its first space, so "Sums easy,Page
        // 1" shows "Sums" as the title and "Page" as the subtitle.
        String string = (String)items.get(pos);
        String[] parts = string.split(",");
        String title = parts[0];
        String subtitle = parts[1];
        itemHolder.titleView.setText(title.split(" ")[0]);
        itemHolder.subtitleView.setText(subtitle.split(" ")[0]);
        // The whole item string is stored on the delete button so removeItem can read the file
        // name back from the view.
        itemHolder.deleteButton.setTag(string);
        // The lambda captures the pos given to this bind, and removeItem later removes that index
        // from items.
        itemHolder.deleteButton.setOnClickListener((View v)->{
            showDeleteConfirm(pos, v);
        });
    }

    private void showDeleteConfirm(int pos, View v){
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        // The file and the list change only when the dialog calls this callback.
        dialog.setOnUpdateConditionListener(()-> removeItem(v, pos));

        Bundle cond = new Bundle();
        // The hint asks the user to confirm deleting the selected exercise.
        cond.putString("hint", "确定要删除选中的习题吗？");
        dialog.setArguments(cond);

        dialog.show(fragmentManager, "ConfirmDialogFragment");
    }

    private void removeItem(View v, int pos){
        // This is the tag set in onBindViewHolder, so the deleted file is named by the full item
        // string and not by the shortened title.
        String filename = v.getTag().toString();
        AppUtils.deleteFile(context, filename);

        // remove(int) removes by index. With pos 1 in a three-entry list, the second entry goes
        // and the third moves to index 1.
        items.remove(pos);
        // emptyView becomes visible once the last entry is removed and is hidden while any remain.
        if(items.size() == 0){
            emptyView.setVisibility(View.VISIBLE);
        }
        else{
            emptyView.setVisibility(View.GONE);
        }
        // A full refresh rebinds every visible row, so each delete button gets a new callback with
        // its current position.
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int pos = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: " + pos);

        // The row's item string doubles as the file name given to printPdf.
        String filename = (String)items.get(pos);
        AppUtils.printPdf(context, filename,
                AppUtils.getFilePath(this.context, filename));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.listitem_deletable, parent, false);
        view.setOnClickListener(this);

        return new DeletableItemHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public static class DeletableItemHolder extends RecyclerView.ViewHolder {
        public TextView titleView, subtitleView;
        public ImageView imageView, deleteButton;

        public DeletableItemHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title);
            imageView = itemView.findViewById(R.id.image);
            subtitleView = itemView.findViewById(R.id.subtitle);
            deleteButton = itemView.findViewById(R.id.btn_delete);
        }
    }

    public interface OnItemClickListener{
    }
}

/*
 * Shows image-comparison rows in a RecyclerView. Each item is an int array whose first two values
 * are drawable resources shown on the left and right, with a Spinner between them offering a fixed
 * set of five images. onBindViewHolder sets both pictures, replaces the shared images list, fills
 * it through getData, hands it to a SimpleAdapter for the row's spinner and preselects the last
 * choice. onClick uses the RecyclerView saved in onAttachedToRecyclerView to turn a clicked row
 * into a position, which is only logged.
 */
package com.quateno.babymaths.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.pnodesupport.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageChoiceAdapter extends RecyclerView.Adapter<ImageChoiceAdapter.ImageChoiceHolder> implements View.OnClickListener{

    public static final String TAG = "g0";
    public Context context;
    public LayoutInflater inflater;
    public ArrayList items;
    public RecyclerView recyclerView;
    /**
     * Replaced by a new list on every bind; getData appends to it, so it must already hold a list
     * before getData runs.
     */
    public List images;

    public static class ImageChoiceHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView leftImage;
        public Spinner spinner;
        public ImageView rightImage;

        public ImageChoiceHolder(View view) {
            super(view);
            titleView = view.findViewById(2131296790);
            leftImage = view.findViewById(2131296579);
            spinner = view.findViewById(2131296897);
            rightImage = view.findViewById(2131296909);
        }
    }

    public ImageChoiceAdapter(Context ctx, ArrayList lst) {
        this.context = ctx;
        this.inflater = (LayoutInflater) ctx.getSystemService("layout_inflater");
        this.items = lst;
    }

    @Override
    public ImageChoiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(2131493054, parent, false);
        view.setOnClickListener(this);
        return new ImageChoiceHolder(view);
    }

    // build image list (drawable resources offered in the spinner)
    public final List getData() {
        // Each map carries one drawable resource under the key "image", which is the key the
        // SimpleAdapter in onBindViewHolder maps to the R.id.image view.
        Map<String, Object> map0 = new HashMap<>();
        map0.put("image", 2131230816);
        images.add(map0);
        map0 = new HashMap<>();
        map0.put("image", 2131230859);
        images.add(map0);
        map0 = new HashMap<>();
        map0.put("image", 2131230860);
        images.add(map0);
        map0 = new HashMap<>();
        map0.put("image", 2131230862);
        images.add(map0);
        map0 = new HashMap<>();
        map0.put("image", 2131230959);
        images.add(map0);
        return images;
    }

    @Override
    public void onBindViewHolder(ImageChoiceHolder holder, int position) {
        // Each item must be an int array with at least two elements; index 0 fills the left image
        // and index 1 the right.
        int[] resource = (int[]) items.get(position);
        holder.titleView.setText("答");

        // set images
        holder.leftImage.setImageResource(resource[0]);
        holder.rightImage.setImageResource(resource[1]);

        // set spinner
        images = new ArrayList<>();
        // SimpleAdapter binds the value under "image" to the R.id.image view of each spinner row,
        // and an Integer value is applied as an image resource.
        SimpleAdapter simpleAdapter = new SimpleAdapter(this.context, getData(),
                2131493055, new String[]{"image"}, new int[]{R.id.image});
        holder.spinner.setAdapter(simpleAdapter);
        // Index 4 is the fifth and last entry that getData adds, so it becomes the spinner's
        // starting choice.
        holder.spinner.setSelection(4);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onClick(View view) {
        int pos = recyclerView.getChildAdapterPosition(view);
        Log.e(TAG, "onClick: " + pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {}

    public interface OnItemClickListener{
    }
}

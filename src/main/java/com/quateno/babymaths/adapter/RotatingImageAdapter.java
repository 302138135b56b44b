/*
 * Shows drawable resource IDs as images, and each bind gives an image a random rotation and one of
 * two random sizes. The random values are drawn again on every bind, so a row's angle and size
 * change whenever it is rebound, for example after scrolling back into view. Clicks only log the
 * adapter position.
 */
package com.quateno.babymaths.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.AppUtils;
import com.quateno.babymaths.R;

import java.util.ArrayList;
import java.util.Random;

public class RotatingImageAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public static final String TAG = "l";
    public Context context;
    public LayoutInflater inflater;
    public ArrayList items;
    public RecyclerView recyclerView;
    public Random random;

    public RotatingImageAdapter(Context c, ArrayList items) {
        this.context = c;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        this.random = new Random();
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
        RotatingImageAdapter.ImageHolder imgHolder = (RotatingImageAdapter.ImageHolder)holder;
        // Items must be boxed Integers holding drawable resource IDs, and the cast unboxes them.
        int img = (int)items.get(pos);
        imgHolder.imageView.setImageResource(img);

        // nextInt(360) gives a whole angle from 0 to 359 degrees.
        int rotation = random.nextInt(360);
        imgHolder.imageView.setRotation(rotation);

        // 设置图片大小
        ViewGroup.LayoutParams imgParams = imgHolder.imageView.getLayoutParams();
        int pictureSize = 50;
        // nextInt(2) returns 0 or 1 with equal chance, so about half of the images are 35 dp and
        // the rest are 50 dp.
        int prob = random.nextInt(2);
        if(prob == 1){
            pictureSize = 35;
        }
        // Width and height are given the same pixel value, which keeps the image view square at
        // either size.
        imgParams.height = AppUtils.dpToPx(context, pictureSize);
        imgParams.width = AppUtils.dpToPx(context, pictureSize);
        // Passing the params back applies the changed size to the view.
        imgHolder.imageView.setLayoutParams(imgParams);
    }

    @Override
    public void onClick(View v) {
        int pos = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: " + pos);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        // Each row is an image inflated from listitem_evenlysplit.
        View view = inflater.inflate(R.layout.listitem_evenlysplit, parent, false);
        view.setOnClickListener(this);

        return new RotatingImageAdapter.ImageHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.image);
        }
    }

    public interface OnItemClickListener{
    }
}

/*
 * Supplies a fixed number of image cells to an AdapterView such as a grid, each cell showing one
 * of two drawables. Positions below splitIndex get imageIds[0] and the rest get imageIds[1]. Row
 * views are recycled through a holder stored in the view's tag, so each getView call only changes
 * the image.
 */
package com.quateno.babymaths.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.quateno.babymaths.R;

public class ImageChoiceAdapter2 extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * The constructor always overwrites this default. A value of 0 or less gives no first-image
     * cells, and a value at or above itemCount makes every cell show the first image.
     */
    public int splitIndex = 1;
    /**
     * Cell count reported by getCount, overwritten by the constructor.
     */
    public int itemCount = 3;
    /**
     * Only indices 0 and 1 are read, so the array needs at least two entries.
     */
    public int[] imageIds;
    public ImageChoiceAdapter2(Context context, int splitIndex, int itemCount, int[] imageIds){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.splitIndex = splitIndex;
        this.itemCount = itemCount;
        this.imageIds = imageIds;
    }
    @Override
    public int getCount() {
        return itemCount;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ImageViewHolder holder = null;
        // A null view means there is nothing to recycle, so a new one is inflated and its holder
        // is stored with setTag. Otherwise the holder is taken back from the recycled view.
        if (view == null) {
            // 获取view
            view = inflater.inflate(R.layout.item_image, null);
            // 初始化ViewHolder
            holder = new ImageViewHolder();
            // 将convertView的子控件的id，映射到holder的属性
            holder.imageView = view.findViewById(com.huawei.pnodesupport.R.id.image);

            view.setTag(holder);

        } else {
            holder = (ImageViewHolder) view.getTag();
        }
        // 前 splitIndex 个位置显示第一张图片，其余显示第二张
        if (position < splitIndex) {
            // With splitIndex 2 and itemCount 5, positions 0 and 1 land here and positions 2, 3
            // and 4 take the else branch.
            holder.imageView.setImageResource(imageIds[0]);
        } else {
            holder.imageView.setImageResource(imageIds[1]);
        }

        return view;
    }
    public static class ImageViewHolder {
        public ImageView imageView;
    }
}

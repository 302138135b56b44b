/*
 * Supplies a fixed number of image cells to a grid. Cell positions below splitIndex show images[0]
 * and the rest show images[1]. Views are reused through convertView, with a holder stored in the
 * view's tag.
 */
package com.quateno.babymaths.printAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.huawei.pnodesupport.R;

public class ImageChoiceAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Overwritten by the constructor; this is the number of leading cells drawn with images[0].
     */
    public int splitIndex = 1;//A格，B格的划分下标
    public int itemCount = 3;//格子数量
    /**
     * Must hold at least two resource ids; only indexes 0 and 1 are read.
     */
    public int[] images;

    public ImageChoiceAdapter(Context context, int splitIndex, int itemCount, int[] imgIds) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.splitIndex = splitIndex;
        this.itemCount = itemCount;
        images = imgIds;
    }

    @Override
    public int getCount() {
        return itemCount;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageChoiceHolder holder = null;
        // The first use inflates and caches the holder in the tag, and reused views read it back
        // instead of searching again.
        if (convertView == null) {
            convertView = inflater.inflate(2131492872, null);
            holder = new ImageChoiceHolder();
            holder.imageView=convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (ImageChoiceHolder) convertView.getTag();
        }
        // With splitIndex 2 and itemCount 5, positions 0 and 1 get images[0] and positions 2 to 4
        // get images[1]. A splitIndex of 0 gives every cell images[1]; a splitIndex of itemCount
        // or more gives every cell images[0].
        if(position < splitIndex){
            holder.imageView.setImageResource(images[0]);
        }else {
            holder.imageView.setImageResource(images[1]);
        }
        return convertView;
    }

    public static class ImageChoiceHolder{
        public ImageView imageView;
    }


}

/*
 * Supplies image views to a GridView for a list of symbol strings, mapping each string to a
 * drawable resource in getImageResource. When getView receives a recycled convertView, it reuses
 * that view and its tagged ImageViewHolder. A view is therefore inflated only when no recycled one
 * is available. The list is held by reference, and each of its elements must be a String.
 */
package com.quateno.babymaths.printAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.huawei.pnodesupport.R;
import com.quateno.babymaths.ItemCatalog;

import java.util.ArrayList;

public class ImageChoiceAdapter2 extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public ArrayList items;
    public ItemCatalog.Category listener;

    public ImageChoiceAdapter2(Context c, ArrayList list, ItemCatalog.Category listener) {
        this.context = c;
        // The inflater is taken from the same context that is stored above it.
        this.inflater = LayoutInflater.from(context);
        this.items=list;
        this.listener=listener;
    }
    /**
     * This holder is tagged onto each inflated view, so a recycled view skips findViewById.
     */
    public static class ImageViewHolder{
        public ImageView imageView;
    }
    @Override
    public int getCount() {
        return items.size();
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
        ImageViewHolder viewHolder = null;

        // 创建对象
        if (null == convertView) {
            // The view is inflated with a null parent. setTag links the new view to its holder so
            // it can be reused later.
            convertView = inflater.inflate(2131493062, null);
            viewHolder = new ImageViewHolder();
            viewHolder.imageView = convertView.findViewById(R.id.image);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view already carries its holder in its tag, so no lookup is needed.
            viewHolder = (ImageViewHolder) convertView.getTag();
        }

        // The image is resolved on every call, because a recycled view may have shown a different
        // symbol before.
        int resourceId = getImageResource(position);
        // 数据绑定
        viewHolder.imageView.setImageResource(resourceId);
        return convertView;
    }
    public int getImageResource(int position) {
        // The cast throws ClassCastException for a non-String element, and the switch throws
        // NullPointerException for a null one.
        String symbol = (String) items.get(position);
        switch (symbol) {
            case"圆形":
                return 2131230843;
            case "三角形":
                return 2131230844;
            case "正方形":
                return 2131230842;
            case "苹果":
                return 2131230809;
            case "香蕉":
                return 2131230817;
            case "猫":
                return 2131230846;
            case "狗":
                return 2131230868;
            case "鸡":
                return 2131230851;
            case "橙子":
                return 2131230960;
            // An unrecognised symbol falls back to the same resource as one of the listed cases,
            // so an unexpected string still shows a picture instead of failing.
            default:
                return 2131230809;
        }
    }

}

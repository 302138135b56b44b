/*
 * Supplies picture cells to an AdapterView, one for each name in the given list, turning each name
 * into a drawable resource. getView reuses recycled views through an ImageHolder tag and asks
 * getImageResId for the picture. getImageResId maps a fixed set of names to their drawables and
 * falls back to a default picture for any other name.
 */
package com.quateno.babymaths.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.huawei.pnodesupport.R;
import com.quateno.babymaths.ItemCatalog;

import java.util.ArrayList;

public class PictureAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public ArrayList items;
    public ItemCatalog.Category listener;

    public static class ImageHolder {
        public ImageView image;
    }

    public PictureAdapter(Context ctx, ArrayList lst, ItemCatalog.Category category) {
        this.context = ctx;
        this.inflater = LayoutInflater.from(ctx);
        this.items = lst;
        this.listener = category;
    }

    @Override
    public int getCount() {
        // There is one cell per list entry; getItem and getItemId return placeholders, so callers
        // cannot use them to identify cells.
        return items.size();
    }

    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    // switch image resource based on the position
    public int getImageResId(int position) {
        // get the name for each image
        String name = (String) items.get(position);

        // unknown names and "苹果" use the default image
        int resId = 2131230809;
        // Matching uses exact string equality, so a name with extra spaces gets the default
        // picture; a null name throws a NullPointerException at the switch.
        switch (name) {
            case "狗":
                resId = 2131230868;
                break;
            case "猫":
                resId = 2131230846;
                break;
            case "鸡":
                resId = 2131230851;
                break;
            case "圆形":
                resId = 2131231025;
                break;
            case "橙子":
                resId = 2131230960;
                break;
            case "香蕉":
                resId = 2131230817;
                break;
            case "三角形":
                resId = 2131231052;
                break;
            case "正方形":
                resId = 2131231007;
                break;
            case "苹果":
            default:
                break;
        }
        return resId;
    }

    @Override
    public View getView(int postion, View view, ViewGroup parent) {
        ImageHolder holder;

        // reuse the view to improve scroll efficiency
        if (view == null) {
            view = inflater.inflate(2131492940, null);
            holder = new ImageHolder();
            holder.image = view.findViewById(R.id.image);
            view.setTag(holder);
        } else {
            holder = (ImageHolder) view.getTag();
        }

        // set image
        int resId = getImageResId(postion);
        holder.image.setImageResource(resId);

        return view;
    }
}

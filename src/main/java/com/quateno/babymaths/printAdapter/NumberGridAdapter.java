/*
 * Feeds a grid that always has 100 cells. Each cell's background is picked by whether the string
 * at that position equals "o". Views are reused through convertView with a tag-stored holder.
 */
package com.quateno.babymaths.printAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class NumberGridAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    public ArrayList<String> items;

    public NumberGridAdapter(Context context, ArrayList<String> items){
        this.context=context;
        inflater=LayoutInflater.from(context);
        this.items=items;
    }

    @Override
    public int getCount() {
        // Fixed at 100 regardless of the size of items. If items has fewer entries, getView's
        // items.get throws IndexOutOfBoundsException.
        return 100;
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
        NumberGridHolder holder=null;
        // The first use inflates and stores the holder in the tag; reused views read it back.
        if(convertView==null){
            convertView=inflater.inflate(2131492935,null);
            holder=new NumberGridHolder();
            holder.cellText=convertView.findViewById(2131296748);
            convertView.setTag(holder);
        }else {
            holder=(NumberGridHolder)convertView.getTag();
        }
        // Exact, case-sensitive match. Any other string, including "O", gets the second
        // background, and a null entry throws on equals.
        if(items.get(position).equals("o"))
            holder.cellText.setBackgroundResource(2131230881);
        else
            holder.cellText.setBackgroundResource(2131230856);
        return convertView;
    }

    public static class  NumberGridHolder{
        public TextView cellText;
    }

}

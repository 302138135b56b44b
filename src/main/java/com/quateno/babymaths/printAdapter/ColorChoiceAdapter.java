/*
 * Turns a list of FractionQuestion items into RecyclerView rows. Each row shows a 1-based number
 * label, the numerator and denominator, an image, and a grid of images supplied by
 * ImageChoiceAdapter. On every bind, pickColors draws two different drawables from three fixed
 * ones using the shared Random. The first drawable fills the row's image, and both drawables go to
 * the grid. displayMode 0 shows layoutA and hides layoutB, and any other value does the reverse.
 * The RecyclerView captured in onAttachedToRecyclerView lets onClick turn a clicked row back into
 * its position.
 */
package com.quateno.babymaths.printAdapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.pnodesupport.R;
import com.quateno.babymaths.customView.WrapContentGridView;
import com.quateno.babymaths.exercise.FractionExercise;

import java.util.ArrayList;
import java.util.Random;

/**
 * 自定义的RecyclerView的适配器
 */
public class ColorChoiceAdapter extends RecyclerView.Adapter<ColorChoiceAdapter.ColorChoiceViewHolder>
        implements View.OnClickListener {
    public static final String TAG = "q";
    public Context context;
    public ArrayList<FractionExercise.FractionQuestion> items;
    public int displayMode = 0;
    public LayoutInflater inflater;
    public RecyclerView recyclerView;
    /**
     * Comes from the caller and is shared. Each bind draws from it twice, so colors change
     * whenever a row is rebound, and the sequence depends on the order in which rows are bound.
     */
    public Random random;

    public ColorChoiceAdapter(Context context, ArrayList<FractionExercise.FractionQuestion> items,
                              Random random, int displayMode) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        this.displayMode = displayMode;
        this.random=random;
    }

    // 从三种颜色中随机挑出两种不同的颜色
    public final int[] pickColors() {
        // Draws without replacement. It picks an index out of three, removes that value, and then
        // picks from the two that remain. For example, if nextInt(3) returns 2, the third resource
        // is taken and the list shrinks to the first two; if nextInt(2) then returns 0, the first
        // is taken. The two results therefore always differ.
        int[] result = new int[2];
        ArrayList<Integer> colorResources = new ArrayList() {
            {
                add(2131230842);
                add(2131230844);
                add(2131230843);
            }
        };

        int index = random.nextInt(colorResources.size());
        result[0] = colorResources.get(index).intValue();
        // Boxing with Integer.valueOf selects remove(Object), so the chosen value is removed. A
        // plain int would select remove(int) and remove by index instead.
        colorResources.remove(Integer.valueOf(result[0]));
        index = random.nextInt(colorResources.size());
        result[1] = colorResources.get(index).intValue();
        return result;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so onClick can map a row view back to its adapter position. onClick depends on this
        // having run first.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(ColorChoiceViewHolder holder, int position) {
        FractionExercise.FractionQuestion fraction = items.get(position);
        holder.numberLabel.setText((position+1)+")");
        // Fresh colors on each bind, so the image and the grid of one row always agree with each
        // other but not with earlier binds.
        int[] colors=pickColors();
        holder.imageView.setImageResource(colors[0]);
        holder.leftValueText.setText(String.valueOf(fraction.numerator));
        holder.rightValueText.setText(String.valueOf(fraction.denominator));
        // The numerator becomes the split index and the denominator the cell count. For 2/5, the
        // grid has five cells: the first two use colors[0] and the other three use colors[1].
        ImageChoiceAdapter adapter = new ImageChoiceAdapter(context, fraction.numerator, fraction.denominator, colors);
        holder.optionGrid.setAdapter(adapter);
        // Both branches set both layouts because holders are recycled and may carry the visibility
        // from another row.
        if (displayMode==0) {
            holder.layoutA.setVisibility(View.VISIBLE);
            holder.layoutB.setVisibility(View.GONE);
        }else {
            holder.layoutA.setVisibility(View.GONE);
            holder.layoutB.setVisibility(View.VISIBLE);
        }
    }

    public interface ItemClickListener {
    }

    public void setOnItemClickListener(ItemClickListener listener) {
    }

    @Override//设置点击监听事件
    public void onClick(View v) {
        // Only logs the position; no listener is called.
        int position = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: "+position );
    }

    @Override  //为列表的每个item创建视图holder
    public ColorChoiceAdapter.ColorChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only to supply layout params.
        View view = inflater.inflate(2131492871, parent, false);//转换视图
        // Every row shares this adapter as its click listener.
        view.setOnClickListener(this);//动态设置监听
        ColorChoiceViewHolder holder = new ColorChoiceViewHolder(view);//实例化viewholder
        return holder;
    }

    public static class ColorChoiceViewHolder extends RecyclerView.ViewHolder {
        public TextView numberLabel;
        public ImageView imageView;
        public TextView leftValueText;
        public TextView rightValueText;
        public WrapContentGridView optionGrid;
        public LinearLayout layoutA;
        public LinearLayout layoutB;

        /**
         * Looks each view up once per holder so binding does no view-tree searches.
         */
        public ColorChoiceViewHolder(View itemView) {
            super(itemView);
            numberLabel=itemView.findViewById(2131296572);
            imageView=itemView.findViewById(R.id.image);
            leftValueText=itemView.findViewById(2131296643);
            rightValueText=itemView.findViewById(2131296457);
            optionGrid=itemView.findViewById(2131296546);
            layoutA=itemView.findViewById(2131296804);
            layoutB=itemView.findViewById(2131296359);
        }
    }
}

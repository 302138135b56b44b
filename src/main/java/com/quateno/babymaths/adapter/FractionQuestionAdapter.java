/*
 * Lists fraction questions, binding each FractionQuestion to a row that shows the fraction as
 * plain text, as LaTeX in a FlexibleRichTextView and as a grid of picture cards. Each bind draws
 * two different card images from the shared Random. It passes the numerator, the denominator and
 * those image ids to an ImageChoiceAdapter2, so the first numerator cells of a denominator-sized
 * grid show one image and the rest show the other. Images are drawn again on every bind, so a row
 * scrolled away and back can show different cards. The host RecyclerView is captured on attach for
 * the click-position lookup.
 */
package com.quateno.babymaths.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.quateno.babymaths.R;
import com.quateno.babymaths.customView.WrapContentGridView;
import com.quateno.babymaths.exercise.FractionExercise;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FractionQuestionAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public static final String TAG = "q";
    public Context context;
    public LayoutInflater inflater;
    public ArrayList items;
    /**
     * Random supplied by the caller, so the caller controls seeding; the same seed repeats the
     * same sequence of image pairs.
     */
    public Random random;

    public void setOnItemClickListener(OnItemClickListener listener) {
    }
    public interface OnItemClickListener {
    }

    public RecyclerView recyclerView;

    public FractionQuestionAdapter(Context context, ArrayList data, Random rand) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = data;
        this.random = rand;
    }

    // 创建新View，被LayoutManager所调用
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_fraction_question, parent, false);
        view.setOnClickListener(this);
        FractionViewHolder holder = new FractionViewHolder(view);
        return holder;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }
    // 随机选出两张不同的图片
    public final int[] pickTwoImages() {
        int[] res = new int[2];
        // A new list is built on each call because one entry is removed below.
        List<Integer> list = new ArrayList<Integer>() {
            {
                add(R.drawable.algebra_card_back_4);
                add(R.drawable.algebra_card_face_k);
                add(R.drawable.algebra_card_face_q);
            }
        };
        res[0] = list.get(random.nextInt(list.size()));
        // Integer.valueOf makes this call List.remove(Object), which removes by value. A plain int
        // would call remove(int index), and a resource id is far outside the list's size. Example:
        // if nextInt(3) gives 1, the first id is the face K card, and nextInt(2) then chooses
        // between the card back and the face Q card.
        list.remove(Integer.valueOf(res[0]));
        res[1] = list.get(random.nextInt(list.size()));
        return res;
    }
    // 将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder, final int position) {
        FractionViewHolder viewHolder = (FractionViewHolder)holder;
        FractionExercise.FractionQuestion t = (FractionExercise.FractionQuestion) items.get(position);
        viewHolder.answerLabel.setText("答");
        // A numerator of 2 and a denominator of 5 show "2/5".
        viewHolder.fractionText.setText(t.numerator + "/" + t.denominator);

        int[] imageIds = pickTwoImages();
        // The single image view always shows the first image of the pair.
        viewHolder.imageView.setImageResource(imageIds[0]);
        // The numerator becomes the grid's split index and the denominator becomes its cell count.
        // For 2/5 the grid has five cells: two show imageIds[0] and three show imageIds[1].
        ImageChoiceAdapter2 adapter = new ImageChoiceAdapter2(context, t.numerator, t.denominator, imageIds);
        viewHolder.imageGrid.setAdapter(adapter);
        // The escaped backslash produces \frac, so 2/5 gives the string "$$ \frac{2}{5} $$".
        String latexString = "$$ \\frac{"+t.numerator+"}{"+t.denominator+"} $$";
        viewHolder.richText.setText("" + latexString);
    }

    // 获取数据的数量
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the views of item_fraction_question so each bind only sets content.
     */
    public static class FractionViewHolder extends RecyclerView.ViewHolder {
        public TextView answerLabel;
        public WrapContentGridView imageGrid;
        public ImageView imageView;
        public EditText numeratorInput;
        public EditText denominatorInput;
        public TextView fractionText;
        public FlexibleRichTextView richText;
        public FractionViewHolder(View view) {
            super(view);
            answerLabel = view.findViewById(R.id.answerLabel);
            imageGrid = view.findViewById(R.id.imageGrid);
            imageView = view.findViewById(com.huawei.pnodesupport.R.id.image);
            numeratorInput = view.findViewById(R.id.numeratorInput);
            denominatorInput = view.findViewById(R.id.denominatorInput);
            fractionText = view.findViewById(R.id.valueText);
            richText = view.findViewById(R.id.richText);
        }
    }


    // 实现OnClickListener接口重写的方法
    @Override
    public void onClick(View v) {
        // Maps the clicked row view to its adapter position, which is -1 if it has none, and logs
        // it.
        int itemPosition = recyclerView.getChildAdapterPosition(v);
        Log.e(TAG, "onClick: " + itemPosition);
    }
}

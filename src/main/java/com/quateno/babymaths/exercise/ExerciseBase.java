/*
 * Shared base for exercise screens: it holds the hosting activity's WordProblemViewModel, a Random
 * for building questions, and the marking state that subclasses update while checking answers. The
 * marking methods change score and clear the correct flag on any wrong answer. playResult then
 * plays a success or fail sound, and when playback ends it either calls the registered
 * OnNextListener (all correct) or shows the next button so the child can review mistakes. The
 * listener must be set through setOnNextClickListener before the sound ends for the automatic
 * advance to happen.
 */
package com.quateno.babymaths.exercise;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.R;
import com.quateno.babymaths.ui.main.WordProblemViewModel;

import java.util.Random;

public abstract class ExerciseBase{
    public WordProblemViewModel viewModel; // view model of the hosting activity
    public Context context;
    public Random random = new Random();
    /**
     * Starts true and is only ever set to false in this class (by the markWrong methods and
     * setWrong); nothing here sets it back, so it reflects every answer marked on this object.
     */
    public Boolean correct = true; // false once any answer is wrong
    // if all pass, play the correct sound and go to the next exercise
    // if any fail, play the wrong sound and show the next button
    public int score = 0; // changed by the marking methods
    public MediaPlayer player;
    public OnNextListener nextListener;

    public interface OnNextListener {
        void onNext();
    }

    public ExerciseBase self;

    /**
     * The context must be the hosting activity, as a ViewModelStoreOwner, or the cast throws;
     * scoping the provider to it gives every exercise on that activity the same
     * WordProblemViewModel instance.
     */
    public ExerciseBase(Context context){
        this.context = context;
        self = this;

        //get the view model of the hosting activity
        ViewModelProvider viewModelProvider = new ViewModelProvider((ViewModelStoreOwner)context);
        viewModel = viewModelProvider.get(WordProblemViewModel.class);

    }


    public void markCorrect(TextView label){
        label.setBackground(context.getResources().getDrawable(R.drawable.box_check,null));
        label.setText("");
        score += 1;
    }

    public void markWrongImage(TextView label,TextView rightAnswer,ImageView imageView){
        label.setBackground(context.getResources().getDrawable(R.drawable.box_wrong_img,null));
        label.setText("");
        if (rightAnswer != null ) {
            rightAnswer.setTextColor(Color.RED);
        }
        imageView.setVisibility(View.VISIBLE);
        score  -=1;
        correct = false;
    }

    public void markWrongHint(TextView label,TextView rightAnswer,TextView hintView){
        label.setBackground(context.getResources().getDrawable(R.drawable.box_wrong_img,null));
        label.setText("");
        if (rightAnswer != null ) {
            rightAnswer.setTextColor(Color.RED);
        }
        hintView.setVisibility(View.VISIBLE);
        score  -=1;
        correct = false;
    }

    public void markWrongRecycler(TextView label,TextView rightAnswer,RecyclerView hintView){
        label.setBackground(context.getResources().getDrawable(R.drawable.box_wrong_img,null));
        label.setText("");
        if (rightAnswer != null ) {
            rightAnswer.setTextColor(Color.RED);
        }
        hintView.setVisibility(View.VISIBLE);
        score  -=1;
        correct = false;
    }

    //play the answer sound
    public void playResult(Button btnNext,FragmentManager supportFragmentManager) {
        chooseResultSound(btnNext);
    }

    /**
     * position and the fragment manager are not used; both playResult variants only pick the sound
     * from the correct flag.
     */
    public void playResultAt(Button btnNext,int position,FragmentManager supportFragmentManager) {
        chooseResultSound(btnNext);
    }

    public final void chooseResultSound(Button btnNext){
        if ( correct )
            playSound("success",btnNext);
        else
            playSound("fail",btnNext);
    }


    /**
     * setCorrect and setWrong overwrite score with 1 or -1 rather than accumulating, unlike
     * markCorrect and the markWrong methods, which add or subtract one.
     */
    public void setCorrect(){
        score = 1;
    }
    public void setWrong(){
        correct = false;
        score = -1;
    }

    //play the answer sound at the end of answer
    public final void playSound(String type, Button btnNext) {
        // Any type other than "fail" leaves the success sound selected.
        int id = R.raw.success;
        if (type.equals("success"))
            id = R.raw.success;
        else if (type.equals("fail"))
            id = R.raw.fail;

        // 如果 player 已存在，则停止并释放资源
        if (player != null) {
            // Releasing the previous player first keeps a single MediaPlayer alive when results
            // are played more than once.
            player.stop();
            player.release();
            player = null;
        }
        // 创建 MediaPlayer 对象并指定要播放的音频文件
        player = MediaPlayer.create(context, id);

        // 监听播放完成事件
        ExerciseBase exerciseBase = this;
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

                // 播放完成后停止播放并释放 MediaPlayer 资源
                player.stop();
                player.release();
                player = null;

                // The flag is read when playback finishes, not when it starts, and it decides
                // between advancing automatically and showing btnNext.
                if ( exerciseBase.correct ) {
                    if ( nextListener != null ) {
                        nextListener.onNext();
                    }
                } else {
                    // 在播放完成方法内，将 btnNext 可见性设置为 VISIBLE
                    btnNext.setVisibility(View.VISIBLE);
                }

            }
        });
        // 开始播放
        player.start();
    }

    public void setOnNextClickListener(OnNextListener listener) {
        this.nextListener = listener;
    }

}

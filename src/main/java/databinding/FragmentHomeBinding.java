/*
 * Wraps the inflated fragment_home view and looks up the list, the exercise and test-paper icons,
 * the step container and the grade text once. The static inflate method inflates the layout and
 * passes the result to the private constructor, which fills the fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quateno.babymaths.R;

/**
 * View binding of the layout fragment_home.
 */
public final class FragmentHomeBinding {
    private final View rootView;
    public final RecyclerView recyclerView;
    public final ImageView exerciseButton;
    public final ImageView testPaperButton;
    public final LinearLayout stepContainer;
    public final TextView gradeText;

    private FragmentHomeBinding(View rootView) {
        // Each lookup runs only here; findViewById returns null for an id the layout lacks, so
        // such a field stays null rather than failing at construction.
        this.rootView = rootView;
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.exerciseButton = rootView.findViewById(R.id.exercise_button);
        this.testPaperButton = rootView.findViewById(R.id.test_paper_button);
        this.stepContainer = rootView.findViewById(R.id.step_container);
        this.gradeText = rootView.findViewById(R.id.grade_text);
    }

    public View getRoot() {
        return rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentHomeBinding(inflater.inflate(R.layout.fragment_home, parent, attachToParent));
    }
}

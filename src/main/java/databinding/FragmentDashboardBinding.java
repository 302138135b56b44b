/*
 * Wraps the inflated fragment_dashboard view and looks up its settings row, grade label, problem
 * text and three playback icons once, so callers read fields instead of searching by id. The
 * static inflate method inflates the layout and hands the result to the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quateno.babymaths.R;

/**
 * View binding of the layout fragment_dashboard.
 */
public final class FragmentDashboardBinding {
    private final View rootView;
    public final LinearLayout settingsRow;
    public final TextView gradeLabel;
    public final TextView problemText;
    public final ImageView playButton;
    public final ImageView replayButton;
    public final ImageView stopButton;

    private FragmentDashboardBinding(View rootView) {
        this.rootView = rootView;
        this.settingsRow = rootView.findViewById(R.id.settings_row);
        this.gradeLabel = rootView.findViewById(R.id.grade_label);
        this.problemText = rootView.findViewById(R.id.problem_text);
        this.playButton = rootView.findViewById(R.id.play_button);
        this.replayButton = rootView.findViewById(R.id.replay_button);
        this.stopButton = rootView.findViewById(R.id.stop_button);
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, LayoutInflater returns the parent, so rootView and every lookup
     * start from the parent rather than from the layout's own root.
     */
    public static FragmentDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentDashboardBinding(inflater.inflate(R.layout.fragment_dashboard, parent, attachToParent));
    }
}

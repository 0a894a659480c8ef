/*
 * Collects the views of activity_eraser into final fields, looked up once by id when inflate
 * builds the binding. The inflated tree has no parent, and getRoot returns its LinearLayout root
 * for the caller to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.memegenerator.view.BrushView;
import com.example.memegenerator.view.TouchImageView;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

/** Views of R.layout.activity_eraser. */
public final class EraserBinding {
    public final LinearLayout root;
    /**
     * Several fields share one declaration, but each is still assigned separately in the
     * constructor; any id missing from the layout leaves its field null.
     */
    public final TextView backButton, doneButton;
    public final TouchImageView imageView;
    public final BrushView brushView;
    public final LinearLayout eraseOptionsLayout, otherOptionsLayout;
    public final RadioGroup toolGroup;
    /**
     * Three separate SeekBars; the binding ties none of them to widthText or offsetText, so the
     * shown values change only when a caller sets them.
     */
    public final SeekBar seekBar, widthSeekBar, offsetSeekBar;
    public final TextView widthText, offsetText;
    public final ImageView eraseIcon, resetIcon, undoIcon, redoIcon, zoomIcon;
    public final TextView eraseText, resetText, undoText, redoText, zoomText;

    /**
     * Takes a plain View and casts it, so a layout whose root is not a LinearLayout fails here
     * with ClassCastException before any lookup runs.
     */
    private EraserBinding(View root) {
        this.root = (LinearLayout) root;
        backButton = root.findViewById(R.id.backButton);
        doneButton = root.findViewById(R.id.doneButton);
        imageView = root.findViewById(R.id.imageView);
        brushView = root.findViewById(R.id.brushView);
        eraseOptionsLayout = root.findViewById(R.id.eraseOptionsLayout);
        otherOptionsLayout = root.findViewById(R.id.otherOptionsLayout);
        toolGroup = root.findViewById(R.id.toolGroup);
        seekBar = root.findViewById(R.id.seekBar);
        widthSeekBar = root.findViewById(R.id.widthSeekBar);
        offsetSeekBar = root.findViewById(R.id.offsetSeekBar);
        widthText = root.findViewById(R.id.widthText);
        offsetText = root.findViewById(R.id.offsetText);
        eraseIcon = root.findViewById(R.id.eraseIcon);
        resetIcon = root.findViewById(R.id.resetIcon);
        undoIcon = root.findViewById(R.id.undoIcon);
        redoIcon = root.findViewById(R.id.redoIcon);
        zoomIcon = root.findViewById(R.id.zoomIcon);
        eraseText = root.findViewById(R.id.eraseText);
        resetText = root.findViewById(R.id.resetText);
        undoText = root.findViewById(R.id.undoText);
        redoText = root.findViewById(R.id.redoText);
        zoomText = root.findViewById(R.id.zoomText);
    }

    public static EraserBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the unattached root, which
        // the constructor then searches for every id.
        return new EraserBinding(inflater.inflate(R.layout.activity_eraser, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}

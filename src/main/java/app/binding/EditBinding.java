/*
 * Wraps the inflated activity_edit hierarchy and exposes its views as final fields, each looked up
 * once by id in the constructor. Callers get an instance only through inflate, which builds the
 * view tree without a parent. They then use getRoot to attach that tree, and the fields to wire
 * listeners and adapters. stickerFrame and backgroundFrame are not looked up separately but alias
 * two of the sticker views, so each layer is held under two names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.memegenerator.sticker.StickerView;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

/**
 * View binding of activity_edit. stickerFrame is the text layer and backgroundFrame the image
 * layer beneath it.
 */
public final class EditBinding {
    /**
     * Root of the inflated tree; every other field is a descendant found by findViewById, which
     * returns null when an id is absent from this layout.
     */
    public final LinearLayout root;
    public final TextView backButton;
    public final TextView saveButton;
    public final ConstraintLayout editorLayout;
    public final FrameLayout headerLayout;
    public final ImageView mainImage;
    public final StickerView imageStickerView;
    public final StickerView textStickerView;
    /**
     * Declared as plain View, so only View members such as visibility can be used on these panels
     * without a cast.
     */
    public final View textOptionsLayout;
    public final View textEditLayout;
    public final EditText textInput;
    public final View toolbarPanel;
    public final TextView fontTab;
    public final TextView textStyleTab;
    public final TextView shadowTab;
    public final TextView strokeTab;
    public final TextView fontButton;
    public final TextView textColorButton;
    public final TextView textStyleButton;
    public final TextView shadowButton;
    public final TextView shadowColorButton;
    public final TextView strokeButton;
    public final TextView strokeColorButton;
    public final View textPanel;
    public final View fontPanel;
    public final RecyclerView fontRecyclerView;
    public final View colorPanel;
    public final RecyclerView textColorRecyclerView;
    public final View textStylePanel;
    /**
     * The binding keeps no link between a SeekBar and the value TextView declared after it;
     * nothing here updates the text when the bar moves.
     */
    public final SeekBar alphaSeekBar;
    public final TextView alphaValueText;
    public final SeekBar scaleSeekBar;
    public final TextView scaleValueText;
    public final View shadowPanel;
    public final SeekBar shadowSeekBar;
    public final TextView shadowValueText;
    public final RecyclerView shadowColorRecyclerView;
    public final View strokePanel;
    public final SeekBar strokeSeekBar;
    public final TextView strokeValueText;
    public final View editPanel;
    public final RecyclerView effectsRecyclerView;
    public final RecyclerView backgroundColorRecyclerView;
    public final View stickerOptionsLayout;
    public final RecyclerView stickerRecyclerView;
    public final CheckBox removeBackgroundCheck;
    public final View imagePanel;
    public final ImageView textTabIcon;
    public final TextView textTabLabel;
    public final ImageView imageTabIcon;
    public final TextView imageTabLabel;
    public final ImageView extraTabIcon;
    public final TextView extraTabLabel;
    public final ImageView editTabIcon;
    public final TextView editTabLabel;
    /**
     * Holds the same object as textStickerView, not a second view, so changes made through either
     * field affect one view.
     */
    public final StickerView stickerFrame;
    public final StickerView backgroundFrame;

    /**
     * Private so that inflate is the only way to build a binding, which also fixes the root type
     * to LinearLayout.
     */
    private EditBinding(LinearLayout root) {
        this.root = root;
        // Each lookup searches the whole subtree under root and returns the first match, so ids
        // must be unique within activity_edit; a view of another class under the same id fails
        // with ClassCastException at this assignment.
        backButton = root.findViewById(R.id.backButton);
        saveButton = root.findViewById(R.id.saveButton);
        editorLayout = root.findViewById(R.id.editorLayout);
        headerLayout = root.findViewById(R.id.headerLayout);
        mainImage = root.findViewById(R.id.mainImage);
        imageStickerView = root.findViewById(R.id.imageStickerView);
        textStickerView = root.findViewById(R.id.textStickerView);
        textOptionsLayout = root.findViewById(R.id.textOptionsLayout);
        textEditLayout = root.findViewById(R.id.textEditLayout);
        textInput = root.findViewById(R.id.textInput);
        toolbarPanel = root.findViewById(R.id.toolbarPanel);
        fontTab = root.findViewById(R.id.fontTab);
        textStyleTab = root.findViewById(R.id.textStyleTab);
        shadowTab = root.findViewById(R.id.shadowTab);
        strokeTab = root.findViewById(R.id.strokeTab);
        fontButton = root.findViewById(R.id.fontButton);
        textColorButton = root.findViewById(R.id.textColorButton);
        textStyleButton = root.findViewById(R.id.textStyleButton);
        shadowButton = root.findViewById(R.id.shadowButton);
        shadowColorButton = root.findViewById(R.id.shadowColorButton);
        strokeButton = root.findViewById(R.id.strokeButton);
        strokeColorButton = root.findViewById(R.id.strokeColorButton);
        textPanel = root.findViewById(R.id.textPanel);
        fontPanel = root.findViewById(R.id.fontPanel);
        fontRecyclerView = root.findViewById(R.id.fontRecyclerView);
        colorPanel = root.findViewById(R.id.colorPanel);
        textColorRecyclerView = root.findViewById(R.id.textColorRecyclerView);
        textStylePanel = root.findViewById(R.id.textStylePanel);
        alphaSeekBar = root.findViewById(R.id.alphaSeekBar);
        alphaValueText = root.findViewById(R.id.alphaValueText);
        scaleSeekBar = root.findViewById(R.id.scaleSeekBar);
        scaleValueText = root.findViewById(R.id.scaleValueText);
        shadowPanel = root.findViewById(R.id.shadowPanel);
        shadowSeekBar = root.findViewById(R.id.shadowSeekBar);
        shadowValueText = root.findViewById(R.id.shadowValueText);
        shadowColorRecyclerView = root.findViewById(R.id.shadowColorRecyclerView);
        strokePanel = root.findViewById(R.id.strokePanel);
        strokeSeekBar = root.findViewById(R.id.strokeSeekBar);
        strokeValueText = root.findViewById(R.id.strokeValueText);
        editPanel = root.findViewById(R.id.editPanel);
        effectsRecyclerView = root.findViewById(R.id.effectsRecyclerView);
        backgroundColorRecyclerView = root.findViewById(R.id.backgroundColorRecyclerView);
        stickerOptionsLayout = root.findViewById(R.id.stickerOptionsLayout);
        stickerRecyclerView = root.findViewById(R.id.stickerRecyclerView);
        removeBackgroundCheck = root.findViewById(R.id.removeBackgroundCheck);
        imagePanel = root.findViewById(R.id.imagePanel);
        textTabIcon = root.findViewById(R.id.textTabIcon);
        textTabLabel = root.findViewById(R.id.textTabLabel);
        imageTabIcon = root.findViewById(R.id.imageTabIcon);
        imageTabLabel = root.findViewById(R.id.imageTabLabel);
        extraTabIcon = root.findViewById(R.id.extraTabIcon);
        extraTabLabel = root.findViewById(R.id.extraTabLabel);
        editTabIcon = root.findViewById(R.id.editTabIcon);
        editTabLabel = root.findViewById(R.id.editTabLabel);
        // These two assignments must follow the lookups of textStickerView and imageStickerView,
        // because Java rejects reading a final field by simple name before it is definitely
        // assigned.
        stickerFrame = textStickerView;
        backgroundFrame = imageStickerView;
    }

    public static EditBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root unattached, so the
        // root's layout_ attributes are not turned into layout parameters; the cast throws
        // ClassCastException if activity_edit's root is not a LinearLayout.
        return new EditBinding((LinearLayout) inflater.inflate(R.layout.activity_edit, null, false));
    }

    /**
     * Returns the same root on every call, for the caller to attach, since inflate leaves it
     * without a parent.
     */
    public LinearLayout getRoot() {
        return root;
    }
}

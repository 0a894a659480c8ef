/*
 * Carries references to the colour picker dialog's views in final fields, each assigned once by
 * the constructor in the same order as its parameters, with getRoot returning rootView. The
 * constructor copies each argument as given, with no lookup or null check, so whatever creates it
 * must find the views first and pass them in matching order; swapping two arguments of the same
 * type would still compile.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.example.memegenerator.colorpicker_seebar.AlphaSeekBar;
import com.skydoves.colorpickerview.ColorPickerView;

/** View binding of dialog_custom_color_picker: the root, then the views by id in id order. */
public final class DialogColorPickerBinding {
    public final RelativeLayout rootView;
    /**
     * Typed as AlphaSeekBar, so callers reach setEndColor, setAlphaValue and
     * setOnAlphaChangeListener without a cast.
     */
    public final AlphaSeekBar alphaSeekBar;
    public final ColorPickerView colorPickerView;
    public final ImageView ivApply;
    public final ImageView ivSeekBar;
    public final LinearLayout layoutColorline1;
    public final LinearLayout llColors;
    /**
     * The numbered layouts rlOne to rlEight, like the border views viewOneBorder to
     * viewEightBorder, sort alphabetically here, not by number.
     */
    public final RelativeLayout rlEight;
    public final RelativeLayout rlFive;
    public final RelativeLayout rlFour;
    public final RelativeLayout rlOne;
    public final RelativeLayout rlSeven;
    public final RelativeLayout rlSix;
    public final RelativeLayout rlThree;
    public final RelativeLayout rlTop;
    public final RelativeLayout rlTwo;
    /**
     * A separate RelativeLayout from rootView; getRoot returns rootView, not this one.
     */
    public final RelativeLayout rootColorPicker;
    /**
     * A platform SeekBar, distinct from alphaSeekBar above.
     */
    public final SeekBar seekbar;
    public final TextView tvHexColor;
    public final TextView tvOpacity;
    public final TextView tvProgress;
    /**
     * The CardView fields are the colour views, while the numbered borders and viewToolbar are
     * plain Views.
     */
    public final CardView viewBlack;
    public final View viewEightBorder;
    public final View viewFiveBorder;
    public final View viewFourBorder;
    public final CardView viewLb;
    public final CardView viewLr;
    public final View viewOneBorder;
    public final CardView viewPich;
    public final CardView viewPink;
    public final CardView viewPurple;
    public final CardView viewSelectedColor;
    public final View viewSevenBorder;
    public final View viewSixBorder;
    public final CardView viewSkyb;
    public final View viewThreeBorder;
    public final View viewToolbar;
    public final View viewTwoBorder;
    public final CardView viewWhite;

    /**
     * Fields, parameters and assignments all follow the same alphabetical order after rootView;
     * keep the three in step when adding a view.
     */
    public DialogColorPickerBinding(RelativeLayout rootView, AlphaSeekBar alphaSeekBar, ColorPickerView colorPickerView, ImageView ivApply, ImageView ivSeekBar, LinearLayout layoutColorline1, LinearLayout llColors, RelativeLayout rlEight, RelativeLayout rlFive, RelativeLayout rlFour, RelativeLayout rlOne, RelativeLayout rlSeven, RelativeLayout rlSix, RelativeLayout rlThree, RelativeLayout rlTop, RelativeLayout rlTwo, RelativeLayout rootColorPicker, SeekBar seekbar, TextView tvHexColor, TextView tvOpacity, TextView tvProgress, CardView viewBlack, View viewEightBorder, View viewFiveBorder, View viewFourBorder, CardView viewLb, CardView viewLr, View viewOneBorder, CardView viewPich, CardView viewPink, CardView viewPurple, CardView viewSelectedColor, View viewSevenBorder, View viewSixBorder, CardView viewSkyb, View viewThreeBorder, View viewToolbar, View viewTwoBorder, CardView viewWhite) {
        this.rootView = rootView;
        this.alphaSeekBar = alphaSeekBar;
        this.colorPickerView = colorPickerView;
        this.ivApply = ivApply;
        this.ivSeekBar = ivSeekBar;
        this.layoutColorline1 = layoutColorline1;
        this.llColors = llColors;
        this.rlEight = rlEight;
        this.rlFive = rlFive;
        this.rlFour = rlFour;
        this.rlOne = rlOne;
        this.rlSeven = rlSeven;
        this.rlSix = rlSix;
        this.rlThree = rlThree;
        this.rlTop = rlTop;
        this.rlTwo = rlTwo;
        this.rootColorPicker = rootColorPicker;
        this.seekbar = seekbar;
        this.tvHexColor = tvHexColor;
        this.tvOpacity = tvOpacity;
        this.tvProgress = tvProgress;
        this.viewBlack = viewBlack;
        this.viewEightBorder = viewEightBorder;
        this.viewFiveBorder = viewFiveBorder;
        this.viewFourBorder = viewFourBorder;
        this.viewLb = viewLb;
        this.viewLr = viewLr;
        this.viewOneBorder = viewOneBorder;
        this.viewPich = viewPich;
        this.viewPink = viewPink;
        this.viewPurple = viewPurple;
        this.viewSelectedColor = viewSelectedColor;
        this.viewSevenBorder = viewSevenBorder;
        this.viewSixBorder = viewSixBorder;
        this.viewSkyb = viewSkyb;
        this.viewThreeBorder = viewThreeBorder;
        this.viewToolbar = viewToolbar;
        this.viewTwoBorder = viewTwoBorder;
        this.viewWhite = viewWhite;
    }

    /**
     * Returns the same rootView the constructor stored.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}

package databinding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.example.memegenerator.colorpicker_seebar.AlphaSeekBar;

/** View binding for R.layout.dialog_custom_color_picker. */
public final class DialogColorPickerBinding {
    public AlphaSeekBar alphaSeekBar;
    public TextView tvProgress;
    public CardView viewSelectedColor;
}

package databinding;

import com.example.memegenerator.colorpicker_seebar.AlphaSeekBar;

/** SKELETON in branch home: the editor helper's binding replaces it at merge. */
public class DialogColorPickerBinding {
    public AlphaSeekBar alphaSeekBar;
}

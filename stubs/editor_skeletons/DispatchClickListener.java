package app.click;

import android.graphics.Color;
import android.view.View;

import app.obvano.util.ColorPickerDialog;
import app.util.Logger;

import com.example.memegenerator.colorpicker_seebar.AlphaSeekBar;

/**
 * Editor-branch skeleton of the first commit's src/main/java/app/click/DispatchClickListener.java
 * (home's): only its kind 4 (colour picker apply), copied with w0(false, false) as dismiss(). That
 * file replaces it at merge.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DispatchClickListener(ColorPickerDialog dialog) {
        this.kind = 4;
        this.target = dialog;
    }

    @Override
    public final void onClick(View view) {
        ColorPickerDialog colorPickerDialog = ((ColorPickerDialog) this.target);
        int currentColor = ((AlphaSeekBar) colorPickerDialog.binding.alphaSeekBar).getEndColor();
        colorPickerDialog.selectedColor = Color.argb(((AlphaSeekBar) colorPickerDialog.binding.alphaSeekBar).getAlphaValue(), Color.red(currentColor), Color.green(currentColor), Color.blue(currentColor));
        Logger.log("newColorPicker" + colorPickerDialog.selectedColor);
        colorPickerDialog.colorListener.onColorChanged(colorPickerDialog.selectedColor);
        colorPickerDialog.dismiss();
    }
}

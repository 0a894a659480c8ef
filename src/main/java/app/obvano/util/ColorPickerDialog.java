package app.obvano.util;

import androidx.fragment.app.DialogFragment;

import app.listener.RangeListener;

import databinding.DialogColorPickerBinding;

/** SKELETON in branch home: the editor helper's ColorPickerDialog replaces it at merge. */
public class ColorPickerDialog extends DialogFragment {
    public DialogColorPickerBinding binding;
    public RangeListener colorListener;
    public int selectedColor = -1;
}

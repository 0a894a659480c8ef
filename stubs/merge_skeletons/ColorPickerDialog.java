// Merge skeleton (memes helper; kept out of the package path so the compiler excludes miss it) of src/main/java/app/obvano/util/ColorPickerDialog.java, which is not joined in
// this branch yet: delete this file at merge.
package app.obvano.util;

import androidx.fragment.app.DialogFragment;

import databinding.DialogColorPickerBinding;

public class ColorPickerDialog extends DialogFragment {
    public DialogColorPickerBinding binding;
}

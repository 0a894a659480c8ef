package app.binding;

import android.view.View;
import android.widget.ImageView;

public final class EditBinding {
    public View headerLayout;
    public ImageView mainImage;
}

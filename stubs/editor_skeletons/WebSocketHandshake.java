package app.websocket;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.example.memegenerator.foldergallery.view.RoundedImageView;

/**
 * Editor-branch skeleton of the first commit's src/main/java/app/websocket/WebSocketHandshake.java
 * (startup's, fields renamed primary..quaternary there): only the kind-12 holder that
 * FilterThumbAdapter builds. That file replaces it at merge.
 */
public class WebSocketHandshake {
    public final int kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    public WebSocketHandshake(CardView cardView, RoundedImageView roundedImageView, ImageView imageView, RelativeLayout relativeLayout) {
        this.kind = 12;
        this.primary = cardView;
        this.secondary = roundedImageView;
        this.tertiary = imageView;
        this.quaternary = relativeLayout;
    }
}

// Merge skeleton (memes helper; kept out of the package path so the compiler excludes miss it) of src/main/java/app/websocket/WebSocketHandshake.java, which is not joined in
// this branch yet: delete this file at merge.
package app.websocket;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.example.memegenerator.view.EmptyRecyclerView;

public class WebSocketHandshake {
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    public WebSocketHandshake(FrameLayout frameLayout, LinearLayout linearLayout, EmptyRecyclerView emptyRecyclerView, Button button) {
        this.primary = frameLayout;
        this.secondary = linearLayout;
        this.tertiary = emptyRecyclerView;
        this.quaternary = button;
    }
}

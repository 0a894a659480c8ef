// Merge skeleton (memes helper; kept out of the package path so the compiler excludes miss it) of src/main/java/app/meme/creation/ClickActionListener.java, which is not joined in
// this branch yet: delete this file at merge; the type-1 constructor below is to be added there.
package app.meme.creation;

import android.view.View;

import ui.ViewEnabler;

public final class ClickActionListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final int position;

    public ClickActionListener(FontListAdapter target, int position) {
        this.type = 1;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        FontListAdapter h = (FontListAdapter) target;
        v.setEnabled(false);
        v.postDelayed(new ViewEnabler(v), 500L);
        try {
            h.onMemeSelected(h.memes.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

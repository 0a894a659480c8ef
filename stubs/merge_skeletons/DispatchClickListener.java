// Merge skeleton (memes helper; kept out of the package path so the compiler excludes miss it) of src/main/java/app/click/DispatchClickListener.java, which is not joined in
// this branch yet: delete this file at merge.
package app.click;

import android.view.View;

import app.ratedialog.FavoriteFragment;

public final class DispatchClickListener implements View.OnClickListener {
    public final Object target;

    public DispatchClickListener(FavoriteFragment fragment) {
        this.target = fragment;
    }

    @Override
    public void onClick(View view) {
        ((FavoriteFragment) target).callback.selectPage(0);
    }
}

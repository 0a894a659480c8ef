/*
 * Handles the editor action on the text input. Blank or whitespace-only input shows a toast from
 * the please_enter_some_text string; anything else hides the keyboard.
 */
package app.click;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.example.memegenerator.activity.EditActivity;

import app.util.ConnectionUtils;
import app.util.Logger;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

public class TextEditorActionListener implements TextView.OnEditorActionListener {

    public final EditActivity activity;

    public TextEditorActionListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        String s = activity.binding.textInput.getText().toString();
        Logger.debug(activity.currentText + "," + s);
        if (s.trim().equals("")) {
            Toast.makeText(activity.context, activity.getString(R.string.please_enter_some_text), Toast.LENGTH_SHORT).show();
        } else {
            ConnectionUtils.hideKeyboard(activity.context);
        }
        // Returning false reports the action as not consumed, so the platform's default handling
        // for it still runs.
        return false;
    }
}

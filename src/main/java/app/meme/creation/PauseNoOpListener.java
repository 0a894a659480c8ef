package app.meme.creation;

/**
 * Ignores pause events. The owner argument is accepted but not stored.
 */
public class PauseNoOpListener implements b3.c_2 {
    public PauseNoOpListener(MemeCreationState owner){}
    @Override
    public void onPause() {}
}

package app.meme.creation;

/** No-op download listener for the font download. */
public class EmptyCallbackListener implements download.CloseListener {
    /**
     * The owner argument is not stored, and onClose() does nothing.
     */
    public EmptyCallbackListener(MemeCreationState owner) {}
    @Override
    public void onClose() {}
}

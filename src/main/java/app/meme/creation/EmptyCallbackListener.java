package app.meme.creation;

/** No-op download listener for the font download. */
public class EmptyCallbackListener implements b3.e_2 {
    /**
     * The owner argument is not stored, and a() does nothing.
     */
    public EmptyCallbackListener(MemeCreationState owner) {}
    @Override
    public void a() {}
}

package app.meme.creation;

/** Only named by a cast in ActionClickListener's type 1, which no constructor selects. */
public class GridAdapter {
}

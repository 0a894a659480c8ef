package app.model;

import java.util.List;

/**
 * The cached font and sticker data (MyApplication.memeFontStickerFile): font family names for the
 * font list and sticker image names under assets/stickers for the sticker list.
 */
public class JsonResponse {
    public List<String> fonts;
    public List<String> stickers;
}

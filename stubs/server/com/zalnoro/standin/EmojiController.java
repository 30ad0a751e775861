// Stand-in for the app's backend: emojiController.php on the common URL (the stickers).
package com.zalnoro.standin;

/**
 * getEmoji (with language_id): the stickers of table stickers, in the shape of
 * emoji_response.json's answer (EmojiResponse).
 */
final class EmojiController extends Controller {

    EmojiController() {
        super("emojiController.php");
        on("getEmoji", req -> EmojiResponseController.emojis(store.table("stickers")));
    }
}

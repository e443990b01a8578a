/*
 * Copies the title, body, imageUrl and link entries of a push payload map; a null map or an absent
 * key leaves that field null.
 */
package unnamed;

import java.util.Map;

/**
 * The fields of a push data message.
 */
public class MessageData {
    public String title;
    public String body;
    public String imageUrl;
    public String link;

    public MessageData(Map<String, String> data) {
        if (data != null) {
            title = data.get("title");
            body = data.get("body");
            imageUrl = data.get("imageUrl");
            link = data.get("link");
        }
    }
}

/*
 * Read-only news row mapped by LitePal: the four private fields are filled from table columns and
 * exposed only through getters.
 */
package phone.political.game.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A news row of table gamenewsmodel; content is HTML.
 */
public class gamenewsmodel extends LitePalSupport {
    private long id;
    private String title;
    private String content;
    private String image;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }
}

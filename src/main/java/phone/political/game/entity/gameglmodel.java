package phone.political.game.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A guide row of table gameglmodel; content is HTML, game is the game type it belongs to.
 */
public class gameglmodel extends LitePalSupport {
    /**
     * LitePal maps these private fields to columns by name, so renaming a field changes the column
     * it reads.
     */
    private long id;
    private String title;
    private String content;
    private String image;
    private String game;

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

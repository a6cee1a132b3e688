/*
 * Holds an article's name, image and link in public fields; Serializable, so it fits into an
 * Intent extra.
 */
package phone.political.game.entity;

import java.io.Serializable;

public class ArticleModel1 implements Serializable {
    public String name;
    public String img;
    public String url;

    public ArticleModel1(String name, String img, String url) {
        this.name = name;
        this.img = img;
        this.url = url;
    }
}

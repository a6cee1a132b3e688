/*
 * Game record persisted through LitePal, where extending LitePalSupport maps each public String
 * field to a column used by save and find.
 */
package phone.political.game.entity;

import org.litepal.crud.LitePalSupport;

/**
 * 游戏的model
 */
public class YouxiModel extends LitePalSupport {

    public String sysId;
    public String type;

    public String yunyingshang;
    public String huamian;

    public String title;
    public String image;
    public String score;
    public String biaoqian;
    public String renqi;
}

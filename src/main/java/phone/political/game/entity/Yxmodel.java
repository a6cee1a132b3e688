/*
 * Game shortcut entry made of a drawable resource id for the icon plus name, bm and id strings;
 * getList returns the six fixed entries that the home tab shows in its horizontal game row.
 */
package phone.political.game.entity;

import com.ayx002.ayx.R;

import java.util.ArrayList;
import java.util.List;

public class Yxmodel {
    public Yxmodel(int ic, String name, String bm, String id) {
        this.ic = ic;
        this.name = name;
        this.bm = bm;
        this.id = id;
    }

    /**
     * Resource id from R.mipmap, not a loaded image.
     */
    private int ic;
    private String name;
    private String bm;

    private String id;

    /**
     * Builds a new list per call. Every entry carries bm "lol" and id "1", so only position, icon
     * and name tell entries apart.
     */
    public static List<Yxmodel> getList() {
        List<Yxmodel> list = new ArrayList<>();
        list.add(new Yxmodel(R.mipmap.yxlm_ic, "英雄联盟", "lol", "1"));
        list.add(new Yxmodel(R.mipmap.jdqs_ic, "绝地求生", "lol", "1"));
        list.add(new Yxmodel(R.mipmap.ys_ic, "原神", "lol", "1"));
        list.add(new Yxmodel(R.mipmap.dnf_ic, "地下城与勇士", "lol", "1"));
        list.add(new Yxmodel(R.mipmap.jw3_ic, "剑网3", "lol", "1"));
        list.add(new Yxmodel(R.mipmap.mhxy_ic, "梦幻西游", "lol", "1"));
        return list;

    }

    public String getBm() {
        return bm;
    }

    public int getIc() {
        return ic;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setBm(String bm) {
        this.bm = bm;
    }

    public void setIc(int ic) {
        this.ic = ic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Provides a fixed list of game categories, each with a display title and a second name, daname.
 */
package phone.political.game.entity;

import java.util.ArrayList;
import java.util.List;

public class TypeModel {

    private String daname;
    private String title;

    /**
     * Takes title first even though daname is declared first. Both are Strings, so swapped
     * arguments at a call would still compile.
     */
    public TypeModel(String title, String daname) {
        this.title = title;
        this.daname = daname;
    }

    /**
     * Builds a new list of seven entries on each call. daname equals the title except in two
     * entries, for example "地下城与勇士" has the daname "DNF".
     */
    public static List<TypeModel> getData() {
        List<TypeModel> typeModels = new ArrayList<>();
        typeModels.add(new TypeModel("原神", "原神"));
        typeModels.add(new TypeModel("地下城与勇士", "DNF"));
        typeModels.add(new TypeModel("诛仙3", "诛仙3"));
        typeModels.add(new TypeModel("QQ飞车", "QQ飞车"));
        typeModels.add(new TypeModel("炫舞时代", "炫舞时代"));
        typeModels.add(new TypeModel("守望先锋", "守望先锋"));
        typeModels.add(new TypeModel("英雄联盟", "LOL"));

        return typeModels;
    }


    public String getDaname() {
        return daname;
    }

    public void setDaname(String daname) {
        this.daname = daname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

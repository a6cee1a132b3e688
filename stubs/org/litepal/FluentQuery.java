// Stand-in for LitePal's org.litepal.FluentQuery: a query built up by where/limit/offset and run by find.
package org.litepal;

import java.util.List;

public class FluentQuery {
    String[] conditions;
    int limit = -1;
    int offset;

    public FluentQuery limit(int value) {
        limit = value;
        return this;
    }

    public FluentQuery offset(int value) {
        offset = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.query(modelClass, conditions, limit, offset);
    }
}

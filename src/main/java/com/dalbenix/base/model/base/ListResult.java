package com.dalbenix.base.model.base;

import java.util.List;

/**
 * One page of a list call.
 */
public class ListResult<T> {
    private List<T> list;
    private boolean hasNextPage;

    public List<T> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}

/*
 * A serializable title and value pair; both are strings, so a numeric value like the sample's
 * arrives as text.
 */
package com.dalbenix.base.model.order;

import java.io.Serializable;

/**
 * title : 界上
 * value : 1
 */
public class OrderSubmitOption implements Serializable {
    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}

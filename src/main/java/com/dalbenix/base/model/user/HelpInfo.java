/*
 * A help entry read as a title and its content text; the id has no getter.
 */
package com.dalbenix.base.model.user;

public class HelpInfo {
    private String help_id;
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

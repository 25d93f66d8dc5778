/*
 * Holds one cursor row, filled column by column by the marks list and the section dashboards; only
 * session, stage and mark have getters, and id and module are only set.
 */
package com.solbero.locopiolet.exam.Model;

/**
 * One row of the hiddencube table: the session's id, module, label, stage ("1" unlocked, "0"
 * locked) and stored mark, all kept as text as the table holds them.
 */
public class SessionModel {
    private String id;
    private String module;
    private String session;
    private String stage;
    private String mark;

    public void setId(String id) {
        this.id = id;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    /**
     * The stage stays a string, so callers compare it as text, such as "1".
     */
    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }
}

/*
 * A read-only review with its text, score, item fields and technician names.
 */
package com.r631124414.wde.mvp.model.bean;

import java.util.List;

/**
 * One review of the user; id is the reviewed item's id.
 */
public class ReviewBean {

    private String id;
    private String avatar;
    private String cover;
    private String content;
    private String create_time;
    /**
     * score and price are strings here, so sorting or averaging them needs parsing.
     */
    private String score;
    private String title;
    private String price;
    /**
     * Stays null if never set. Each entry keeps only a username and no id, unlike TechnicianBean.
     */
    private List<TechniciansBean> technicians;
    /**
     * A count kept as text, like score.
     */
    private String zan_count;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCover() {
        return cover;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public List<TechniciansBean> getTechnicians() {
        return technicians;
    }

    public String getZan_count() {
        return zan_count;
    }

    /**
     * Holds only a username, so a technician here can't be matched by id.
     */
    public static class TechniciansBean {

        private String username;

        public String getUsername() {
            return username;
        }
    }
}

/*
 * Mutable data holder for one picture entry, with its string fields set one by one. Its only
 * getter is getImageurl, which the picture adapters use to load each image.
 */
package com.qualatro.moequest.model.meizitu;

public class MeiziTu {

    private String id;
    private String collectflag;
    private String title;
    private String time;
    private String type;
    private String imageurl;

    public void setId(String id) {
        this.id = id;
    }

    public void setCollectflag(String collectflag) {
        this.collectflag = collectflag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }
}

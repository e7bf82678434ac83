/*
 * Mutable data holder for one home-screen entry. img is passed to setImageResource, so it holds a
 * drawable resource id. HomeItemAdapter sends title, content, url, imgbg and type to AudioActivity
 * as intent extras. HomeItemAdapter2 sends url as the essay id and title as the summary.
 */
package com.qualatro.moequest.model.qingxu;

public class Homeitem {

    private String title;
    private int img;
    private String content;
    private String imgbg;
    private String url;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgbg() {
        return imgbg;
    }

    public void setImgbg(String imgbg) {
        this.imgbg = imgbg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

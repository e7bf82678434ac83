/*
 * Mutable data holder for one video, with six string fields: id, title, image URL, stream URL,
 * time and content. Id and time have setters but no getters, so this class can store them but not
 * hand them back. The other four fields have both setters and getters.
 */
package com.qualatro.moequest.model.video;

public class Video {

    private String videoId;
    private String videoTitle;
    private String videoImageUrl;
    private String videoUrl;
    private String videoTime;
    private String videoContent;

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoImageUrl() {
        return videoImageUrl;
    }

    public void setVideoImageUrl(String videoImageUrl) {
        this.videoImageUrl = videoImageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public String getVideoContent() {
        return videoContent;
    }

    public void setVideoContent(String videoContent) {
        this.videoContent = videoContent;
    }
}

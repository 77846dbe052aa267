package com.peltatia.vpn.model;

/**
 * One onboarding slide: an image with a title and a subtitle.
 */
public class SlideItem {
    /**
     * A drawable resource id, passed to setImageResource.
     */
    private final int image;
    private final String title;
    private final String subTitle;

    public SlideItem(int image, String title, String subTitle) {
        this.image = image;
        this.title = title;
        this.subTitle = subTitle;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}

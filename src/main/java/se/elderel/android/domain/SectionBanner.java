/*
 * Realm record for a banner: a title, an image string and two link strings, one for the web and
 * one for Android. It has no primary key, so Realm keys no row by any of its fields, and each
 * field stays null until its setter runs.
 */
package se.elderel.android.domain;

import io.realm.RealmObject;

public class SectionBanner extends RealmObject {

    private String title;
    private String image;
    private String wwwUrl;
    private String androidUrl;

    @SuppressWarnings("UnusedDeclaration")
    public SectionBanner() {}

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getWwwUrl() {
        return wwwUrl;
    }

    public void setWwwUrl(String wwwUrl) {
        this.wwwUrl = wwwUrl;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }
}

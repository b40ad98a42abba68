/*
 * Holds the title of one event feed tab page, set from outside.
 */
package se.elderel.android.domain.event;

/**
 * A tab page of the event feed, named by its localized title.
 */
public class EventPage {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

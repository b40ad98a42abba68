/*
 * Deletes one recent-search entry, identified by item id and type, through the application's
 * preferences handler on AsyncTask's background thread; the strings passed to execute are never
 * read.
 */
package se.elderel.android.classes;

import android.os.AsyncTask;

import se.elderel.android.helper.ElderelApplication;

public class DeleteSearchQueryAsyncTask extends AsyncTask<String, Void, Void> {

    private final int itemId;
    private final String type;

    public DeleteSearchQueryAsyncTask(int itemId, String type) {
        this.itemId = itemId;
        this.type = type;
    }

    @Override
    protected Void doInBackground(String... keyword) {
        ElderelApplication.getPreferencesHandler().deleteRecentSearch(itemId, type);
        return null;
    }
}

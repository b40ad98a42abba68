/*
 * Saves a recent search entry through the application's preferences handler off the main thread,
 * and writes nothing when the searched object is null.
 */
package se.elderel.android.classes;

import android.os.AsyncTask;

import se.elderel.android.helper.ElderelApplication;

public class SaveSearchWordAsyncTask extends AsyncTask<Void, Void, Void> {
    private final Object object;
    private final int id;
    private final String type;

    public SaveSearchWordAsyncTask(Object object, String type, int id) {
        this.object = object;
        this.type = type;
        this.id = id;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        if (object != null) {
            ElderelApplication.getPreferencesHandler().saveRecentSearch(object, type, id);
        }
        return null;
    }
}

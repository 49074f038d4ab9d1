package us.zoom.proguard;

import android.os.AsyncTask;

/**
 * Loads the phone's contacts off the main thread and hands the result back to the cache.
 */
public class ContactsLoadTask extends AsyncTask<Void, Void, ContactsLoadResult> {
    private final ContactsCache cache;

    public ContactsLoadTask(ContactsCache cache) {
        this.cache = cache;
    }

    @Override
    protected ContactsLoadResult doInBackground(Void... voids) {
        // Runs on a background thread, so loadContacts must not touch views.
        return cache.loadContacts();
    }

    @Override
    protected void onPostExecute(ContactsLoadResult result) {
        // Back on the main thread, so the cache may update its listeners and UI here.
        cache.onLoadContactsTaskComplete(result);
    }
}

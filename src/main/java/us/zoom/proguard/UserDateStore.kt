/*
 * Keeps one date per user in preferences as epoch milliseconds, under the given key with the
 * current user's jid appended, and guards reads and writes with one lock shared by every instance.
 */
package us.zoom.proguard

import java.util.Date
import us.zoom.libtools.storage.PreferenceUtil

class UserDateStore : DateStore {
    companion object {
        private val lock = Any()
    }

    override fun getDate(key: String): Date? {
        synchronized(lock) {
            val myJid = ZoomMessengerProvider.getZoomMessenger2()?.myself?.jid ?: return null
            val longV = PreferenceUtil.readLongValue(key + myJid, -1)

            // The -1 default and any other negative value are read as no stored date.
            return if (longV < 0) null else Date(longV)
        }

    }

    override fun setDate(key: String, date: Date) {
        synchronized(lock) {
            // When there is no messenger or current user, nothing is saved and no error is raised.
            val myJid = ZoomMessengerProvider.getZoomMessenger2()?.myself?.jid ?: return
            PreferenceUtil.saveLongValue(key + myJid, date.time)
        }
    }
}

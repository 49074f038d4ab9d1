package us.zoom.proguard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import us.zoom.business.buddy.model.ZmContact;

/**
 * What one load of the phone's contacts found: the contacts, the contacts by E.164 number, the
 * numbers not seen before (to sync), and whether new numbers or renamed contacts were found.
 */
public class ContactsLoadResult {
    public ArrayList<ZmContact> contacts;
    public HashMap<String, ZmContact> contactsByNumber;
    public Set<String> syncedNumbers;
    public boolean updated;
    public boolean nameUpdated;
}

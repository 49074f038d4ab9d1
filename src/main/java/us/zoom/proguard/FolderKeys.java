/*
 * Holds string keys for a folder's id and name, in both camelCase and snake_case spellings.
 */
package us.zoom.proguard;

public class FolderKeys {
    public static final String FOLDER_ID_KEY = "folderId";
    public static final String FOLDER_NAME_KEY = "folderName";
    public static final String FOLDER_ID_SNAKE_KEY = "folder_id";
    public static final String FOLDER_NAME_SNAKE_KEY = "folder_name";
}

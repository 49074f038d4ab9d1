/*
 * Lazily created singleton that keeps open PdfDocument objects keyed by file name and ties the
 * Pdfium library's lifetime to them. openDocument initializes the library when needed and
 * registers the new document. closeDocument closes a document, unregisters it, and destroys the
 * library once nothing is registered, so a later open initializes it again. getOrOpenDocument
 * returns the registered document for a name or opens a new one.
 */
package us.zoom.proguard;

import androidx.annotation.Nullable;

import com.belrozo.videobox.pdf.PdfDocument;
import com.belrozo.videobox.pdf.PdfiumSDK;

import java.util.concurrent.ConcurrentHashMap;

import us.zoom.core.helper.ZMLog;

public class PdfDocumentManager {

    private static final String TAG = "PDFManager";

    private static PdfDocumentManager instance;

    private ConcurrentHashMap<String, PdfDocument> documents = new ConcurrentHashMap<String, PdfDocument>();

    private boolean libraryInitialized = false;

    public static synchronized PdfDocumentManager getInstance() {
        if (instance != null) {
            return instance;
        }
        instance = new PdfDocumentManager();
        return instance;
    }

    private void initLibrary() {
        if (!libraryInitialized) {
            PdfiumSDK.initLibrary();
            libraryInitialized = true;
        }
    }

    private void releaseLibrary() {
        if (libraryInitialized) {
            PdfiumSDK.destroyLibrary();
            libraryInitialized = false;
        }
    }

    @Nullable
    public PdfDocument getDocument(String fileName) {
        if (fileName != null && fileName.length() > 0) {
            // Returns null both for a name that was never registered and for one already removed
            // by closeDocument.
            return documents.containsKey(fileName) ? documents.get(fileName) : null;
        } else {
            ZMLog.e(TAG, "getDocument err: file name is empty.");
            return null;
        }
    }

    public PdfDocument openDocument(String fileName, String filePath) {
        initLibrary();
        PdfDocument document = new PdfDocument(fileName, filePath);
        // A document with a null name is returned but not registered, so getDocument cannot find
        // it and it does not keep the library alive.
        if (fileName != null) {
            // An existing entry under the same name is replaced; the earlier document is not
            // closed by this call.
            documents.put(fileName, document);
        }
        return document;
    }

    public void closeDocument(PdfDocument document) {
        if (document == null) {
            return;
        }
        document.close();
        if (document.getFileName() != null) {
            documents.remove(document.getFileName());
        }
        // The library is released only when the map is empty. For example, with two documents
        // open, closing one leaves it initialized, and closing the second releases it.
        if (documents.isEmpty()) {
            releaseLibrary();
        }
    }

    public PdfDocument getOrOpenDocument(String fileName, String filePath) {
        PdfDocument document = getDocument(fileName);
        // A null or empty name makes getDocument log an error and return null, so each such call
        // opens a new document.
        if (document == null) {
            document = openDocument(fileName, filePath);
        }
        return document;
    }
}

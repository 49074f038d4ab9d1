package com.belrozo.videobox.pdf;

/** A PDF file opened in the PDF engine (native), known by its file name. */
public class PdfDocument {
    /**
     * The name shown for the document; the engine opens the file from filePath.
     */
    private final String fileName;
    private long nativeHandle;

    private static native long openDocumentImpl(String filePath);

    private static native void closeDocumentImpl(long nativeHandle);

    public PdfDocument(String fileName, String filePath) {
        this.fileName = fileName;
        this.nativeHandle = openDocumentImpl(filePath);
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * A second close does nothing, because the handle is zeroed once the engine has closed it.
     */
    public void close() {
        if (nativeHandle != 0) {
            closeDocumentImpl(nativeHandle);
            nativeHandle = 0;
        }
    }
}

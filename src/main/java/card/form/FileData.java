/*
 * Binary file content paired with its MIME type.
 */
package card.form;

public class FileData {
    public byte[] data;
    public String mimeType;

    public FileData(byte[] data, String mimeType) {
        this.data = data;
        this.mimeType = mimeType;
    }

    public byte[] getData() {
        return this.data;
    }

    /**
     * Reads the array length directly, so data must be non-null when this is called.
     */
    public int getSize() {
        return this.data.length;
    }

    public String getMimeType() {
        return this.mimeType;
    }
}

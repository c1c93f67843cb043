package transport;

/**
 * Two transport kinds, USB and NFC, as enum constants.
 */
public enum TransportType {
    USB,
    NFC,
}

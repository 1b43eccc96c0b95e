/*
 * Receives parsed samples: writeData takes a sample's bytes, and writeMetadata describes them by
 * time, flags, size and offset.
 */
package internal;

/**
 * Where parsed samples go; the caller of the parser hands it in.
 */
public interface SampleOutput {
    /** Takes size bytes from data, advancing its position by size. */
    void writeData(int size, ParsableBytes data);

    void writeMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}

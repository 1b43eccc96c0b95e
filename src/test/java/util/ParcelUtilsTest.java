/*
 * Tests several helpers: bounded numbers from system properties, parcel field writers, SEI caption
 * parsing into sample outputs, and an AnimatorSet placeholder. Each parcel field starts with an
 * int holding the field index in its low 16 bits. The high 16 bits hold the payload size for
 * fixed-size values, or 0xFFFF followed by an int length for other values. A null value writes
 * nothing at all.
 */
package util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import internal.ParsableBytes;
import internal.SampleOutput;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelUtilsTest {
    /**
     * Sets the property for one call only and clears it even when the call throws, so no case
     * leaks into the next. The default is 7.
     */
    private static long systemLong(String value, long min, long max) {
        System.setProperty("test.prop", value);
        try {
            return ParcelUtils.getSystemLong("test.prop", 7, min, max);
        } finally {
            System.clearProperty("test.prop");
        }
    }

    @Test
    public void getSystemLongParsesSignedValuesInRange() {
        // An unset property yields the default, 7.
        assertEquals(7, ParcelUtils.getSystemLong("test.unset", 7, 0, 10));
        assertEquals(-42, systemLong("-42", -100, 100));
        assertEquals(42, systemLong("+42", -100, 100));
        // Long's own extremes parse, so both bounds are inclusive and nothing overflows at the
        // edge.
        assertEquals(Long.MAX_VALUE, systemLong("9223372036854775807", 0, Long.MAX_VALUE));
        assertEquals(Long.MIN_VALUE, systemLong("-9223372036854775808", Long.MIN_VALUE, 0));
        // These are rejected with the raw value quoted: an empty value, a bare sign, a foreign
        // sign, trailing letters, and values one past either extreme or far beyond them.
        for (String bad : new String[] {"", "-", "*1", "12a", "9223372036854775808",
                "-9223372036854775809", "99999999999999999999"}) {
            IllegalStateException e = assertThrows(IllegalStateException.class,
                    () -> systemLong(bad, Long.MIN_VALUE, Long.MAX_VALUE));
            assertTrue(e.getMessage().contains("unrecognized value '" + bad + "'"));
        }
        // A well-formed value outside min..max gets a separate message that names the range.
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> systemLong("11", 0, 10));
        assertEquals("System property 'test.prop' should be in range 0..10, but is '11'", e.getMessage());
    }

    @Test
    public void getSystemIntMaskBitsWidenTheRange() {
        System.setProperty("test.int", "0");
        assertEquals(0, ParcelUtils.getSystemInt("test.int", 5, 0, 10, 0));
        // 0 is within 0..10 and passes with mask 0, but fails with mask 4, where 0 & 4 = 0.
        assertThrows(IllegalStateException.class, () -> ParcelUtils.getSystemInt("test.int", 5, 0, 10, 4));
        System.setProperty("test.int", "1000");
        assertThrows(IllegalStateException.class, () -> ParcelUtils.getSystemInt("test.int", 5, 0, 10, 0));
        // 1000 is above 10 and fails with mask 0, yet passes with mask 8, where 1000 & 8 = 8.
        assertEquals(1000, ParcelUtils.getSystemInt("test.int", 5, 0, 10, 8));
        System.clearProperty("test.int");
    }

    /** Reads a field header, checks its index and returns the payload's length. */
    private static int header(Parcel parcel, int index) {
        // 0xFFFF in the high half marks a length-prefixed field, so index 1 reads back as
        // 0xFFFF0001.
        assertEquals(index | 0xFFFF0000, parcel.readInt());
        return parcel.readInt();
    }

    @Test
    public void fixedSizeWritersPackTheSizeIntoTheHeader() {
        Parcel parcel = Parcel.obtain();
        ParcelUtils.writeInt(parcel, 1, 42);
        ParcelUtils.writeLong(parcel, 2, 1L << 40);
        ParcelUtils.writeBoolean(parcel, 3, true);
        parcel.setDataPosition(0);
        // This is index 1 with size 4 for an int, and no separate length follows.
        assertEquals(1 | 4 << 16, parcel.readInt());
        assertEquals(42, parcel.readInt());
        // A long's header carries size 8.
        assertEquals(2 | 8 << 16, parcel.readInt());
        assertEquals(1L << 40, parcel.readLong());
        // A boolean is written as a 4-byte int, 1 for true.
        assertEquals(3 | 4 << 16, parcel.readInt());
        assertEquals(1, parcel.readInt());
        // Every written byte has been read, so no writer adds padding or a length to fixed-size
        // fields.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    @Test
    public void variableSizeWritersWriteHeaderLengthAndPayload() {
        Parcel parcel = Parcel.obtain();
        Binder binder = new Binder();
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        ParcelUtils.writeString(parcel, 1, "hello");
        ParcelUtils.writeStringArray(parcel, 2, new String[] {"a", "b"});
        ParcelUtils.writeStringList(parcel, 3, List.of("c"));
        ParcelUtils.writeByteArray(parcel, 4, new byte[] {1, 2, 3});
        ParcelUtils.writeBinder(parcel, 5, binder);
        ParcelUtils.writeBundle(parcel, 6, bundle);
        // The Point's payload reads back as two ints, 3 then 4.
        ParcelUtils.writeParcelable(parcel, 7, new Point(3, 4), 0);
        parcel.setDataPosition(0);
        assertField(parcel, 1, "hello", parcel::readString);
        assertField(parcel, 2, List.of("a", "b"), () -> Arrays.asList(parcel.createStringArray()));
        assertField(parcel, 3, List.of("c"), parcel::createStringArrayList);
        assertField(parcel, 4, "[1, 2, 3]", () -> Arrays.toString(parcel.createByteArray()));
        assertField(parcel, 5, binder, parcel::readStrongBinder);
        assertField(parcel, 6, "v", () -> parcel.readBundle().getString("k"));
        assertField(parcel, 7, new Point(3, 4), () -> new Point(parcel.readInt(), parcel.readInt()));
    }

    /** Checks a field's header, its payload and that the payload ends where its length says. */
    private static void assertField(Parcel parcel, int index, Object expected, Supplier<Object> read) {
        int length = header(parcel, index);
        int start = parcel.dataPosition();
        assertEquals(expected, read.get());
        // Ending at start + length shows that the declared length equals the bytes the payload
        // took.
        assertEquals(start + length, parcel.dataPosition());
    }

    @Test
    public void parcelableArraysAndListsWriteEachItemWithItsLengthAndNullsAsZero() {
        Parcel parcel = Parcel.obtain();
        ParcelUtils.writeParcelableArray(parcel, 1, new Point[] {new Point(1, 2), null}, 0);
        ParcelUtils.writeParcelableList(parcel, 2, Arrays.asList(null, new Point(5, 6)));
        parcel.setDataPosition(0);
        // 20 bytes is 5 ints: the count 2, then Point(1, 2) as its length 8 and two coordinates,
        // then 0 for the null.
        assertEquals(20, header(parcel, 1));
        assertArrayEquals(new int[] {2, 8, 1, 2, 0}, readInts(parcel, 5));
        assertEquals(20, header(parcel, 2));
        // Items keep list order, so the null's 0 comes first, followed by 8, 5, 6.
        assertArrayEquals(new int[] {2, 0, 8, 5, 6}, readInts(parcel, 5));
    }

    private static int[] readInts(Parcel parcel, int count) {
        int[] ints = new int[count];
        for (int i = 0; i < count; i++) {
            ints[i] = parcel.readInt();
        }
        return ints;
    }

    @Test
    public void nullValuesWriteNothing() {
        Parcel parcel = Parcel.obtain();
        ParcelUtils.writeString(parcel, 1, null);
        ParcelUtils.writeStringArray(parcel, 2, null);
        ParcelUtils.writeStringList(parcel, 3, null);
        ParcelUtils.writeByteArray(parcel, 4, null);
        ParcelUtils.writeBinder(parcel, 5, null);
        ParcelUtils.writeBundle(parcel, 6, null);
        ParcelUtils.writeParcelable(parcel, 7, null, 0);
        ParcelUtils.writeParcelableArray(parcel, 8, null, 0);
        ParcelUtils.writeParcelableList(parcel, 9, null);
        // A data size of 0 shows that not even a header is written for a null value.
        assertEquals(0, parcel.dataSize());
    }

    /** Records what the parser writes: the bytes, then each metadata call. */
    private static final class RecordingOutput implements SampleOutput {
        final List<Object> written = new ArrayList<>();

        @Override
        public void writeData(int size, ParsableBytes data) {
            // Reads exactly size bytes as the interface requires, so the parser's position moves
            // on as it would with a real output.
            byte[] bytes = new byte[size];
            for (int i = 0; i < size; i++) {
                bytes[i] = (byte) data.readUnsignedByte();
            }
            // Bytes are stored in printed form, such as [1, 2, 3], so records compare by content.
            written.add(Arrays.toString(bytes));
        }

        @Override
        public void writeMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
            // cryptoData is left out of the record.
            written.add(List.of(timeUs, flags, size, offset));
        }
    }

    private static byte[] bytes(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }

    private static List<Object> parse(long timeUs, byte[] data) {
        RecordingOutput first = new RecordingOutput();
        RecordingOutput second = new RecordingOutput();
        // Two outputs are passed so that every payload is shown to reach each of them.
        ParcelUtils.parseSeiMessages(timeUs, new ParsableBytes(data), new SampleOutput[] {first, second});
        assertEquals(first.written, second.written);
        return first.written;
    }

    @Test
    public void seiCaptionPayloadsGoToEveryOutput() {
        // Each message is a payload type byte, then a size byte counting the bytes after it, then
        // that many payload bytes. For example, 4, 10 is followed by exactly 10 bytes. The skipped
        // ATSC message differs from the last one only in its fourth identifier byte.
        byte[] data = bytes(
                // ATSC (49) with another user identifier: skipped.
                4, 16, 181, 0, 49, 0x47, 0x41, 0x39, 0x35, 3, 0x42, 0xFF, 9, 9, 9, 9, 9, 9,
                // Not a caption payload type: skipped.
                5, 2, 0, 0,
                // DirecTV (47): one entry of 3 bytes.
                4, 10, 181, 0, 47, 3, 0, 0x41, 0xFF, 1, 2, 3,
                // ATSC GA94 with two entries; the last byte lies after them.
                4, 17, 181, 0, 49, 0x47, 0x41, 0x39, 0x34, 3, 0x42, 0xFF, 4, 5, 6, 7, 8, 9, 0xFF);
        // Each kept message gives its bytes and then metadata: the given time, flags 1, its byte
        // count and offset 0. Each entry is 3 bytes, so one entry gives 3 and two entries give 6.
        assertEquals(List.of("[1, 2, 3]", List.of(1000L, 1, 3, 0),
                "[4, 5, 6, 7, 8, 9]", List.of(1000L, 1, 6, 0)), parse(1000, data));
        // With this timestamp the bytes still go out, but no metadata is written.
        assertEquals(List.of("[1, 2, 3]", "[4, 5, 6, 7, 8, 9]"), parse(-9223372036854775807L, data));
    }

    @Test
    public void truncatedSeiMessageSkipsToTheEnd() {
        ParsableBytes data = new ParsableBytes(bytes(
                4, 40, 181, 0, 47, 3, 0, 0x41, 0xFF, 1, 2, 3));
        RecordingOutput output = new RecordingOutput();
        ParcelUtils.parseSeiMessages(1000, data, new SampleOutput[] {output});
        assertTrue(output.written.isEmpty());
        assertEquals(data.limit, data.position);
    }

    @Test
    public void playAfterLongestPrependsAPlaceholderAsLongAsTheLongestAnimator() {
        ValueAnimator delayed = ValueAnimator.ofInt(0, 1).setDuration(300);
        delayed.setStartDelay(100);
        ValueAnimator longer = ValueAnimator.ofInt(0, 1).setDuration(350);
        ArrayList<Animator> animators = new ArrayList<>(List.of(delayed, longer));
        AnimatorSet set = new AnimatorSet();
        ParcelUtils.playAfterLongest(set, animators);
        // The placeholder is inserted into the caller's list, which now holds it first, and the
        // set holds all three animators.
        assertEquals(3, set.getChildAnimations().size());
        // The placeholder's length is the longest start delay plus duration: max(100 + 300, 350) =
        // 400.
        assertEquals(400, animators.get(0).getDuration());
        // A total of 400 means the set lasts no longer than its longest member.
        assertEquals(400, set.getTotalDuration());
    }
}

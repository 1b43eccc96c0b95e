/*
 * Groups unrelated static helpers. getSystemLong and getSystemInt read a bounded numeric system
 * property. The write methods lay out Parcel fields, each led by an int whose low 16 bits hold the
 * field index. Fixed-size values carry their byte size in the high 16 bits. Objects set those bits
 * all to ones and follow them with a length int, which beginHeader reserves and finishHeader
 * patches, so those two calls must be paired around each object write. parseSeiMessages walks SEI
 * payloads and hands matching ones to parseCeaPayload. playAfterLongest stretches an AnimatorSet
 * to its longest animator.
 */
package util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import internal.Logger;
import internal.ParsableBytes;
import internal.SampleOutput;

import java.util.ArrayList;
import java.util.List;

import props.SystemProps;

import ranges.IntBounds;

public class ParcelUtils {
   
   
    /**
     * An absent property, or a SecurityException while reading it, returns defaultValue. Otherwise
     * the text is parsed in base 10 with an optional sign. Empty text, a lone sign, any non-digit
     * or overflow throws "unrecognized value", and a parsed value outside minValue..maxValue
     * throws the range error. Example: "42" with range 1..100 returns 42; "200" throws the range
     * error; "4x" throws unrecognized.
     */
    public static final long getSystemLong(String name, long defaultValue, long minValue, long maxValue) {
        // Reading the field makes sure SystemProps is initialized.
        int state = SystemProps.state;
        String property = null;
        try {
            property = System.getProperty(name);
        } catch (SecurityException ignored) {
        }
        if (property != null) {
            if (!(10 <= new IntBounds(2, 36).upper)) {
                throw new IllegalArgumentException("radix 10 was not in valid range " + new IntBounds(2, 36));
            }
            int length = property.length();
            Long parsed = null;
            parse:
            {
                if (length == 0) {
                    break parse;
                }
                char first = property.charAt(0);
                // The negative accumulator may reach -Long.MAX_VALUE for a positive number, and
                // Long.MIN_VALUE only when a '-' sign was seen.
                long limit = -9223372036854775807L;
                int start;
                boolean negative;
                if (first < '0') {
                    if (length == 1) {
                        break parse;
                    }
                    if (first == '-') {
                        limit = Long.MIN_VALUE;
                        start = 1;
                        negative = true;
                    } else if (first == '+') {
                        start = 1;
                        negative = false;
                    } else {
                        break parse;
                    }
                } else {
                    start = 0;
                    negative = false;
                }
                // Digits are accumulated as a negative number so that Long.MIN_VALUE can be parsed.
                long result = 0;
                // The starting bound is limit divided by 36. The first time result drops below it,
                // the bound is recomputed as limit / 10, which is -922337203685477580 for positive
                // input. Dropping below that as well means result * 10 would overflow.
                long limitBeforeMultiply = -256204778801521550L;
                for (int index = start; index < length; index++) {
                    int digit = Character.digit(property.charAt(index), 10);
                    if (digit < 0) {
                        break parse;
                    }
                    if (result < limitBeforeMultiply) {
                        if (limitBeforeMultiply != -256204778801521550L) {
                            break parse;
                        }
                        limitBeforeMultiply = limit / 10;
                        if (result < limitBeforeMultiply) {
                            break parse;
                        }
                    }
                    long multiplied = result * 10;
                    long digitValue = digit;
                    // This compares before subtracting, so multiplied - digitValue can never wrap
                    // past limit.
                    if (multiplied < limit + digitValue) {
                        break parse;
                    }
                    result = multiplied - digitValue;
                }
                // Example "-12": start is 1 and the accumulator goes 0, -1, -12, kept as -12
                // because negative. "12" ends at -12 and is negated to 12. "-9223372036854775808"
                // stays exactly Long.MIN_VALUE.
                parsed = negative ? result : -result;
            }
            if (parsed != null) {
                defaultValue = parsed;
                if (!(minValue <= defaultValue && defaultValue <= maxValue)) {
                    throw new IllegalStateException("System property '" + name + "' should be in range " + minValue + ".." + maxValue + ", but is '" + parsed + '\'');
                }
            } else {
                throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + property + '\'');
            }
        }
        return defaultValue;
    }

    /**
     * Like every object writer here, a null value writes nothing at all, not even a header, so the
     * field is simply absent from the parcel.
     */
    public static void writeByteArray(final Parcel parcel, final int index, final byte[] data) {
        if (data == null) {
            return;
        }
        final int header = beginHeader(parcel, index);
        parcel.writeByteArray(data);
        finishHeader(parcel, header);
    }

    public static void writeBinder(final Parcel parcel, final int index, final IBinder binder) {
        if (binder == null) {
            return;
        }
        final int header = beginHeader(parcel, index);
        parcel.writeStrongBinder(binder);
        finishHeader(parcel, header);
    }

    public static void writeParcelable(
            final Parcel parcel, final int index, final Parcelable parcelable, final int parcelableFlags) {
        if (parcelable == null) {
            return;
        }
        final int header = beginHeader(parcel, index);
        parcelable.writeToParcel(parcel, parcelableFlags);
        finishHeader(parcel, header);
    }

    public static void writeString(final Parcel parcel, final int index, final String string) {
        if (string == null) {
            return;
        }
        final int header = beginHeader(parcel, index);
        parcel.writeString(string);
        finishHeader(parcel, header);
    }

    public static void writeStringArray(
            final Parcel parcel, final int index, final String[] stringArray) {
        if (stringArray == null) {
            return;
        }
        final int header = beginHeader(parcel, index);
        parcel.writeStringArray(stringArray);
        finishHeader(parcel, header);
    }

    public static void writeStringList(
            final Parcel parcel, final int index, final List<String> stringList) {
        if (stringList == null) {
            return;
        }
        final int header = beginHeader(parcel, index);
        parcel.writeStringList(stringList);
        finishHeader(parcel, header);
    }

    /**
     * Layout after the header: the element count, then for each slot either 0 for null or a
     * byte-length int followed by the element's bytes, written by writeParcelableWithLength.
     */
    public static void writeParcelableArray(
            Parcel parcel, int index, 
            Parcelable[] parcelables, int parcelableFlags) {
        if (parcelables == null) {
            return;
        }
        int header = beginHeader(parcel, index);
        int length = parcelables.length;
        parcel.writeInt(length);
        for (int i = 0; i < length; i++) {
            Parcelable parcelable = parcelables[i];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableWithLength(
                        parcel, parcelable, parcelableFlags);
            }
        }
        finishHeader(parcel, header);
    }

    /**
     * Same layout as writeParcelableArray, but every element is written with flags 0.
     */
    public static <T extends Parcelable> void writeParcelableList(
            Parcel parcel, int index,  List<T> list) {
        if (list == null) {
            return;
        }
        int header = beginHeader(parcel, index);
        int size = list.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            T item = list.get(i);
            if (item == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableWithLength(
                        parcel, item, 0);
            }
        }
        finishHeader(parcel, header);
    }

    
    /**
     * index | -65536 sets the high 16 bits to all ones, marking that an explicit length follows.
     * For index 3, the int is 0xFFFF0003. The 0 written next is a placeholder, and the returned
     * position is just past it.
     */
    public static int beginHeader(Parcel parcel, int index) {
        parcel.writeInt(index | -65536);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Moves back 4 bytes to the placeholder, writes the byte count since header, then restores the
     * position. Example: header 8 and current position 20 store 12 at offset 4, and writing
     * continues at 20.
     */
    public static void finishHeader(Parcel parcel, int header) {
        int position = parcel.dataPosition();
        parcel.setDataPosition(header - 4);
        parcel.writeInt(position - header);
        parcel.setDataPosition(position);
    }

    /**
     * The 1 is written only to reserve an int. It is then overwritten with the byte count of the
     * parcelable's data, and the position returns to the end of that data.
     */
    public static <T extends Parcelable> void writeParcelableWithLength(
            Parcel parcel, T parcelable, int parcelableFlags) {
        int startPosition = parcel.dataPosition();
        parcel.writeInt(1);
        int dataStart = parcel.dataPosition();
        parcelable.writeToParcel(parcel, parcelableFlags);
        int dataEnd = parcel.dataPosition();
        parcel.setDataPosition(startPosition);
        parcel.writeInt(dataEnd - dataStart);
        parcel.setDataPosition(dataEnd);
    }

    public static void writeLong(Parcel parcel, int index, long value) {
        // 524288 is 8 << 16, so the tag's high half records the 8 data bytes that follow inline,
        // with no separate length int.
        parcel.writeInt(index | 524288);
        parcel.writeLong(value);
    }

    /**
     * Mask bit 4 forces the minimum to 1, and bit 8 forces the maximum to Integer.MAX_VALUE.
     * Example: mask 12 gives the range 1..Integer.MAX_VALUE. Because both bounds are ints and
     * getSystemLong checks the range, the cast back to int cannot truncate.
     */
    public static int getSystemInt(String name, int defaultValue, int minValue, int maxValue, int mask) {
        
        return (int) getSystemLong(name, defaultValue, 
                (mask & 4) != 0 ? 1 : minValue, 
                (mask & 8) != 0 ? Integer.MAX_VALUE : maxValue);
    }

    public static void writeInt(Parcel parcel, int index, int value) {
        // 262144 is 4 << 16, marking a 4-byte inline value. writeBoolean uses the same tag and
        // stores 1 or 0.
        parcel.writeInt(index | 262144);
        parcel.writeInt(value);
    }

    public static void writeBoolean(Parcel parcel, int index, boolean value) {
        parcel.writeInt(index | 262144);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeBundle(Parcel parcel, int index, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        int header = beginHeader(parcel, index);
        parcel.writeBundle(bundle);
        finishHeader(parcel, header);
    }

   
    /**
     * Loops while more than one byte remains. The type and the size are each a sum of bytes that
     * continues while a byte equals 255; for example, 255 then 4 gives 259. Running out of bytes
     * sets the value to -1. Only type 4 payloads of at least 8 bytes are inspected, and
     * parseCeaPayload is called when the country byte is 181, the provider is 49 or 47, and the
     * data type is 3. Provider 49 must also match the 4-byte identifier.
     */
    public static void parseSeiMessages(
            long timeUs, ParsableBytes data, SampleOutput[] outputs) {
        int value;
       
        while (true) {
            if (data.limit - data.position <= 1) {
                return;
            }
            int payloadType = 0;
            do {
                if (data.limit - data.position == 0) {
                    payloadType = -1;
                    break;
                }
                value = data.readUnsignedByte();
                payloadType += value;
            } while (value == 255);
            int payloadSize = 0;
            do {
                if (data.limit - data.position == 0) {
                    payloadSize = -1;
                    break;
                }
                value = data.readUnsignedByte();
                payloadSize += value;
            } while (value == 255);
            // Whatever the inspection reads, the next message starts at start + payloadSize, so
            // unread payload bytes are skipped.
            int start = data.position;
            int nextPosition = start + payloadSize;
            if (payloadSize != -1 && payloadSize <= data.limit - start) {
                if (payloadType == 4 && payloadSize >= 8) {
                    int countryByte = data.readUnsignedByte();
                    int provider = data.readUnsignedShort();
                    int identifier;
                    if (provider == 49) {
                        identifier = data.readInt();
                    } else {
                        identifier = 0;
                    }
                    int dataType = data.readUnsignedByte();
                    if (provider == 47) {
                        data.skipBytes(1);
                    }
                    boolean supported = countryByte == 181 && (provider == 49 || provider == 47) && dataType == 3;
                    if (provider == 49) {
                        supported &= identifier == 1195456820;
                    }
                    if (supported) {
                        parseCeaPayload(timeUs, data, outputs);
                    }
                }
            } else {
                Logger.warn("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                // Jumping to the limit leaves zero bytes, so the loop check ends parsing on the
                // next pass.
                nextPosition = data.limit;
            }
            data.setPosition(nextPosition);
        }
    }

    
    /**
     * Only acts when bit 64 of the first byte is set. The low 5 bits give a count of 3-byte
     * entries; for example, flags 0x45 give 5 * 3 = 15 bytes. After skipping one byte, every
     * output is rewound to the same position, so each one receives the same bytes.
     */
    public static void parseCeaPayload(long timeUs, ParsableBytes data, SampleOutput[] outputs) {
        int flags = data.readUnsignedByte();
        if ((flags & 64) != 0) {
            data.skipBytes(1);
            int size = (flags & 31) * 3;
            int position = data.position;
            for (SampleOutput output : outputs) {
                data.setPosition(position);
                output.writeData(size, data);
                // Metadata is written only when timeUs is not -Long.MAX_VALUE; otherwise each
                // output gets data alone.
                if (timeUs != -9223372036854775807L) {
                    output.writeMetadata(timeUs, 1, size, 0, null);
                }
            }
        }
    }

    /**
     * Inserts a do-nothing ValueAnimator at index 0 of the caller's list, so the list is modified
     * in place. Its duration is the largest start delay plus duration among the given animators,
     * and it is played together with them. Example: animators with (delay 100, duration 300) and
     * (0, 250) give a 400 ms placeholder. An empty list gives a 0 ms placeholder.
     */
    public static void playAfterLongest(
            AnimatorSet animatorSet, 
             ArrayList<Animator> objectAnimators) {
        int size = objectAnimators.size();
        long longest = 0;
        for (int i = 0; i < size; i++) {
            Animator animator = objectAnimators.get(i);
            longest = Math.max(longest, animator.getStartDelay() + animator.getDuration());
        }
        ValueAnimator placeholder = ValueAnimator.ofInt(0, 0);
        placeholder.setDuration(longest);
        objectAnimators.add(0, placeholder);
        animatorSet.playTogether(objectAnimators);
    }
}

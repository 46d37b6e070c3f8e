/*
 * Checks ParcelVersionedParcel's record layout on an android Parcel. writeField opens a record for
 * an id, the test writes the data straight to the Parcel, and closeField ends the open record. A
 * reader built over the whole data then finds records with seekToField, and createChild gives a
 * reader or writer that stays inside the current record. Each test recycles its Parcel at the end.
 */
package parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Records written and read back through ParcelVersionedParcel. */
@RunWith(RobolectricTestRunner.class)
public class ParcelVersionedParcelTest {

    private static VersionedParcel reader(Parcel parcel) {
        // Reads from offset 0 up to dataSize, so it covers everything written.
        return new ParcelVersionedParcel(parcel, 0, parcel.dataSize(), "");
    }

    @Test
    public void writesTwoStringsAndReadsThemBack() {
        Parcel parcel = Parcel.obtain();
        // A writer starts at offset 0 with an end of 0, since it has no data yet.
        VersionedParcel out = new ParcelVersionedParcel(parcel, 0, 0, "");
        out.writeField(1);
        parcel.writeString("first");
        out.writeField(2);
        parcel.writeString("second");
        // Ends the record opened by writeField(2) before the data is read back.
        out.closeField();

        VersionedParcel in = reader(parcel);
        assertTrue(in.seekToField(1));
        assertEquals("first", in.readString());
        assertTrue(in.seekToField(2));
        assertEquals("second", in.readString());

        // A new reader can seek field 2 directly, stepping past field 1.
        VersionedParcel skipping = reader(parcel);
        assertTrue(skipping.seekToField(2));
        assertEquals("second", skipping.readString());
        // An id with no record returns false.
        assertFalse(reader(parcel).seekToField(3));
        parcel.recycle();
    }

    @Test
    public void childEndsWhereItsRecordEnds() {
        Parcel parcel = Parcel.obtain();
        VersionedParcel out = new ParcelVersionedParcel(parcel, 0, 0, "");
        out.writeField(1);
        // The child writes its records inside field 1.
        VersionedParcel inner = out.createChild();
        inner.writeField(10);
        parcel.writeString("inner");
        // Field 10 is closed before the outer writer opens field 2.
        inner.closeField();
        out.writeField(2);
        parcel.writeString("outer");
        out.closeField();

        VersionedParcel in = reader(parcel);
        assertTrue(in.seekToField(1));
        VersionedParcel child = in.createChild();
        assertTrue(child.seekToField(10));
        assertEquals("inner", child.readString());
        // The child is bounded by field 1's record, so the outer field 2 lies outside it.
        assertFalse(child.seekToField(2));
        // The outer reader still finds field 2 after the child's reads.
        assertTrue(in.seekToField(2));
        assertEquals("outer", in.readString());
        parcel.recycle();
    }
}

/*
 * Writes and reads id-tagged fields inside one region of an android.os.Parcel. Each field is an
 * int size, an int id, then its data. writeField starts a field with a zero size that closeField
 * later backpatches, and seekToField scans forward by those sizes to the wanted id. createChild
 * opens a nested instance over the current position.
 */
package parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

public class ParcelVersionedParcel extends VersionedParcel {
    public final String mPrefix;
    public final int mEnd;
    public final Parcel mParcel;
    public final SparseIntArray mOffsets = new SparseIntArray();
    public final int mStart;
    public int mCurrentField = -1;
    public int mPosition = 0;

    public ParcelVersionedParcel(Parcel p, int start, int end, String prefix) {
        mParcel = p;
        mStart = start;
        mEnd = end;
        mPosition = mStart;
        mPrefix = prefix;
    }

    @Override
    public boolean seekToField(int fieldId) {
        int endField = -1;
        while (mPosition < mEnd && endField == -1) {
            mParcel.setDataPosition(mPosition);
            int start = mParcel.readInt();
            int id = mParcel.readInt();
            // The size includes both header ints, so adding it lands on the next field's header.
            // The scan only moves forward from mPosition, so a field before it is not found again.
            mPosition += start;
            if (id == fieldId) {
                endField = mParcel.dataPosition();
            }
        }
        if (endField == -1) {
            return false;
        }
        mParcel.setDataPosition(endField);
        return true;
    }

    @Override
    public void writeField(int fieldId) {
        closeField();
        mCurrentField = fieldId;
        mOffsets.put(mCurrentField, mParcel.dataPosition());

        mParcel.writeInt(0);
        mParcel.writeInt(mCurrentField);
    }

    @Override
    public String readString() {
        return mParcel.readString();
    }

    @Override
    public VersionedParcel createChild() {
        // The end is the region end until a seek has moved mPosition, and after that the end of
        // the field found. The prefix grows by two spaces per nesting level.
        return new ParcelVersionedParcel(mParcel, mParcel.dataPosition(),
                mPosition == mStart ? mEnd : mPosition,
                mPrefix + "  ");
    }

    @Override
    public void closeField() {
        if (mCurrentField >= 0) {
            int offset = mOffsets.get(mCurrentField);
            int position = mParcel.dataPosition();
            mParcel.setDataPosition(offset);
            // Example: with the size slot at 100, 8 header bytes and 12 data bytes, the position
            // is 120, so 20 is written at 100 and writing resumes at 120.
            mParcel.writeInt(position - offset);
            mParcel.setDataPosition(position);
        }
    }
}

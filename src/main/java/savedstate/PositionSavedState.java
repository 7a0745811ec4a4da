/*
 * Holds three ints as part of a view's saved state and carries them through a Parcel after the
 * superclass's own state, and CREATOR rebuilds an instance from a Parcel when the state is
 * restored.
 */
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class PositionSavedState extends View.BaseSavedState {
    public static final Creator<PositionSavedState> CREATOR = new Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new PositionSavedState(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new PositionSavedState[i];
        }
    };
    public int firstValue;
    public int secondValue;
    public int thirdValue;

    @Override // android.view.AbsSavedState
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // Written after the superclass state, in the same first, second, third order the Parcel
        // constructor reads them back in; if only one side's order changed, the values would be
        // swapped on restore.
        parcel.writeInt(this.firstValue);
        parcel.writeInt(this.secondValue);
        parcel.writeInt(this.thirdValue);
    }

    public PositionSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    public PositionSavedState(Parcel parcel) {
        super(parcel);
        this.firstValue = parcel.readInt();
        this.secondValue = parcel.readInt();
        this.thirdValue = parcel.readInt();
    }
}

/*
 * Parcelable holder of badge display settings such as colours, offsets, padding, text, content
 * descriptions, visibility and locale. writeToParcel flattens them in a fixed order. Reading them
 * back through CREATOR must consume the values in the same order and with the same types, because
 * a Parcel holds no field names.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class SettingsParcelable implements Parcelable {
    /**
     * CREATOR is built by the shared ParcelableTypeCreator with selector 5.
     */
    public static final Creator<SettingsParcelable> CREATOR = new ParcelableTypeCreator((byte) 5);

    public Integer maxNumber;
    public Integer minNumber;
    public Integer badgeShape;
    public Integer badgeVisibility;
    public Boolean autoDismiss;
    public int number;
    public Integer backgroundColor;
    public Integer badgeTextColor;
    public Integer borderColor;
    public Integer horizontalOffset;
    public Integer verticalOffset;

    public Integer iconRes;

    public Integer textRes;

    public int alpha;

    public String label;
    public int maxCharacterCount;
    public int badgeWidth;
    public int badgeGravity;

    public CharSequence contentDescription;
    public CharSequence contentDescriptionQuantity;

    public int horizontalPadding;

    public int verticalPadding;
    public Integer contentDescriptionRes;
    public Integer contentDescriptionQuantityRes;
    public Integer horizontalOffsetWithText;
    public Integer verticalOffsetWithText;
    public Integer horizontalOffsetWithoutText;
    public Integer verticalOffsetWithoutText;
    public Boolean visible;

    public Locale locale;

    /**
     * New instances start with alpha 255, the value -2 in maxCharacterCount, badgeWidth and
     * badgeGravity, and visible set to true; every other field is 0 or null.
     */
    public SettingsParcelable() {
        this.alpha = 255;
        this.maxCharacterCount = -2;
        this.badgeWidth = -2;
        this.badgeGravity = -2;
        this.visible = Boolean.TRUE;
    }

    /**
     * This overload sets nothing, so every int is 0 and every object field, visible included,
     * stays null.
     */
    public SettingsParcelable(int i) {
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.number);
        // writeSerializable keeps the boxed Integer, Boolean and Locale fields nullable across the
        // parcel, which writeInt could not do.
        parcel.writeSerializable(this.backgroundColor);
        parcel.writeSerializable(this.badgeTextColor);
        parcel.writeSerializable(this.borderColor);

        parcel.writeSerializable(this.horizontalOffset);

        parcel.writeSerializable(this.verticalOffset);
        parcel.writeSerializable(this.iconRes);
        parcel.writeSerializable(this.textRes);

        // alpha is written as a plain int between the resource fields and label; moving any write
        // here breaks the matching read.
        parcel.writeInt(this.alpha);
        parcel.writeString(this.label);
        parcel.writeInt(this.maxCharacterCount);
        parcel.writeInt(this.badgeWidth);
        parcel.writeInt(this.badgeGravity);
        // Each CharSequence is flattened with toString, so any styling is lost and only the
        // characters, or null, survive.
        parcel.writeString(this.contentDescription != null ? this.contentDescription.toString() : null);
        parcel.writeString(contentDescriptionQuantity != null ? this.contentDescriptionQuantity.toString() : null);
        parcel.writeInt(horizontalPadding);
        parcel.writeSerializable(this.contentDescriptionRes);
        parcel.writeSerializable(contentDescriptionQuantityRes);
        parcel.writeSerializable(horizontalOffsetWithText);
        parcel.writeSerializable(verticalOffsetWithText);
        parcel.writeSerializable(horizontalOffsetWithoutText);
        parcel.writeSerializable(verticalOffsetWithoutText);
        parcel.writeSerializable(minNumber);
        parcel.writeSerializable(maxNumber);
        parcel.writeSerializable(badgeShape);
        parcel.writeSerializable(badgeVisibility);
        parcel.writeSerializable(visible);
        parcel.writeSerializable(locale);
        parcel.writeSerializable(this.autoDismiss);
    }

}

/*
 * Serves as one Parcelable.Creator for many unrelated Parcelable types, choosing the type by the
 * byte tag fixed at construction. createFromParcel rebuilds an object by reading its fields in a
 * fixed sequence for each tag, and newArray allocates an array of the same type for that tag. Tags
 * 0 to 27 each have their own case, and any other tag goes to the int-array type in the default
 * branch. Each sequence of reads must match the order in which the object was written, because a
 * Parcel carries no field names and one misaligned read shifts every later value.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.Locale;

public final class ParcelableTypeCreator implements Parcelable.Creator {
    /**
     * Selects the target type in both switches; a tag must name the same class in createFromParcel
     * and newArray, or typed-array reads would fill arrays of the wrong type.
     */
    public final byte type;

    public ParcelableTypeCreator(byte b) {
        this.type = b;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Each case reads exactly one type; tags not listed, negatives included, reach the default
        // branch.
        switch (this.type) {
            case 0: {
                IntParcelable intParcelable = new IntParcelable();
                // A single int is the whole payload.
                intParcelable.value = parcel.readInt();
                return intParcelable;
            }
            case 1:
                return new ActivityResult(parcel);
            case 2: {
                BooleanParcelable booleanParcelable = new BooleanParcelable(parcel);
                // The byte is read after the parcel has been given to the constructor; any nonzero
                // byte means true and only 0 means false.
                booleanParcelable.value = parcel.readByte() != 0;
                return booleanParcelable;
            }
            case 3:
                return new androidx.fragment.app.b(parcel);
            case 4:
                return new ItemParcelable(parcel);
            case 5: {
                SettingsParcelable settings = new SettingsParcelable(0);
                // defaults before the parcel values are read
                settings.alpha = 255;
                settings.number = -2;
                settings.maxCharacterCount = -2;
                settings.maxNumber = -2;
                settings.visible = Boolean.TRUE;
                // From here on the reads overwrite every default set above, since alpha, number,
                // maxCharacterCount, maxNumber and visible are all read again later in this case.
                // The boxed fields come from readSerializable, so each one, visible included, may
                // be null if null was written.
                settings.badgeResId = parcel.readInt();
                // A serialized value of any other class makes this cast throw ClassCastException.
                settings.backgroundColor = (Integer) parcel.readSerializable();
                settings.badgeTextColor = (Integer) parcel.readSerializable();
                settings.badgeTextAppearanceResId = (Integer) parcel.readSerializable();
                settings.badgeShapeAppearanceResId = (Integer) parcel.readSerializable();
                settings.badgeShapeAppearanceOverlayResId = (Integer) parcel.readSerializable();
                settings.badgeWithTextShapeAppearanceResId = (Integer) parcel.readSerializable();
                settings.badgeWithTextShapeAppearanceOverlayResId = (Integer) parcel.readSerializable();
                settings.alpha = parcel.readInt();
                settings.text = parcel.readString();
                settings.number = parcel.readInt();
                settings.maxCharacterCount = parcel.readInt();
                settings.maxNumber = parcel.readInt();
                settings.contentDescriptionForText = parcel.readString();
                settings.contentDescriptionNumberless = parcel.readString();
                settings.contentDescriptionQuantityStrings = parcel.readInt();
                settings.badgeGravity = (Integer) parcel.readSerializable();
                settings.badgeHorizontalPadding = (Integer) parcel.readSerializable();
                settings.badgeVerticalPadding = (Integer) parcel.readSerializable();
                settings.horizontalOffsetWithoutText = (Integer) parcel.readSerializable();
                settings.verticalOffsetWithoutText = (Integer) parcel.readSerializable();
                settings.horizontalOffsetWithText = (Integer) parcel.readSerializable();
                settings.verticalOffsetWithText = (Integer) parcel.readSerializable();
                settings.largeFontVerticalOffsetAdjustment = (Integer) parcel.readSerializable();
                settings.additionalHorizontalOffset = (Integer) parcel.readSerializable();
                settings.additionalVerticalOffset = (Integer) parcel.readSerializable();
                settings.visible = (Boolean) parcel.readSerializable();
                settings.numberLocale = (Locale) parcel.readSerializable();
                settings.autoAdjustToWithinGrandparentBounds = (Boolean) parcel.readSerializable();
                return settings;
            }
            case 6: {
                FloatParcelable floatParcelable = new FloatParcelable(parcel);
                // Reads two floats, then a list of Float read with Float's class loader, then a
                // third float and a boolean array, in that order.
                floatParcelable.valueFrom = parcel.readFloat();
                floatParcelable.valueTo = parcel.readFloat();
                parcel.readList(floatParcelable.values = new ArrayList(), Float.class.getClassLoader());
                floatParcelable.stepSize = parcel.readFloat();
                // Only element 0 of the boolean array is kept; an empty array throws
                // ArrayIndexOutOfBoundsException here and a null one throws NullPointerException.
                floatParcelable.hasFocus = parcel.createBooleanArray()[0];
                return floatParcelable;
            }
            case 7: {
                StringIntParcelable stringIntParcelable = new StringIntParcelable();
                // The string is read first, then the request code.
                stringIntParcelable.who = parcel.readString();
                stringIntParcelable.requestCode = parcel.readInt();
                return stringIntParcelable;
            }
            case 8: {
                ListParcelable listParcelable = new ListParcelable();
                // These three starting values are all replaced by the reads below;
                // createStringArrayList and createTypedArrayList return null when a null list was
                // written, so the fields can end up null rather than empty.
                listParcelable.primaryNavActiveWho = null;
                listParcelable.backStackStateKeys = new ArrayList<>();
                listParcelable.backStackStates = new ArrayList<>();
                listParcelable.active = parcel.createStringArrayList();
                listParcelable.added = parcel.createStringArrayList();
                // Nested entries go through other creators: the class also built by tag 3 here,
                // and below the CREATOR fields of ItemParcelable and StringIntParcelable, the
                // types tags 4 and 7 produce.
                listParcelable.backStack = parcel.createTypedArray(androidx.fragment.app.b.CREATOR);
                listParcelable.backStackIndex = parcel.readInt();
                listParcelable.primaryNavActiveWho = parcel.readString();
                listParcelable.backStackStateKeys = parcel.createStringArrayList();
                listParcelable.backStackStates = parcel.createTypedArrayList(ItemParcelable.CREATOR);
                listParcelable.launchedFragments = parcel.createTypedArrayList(StringIntParcelable.CREATOR);
                return listParcelable;
            }
            case 9:
                return new androidx.fragment.app.v(parcel);
            case 10: {
                StringParcelable stringParcelable = new StringParcelable(parcel);
                stringParcelable.value = parcel.readString();
                return stringParcelable;
            }
            case 11: {
                Parcelable readParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                // Each Parcelable is read with its own class's loader, and Java evaluates
                // constructor arguments left to right, so the Intent and then the two ints are
                // read in the order they appear.
                return new IntentSenderParcelable((IntentSender) readParcelable, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            }
            case 12: {
                IntFlagParcelable intFlagParcelable = new IntFlagParcelable();
                intFlagParcelable.anchorPosition = parcel.readInt();
                intFlagParcelable.anchorOffset = parcel.readInt();
                // The flag is stored as an int: only 1 means true, and any other value means
                // false.
                intFlagParcelable.anchorLayoutFromEnd = parcel.readInt() == 1;
                return intFlagParcelable;
            }
            case 13: {
                ValueParcelable valueParcelable = new ValueParcelable(parcel);
                // readValue carries its own type marker, so anything other than an Integer or null
                // makes this cast throw ClassCastException.
                valueParcelable.value = (Integer) parcel.readValue(ValueParcelable.class.getClassLoader());
                return valueParcelable;
            }
            case 14:
                return new MediaBrowserCompat$MediaItem(parcel);
            case 15: {
                // Rebuilds the compat description from a platform MediaDescription; a null result
                // gives null instead of a compat object.
                Object createFromParcel = MediaDescription.CREATOR.createFromParcel(parcel);
                if (createFromParcel == null) {
                    return null;
                }
                MediaDescription description = (MediaDescription) createFromParcel;
                String mediaId = MediaDescriptionAccessor.getMediaId(description);
                CharSequence title = MediaDescriptionAccessor.getTitle(description);
                CharSequence subtitle = MediaDescriptionAccessor.getSubtitle(description);
                CharSequence descriptionText = MediaDescriptionAccessor.getDescription(description);
                Bitmap iconBitmap = MediaDescriptionAccessor.getIconBitmap(description);
                Uri iconUri = MediaDescriptionAccessor.getIconUri(description);
                Bundle extras = MediaDescriptionAccessor.getExtras(description);
                if (extras != null) {
                    extras = BundleHelper.unparcelBundle(extras);
                }
                Uri mediaUri;
                if (extras != null) {
                    // A media URI stored in the extras takes precedence over the description's own
                    // URI, which is only the fallback further down.
                    mediaUri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                } else {
                    mediaUri = null;
                }
                if (mediaUri != null) {
                    // Extras holding exactly the URI and the null-bundle flag stand for no extras
                    // at all, so they become null; otherwise both keys are removed so that only
                    // the caller's own entries remain. For example, {MEDIA_URI, NULL_BUNDLE_FLAG}
                    // becomes null, while {MEDIA_URI, key} becomes {key}.
                    if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                            && extras.size() == 2) {
                        extras = null;
                    } else {
                        extras.remove("android.support.v4.media.description.MEDIA_URI");
                        extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                    }
                }
                // The description is asked for its URI only when the extras carried none.
                Uri resolvedMediaUri = mediaUri == null ? MediaUriAccessor.getMediaUri(description) : mediaUri;
                MediaDescriptionCompat compat = new MediaDescriptionCompat(mediaId, title, subtitle, descriptionText,
                        iconBitmap, iconUri, extras, resolvedMediaUri);
                compat.k = description;
                return compat;
            }
            case 16:
                return new MediaMetadataCompat(parcel);
            case 17:
                return new MediaSessionCompat$QueueItem(parcel);
            case 18: {
                // A null class loader makes readParcelable use the default loader.
                Parcelable inner = parcel.readParcelable(null);
                return new MediaSessionCompat$Token(inner);
            }
            case 19: {
                DescriptorParcelable descriptorParcelable = new DescriptorParcelable();
                descriptorParcelable.position = parcel.readInt();
                // Reads the int position, then the nested state with DescriptorParcelable's class
                // loader, and casts that state to NestedState.
                descriptorParcelable.state = (NestedState) parcel.readParcelable(DescriptorParcelable.class.getClassLoader());
                return descriptorParcelable;
            }
            case 20: {
                IntHolderParcelable intHolderParcelable = new IntHolderParcelable(parcel);
                intHolderParcelable.value = parcel.readInt();
                return intHolderParcelable;
            }
            case 21:
                return new ParcelImpl(parcel);
            case 22: {
                ParcelableVolumeInfo info = new ParcelableVolumeInfo();
                // Five ints are read into c, e, f, g and d in exactly this order, which the writer
                // must match.
                info.c = parcel.readInt();
                info.e = parcel.readInt();
                info.f = parcel.readInt();
                info.g = parcel.readInt();
                info.d = parcel.readInt();
                return info;
            }
            case 23:
                return new PlaybackStateCompat(parcel);
            case 24:
                return new ProgressSavedState(parcel);
            case 25: {
                // The int is read before the float, and the two locals fix that order before the
                // constructor call.
                int readInt = parcel.readInt();
                float readFloat = parcel.readFloat();
                return new RatingCompat(readInt, readFloat);
            }
            case 26: {
                // validateObjectHeader returns the end position of this object's data, and the
                // loop reads field headers until it reaches that position. Field id 2 carries the
                // bundle and every other field is skipped, so a missing field 2 leaves bundle null
                // and a repeated one keeps the last copy.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(readHeader) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, readHeader);
                    }
                }
                // Checks that reading stopped exactly on the end position returned by
                // validateObjectHeader.
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new BundleParcelable(bundle);
            }
            case 27: {
                BinderParcelable binderParcelable = new BinderParcelable();
                IBinder binder = parcel.readStrongBinder();
                int transactionCode = RemoteServiceStub.transactionCode;
                RemoteService service = null;
                // A null binder leaves service null.
                if (binder != null) {
                    // a local implementation is used directly, a remote one goes through a proxy
                    IInterface localInterface = binder.queryLocalInterface(RemoteService.DESCRIPTOR);
                    // queryLocalInterface returns an object only when the implementation is in
                    // this process; the instanceof check also sends any non-RemoteService object
                    // registered under the descriptor to the proxy path.
                    if (localInterface != null && localInterface instanceof RemoteService) {
                        service = (RemoteService) localInterface;
                    } else {
                        RemoteServiceProxy proxy = new RemoteServiceProxy();
                        service = proxy;
                        proxy.remote = binder;
                    }
                }
                binderParcelable.service = service;
                return binderParcelable;
            }
            default: {
                IntArrayParcelable intArrayParcelable = new IntArrayParcelable();
                // Reads position, gapDir, a flag where only 1 means true, and a count, then reads
                // the per-span array only when the count is positive; for a count of 0 or less,
                // gapPerSpan is not assigned here.
                intArrayParcelable.position = parcel.readInt();
                intArrayParcelable.gapDir = parcel.readInt();
                intArrayParcelable.hasUnwantedGapAfter = parcel.readInt() == 1;
                int readInt = parcel.readInt();
                if (readInt > 0) {
                    // readIntArray reads its own length prefix and throws if that length differs
                    // from the array's size, so the count must equal the written array length; for
                    // example, a count of 3 needs a 3-element array in the stream.
                    parcel.readIntArray(intArrayParcelable.gapPerSpan = new int[readInt]);
                }
                return intArrayParcelable;
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Allocates an array of the tag's type for Parcel's typed-array helpers, such as
        // createTypedArray in tag 8. The mapping mirrors createFromParcel case by case, and the
        // default branch again covers every tag outside 0 to 27.
        switch (this.type) {
            case 0:
                return new IntParcelable[i];
            case 1:
                return new ActivityResult[i];
            case 2:
                return new BooleanParcelable[i];
            case 3:
                return new androidx.fragment.app.b[i];
            case 4:
                return new ItemParcelable[i];
            case 5:
                return new SettingsParcelable[i];
            case 6:
                return new FloatParcelable[i];
            case 7:
                return new StringIntParcelable[i];
            case 8:
                return new ListParcelable[i];
            case 9:
                return new androidx.fragment.app.v[i];
            case 10:
                return new StringParcelable[i];
            case 11:
                return new IntentSenderParcelable[i];
            case 12:
                return new IntFlagParcelable[i];
            case 13:
                return new ValueParcelable[i];
            case 14:
                return new MediaBrowserCompat$MediaItem[i];
            case 15:
                return new MediaDescriptionCompat[i];
            case 16:
                return new MediaMetadataCompat[i];
            case 17:
                return new MediaSessionCompat$QueueItem[i];
            case 18:
                return new MediaSessionCompat$Token[i];
            case 19:
                return new DescriptorParcelable[i];
            case 20:
                return new IntHolderParcelable[i];
            case 21:
                return new ParcelImpl[i];
            case 22:
                return new ParcelableVolumeInfo[i];
            case 23:
                return new PlaybackStateCompat[i];
            case 24:
                return new ProgressSavedState[i];
            case 25:
                return new RatingCompat[i];
            case 26:
                return new BundleParcelable[i];
            case 27:
                return new BinderParcelable[i];
            default:
                return new IntArrayParcelable[i];
        }
    }
}

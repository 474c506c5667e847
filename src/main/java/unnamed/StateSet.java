/*
 * Holds, in the untyped states field, either a parsed set of constraint states or a bottom-sheet
 * target, depending on the constructor used. The XML constructor fills a SparseArray of
 * ConstraintState keyed by mode and attaches each following Variant to the last State read;
 * resolveState then picks an id from that array. The BottomSheetBehavior constructor stores a
 * behavior and a value so that test can apply them. Each method casts states to the type it
 * expects, so calling it on an instance built another way fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;
import android.util.Xml;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

public final class StateSet implements ViewPredicate {
    /**
     * From XML this is the default state resource id (-1 if absent); in the behavior form it is
     * the value passed to M.
     */
    public int defaultStateId;
    public Object states;

    public StateSet(Context context, XmlResourceParser xmlResourceParser) {
        this.defaultStateId = -1;
        this.states = new SparseArray();
        new SparseArray();
        // Only attribute index 0 is read, as the default state id.
        TypedArray attributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), MotionAttrs.attrIdsTwentyFive);
        int indexCount = attributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = attributes.getIndex(i);
            if (index == 0) {
                this.defaultStateId = attributes.getResourceId(index, this.defaultStateId);
            }
        }
        attributes.recycle();
        try {
            // Walks pull events from the parser's current position until END_DOCUMENT (1),
            // stopping early at the END_TAG (3) of StateSet. START_TAG (2) events build states and
            // variants.
            int eventType = xmlResourceParser.getEventType();
            // Tracks the last State seen so that later Variant tags attach to it; it is not
            // cleared at a State's end tag.
            ConstraintState constraintState = null;
            while (eventType != 1) {
                if (eventType != 0) {
                    if (eventType != 2) {
                        if (eventType == 3 && "StateSet".equals(xmlResourceParser.getName())) {
                            return;
                        }
                    } else {
                        String name = xmlResourceParser.getName();
                        // Tag names are switched by hash and then confirmed with equals;
                        // LayoutDescription and StateSet tags need no action.
                        switch (name.hashCode()) {
                            case 80204913:
                                if (name.equals("State")) {
                                    // Each State is keyed by its mode, so a later State with the
                                    // same mode replaces the earlier one in the SparseArray.
                                    constraintState = new ConstraintState(context, xmlResourceParser);
                                    ((SparseArray) this.states).put(constraintState.mode, constraintState);
                                }
                                break;
                            case 1301459538:
                                name.equals("LayoutDescription");
                                break;
                            case 1382829617:
                                name.equals("StateSet");
                                break;
                            case 1901439077:
                                if (name.equals("Variant")) {
                                    ConstraintVariant variant = new ConstraintVariant(context, xmlResourceParser);
                                    // a Variant outside any State is parsed but dropped
                                    if (constraintState != null) {
                                        constraintState.target.add(variant);
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    xmlResourceParser.getName();
                }
                eventType = xmlResourceParser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Casts states to ArrayList and compares defaultStateId with its size.
     */
    public final boolean hasStateAt() {
        return this.defaultStateId < ((ArrayList) this.states).size();
    }

    /**
     * Ignores the view, calls M on the BottomSheetBehavior held in states with defaultStateId, and
     * always returns true.
     */
    @Override
    public final boolean test(View view) {
        ((BottomSheetBehavior) this.states).M(this.defaultStateId);
        return true;
    }

    /**
     * Maps a state id to a constraint id. The first variant of the state whose matches(-1, -1)
     * holds wins; otherwise the state's defaultId is returned, and -1 is returned when no state is
     * stored under id. For id 5 with defaultId 7 and no matching variant, the result is 7.
     */
    public final int resolveState(int id) {
        SparseArray sparseArray = (SparseArray) this.states;
        // id -1 takes the first stored state, the one with the lowest key. On this path no
        // matching variant gives -1, not defaultId.
        if (-1 == id) {
            ConstraintState state;
            if (id == -1) {
                state = (ConstraintState) sparseArray.valueAt(0);
            } else {
                state = (ConstraintState) sparseArray.get(-1);
            }
            if (state == null) {
                return -1;
            }
            ArrayList variants = state.target;
            int size = variants.size();
            int index = 0;
            while (true) {
                if (index >= size) {
                    index = -1;
                    break;
                }
                if (((ConstraintVariant) variants.get(index)).matches(-1.0f, -1.0f)) {
                    break;
                }
                index++;
            }
            if (-1 == index) {
                return -1;
            }
            if (index == -1) {
                return state.defaultId;
            }
            return ((ConstraintVariant) variants.get(index)).stateId;
        }
        ConstraintState state = (ConstraintState) sparseArray.get(id);
        if (state == null) {
            return -1;
        }
        ArrayList variants = state.target;
        int size = variants.size();
        int match = -1;
        int index = 0;
        while (true) {
            if (index >= size) {
                break;
            }
            if (((ConstraintVariant) variants.get(index)).matches(-1.0f, -1.0f)) {
                match = index;
                break;
            }
            index++;
        }
        if (match == -1) {
            return state.defaultId;
        }
        return ((ConstraintVariant) variants.get(match)).stateId;
    }

    /**
     * Behavior form: states holds the BottomSheetBehavior, and defaultStateId holds the value that
     * test passes to it.
     */
    public StateSet(BottomSheetBehavior bottomSheetBehavior, int stateId) {
        this.states = bottomSheetBehavior;
        this.defaultStateId = stateId;
    }

    /**
     * Leaves states null and defaultStateId at 0.
     */
    public StateSet() {
    }
}

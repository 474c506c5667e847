/*
 * Exposes each thumb of a Slider as an accessibility virtual view whose id is the thumb's index in
 * getValues. Hit tests, the visible-id list and node contents all read the slider's current values
 * and thumb bounds. Scroll and set-progress actions write a value back, then notify, redraw and
 * send an accessibility event for that thumb.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import com.melroza.gc365.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SliderAccessibilityHelper extends VirtualViewHelper {
    /**
     * A scratch rect reused by hit testing and node population, so these calls allocate no Rect.
     */
    public final Rect tempRect;
    public final Slider slider;

    public SliderAccessibilityHelper(Slider slider) {
        super(slider);
        this.tempRect = new Rect();
        this.slider = slider;
    }

    @Override
    public final int getVirtualViewAt(float x, float y) {
        // The first thumb whose bounds contain the point wins; coordinates are truncated to int,
        // and -1 means no thumb was hit.
        for (int i = 0; i < this.slider.getValues().size(); i++) {
            this.slider.getThumbBounds(i, this.tempRect);
            if (this.tempRect.contains((int) x, (int) y)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final void getVisibleVirtualViewIds(ArrayList arrayList) {
        for (int i = 0; i < this.slider.getValues().size(); i++) {
            arrayList.add(Integer.valueOf(i));
        }
    }

    @Override
    public final boolean performActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        float floatValue;
        if (!this.slider.isEnabled()) {
            return false;
        }

        // A scroll moves by one step when the range holds at most 20 steps, and otherwise by
        // round(steps / 20) steps; for example, 0..100 with step 1 gives 100 steps, so each scroll
        // moves by 5.
        if (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD || action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
            float stepSize = this.slider.stepSize;
            // A step size of zero counts as a step of 1 for this calculation.
            float delta = stepSize == 0.0F ? 1.0f : stepSize;
            float delta2 = (this.slider.valueTo - this.slider.valueFrom) / delta;
            float difference = (float) (delta2 <= 20.0f ? 1.0 : Math.round(delta2 / 20.0f));
            float difference2 = delta * difference;
            if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
                difference2 = -difference2;
            }

            // In right-to-left layouts the direction is flipped once more, after the backward
            // flip.
            if (this.slider.isRtl()) {
                difference2 = -difference2;
            }

            float value = (Float) this.slider.getValues().get(virtualViewId);
            // The new value is clamped to valueFrom..valueTo; for example, 98 + 5 becomes 100 when
            // valueTo is 100.
            floatValue = CommonUtils.clamp(value + difference2, this.slider.getValueFrom(), this.slider.getValueTo());
            // Only when setValueAt reports success do listeners run, the view redraw and an event
            // go out; otherwise the method goes on to return false.
            if (this.slider.setValueAt(virtualViewId, floatValue)) {
                this.slider.notifyValueChanged();
                this.slider.postInvalidate();
                sendEventForVirtualView(virtualViewId);
                return true;
            }
        } else if (action == android.R.id.accessibilityActionSetProgress && arguments != null) {
            Bundle bundle = arguments;
            String key = "android.view.accessibility.action.ARGUMENT_PROGRESS_VALUE";
            // The progress value is passed to setValueAt as it is, with no clamping here.
            if (bundle.containsKey(key)) {
                float progress = arguments.getFloat(key);
                if (this.slider.setValueAt(virtualViewId, progress)) {
                    this.slider.notifyValueChanged();
                    this.slider.postInvalidate();
                    sendEventForVirtualView(virtualViewId);
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final void onPopulateNodeForVirtualView(int v, NodeInfoBuilder nodeInfoBuilder) {
        String format;
        AccessibilityNodeInfo nodeInfo = nodeInfoBuilder.nodeInfo;
        nodeInfoBuilder.addAction(NodeAction.SET_PROGRESS);
        List values = this.slider.getValues();
        float floatValue = (Float) values.get(v);
        float valueFrom = this.slider.getValueFrom();
        float valueTo = this.slider.getValueTo();
        if (this.slider.isEnabled()) {
            // Scroll backward (8192) is offered only above the minimum and scroll forward (4096)
            // only below the maximum, and neither is offered while disabled.
            if (floatValue > valueFrom) {
                nodeInfoBuilder.addAction(8192);
            }

            if (floatValue < valueTo) {
                nodeInfoBuilder.addAction(4096);
            }
        }

        // Range type 1 is RANGE_TYPE_FLOAT.
        nodeInfo.setRangeInfo(AccessibilityNodeInfo.RangeInfo.obtain(1, valueFrom, valueTo, floatValue));
        nodeInfoBuilder.setClassName(SeekBar.class.getName());
        StringBuilder stringBuilder = new StringBuilder();
        if (this.slider.getContentDescription() != null) {
            stringBuilder.append(this.slider.getContentDescription());
            stringBuilder.append(",");
        }

        // Whole values are read without decimals, so 3.0 becomes "3" and 2.5 becomes "2.50"; this
        // format uses the default locale.
        if ((int) floatValue == floatValue) {
            format = "%.0f";
        } else {
            format = "%.2f";
        }

        String formattedValue = String.format(format, Float.valueOf(floatValue));
        String baseDescription = this.slider.getContext().getString(R.string.material_slider_value);
        // With several thumbs the last one is labelled as the range end, the first as the range
        // start, and any middle thumb gets an empty label.
        if (values.size() > 1) {
            if (v == this.slider.getValues().size() - 1) {
                baseDescription = this.slider.getContext().getString(R.string.material_slider_range_end);
            } else if (v == 0) {
                baseDescription = this.slider.getContext().getString(R.string.material_slider_range_start);
            } else {
                baseDescription = "";
            }
        }

        // The result is "description,label, value", for example "Volume,Value, 3".
        stringBuilder.append(String.format(Locale.US, "%s, %s", baseDescription, formattedValue));
        nodeInfo.setContentDescription(stringBuilder.toString());
        Rect r = this.tempRect;
        this.slider.getThumbBounds(v, r);
        nodeInfo.setBoundsInParent(r);
    }
}

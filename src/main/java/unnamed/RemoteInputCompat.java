/*
 * Static wrappers over android.app.RemoteInput for reading results from an intent, building a
 * reply input and adding results to an intent.
 */
package unnamed;

import android.app.RemoteInput;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashSet;

public abstract class RemoteInputCompat {
    public static Bundle getResultsFromIntent(Intent intent) {
        return RemoteInput.getResultsFromIntent(intent);
    }

    public static RemoteInput buildRemoteInput(RemoteInputSpec inputSpec) {
        inputSpec.getClass();
        // Builds a free-form reply input under "key_text_reply" with the spec's label and extras
        // and no preset choices. Each allowed data type is then enabled, and
        // edit-choices-before-sending is set to 0.
        RemoteInput.Builder addExtras = new RemoteInput.Builder("key_text_reply").setLabel(inputSpec.label).setChoices(null).setAllowFreeFormInput(true).addExtras(inputSpec.extras);
        for (String str : (HashSet<String>) inputSpec.allowedDataTypes) {
            RemoteInputDataTypes.setAllowDataType(addExtras, str, true);
        }
        RemoteInputEditChoices.setEditChoicesBeforeSending(addExtras, 0);
        return addExtras.build();
    }

    public static void addResultsToIntent(Object obj, Intent intent, Bundle bundle) {
        RemoteInput.addResultsToIntent((RemoteInput[]) obj, intent, bundle);
    }
}

// Stand-in for the photo editor SDK's intent builder: the intent starts the stand-in editor
// (AdobeImageEditorActivity) with the settings as extras.
package com.adobe.creativesdk.aviary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.adobe.creativesdk.aviary.internal.filters.ToolsFactory;
import com.adobe.creativesdk.aviary.internal.headless.utils.MegaPixels;

public class AdobeImageIntent {
    public static class Builder {
        private final Intent intent;

        public Builder(Context context) {
            intent = new Intent(context, AdobeImageEditorActivity.class);
        }

        public Builder setData(Uri source) {
            intent.setData(source);
            return this;
        }

        public Builder withOutput(Uri output) {
            intent.putExtra(AdobeImageEditorActivity.EXTRA_OUTPUT, output);
            return this;
        }

        public Builder withOutputFormat(Bitmap.CompressFormat format) {
            intent.putExtra(AdobeImageEditorActivity.EXTRA_OUTPUT_FORMAT, format.name());
            return this;
        }

        public Builder withOutputSize(MegaPixels size) {
            intent.putExtra("output-size", size.name());
            return this;
        }

        public Builder withNoExitConfirmation(boolean noConfirmation) {
            intent.putExtra("no-exit-confirmation", noConfirmation);
            return this;
        }

        public Builder saveWithNoChanges(boolean save) {
            intent.putExtra("save-with-no-changes", save);
            return this;
        }

        public Builder withPreviewSize(int size) {
            intent.putExtra("preview-size", size);
            return this;
        }

        public Builder withToolList(ToolsFactory.Tools[] tools) {
            String[] names = new String[tools.length];
            for (int i = 0; i < tools.length; i++) {
                names[i] = tools[i].name();
            }
            intent.putExtra("tools-list", names);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }
}

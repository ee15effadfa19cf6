// Stand-in for the photo editor SDK's editor screen. It shows no tools: it writes the source image
// to the output uri in the requested format and returns RESULT_OK with the output uri, or
// RESULT_CANCELED when the source can't be read or the output can't be written.
package com.adobe.creativesdk.aviary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class AdobeImageEditorActivity extends Activity {
    static final String EXTRA_OUTPUT = "output";
    static final String EXTRA_OUTPUT_FORMAT = "output-format";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri output = getIntent().getParcelableExtra(EXTRA_OUTPUT);
        String format = getIntent().getStringExtra(EXTRA_OUTPUT_FORMAT);
        try {
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap != null && output != null) {
                try (OutputStream out = getContentResolver().openOutputStream(output)) {
                    bitmap.compress(Bitmap.CompressFormat.valueOf(format != null ? format : "JPEG"), 90, out);
                }
                // The change flag is fixed to false in this stub, while the SDK's editor sets it
                // from whether the image was edited.
                setResult(RESULT_OK, new Intent().putExtra("extra-output-uri", output).putExtra("bitmap-changed", false));
            } else {
                setResult(RESULT_CANCELED);
            }
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}

// Stand-in for budiyev code-scanner's CodeScanner, kept minimal: there is no camera here, so it
// decodes nothing by itself. startPreview() opens the (pretend) preview and releaseResources()
// closes it. A test or host hands in what the camera would have read with decodeText(text): while
// the preview is open this stops it (one scan per preview, as the app expects: a tap on the view
// starts the preview again) and calls the DecodeCallback at once on the calling thread with a
// zxing QR_CODE Result of that text.
package com.budiyev.android.codescanner;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

public class CodeScanner {

    private final CodeScannerView view;
    private DecodeCallback decodeCallback;
    private boolean previewActive;

    public CodeScanner(Context context, CodeScannerView view) {
        this.view = view;
        view.attach(this);
    }

    public void setDecodeCallback(DecodeCallback callback) {
        decodeCallback = callback;
    }

    public void startPreview() {
        previewActive = true;
        view.invalidate();
    }

    public void releaseResources() {
        previewActive = false;
        view.invalidate();
    }

    public boolean isPreviewActive() {
        return previewActive;
    }

    /**
     * Feeds the text of a scanned code, as the camera would. Returns false, delivering nothing,
     * when the preview is not open.
     */
    public boolean decodeText(String text) {
        if (!previewActive) {
            return false;
        }
        previewActive = false;
        view.invalidate();
        if (decodeCallback != null) {
            decodeCallback.onDecoded(new Result(text, null, null, BarcodeFormat.QR_CODE));
        }
        return true;
    }
}

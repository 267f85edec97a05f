// Stand-in for budiyev code-scanner's CodeScannerView: the scanner's screen area. With no camera
// it shows a dark area with a square viewfinder frame, bright while the preview is open. The
// CodeScanner built on it is reachable through getCodeScanner(), so a test or host can feed it a
// decoded text (see CodeScanner.decodeText).
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CodeScanner scanner;

    public CodeScannerView(Context context) {
        this(context, null);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CodeScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(32, 32, 32));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f * getResources().getDisplayMetrics().density);
    }

    void attach(CodeScanner scanner) {
        this.scanner = scanner;
    }

    public CodeScanner getCodeScanner() {
        return scanner;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float side = Math.min(getWidth(), getHeight()) * 0.7f;
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        boolean active = scanner != null && scanner.isPreviewActive();
        framePaint.setColor(active ? Color.WHITE : Color.GRAY);
        canvas.drawRect(left, top, left + side, top + side, framePaint);
    }
}

// Stand-in for konifar fab-transformation's FabTransformation: turns a floating action button
// into a view (a sheet) and back by swapping visibility, without the morph animation. An overlay
// set with setOverlay is shown with the sheet and hidden with it.
package com.konifar.fab_transformation;

import android.view.View;

public final class FabTransformation {

    private final View fab;
    private View overlay;

    private FabTransformation(View fab) {
        this.fab = fab;
    }

    public static FabTransformation with(View fab) {
        return new FabTransformation(fab);
    }

    public FabTransformation setOverlay(View overlay) {
        this.overlay = overlay;
        return this;
    }

    /** Hides the fab and shows the target (and the overlay). */
    public void transformTo(View target) {
        fab.setVisibility(View.INVISIBLE);
        target.setVisibility(View.VISIBLE);
        if (overlay != null) {
            overlay.setVisibility(View.VISIBLE);
        }
    }

    /** Hides the target (and the overlay) and shows the fab again. */
    public void transformFrom(View target) {
        target.setVisibility(View.INVISIBLE);
        if (overlay != null) {
            overlay.setVisibility(View.INVISIBLE);
        }
        fab.setVisibility(View.VISIBLE);
    }
}

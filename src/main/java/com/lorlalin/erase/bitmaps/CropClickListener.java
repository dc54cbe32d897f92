/*
 * Handles the crop button when an input bitmap is loaded. It resets the counters and shows the cut
 * overlay. If the crop view holds traced points, it also renders the mask from whether a crop
 * exists, schedules setup, stores the result as the shared input bitmap and opens the erase
 * editor.
 */
package com.lorlalin.erase.bitmaps;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class CropClickListener implements View.OnClickListener {
    final Editor_FreeCrop cropActivity;

    CropClickListener(Editor_FreeCrop editor_FreeCrop) {
        cropActivity = editor_FreeCrop;
    }

    @Override
    public void onClick(View v) {
        if (CropState.inputBitmap != null) {
            CropState.counter = 0;
            CropState.state = 1;
            cropActivity.cutOverlay.setVisibility(View.VISIBLE);
            // With no traced points, the counter reset and the visible overlay above still take
            // effect, and only a prompt is shown.
            if (FreeCropView.cropPoints.size() == 0) {
                Toast.makeText(cropActivity.getApplicationContext(),"Please Crop first", Toast.LENGTH_SHORT).show();
            } else {
                cropActivity.hasCropped = FreeCropView.hasCrop();
                System.out.println("boolean_value" + cropActivity.hasCropped);
                cropActivity.renderMaskBitmap(cropActivity.hasCropped);
                cropActivity.scheduleSetup();
                CropState.pendingCount = 0;
                // resultBitmap is read here, after renderMaskBitmap and scheduleSetup have run.
                CropState.inputBitmap = cropActivity.resultBitmap;
                Intent intent = new Intent(cropActivity, Editor_Erase.class);
                cropActivity.startActivity(intent);
            }
        }
    }
}

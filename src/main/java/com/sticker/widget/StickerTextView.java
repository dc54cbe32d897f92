/*
 * A TextView with a two-step tap. The first tap turns on edit mode and its white frame. Later taps
 * open an AlertDialog whose EditText is preloaded with the current text. OK passes the typed text
 * and this view to the TextEditListener; the view never changes its own text, and Cancel does
 * nothing. Only setInEdit(false) from other code ends edit mode.
 */
package com.sticker.widget;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

/**
 * A text bubble sticker. In edit mode it draws a frame around itself, and a tap opens a field
 * holding its text; OK reports the edited text to its TextEditListener, which sets it (setText).
 * A tap outside edit mode puts it in edit mode.
 */
public class StickerTextView extends TextView implements DialogInterface.OnClickListener {

    private boolean inEdit;
    /**
     * Optional; when it is null, OK in the dialog has no effect.
     */
    private TextEditListener textEditListener;
    /**
     * The field of the most recent dialog, kept so that onClick can read what was typed.
     */
    private EditText editField;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerTextView(Context context) {
        this(context, null);
    }

    public StickerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        // Two density-independent pixels; at density 2 the stroke is 4 pixels wide.
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
    }

    public void setTextEditListener(TextEditListener listener) {
        textEditListener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (inEdit) {
            // The stroke is centred on the rectangle's edge, so the rectangle is inset by half the
            // stroke width to keep the whole stroke inside the view. With a 4-pixel stroke it runs
            // from 2 to width minus 2.
            float half = framePaint.getStrokeWidth() / 2f;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, framePaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event returns true, so the view keeps receiving the gesture up to its UP; only
        // that UP acts.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (!inEdit) {
                setInEdit(true);
            } else {
                editField = new EditText(getContext());
                editField.setText(getText());
                new AlertDialog.Builder(getContext()).setView(editField)
                        .setPositiveButton(android.R.string.ok, this)
                        .setNegativeButton(android.R.string.cancel, null).show();
            }
        }
        return true;
    }

    /** OK in the edit dialog. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (textEditListener != null) {
            textEditListener.onTextEdited(this, editField.getText().toString());
        }
    }
}

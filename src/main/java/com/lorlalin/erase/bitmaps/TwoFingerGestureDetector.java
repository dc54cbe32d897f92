/*
 * Tracks a pair of pointers, a primary and a secondary id, through a stream of touch events and
 * reports a two-finger gesture to a GestureListener. A second pointer going down starts the
 * gesture with onScaleBegin. Each move recomputes focus, span vector and pressure from a saved
 * previous event and the current one, then calls onScale. Lifts, cancels and extra pointers end or
 * restart the gesture through onScaleEnd. Span, previous span and scale factor are computed lazily
 * by the getters from the deltas that updateGesture stores.
 */
package com.lorlalin.erase.bitmaps;

import android.view.MotionEvent;
import android.view.View;

public class TwoFingerGestureDetector {

  private final GestureListener listener;

  /**
   * Ids of the tracked pair; both are -1 after reset.
   */
  private int primaryPointerId;
  private int secondaryPointerId;
  /**
   * Set while the primary pointer waits for a partner. When a new pointer goes down, it decides
   * which old pointer stays in the pair.
   */
  private boolean pending;
  /**
   * Set when a tracked pointer is missing from an event; from then on onTouchEvent ignores
   * everything until the next ACTION_DOWN.
   */
  private boolean aborted;
  /**
   * Holds the listener's answer from onScaleBegin; while it is false, only down, up and
   * pointer-down are handled.
   */
  private boolean inProgress;
  private float focusX;
  private float focusY;
  private float deltaX;
  private float deltaY;
  /**
   * Milliseconds between the previous and the current event.
   */
  private long timeDelta;
  private Vector2D spanVector = new Vector2D();
  /**
   * -1 marks a value as not yet computed for the current event; the getters fill it in and cache
   * it.
   */
  private float currentSpan;
  private float previousSpan;
  private float spanRatio;
  private float previousDeltaX;
  private float previousDeltaY;
  /**
   * Summed pressure of both tracked pointers in the previous and current event.
   */
  private float previousPressure;
  private float currentPressure;
  /**
   * Reference event for the previous deltas and the latest event. Both are copies taken with
   * MotionEvent.obtain and are recycled in reset.
   */
  private MotionEvent previousEvent;
  private MotionEvent currentEvent;


  public TwoFingerGestureDetector (GestureListener listener)
  {
    this.listener = listener;
  }

  /**
   * Returns the first pointer index that is neither the index of pointerId nor excludedIndex, or
   * -1 if there is none. An excludedIndex of -1 excludes nothing.
   */
  private int findThirdPointerIndex (MotionEvent e, int pointerId, int excludedIndex)
  {
    int count = e.getPointerCount();

    int pointerIndex = e.findPointerIndex(pointerId);

    for (int i = 0; i < count; ++i)
    {
      // If pointerId is absent, pointerIndex is -1 and only excludedIndex is skipped. With three
      // pointers, pointerId at index 1 and excludedIndex 0, the result is 2.
      if (i != excludedIndex && i != pointerIndex)
        return i;
    }
    return -1;
  }

  /**
   * Takes a copy of event as currentEvent and derives the span vector, previous deltas, focus,
   * time gap and pressures from it and previousEvent, which must already be set. If either id is
   * missing from either event, the gesture is aborted, and ended if it was running.
   */
  private void updateGesture (View view,
      MotionEvent event)
  {

    if (currentEvent != null)
      currentEvent.recycle();

    currentEvent = MotionEvent.obtain(event);

    // Clears the cached span values so the getters recompute them for this event; the span vector
    // is zeroed in case the method returns early.
    currentSpan = previousSpan = spanRatio = -1.0f;
    spanVector.set(0.0f, 0.0f);

    MotionEvent prev = previousEvent;
    int prevIndex1 = prev.findPointerIndex(primaryPointerId);
    int prevIndex2 = prev.findPointerIndex(secondaryPointerId);
    int index1 = event.findPointerIndex(primaryPointerId);
    int index2 = event.findPointerIndex(secondaryPointerId);

    // An id of -1, as left by reset, or a pointer that has gone up gives an index of -1 here.
    if (prevIndex1 < 0 || prevIndex2 < 0 || index1 < 0 || index2 < 0)
    {
      aborted = true;

      if (inProgress)
      {
        listener.onScaleEnd(view, this);
      }

      return;
    }

    float px0 = prev.getX(prevIndex1);
    float py0 = prev.getY(prevIndex1);
    float px1 = prev.getX(prevIndex2);
    float py1 = prev.getY(prevIndex2);

    float cx0 = event.getX(index1);
    float cy0 = event.getY(index1);
    float cx1 = event.getX(index2);
    float cy1 = event.getY(index2);
    // Use the point between the fingers as focus point so that the rotation and scaling is carried out
    // around it. Translation is calculated compared with the focus point.

    float fdx = cx1 - cx0;
    float fdy = cy1 - cy0;
    spanVector.set(fdx, fdy);
    previousDeltaX = (px1 - px0);
    previousDeltaY = (py1 - py0);

    deltaX = fdx;
    deltaY = fdy;

    // Focus is the midpoint of the pair: pointers at (100,200) and (300,400) give fdx 200, fdy 200
    // and focus (200,300).
    focusX = cx0 + fdx * 0.5f;
    focusY = cy0 + fdy * 0.5f;

    timeDelta = event.getEventTime() - prev.getEventTime();
    // The move handler compares these two sums to decide whether to report a step.
    currentPressure = event.getPressure(index1) + event.getPressure(index2);
    previousPressure = prev.getPressure(prevIndex1) + prev.getPressure(prevIndex2);
  }

  /**
   * Recycles and drops both event copies, clears inProgress and aborted, and sets both ids to -1;
   * pending and the cached values are left unchanged.
   */
  private void reset ()
  {
    if (previousEvent != null)
    {
      previousEvent.recycle();
      previousEvent = null;
    }
    if (currentEvent != null)
    {
      currentEvent.recycle();
      currentEvent = null;
    }
    inProgress = false;
    primaryPointerId = secondaryPointerId = -1;
    aborted = false;
  }


  public boolean isInProgress ()
  {
    return inProgress;
  }

  /**
   * Returns false only while aborted, and true otherwise.
   */
  public boolean onTouchEvent (View view, MotionEvent event)
  {
    int masked = event.getActionMasked();

    // A new touch sequence clears all state, including an earlier abort, before anything else
    // runs.
    if (masked == MotionEvent.ACTION_DOWN)
      reset();

    if (aborted)
      return false;

    // Before a gesture runs, a down records the primary pointer, an up resets, and a second
    // pointer going down starts the gesture; moves are ignored.
    if (!inProgress)
    {
      if (masked == MotionEvent.ACTION_DOWN)
      {
        primaryPointerId = event.getPointerId(0);
        pending = true;
      }
      else if (masked == MotionEvent.ACTION_UP)
      {
        reset();
      }
      else if (masked == MotionEvent.ACTION_POINTER_DOWN)
      {
        // The first reference is this pointer-down itself, so updateGesture compares the event
        // with itself and the first scale factor is 1 when the pointers are apart.
        if (previousEvent != null)
          previousEvent.recycle();
        previousEvent = MotionEvent.obtain(event);
        timeDelta = 0;
        // secondary pointer going down, find the remaining finger
        int index = event.getActionIndex();
        int other = event.findPointerIndex(primaryPointerId);
        secondaryPointerId = event.getPointerId(index);

        // If the primary id has left the event, or is the pointer that just went down, the first
        // pointer other than the new secondary becomes primary.
        if (other < 0 || other == index)
        {
          primaryPointerId = event.getPointerId(findThirdPointerIndex(event, secondaryPointerId, -1));
        }

        pending = false;
        updateGesture(view, event);
        // A listener can refuse the gesture by returning false, which leaves inProgress false.
        inProgress = listener.onScaleBegin(view, this);
      }

      return true;
    }

    switch (masked)
    {
      case MotionEvent.ACTION_POINTER_UP:

        int index = event.getActionIndex();
        int pid = event.getPointerId(index);

        // With more than two pointers down, the lifted pair member is replaced by a remaining
        // pointer, and the gesture restarts with the new pair; it ends only when none is left.
        boolean ended = event.getPointerCount() <= 2;
        if (event.getPointerCount() > 2)
        {
          // strip out the lifted pointer, find remaining pointers
          if (pid == primaryPointerId)
          {
            // When the primary lifts, a pointer that is neither the secondary nor the lifted one
            // becomes primary, and the old gesture ends before a new one begins with that pair.
            int ix = findThirdPointerIndex(event, secondaryPointerId, index);
            if (ix >= 0)
            {
              listener.onScaleEnd(view, this);
              primaryPointerId = event.getPointerId(ix);
              pending = true;
              previousEvent = MotionEvent.obtain(event);
              updateGesture(view, event);
              inProgress = listener.onScaleBegin(view, this);
              previousEvent.recycle();
              previousEvent = MotionEvent.obtain(event);
              updateGesture(view, event);
            }
            else ended = true;
          }
          else
          {
            if (pid == secondaryPointerId)
            {
              // When the secondary lifts, a replacement is chosen the same way. A lifted pointer
              // outside the pair only refreshes previousEvent and the derived values.
              int ix = findThirdPointerIndex(event, primaryPointerId, index);
              if (ix >= 0)
              {
                listener.onScaleEnd(view, this);
                secondaryPointerId = event.getPointerId(ix);
                pending = false;
                previousEvent = MotionEvent.obtain(event);
                updateGesture(view, event);
                inProgress = listener.onScaleBegin(view, this);
              }
              else ended = true;
            }

            previousEvent.recycle();
            previousEvent = MotionEvent.obtain(event);
            updateGesture(view, event);
          }

          // Whichever pointer lifted, previousEvent becomes a copy of this event, so the next move
          // is measured from here.
          previousEvent.recycle();
          previousEvent = MotionEvent.obtain(event);
          updateGesture(view, event);
        }
        // The gesture continues with the new pair; only the two-pointer or unreplaceable case
        // falls through to end it.
        if (!ended)
          break;

        updateGesture(view, event);

        // The pointer still down becomes the only tracked one, and the focus is moved onto it
        // before onScaleEnd so the listener sees that finger's position.
        int remainingPointerId = pid == primaryPointerId ? secondaryPointerId : primaryPointerId;
        // Now we need to reset our focus:
        int focusIndex = event.findPointerIndex(remainingPointerId);

        focusX = event.getX(focusIndex);
        focusY = event.getY(focusIndex);

        listener.onScaleEnd(view, this);

        reset();

        // reset cleared the ids, so the remaining pointer is stored again with pending set, ready
        // for a new partner. inProgress is now false, so the next pointer-down takes the start
        // branch.
        primaryPointerId = remainingPointerId;
        pending = true;

        break;

      case MotionEvent.ACTION_MOVE:

        updateGesture(view, event);

        // onScale is called only when the summed pressure is above 0.67 of the previous event's:
        // 0.8 against 1.0 passes, while 0.6 does not.
        if (currentPressure / previousPressure > 0.67f)
        {

          // previousEvent advances only when the listener returns true; otherwise later steps are
          // measured from the older event.
          if (listener.onScale(view, this))
          {
            previousEvent.recycle();
            previousEvent = MotionEvent.obtain(event);
          }
        }

        break;

      case MotionEvent.ACTION_UP:
        // Lifting the last pointer resets the state without calling onScaleEnd.
        reset();

        break;

      case MotionEvent.ACTION_CANCEL:
        // A cancel reports the end to the listener before resetting.
        listener.onScaleEnd(view, this);
        reset();

        break;

      case MotionEvent.ACTION_POINTER_DOWN:

        // A third pointer going down ends the current gesture and starts a new pair.
        listener.onScaleEnd(view, this);

        int oldPrimaryId = primaryPointerId;
        int oldSecondaryId = secondaryPointerId;

        reset();

        previousEvent = MotionEvent.obtain(event);

        // The old primary is kept if it was pending, otherwise the old secondary; the new pointer
        // becomes the secondary.
        primaryPointerId = pending ? oldPrimaryId : oldSecondaryId;
        secondaryPointerId = event.getPointerId(event.getActionIndex());

        pending = false;

        // Same fallback as at the start: if the kept id is absent or equals the new one, another
        // pointer becomes primary.
        if (event.findPointerIndex(primaryPointerId) < 0 || primaryPointerId == secondaryPointerId)
        {
          primaryPointerId = event.getPointerId(findThirdPointerIndex(event, secondaryPointerId, -1));
        }

        updateGesture(view, event);

        inProgress = listener.onScaleBegin(view, this);

        break;
    }

    return true;
  }

  public float getFocusX ()
  {
    return focusX;
  }

  public float getFocusY ()
  {
    return focusY;
  }

  /**
   * Distance between the pair, computed once per event from deltaX and deltaY; deltas of 30 and 40
   * give 50.
   */
  public float getCurrentSpan ()
  {
    float currentSpan = this.currentSpan;
    // A real span is never negative, so the -1 marker cannot clash with a computed value.
    if (currentSpan == -1)
    {
      final float dx = deltaX;
      final float dy = deltaY;
      this.currentSpan = currentSpan = (float) Math.sqrt(dx * dx + dy * dy);
    }
    return currentSpan;
  }

  public Vector2D getSpanVector ()
  {
    return spanVector;
  }

  /**
   * Distance between the pair in previousEvent, computed and cached the same way.
   */
  public float getPreviousSpan ()
  {
    float previousSpan = this.previousSpan;
    if (previousSpan == -1)
    {
      final float dx = previousDeltaX;
      final float dy = previousDeltaY;
      this.previousSpan = previousSpan = (float) Math.sqrt(dx * dx + dy * dy);
    }
    return previousSpan;
  }

  /**
   * Current span divided by previous span: 60 over 50 gives 1.2, a zoom in. A previous span of 0
   * gives an infinite or NaN ratio.
   */
  public float getScaleFactor ()
  {
    float spanRatio = this.spanRatio;
    if (spanRatio == -1)
      this.spanRatio = spanRatio = getCurrentSpan() / getPreviousSpan();

    return spanRatio;
  }
}
